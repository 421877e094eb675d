/*
 * Gives the four NSOP states Java constants that carry native integer codes, numbered 0 to 3 in
 * declaration order because every constant takes the no-argument constructor that counts up.
 */
package com.draletor.lib.teccommon.types;

public enum NsopStates
{
  NSOP_NORMAL_STATE,
  NSOP_CALIBRATION_STATE,
  NSOP_DISPLAY_STATE,
  NSOP_LOW_ERROR_STATE;

  public final int swigValue() {
    return swigValue;
  }

  public static NsopStates swigToEnum(int swigValue) {
    NsopStates[] swigValues = NsopStates.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NsopStates swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NsopStates.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private NsopStates() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private NsopStates(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private NsopStates(NsopStates swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    /**
     * Kept in a nested class because an enum constructor may not read the enum's own non-constant
     * static fields; this counter starts at 0 and each constant bumps it.
     */
    private static int next = 0;
  }
}
