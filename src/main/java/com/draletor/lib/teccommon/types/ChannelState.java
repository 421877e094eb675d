/*
 * Maps the integer channel state from native code to a constant with swigToEnum, and back with
 * swigValue.
 */
package com.draletor.lib.teccommon.types;

/**
 * METERVALUE_VALID is 0 (a normal reading); METERVALUE_LOW is 1, METERVALUE_DISCONNECTED 2 and
 * METERVALUE_INVALID 3.
 */
public enum ChannelState
{
  METERVALUE_VALID,
  METERVALUE_LOW,
  METERVALUE_DISCONNECTED,
  METERVALUE_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: swigToEnum(2) indexes position 2, finds METERVALUE_DISCONNECTED holding 2 and returns
   * it; swigToEnum(4) fails the bounds check, the scan finds no match, and it throws.
   */
  public static ChannelState swigToEnum(int swigValue) {
    ChannelState[] swigValues = ChannelState.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ChannelState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ChannelState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ChannelState() {
    // No constant passes an argument, so each takes the next number from the counter, 0 to 3 in
    // declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ChannelState(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value moves the counter on, so later unnumbered constants continue from
    // swigValue + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ChannelState(ChannelState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a holder class because enum constructors cannot read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
