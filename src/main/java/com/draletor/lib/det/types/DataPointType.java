/*
 * Distinguishes baseline data points from fan-on data points with integer codes 0 and 1, taken
 * from a counter in declaration order. swigValue gives the code, and swigToEnum maps a code back
 * to its constant.
 */
package com.draletor.lib.det.types;

public enum DataPointType {
  DATAPOINTTYPE_BASELINE,
  DATAPOINTTYPE_FAN_ON;

  public final int swigValue() {
    return swigValue;
  }

  public static DataPointType swigToEnum(int swigValue) {
    DataPointType[] swigValues = DataPointType.class.getEnumConstants();
    // Codes 0 and 1 resolve here by direct index; any other value, including a negative one, falls
    // through to the scan and then to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DataPointType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DataPointType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DataPointType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DataPointType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DataPointType(DataPointType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
