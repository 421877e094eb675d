/*
 * Selects the barometric pressure source as an integer code: NONE is 0, STANDARD is 1, VALUE is 2
 * and ALTITUDE is 3, in declaration order. swigToEnum converts a code back and throws
 * IllegalArgumentException for any other number.
 */
package com.draletor.lib.det.types;

public enum BarometricPressureSource {
  BAROMETICPRESSURESOURCE_NONE,
  BAROMETICPRESSURESOURCE_STANDARD,
  BAROMETICPRESSURESOURCE_VALUE,
  BAROMETICPRESSURESOURCE_ALTITUDE;

  public final int swigValue() {
    return swigValue;
  }

  public static BarometricPressureSource swigToEnum(int swigValue) {
    BarometricPressureSource[] swigValues = BarometricPressureSource.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BarometricPressureSource swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + BarometricPressureSource.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BarometricPressureSource() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * With an explicit code, this constructor moves the counter to that code plus one, so the next
   * constant without a code continues from there; a constant given 10 would make the next one 11.
   */
  @SuppressWarnings("unused")
  private BarometricPressureSource(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private BarometricPressureSource(BarometricPressureSource swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
