/*
 * Gives the outcome of a run request as an integer code: RUN is 0, TEST_IN_PROGRESS is 1 and
 * INVALID is 2. swigToEnum converts a code to its constant, and swigValue gives the code back.
 */
package com.draletor.lib.det.types;

public enum RunTestResult {
  RUNTESTRESULT_RUN,
  RUNTESTRESULT_TEST_IN_PROGRESS,
  RUNTESTRESULT_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static RunTestResult swigToEnum(int swigValue) {
    RunTestResult[] swigValues = RunTestResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Scan for codes whose constant does not sit at that index; because every code here equals its
    // position, the scan finds nothing and the method throws.
    for (RunTestResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RunTestResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RunTestResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RunTestResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RunTestResult(RunTestResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
