/*
 * Encodes the sampling method as 0 for NONE, 1 for AUTOMATIC and 2 for MANUAL, using a counter run
 * in declaration order; swigToEnum decodes these codes.
 */
package com.draletor.lib.det.types;

public enum SampleMethod {
  SAMPLEMETHOD_NONE,
  SAMPLEMETHOD_AUTOMATIC,
  SAMPLEMETHOD_MANUAL;

  public final int swigValue() {
    return swigValue;
  }

  public static SampleMethod swigToEnum(int swigValue) {
    SampleMethod[] swigValues = SampleMethod.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SampleMethod swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SampleMethod.class + " with value " + swigValue);
  }

  /**
   * Every constant here uses this constructor, which takes the counter's value and then raises it
   * by one, so the codes match ordinal positions.
   */
  @SuppressWarnings("unused")
  private SampleMethod() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SampleMethod(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SampleMethod(SampleMethod swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
