/*
 * Encodes the air handler mode as an integer code taken from a counter in declaration order:
 * UNSPECIFIED is 0, COOLING is 1 and HEATING is 2. swigToEnum maps a code back to its constant.
 */
package com.draletor.lib.det.types;

public enum AirHandlerMode {
  AIRHANDLERMODE_UNSPECIFIED,
  AIRHANDLERMODE_COOLING,
  AIRHANDLERMODE_HEATING;

  public final int swigValue() {
    return swigValue;
  }

  public static AirHandlerMode swigToEnum(int swigValue) {
    AirHandlerMode[] swigValues = AirHandlerMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AirHandlerMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AirHandlerMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AirHandlerMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AirHandlerMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AirHandlerMode(AirHandlerMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter outside the enum because an enum constructor may not read the enum's own
   * static fields. It starts at 0, and each no-argument constructor takes the next number.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
