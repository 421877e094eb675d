/*
 * Switches between default and custom target pressures, encoded as 0 and 1 in declaration order.
 * swigToEnum maps a code back and throws for any other number.
 */
package com.draletor.lib.det.types;

public enum TargetPressuresMode {
  TARGETPRESSURESMODE_DEFAULT,
  TARGETPRESSURESMODE_CUSTOM;

  public final int swigValue() {
    return swigValue;
  }

  public static TargetPressuresMode swigToEnum(int swigValue) {
    TargetPressuresMode[] swigValues = TargetPressuresMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TargetPressuresMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TargetPressuresMode.class + " with value " + swigValue);
  }

  /**
   * Reads the counter and then raises it, so DEFAULT takes 0 and CUSTOM takes 1.
   */
  @SuppressWarnings("unused")
  private TargetPressuresMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TargetPressuresMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TargetPressuresMode(TargetPressuresMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Set once per constant at construction; swigValue returns this code rather than the ordinal,
   * although the two are the same here.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
