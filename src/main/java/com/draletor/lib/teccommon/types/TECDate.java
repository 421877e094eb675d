/*
 * Wraps a native date object behind a pointer: the constructors and factory methods create the
 * native date and own it, the getters and toDateString pass the pointer to native calls, and
 * delete frees it once, with finalize as a fallback.
 */
package com.draletor.lib.teccommon.types;

import com.draletor.lib.DETNativeWrapperJNI;

public class TECDate {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Takes an existing pointer as is; passing cMemoryOwn as true makes delete free it.
   */
  public TECDate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Yields 0 for a null wrapper instead of throwing.
   */
  public static long getCPtr(TECDate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized, and it clears the ownership flag before the native delete, so repeated or
   * concurrent calls free the native date only once; a non-owning wrapper just drops its pointer.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_types_TECDate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public TECDate() {
    this(DETNativeWrapperJNI.new_teccommon_types_TECDate__SWIG_0(), true);
  }
  
  public TECDate(int year, int month, int day) {
    this(DETNativeWrapperJNI.new_teccommon_types_TECDate__SWIG_1(year, month, day), true);
  }
  
  public int getYear() {
    return DETNativeWrapperJNI.teccommon_types_TECDate_getYear(swigCPtr, this);
  }
  
  public int getMonth() {
    return DETNativeWrapperJNI.teccommon_types_TECDate_getMonth(swigCPtr, this);
  }
  
  public int getDay() {
    return DETNativeWrapperJNI.teccommon_types_TECDate_getDay(swigCPtr, this);
  }
  
  public String toDateString() {
    return DETNativeWrapperJNI.teccommon_types_TECDate_toDateString(swigCPtr, this);
  }
  
  public static TECDate today() {
    return new TECDate(DETNativeWrapperJNI.teccommon_types_TECDate_today(), true);
  }
  
  public static TECDate fromDateString(String dateString) {
    return new TECDate(DETNativeWrapperJNI.teccommon_types_TECDate_fromDateString(dateString), true);
  }
  
  public static TECDate fromFirmwareDateString(String firmwareDateString) {
    return new TECDate(DETNativeWrapperJNI.teccommon_types_TECDate_fromFirmwareDateString(firmwareDateString), true);
  }
}
