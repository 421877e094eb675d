/*
 * Builds a native locale from a language, a country and the two characters used to separate digit
 * groups and decimals. It reads those four parts back. One constructor sends Language and Country
 * enums as their integer values, and the other sends them as strings for the native side to
 * interpret. Both produce a proxy that owns the native object. Getters turn the stored language
 * and country back into enums.
 */
package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.locale.Country;
import com.draletor.lib.teccommon.locale.Language;

public class TECLocale {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public TECLocale(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TECLocale obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Freeing happens only for an owned locale, and the flag is cleared before the native call.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_TECLocale(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TECLocale(Language language, Country country, char groupingSeparator, char decimalSeparator) {
    // A null language or country throws NullPointerException before any native call.
    this(DETNativeWrapperJNI.new_teccommon_TECLocale__SWIG_0(language.swigValue(), country.swigValue(), groupingSeparator, decimalSeparator), true);
  }

  public TECLocale(String language, String country, char groupingSeparator, char decimalSeparator) {
    this(DETNativeWrapperJNI.new_teccommon_TECLocale__SWIG_1(language, country, groupingSeparator, decimalSeparator), true);
  }

  public Language getLanguage() {
    // The native integer is mapped back through Language.swigToEnum, and the same pattern applies
    // to country below.
    return Language.swigToEnum(DETNativeWrapperJNI.teccommon_TECLocale_language_get(swigCPtr, this));
  }

  public Country getCountry() {
    return Country.swigToEnum(DETNativeWrapperJNI.teccommon_TECLocale_country_get(swigCPtr, this));
  }

  public char getGroupSeparator() {
    return DETNativeWrapperJNI.teccommon_TECLocale_groupSeparator_get(swigCPtr, this);
  }

  public char getDecimalSeparator() {
    return DETNativeWrapperJNI.teccommon_TECLocale_decimalSeparator_get(swigCPtr, this);
  }

}
