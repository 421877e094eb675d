/*
 * Picks the metric a leakage target is expressed in, such as flow at 25 or 50, flow per area,
 * share of air handler flow, or ACH50, with integer codes 0 to 7 in declaration order.
 * LeakageTargetMetricHelper sends these codes to native code for precision, limits and conversion.
 */
package com.draletor.lib.det.types;

public enum LeakageTargetMetric {
  LEAKAGETARGETMETRIC_NONE,
  LEAKAGETARGETMETRIC_FLOW_AT_25,
  LEAKAGETARGETMETRIC_FLOW_AT_50,
  LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA,
  LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW,
  LEAKAGETARGETMETRIC_ACH50,
  LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA,
  LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA;

  public final int swigValue() {
    return swigValue;
  }

  public static LeakageTargetMetric swigToEnum(int swigValue) {
    LeakageTargetMetric[] swigValues = LeakageTargetMetric.class.getEnumConstants();
    // Direct indexing works because every code equals its position; LEAKAGETARGETMETRIC_ACH50, for
    // example, is code 5 at index 5.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LeakageTargetMetric swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LeakageTargetMetric.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LeakageTargetMetric() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LeakageTargetMetric(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LeakageTargetMetric(LeakageTargetMetric swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
