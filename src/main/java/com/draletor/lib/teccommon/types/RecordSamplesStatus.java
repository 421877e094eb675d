/*
 * Lists how a sample recording ended, NORMAL, CANCELED or ABORTED, each tied to a native integer
 * code 0, 1 or 2 by the counting no-argument constructor, with swigToEnum mapping codes back.
 */
package com.draletor.lib.teccommon.types;

public enum RecordSamplesStatus
{
  NORMAL,
  CANCELED,
  ABORTED;

  public final int swigValue() {
    return swigValue;
  }

  public static RecordSamplesStatus swigToEnum(int swigValue) {
    RecordSamplesStatus[] swigValues = RecordSamplesStatus.class.getEnumConstants();
    // The bounds checks come before the index, so a negative or too large code falls through to
    // the scan and then the exception instead of an ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RecordSamplesStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RecordSamplesStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RecordSamplesStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RecordSamplesStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RecordSamplesStatus(RecordSamplesStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
