/*
 * Lists four connection states and converts between each constant and the integer code used by the
 * native layer, via swigValue one way and swigToEnum the other.
 */
package com.draletor.lib.det;

public enum DETConnectionState {
  CONNECTIONSTATE_SEARCHING,
  CONNECTIONSTATE_DISCONNECTED,
  CONNECTIONSTATE_CONNECTING,
  CONNECTIONSTATE_CONNECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static DETConnectionState swigToEnum(int swigValue) {
    DETConnectionState[] swigValues = DETConnectionState.class.getEnumConstants();
    // Fast path: with default numbering the constant at index i holds code i, so 2 returns
    // CONNECTIONSTATE_CONNECTING directly; the loop below handles codes that do not match their
    // index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DETConnectionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code not stored on a constant, such as -1 or 4, ends here.
    throw new IllegalArgumentException("No enum " + DETConnectionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DETConnectionState() {
    // Constants declared without arguments take the running counter, so they get 0, 1, 2 and 3 in
    // declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DETConnectionState(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so later unnumbered constants continue after an explicit code.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DETConnectionState(DETConnectionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
