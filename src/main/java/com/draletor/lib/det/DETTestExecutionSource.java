/*
 * Names where a test-execution request came from, such as clearing data, the wind assistant,
 * dual-mode steps or a tubing alert, with integer codes 0 to 6 in declaration order that
 * swigToEnum maps back.
 */
package com.draletor.lib.det;

public enum DETTestExecutionSource {
  SOURCE_CLEAR_DATA_START_TEST,
  SOURCE_CLEAR_DATA,
  SOURCE_WIND_ASSISTANT,
  SOURCE_DUAL_MODE_TEST_SETUP,
  SOURCE_DUAL_MODE_DEPRESSURIZATION_REPORT,
  SOURCE_DUAL_MODE_CONTINUE_PRESSURIZATION,
  SOURCE_FLOW_DEVICE_TUBING_ALERT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Any code outside 0 to 6 matches no constant and raises IllegalArgumentException, for example
   * 7, one past SOURCE_FLOW_DEVICE_TUBING_ALERT.
   */
  public static DETTestExecutionSource swigToEnum(int swigValue) {
    DETTestExecutionSource[] swigValues = DETTestExecutionSource.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETTestExecutionSource swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DETTestExecutionSource.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETTestExecutionSource() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETTestExecutionSource(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETTestExecutionSource(DETTestExecutionSource swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Fixed at construction; swigValue() hands it to callers that pass the constant to native code.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
