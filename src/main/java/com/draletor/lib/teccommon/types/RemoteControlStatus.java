/*
 * Names the control modes, from local control through starting and active remote control to
 * logging control, as Java constants with native integer codes 0 to 3; swigValue and swigToEnum
 * convert between the two.
 */
package com.draletor.lib.teccommon.types;

public enum RemoteControlStatus
{
  LOCAL_CONTROL,
  REMOTE_CONTROL_STARTING,
  REMOTE_CONTROL,
  LOGGING_CONTROL;

  public final int swigValue() {
    return swigValue;
  }

  public static RemoteControlStatus swigToEnum(int swigValue) {
    RemoteControlStatus[] swigValues = RemoteControlStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RemoteControlStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RemoteControlStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RemoteControlStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RemoteControlStatus(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter one past the explicit code, so following counted constants carry on from it
    // without clashing, for example 10 and then 11.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RemoteControlStatus(RemoteControlStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
