/*
 * Maps accuracy levels to integer codes and back. Each constant takes its code from a shared
 * counter in declaration order, so the codes run from 0 to 3, and swigToEnum turns a code back
 * into its constant.
 */
package com.draletor.lib.det.types;

public enum AccuracyLevel {
  ACCURACYLEVEL_STANDARD,
  ACCURACYLEVEL_REDUCED,
  ACCURACYLEVEL_NOT_VALID,
  ACCURACYLEVEL_NONE;

  public final int swigValue() {
    return swigValue;
  }

  public static AccuracyLevel swigToEnum(int swigValue) {
    AccuracyLevel[] swigValues = AccuracyLevel.class.getEnumConstants();
    // Fast path: when the code equals the constant's position, index directly, so 1 returns
    // ACCURACYLEVEL_REDUCED without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AccuracyLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for codes such as 4 or -1, which no constant carries.
    throw new IllegalArgumentException("No enum " + AccuracyLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AccuracyLevel() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AccuracyLevel(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AccuracyLevel(AccuracyLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
