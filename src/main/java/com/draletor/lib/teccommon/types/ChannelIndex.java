/*
 * Maps integers from native code to enum constants with swigToEnum and back with swigValue; each
 * constant would take its integer from one of three private constructors.
 */
package com.draletor.lib.teccommon.types;

/**
 * No constant is read on the Java side (only DETTestExecutionModelState names the type); any
 * value makes swigToEnum throw.
 */
public enum ChannelIndex
{
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static ChannelIndex swigToEnum(int swigValue) {
    // The array is empty, so the direct index check fails for every value and the scan has nothing
    // to compare.
    ChannelIndex[] swigValues = ChannelIndex.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ChannelIndex swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ChannelIndex.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ChannelIndex() {
    // A constant declared without an argument gets the counter's number, and the counter moves on
    // by one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ChannelIndex(int swigValue) {
    this.swigValue = swigValue;
    // After an explicit value, the counter continues from swigValue + 1, so later unnumbered
    // constants follow on from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ChannelIndex(ChannelIndex swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * A holder class is used because enum constructors cannot use the enum's own non-constant static
   * fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
