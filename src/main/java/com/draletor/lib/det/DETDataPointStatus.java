/*
 * Three data point statuses, each with an integer code for the native layer; swigValue gives the
 * code and swigToEnum turns a code back into a constant or throws.
 */
package com.draletor.lib.det;

public enum DETDataPointStatus {
  DATAPOINTSTATUS_EMPTY,
  DATAPOINTSTATUS_INVALID,
  DATAPOINTSTATUS_VALID;

  public final int swigValue() {
    return swigValue;
  }

  public static DETDataPointStatus swigToEnum(int swigValue) {
    DETDataPointStatus[] swigValues = DETDataPointStatus.class.getEnumConstants();
    // Codes 0 to 2 are found by direct index; the stored-value check makes the index only a
    // shortcut, and a mismatch falls through to the linear search.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETDataPointStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code held by no constant, for example 3.
    throw new IllegalArgumentException("No enum " + DETDataPointStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETDataPointStatus() {
    // Post-increment hands out 0, 1 and 2 to the constants in order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETDataPointStatus(int swigValue) {
    this.swigValue = swigValue;
    // The next unnumbered constant continues from this explicit code plus one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETDataPointStatus(DETDataPointStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
