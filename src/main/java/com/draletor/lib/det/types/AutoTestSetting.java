/*
 * Names the automatic test settings by integer code. The codes follow declaration order, from 0
 * for fan adjust rate to 4 for wind assistant, and swigToEnum resolves a code back to its
 * constant.
 */
package com.draletor.lib.det.types;

public enum AutoTestSetting {
  AUTOTESTSETTING_FAN_ADJUST_RATE,
  AUTOTESTSETTING_TARGET_TOLERANCE,
  AUTOTESTSETTING_TARGET_SEARCH_TIME,
  AUTOTESTSETTING_HIGH_PRESSURE_LIMIT,
  AUTOTESTSETTING_WIND_ASSISTANT;

  public final int swigValue() {
    return swigValue;
  }

  public static AutoTestSetting swigToEnum(int swigValue) {
    AutoTestSetting[] swigValues = AutoTestSetting.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for codes that do not match a position. Because codes 0 to 4 all hit the fast
    // path, this scan only runs for out-of-range input and then finds nothing.
    for (AutoTestSetting swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AutoTestSetting.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AutoTestSetting() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AutoTestSetting(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AutoTestSetting(AutoTestSetting swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
