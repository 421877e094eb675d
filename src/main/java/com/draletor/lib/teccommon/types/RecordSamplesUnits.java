/*
 * Says whether a sample recording is measured in TIME or COUNT, with native integer codes 0 and 1
 * that swigValue returns and swigToEnum decodes.
 */
package com.draletor.lib.teccommon.types;

public enum RecordSamplesUnits
{
  TIME,
  COUNT;

  public final int swigValue() {
    return swigValue;
  }

  public static RecordSamplesUnits swigToEnum(int swigValue) {
    RecordSamplesUnits[] swigValues = RecordSamplesUnits.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RecordSamplesUnits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code besides 0 and 1 ends here, and the message names both the enum class and the
    // rejected value.
    throw new IllegalArgumentException("No enum " + RecordSamplesUnits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RecordSamplesUnits() {
    // Post-increment gives TIME 0 and then COUNT 1, because constants are built in declaration
    // order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RecordSamplesUnits(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RecordSamplesUnits(RecordSamplesUnits swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
