/*
 * Two config update kinds, adjusting to a larger or a smaller ring, each with an integer code
 * exchanged with the native layer through swigValue and swigToEnum.
 */
package com.draletor.lib.det;

public enum DETFlowDeviceConfigUpdateType {
  UPDATECONFIGTYPE_ADJUST_TO_LARGER_RING,
  UPDATECONFIGTYPE_ADJUST_TO_SMALLER_RING;

  public final int swigValue() {
    return swigValue;
  }

  public static DETFlowDeviceConfigUpdateType swigToEnum(int swigValue) {
    DETFlowDeviceConfigUpdateType[] swigValues = DETFlowDeviceConfigUpdateType.class.getEnumConstants();
    // With default numbering the codes are 0 and 1, so code 1 is found at index 1 without the
    // loop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETFlowDeviceConfigUpdateType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any other code, such as 2 or -1, throws IllegalArgumentException naming the class and the
    // value.
    throw new IllegalArgumentException("No enum " + DETFlowDeviceConfigUpdateType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETFlowDeviceConfigUpdateType() {
    // The first unnumbered constant gets 0 and the next gets 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETFlowDeviceConfigUpdateType(int swigValue) {
    this.swigValue = swigValue;
    // Later unnumbered constants follow this explicit code.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETFlowDeviceConfigUpdateType(DETFlowDeviceConfigUpdateType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
