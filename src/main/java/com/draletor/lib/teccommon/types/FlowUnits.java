/*
 * Maps the integer flow unit from native code to a constant with swigToEnum, and back with
 * swigValue.
 */
package com.draletor.lib.teccommon.types;

/**
 * FLOWUNITS_CFM is 0, FLOWUNITS_LPS is 1 and FLOWUNITS_M3H is 2.
 */
public enum FlowUnits
{
  FLOWUNITS_CFM,
  FLOWUNITS_LPS,
  FLOWUNITS_M3H;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: swigToEnum(1) indexes position 1, finds FLOWUNITS_LPS holding 1 and returns it;
   * swigToEnum(3) fails the bounds check, the scan finds no match, and it throws.
   */
  public static FlowUnits swigToEnum(int swigValue) {
    FlowUnits[] swigValues = FlowUnits.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FlowUnits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FlowUnits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FlowUnits() {
    // Each constant here is declared without an argument, so it takes the counter's number and
    // advances the counter.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FlowUnits(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value sets the counter to swigValue + 1, so later unnumbered constants continue
    // from there.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FlowUnits(FlowUnits swigEnum) {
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
