/*
 * Three execution states with integer codes shared with the native layer; swigValue reads a code
 * and swigToEnum maps a code back or throws IllegalArgumentException.
 */
package com.draletor.lib.det;

public enum DETExecutionState {
  EXECUTIONSTATE_MONITORING,
  EXECUTIONSTATE_RUNNING,
  EXECUTIONSTATE_SHUTDOWN;

  public final int swigValue() {
    return swigValue;
  }

  public static DETExecutionState swigToEnum(int swigValue) {
    DETExecutionState[] swigValues = DETExecutionState.class.getEnumConstants();
    // A code of 1 is found at index 1 at once, because the constants use default numbering; the
    // loop below is the fallback on any mismatch.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETExecutionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for a code no constant holds, such as 3 or -1.
    throw new IllegalArgumentException("No enum " + DETExecutionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETExecutionState() {
    // Unnumbered constants get 0, 1 and 2 from this counter in declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETExecutionState(int swigValue) {
    this.swigValue = swigValue;
    // Later unnumbered constants resume from here.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETExecutionState(DETExecutionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
