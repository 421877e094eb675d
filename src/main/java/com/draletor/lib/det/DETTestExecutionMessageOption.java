/*
 * Tags a test-execution message as positive, negative or neutral, with integer codes 0, 1 and 2 in
 * declaration order for exchange with native code.
 */
package com.draletor.lib.det;

public enum DETTestExecutionMessageOption {
  MESSAGEOPTION_POSITIVE,
  MESSAGEOPTION_NEGATIVE,
  MESSAGEOPTION_NEUTRAL;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Uses the array slot directly when it holds the matching code; 3 or any negative value finds no
   * constant and throws IllegalArgumentException.
   */
  public static DETTestExecutionMessageOption swigToEnum(int swigValue) {
    DETTestExecutionMessageOption[] swigValues = DETTestExecutionMessageOption.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETTestExecutionMessageOption swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DETTestExecutionMessageOption.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETTestExecutionMessageOption() {
    // Post-increment hands out 0, 1, 2 to the constants in order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETTestExecutionMessageOption(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETTestExecutionMessageOption(DETTestExecutionMessageOption swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
