/*
 * Lists eight test standards coded 0 to 7 in declaration order. TestStandardHelper and
 * TestTypeHelper pass these codes to native calls through swigValue, and swigToEnum maps a code
 * back to its constant.
 */
package com.draletor.lib.det.types;

public enum TestStandard {
  TESTSTANDARD_ASTM_E779_MULTI_POINT_ENVELOPE_2010,
  TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016,
  TESTSTANDARD_RESNET_380_ONE_POINT_ENVELOPE_2016,
  TESTSTANDARD_RESNET_380_MULTI_POINT_ENVELOPE_2016,
  TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986,
  TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986_ENERGUIDE,
  TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015,
  TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018;

  public final int swigValue() {
    return swigValue;
  }

  public static TestStandard swigToEnum(int swigValue) {
    TestStandard[] swigValues = TestStandard.class.getEnumConstants();
    // For example, 6 lands on TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 via the fast index
    // check, while 8 misses both paths and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TestStandard swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestStandard.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestStandard() {
    // Each constant receives the counter's value before it advances, so moving a constant changes
    // the code sent to native calls.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestStandard(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestStandard(TestStandard swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
