/*
 * Names the environment readings an EnvironmentInput can hold: pretest and post-test temperatures,
 * barometric pressure and its source, and altitude. Each has an integer code from a
 * declaration-order counter, 0 to 6, and EnvironmentInput.getType passes the native code through
 * swigToEnum to get the constant back.
 */
package com.draletor.lib.det.types;

public enum EnvironmentValueType {
  VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE,
  VALUETYPE_PRETEST_INDOOR_TEMPERATURE,
  VALUETYPE_PRETEST_OUTDOOR_TEMPERATURE,
  VALUETYPE_PRETEST_BAROMETRIC_PRESSURE,
  VALUETYPE_POSTTEST_INDOOR_TEMPERATURE,
  VALUETYPE_POSTTEST_OUTDOOR_TEMPERATURE,
  VALUETYPE_ALTITUDE;

  public final int swigValue() {
    return swigValue;
  }

  public static EnvironmentValueType swigToEnum(int swigValue) {
    EnvironmentValueType[] swigValues = EnvironmentValueType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EnvironmentValueType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached when the native side reports a code with no constant, such as 7; the caller gets
    // this exception rather than a null.
    throw new IllegalArgumentException("No enum " + EnvironmentValueType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EnvironmentValueType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EnvironmentValueType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EnvironmentValueType(EnvironmentValueType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
