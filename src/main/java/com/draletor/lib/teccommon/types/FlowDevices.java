/*
 * Maps the integer flow device from native code to a constant with swigToEnum, and back with
 * swigValue.
 */
package com.draletor.lib.teccommon.types;

/**
 * Values follow declaration order from 0: FLOWDEVICE_MODEL_3_FAN is 0 and
 * FLOWDEVICE_MICRO_LEAKAGE_METER is 6.
 */
public enum FlowDevices
{
  /**
   * The order of these constants fixes their integers, so adding one before the end changes the
   * meaning of every value after it.
   */
  FLOWDEVICE_MODEL_3_FAN,
  FLOWDEVICE_DUCT_BLASTER_B_FAN,
  FLOWDEVICE_MODEL_4_FAN,
  FLOWDEVICE_MODEL_3_220V_FAN,
  FLOWDEVICE_EXHAUST_FAN_METER,
  FLOWDEVICE_TRUEFLOW_AH_METER,
  FLOWDEVICE_MICRO_LEAKAGE_METER;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: swigToEnum(5) indexes position 5, finds FLOWDEVICE_TRUEFLOW_AH_METER holding 5 and
   * returns it; swigToEnum(7) is past the end, the scan finds no match, and it throws.
   */
  public static FlowDevices swigToEnum(int swigValue) {
    FlowDevices[] swigValues = FlowDevices.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FlowDevices swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FlowDevices.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FlowDevices() {
    // No constant passes an argument, so each takes the counter's number, 0 to 6 in declaration
    // order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FlowDevices(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FlowDevices(FlowDevices swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is in a holder class because enum constructors cannot read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
