/*
 * Chooses the reporting pressure as integer codes 0, 1 and 2 in declaration order. The code is not
 * the number in the name, so REPORTINGPRESSURE_10 is code 1.
 */
package com.draletor.lib.det.types;

public enum ReportingPressure {
  REPORTINGPRESSURE_50,
  REPORTINGPRESSURE_10,
  REPORTINGPRESSURE_4;

  public final int swigValue() {
    return swigValue;
  }

  public static ReportingPressure swigToEnum(int swigValue) {
    ReportingPressure[] swigValues = ReportingPressure.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ReportingPressure swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code other than 0, 1 or 2 throws, since no constant carries another.
    throw new IllegalArgumentException("No enum " + ReportingPressure.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ReportingPressure() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ReportingPressure(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ReportingPressure(ReportingPressure swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Counter shared by all constants while the class initializes; it ends at 3 after the last
   * constant.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
