/*
 * Maps integers from native code to enum constants with swigToEnum and back with swigValue; each
 * constant would take its integer from one of the three private constructors.
 */
package com.draletor.lib.teccommon.locale;

/**
 * No constant is read on the Java side; any value makes swigToEnum throw.
 */
public enum Language
{
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static Language swigToEnum(int swigValue) {
    // With no constants, this array is empty and the scan below runs zero times.
    Language[] swigValues = Language.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Language swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Language.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Language() {
    // Without an explicit value, a constant takes the counter's current number and advances it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Language(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to swigValue + 1 makes later constants without values continue counting
    // from here.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Language(Language swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is kept in a holder class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
