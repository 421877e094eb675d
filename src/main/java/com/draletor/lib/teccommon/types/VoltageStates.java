/*
 * Lists voltage conditions from VOLTAGESTATE_OK through LOW and ALARM to UNACCEPTABLE, each
 * carrying a native integer code 0 to 3 that swigToEnum turns back into the constant.
 */
package com.draletor.lib.teccommon.types;

public enum VoltageStates
{
  VOLTAGESTATE_OK,
  VOLTAGESTATE_LOW,
  VOLTAGESTATE_ALARM,
  VOLTAGESTATE_UNACCEPTABLE;

  public final int swigValue() {
    return swigValue;
  }

  public static VoltageStates swigToEnum(int swigValue) {
    VoltageStates[] swigValues = VoltageStates.class.getEnumConstants();
    // swigToEnum(3) returns VOLTAGESTATE_UNACCEPTABLE straight from the array; 4 fails the bounds
    // check, finds no match in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VoltageStates swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VoltageStates.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VoltageStates() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VoltageStates(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VoltageStates(VoltageStates swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
