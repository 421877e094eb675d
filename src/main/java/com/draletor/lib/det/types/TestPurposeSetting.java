/*
 * Enumerates eight test-purpose setting keys coded 0 to 7 in declaration order. swigValue gives a
 * constant's code and swigToEnum maps a code back to its constant.
 */
package com.draletor.lib.det.types;

public enum TestPurposeSetting {
  TESTPURPOSESETTING_LABEL,
  TESTPURPOSESETTING_TEST_TYPE,
  TESTPURPOSESETTING_TEST_STANDARD,
  TESTPURPOSESETTING_TARGET_PRESSURES,
  TESTPURPOSESETTING_REPORTING_PRESSURE,
  TESTPURPOSESETTING_LEAKAGE_TARGET_METRIC,
  TESTPURPOSESETTING_LEAKAGE_TARGET,
  TESTPURPOSESETTING_TEST_MODE;

  public final int swigValue() {
    return swigValue;
  }

  public static TestPurposeSetting swigToEnum(int swigValue) {
    TestPurposeSetting[] swigValues = TestPurposeSetting.class.getEnumConstants();
    // For example, 7 passes the bounds check and matches TESTPURPOSESETTING_TEST_MODE; 8 is out of
    // range, finds nothing in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TestPurposeSetting swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestPurposeSetting.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestPurposeSetting() {
    // Numbering follows declaration order through the shared counter, so reordering or inserting
    // constants changes the code of every later one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestPurposeSetting(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestPurposeSetting(TestPurposeSetting swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
