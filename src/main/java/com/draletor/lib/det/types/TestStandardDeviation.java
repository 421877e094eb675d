/*
 * Enumerates thirteen deviation kinds coded 0 to 12 in declaration order. swigValue returns the
 * code and swigToEnum converts a code back, throwing IllegalArgumentException when no constant
 * holds it.
 */
package com.draletor.lib.det.types;

public enum TestStandardDeviation {
  TESTSTANDARDDEVIATION_TIME_AVERAGE_PERIOD,
  TESTSTANDARDDEVIATION_DATA_POINT_COUNT_LOW,
  TESTSTANDARDDEVIATION_DATA_POINT_OUT_OF_RANGE,
  TESTSTANDARDDEVIATION_DATA_POINT_INTERVAL_TOO_LARGE,
  TESTSTANDARDDEVIATION_BASELINE_PRESSURE_OUT_OF_RANGE,
  TESTSTANDARDDEVIATION_BUILDING_PRESSURE_LOW,
  TESTSTANDARDDEVIATION_BUILDING_PRESSURE_LOW_RANGE,
  TESTSTANDARDDEVIATION_BUILDING_PRESSURE_HIGH,
  TESTSTANDARDDEVIATION_MINIMUM_BUILDING_PRESSURE_OUT_OF_RANGE,
  TESTSTANDARDDEVIATION_EXPONENT_OUT_OF_RANGE,
  TESTSTANDARDDEVIATION_CORRELATION_COEFFICIENT_OUT_OF_RANGE,
  TESTSTANDARDDEVIATION_FLOW_RESIDUAL_OUT_OF_RANGE,
  TESTSTANDARDDEVIATION_EQUIVALENT_LEAKAGE_AREA_PERCENT_ERROR_OUT_OF_RANGE;

  public final int swigValue() {
    return swigValue;
  }

  public static TestStandardDeviation swigToEnum(int swigValue) {
    TestStandardDeviation[] swigValues = TestStandardDeviation.class.getEnumConstants();
    // For example, 12 is in range and matches
    // TESTSTANDARDDEVIATION_EQUIVALENT_LEAKAGE_AREA_PERCENT_ERROR_OUT_OF_RANGE at once; 13 exceeds
    // the last index, the scan finds nothing, and the method throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // This scan handles any constant whose code differs from its index; with the shown constants
    // every code equals its index, so it only runs for unmatched codes.
    for (TestStandardDeviation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestStandardDeviation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestStandardDeviation() {
    // The first constant reads 0 and leaves the counter at 1, and so on, giving the last constant
    // 12.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestStandardDeviation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestStandardDeviation(TestStandardDeviation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a nested class since enum constructors cannot touch the enum's own
   * non-constant statics.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
