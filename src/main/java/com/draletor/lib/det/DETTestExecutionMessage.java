/*
 * Lists the messages a test run can report, from connection errors and pressure-sign warnings to
 * stop and over-pressure confirmations, each tied to an integer code for native code. Codes come
 * from declaration order starting at 0, and swigToEnum maps a code back, so inserting or
 * reordering constants shifts every later code.
 */
package com.draletor.lib.det;

public enum DETTestExecutionMessage {
  MESSAGE_INTERNAL_ERROR,
  MESSAGE_CONNECT_ERROR,
  MESSAGE_LOST_COMM,
  MESSAGE_CANCELED,
  MESSAGE_WRONG_SIGN_ON_BUILDING_PRESSURE_PAUSE,
  MESSAGE_WRONG_SIGN_ON_BUILDING_PRESSURE_STOP,
  MESSAGE_WRONG_SIGN_ON_DUCT_PRESSURE_PAUSE,
  MESSAGE_WRONG_SIGN_ON_DUCT_PRESSURE_STOP,
  MESSAGE_WRONG_SIGN_ON_FAN_PRESSURE_PAUSE,
  MESSAGE_WRONG_SIGN_ON_FAN_PRESSURE_STOP,
  MESSAGE_FLOW_TOO_SMALL_TO_MEASURE_STOP,
  MESSAGE_FLOW_TOO_SMALL_TO_MEASURE_END_STOP,
  MESSAGE_MAX_FAN_SPEED_LOW_BUILDING_PRESSURE,
  MESSAGE_MAX_FAN_SPEED_LOW_DUCT_PRESSURE,
  MESSAGE_NOT_DETECTING_BUILDING_PRESSURE_PAUSE,
  MESSAGE_NOT_DETECTING_BUILDING_PRESSURE_STOP,
  MESSAGE_NOT_DETECTING_DUCT_PRESSURE_PAUSE,
  MESSAGE_NOT_DETECTING_DUCT_PRESSURE_STOP,
  MESSAGE_NOT_DETECTING_FAN_PRESSURE_PAUSE,
  MESSAGE_NOT_DETECTING_FAN_PRESSURE_STOP,
  MESSAGE_NOT_DETECTING_BUILDING_OR_FAN_PRESSURE,
  MESSAGE_NOT_DETECTING_DUCT_OR_FAN_PRESSURE,
  MESSAGE_CRUISE_LOCK_TIMEOUT_BUILDING,
  MESSAGE_CRUISE_LOCK_TIMEOUT_DUCT,
  MESSAGE_MAXIMUM_ALLOWABLE_BUILDING_PRESSURE_EXCEEDED,
  MESSAGE_MAXIMUM_ALLOWABLE_DUCT_PRESSURE_EXCEEDED,
  MESSAGE_CANNOT_REACH_TARGET_BUILDING_PRESSURE,
  MESSAGE_CANNOT_REACH_TARGET_BUILDING_PRESSURE_OPEN_FAN,
  MESSAGE_CANNOT_REACH_TARGET_DUCT_PRESSURE,
  MESSAGE_CANNOT_REACH_TARGET_DUCT_PRESSURE_OPEN_FAN,
  MESSAGE_STOP_TEST_CONFIRMATION,
  MESSAGE_OVER_PRESSURE_BUILDING_CONFIRMATION,
  MESSAGE_OVER_PRESSURE_DUCT_CONFIRMATION;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array slot at the code's index first, which matches while codes run 0, 1, 2 in
   * order, and scans only if that slot holds a different code. For example, 2 returns
   * MESSAGE_LOST_COMM directly, while -1 or 33 match none of the 33 constants and throw
   * IllegalArgumentException.
   */
  public static DETTestExecutionMessage swigToEnum(int swigValue) {
    DETTestExecutionMessage[] swigValues = DETTestExecutionMessage.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETTestExecutionMessage swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DETTestExecutionMessage.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETTestExecutionMessage() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETTestExecutionMessage(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETTestExecutionMessage(DETTestExecutionMessage swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields; the no-argument constructor's post-increment then gives 0 to
   * MESSAGE_INTERNAL_ERROR up to 32 for the last constant.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
