/*
 * Enumerates eighteen test setting keys coded 0 to 17 in declaration order. swigValue exposes a
 * constant's code and swigToEnum maps an int back to its constant, throwing on codes no constant
 * holds.
 */
package com.draletor.lib.det.types;

public enum TestSetting {
  TESTSETTING_TEST_ID,
  TESTSETTING_TECHNICIAN,
  TESTSETTING_TEST_PURPOSE,
  TESTSETTING_TEST_TYPE,
  TESTSETTING_TEST_STANDARD,
  TESTSETTING_REPORTING_PRESSURE,
  TESTSETTING_LEAKAGE_TARGET_METRIC,
  TESTSETTING_LEAKAGE_TARGET,
  TESTSETTING_TEST_MODE,
  TESTSETTING_TIME_AVERAGE_PERIOD,
  TESTSETTING_CONDITIONED_FLOOR_AREA,
  TESTSETTING_AIR_HANDLER,
  TESTSETTING_BUILDING_VOLUME,
  TESTSETTING_ENCLOSURE_SURFACE_AREA,
  TESTSETTING_NET_FLOOR_AREA,
  TESTSETTING_BUILDING_PREPARATION,
  TESTSETTING_WIND_CLASS,
  TESTSETTING_COMMENT;

  public final int swigValue() {
    return swigValue;
  }

  public static TestSetting swigToEnum(int swigValue) {
    TestSetting[] swigValues = TestSetting.class.getEnumConstants();
    // For example, 17 is below the length of 18 and matches TESTSETTING_COMMENT directly; 18 or
    // any negative code scans without a match and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TestSetting swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestSetting.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestSetting() {
    // Constants are built in declaration order, so TESTSETTING_TEST_ID gets 0 and each later one
    // gets the previous code plus one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestSetting(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestSetting(TestSetting swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
