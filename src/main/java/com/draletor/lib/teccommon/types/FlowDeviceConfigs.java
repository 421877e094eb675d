/*
 * Maps the integer flow device configuration from native code to a constant with swigToEnum, and
 * back with swigValue.
 */
package com.draletor.lib.teccommon.types;

/**
 * Values follow declaration order from 0: FLOWDEVICECONFIG_OPEN_FAN is 0 and
 * FLOWDEVICECONFIG_DISK_4 is 18.
 */
public enum FlowDeviceConfigs
{
  /**
   * A constant inserted or moved anywhere in this list shifts the integer of every constant after
   * it, which changes how native values map to names.
   */
  FLOWDEVICECONFIG_OPEN_FAN,
  FLOWDEVICECONFIG_RING_A,
  FLOWDEVICECONFIG_RING_B,
  FLOWDEVICECONFIG_RING_C,
  FLOWDEVICECONFIG_RING_D,
  FLOWDEVICECONFIG_RING_E,
  FLOWDEVICECONFIG_RING_1,
  FLOWDEVICECONFIG_RING_2,
  FLOWDEVICECONFIG_RING_3,
  FLOWDEVICECONFIG_RING_4,
  FLOWDEVICECONFIG_POSITION_E1,
  FLOWDEVICECONFIG_POSITION_E2,
  FLOWDEVICECONFIG_POSITION_E3,
  FLOWDEVICECONFIG_PLATE_14,
  FLOWDEVICECONFIG_PLATE_20,
  FLOWDEVICECONFIG_DISK_1,
  FLOWDEVICECONFIG_DISK_2,
  FLOWDEVICECONFIG_DISK_3,
  FLOWDEVICECONFIG_DISK_4;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: swigToEnum(13) indexes position 13, finds FLOWDEVICECONFIG_PLATE_14 holding 13 and
   * returns it. swigToEnum(-1) skips the index because of the bounds check, the scan finds
   * nothing, and it throws IllegalArgumentException.
   */
  public static FlowDeviceConfigs swigToEnum(int swigValue) {
    FlowDeviceConfigs[] swigValues = FlowDeviceConfigs.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The scan is needed only when a constant's value differs from its position; with the values
    // counted from 0, every value 0 to 18 returns from the direct index above.
    for (FlowDeviceConfigs swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FlowDeviceConfigs.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FlowDeviceConfigs() {
    // Every constant here uses this constructor, so the counter hands out 0, 1, 2 and so on in
    // declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FlowDeviceConfigs(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FlowDeviceConfigs(FlowDeviceConfigs swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a holder class because enum constructors cannot use the enum's own
   * non-constant static fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
