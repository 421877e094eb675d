/*
 * Maps integers from native code to enum constants with swigToEnum and back with swigValue; each
 * constant would get its integer from one of three private constructors.
 */
package com.draletor.lib.teccommon.locale;

/**
 * No constant is read on the Java side; any value makes swigToEnum throw.
 */
public enum Country
{
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static Country swigToEnum(int swigValue) {
    // getEnumConstants returns an empty array here, so neither the direct index nor the scan finds
    // a match.
    Country[] swigValues = Country.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Country swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Country.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Country() {
    // A constant without an explicit value takes the next number from the counter.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Country(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value also moves the counter on, so a following constant without a value gets
    // swigValue + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Country(Country swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a holder class because enum constructors cannot use the enum's own
   * non-constant static fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
