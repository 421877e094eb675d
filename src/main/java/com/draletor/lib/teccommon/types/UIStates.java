/*
 * Maps the UI states uiEnabled, uiDisabled and uiHidden to native integer codes 0, 1 and 2 and
 * back, with each constant numbered by the counting constructor.
 */
package com.draletor.lib.teccommon.types;

public enum UIStates
{
  uiEnabled,
  uiDisabled,
  uiHidden;

  public final int swigValue() {
    return swigValue;
  }

  public static UIStates swigToEnum(int swigValue) {
    UIStates[] swigValues = UIStates.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (UIStates swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + UIStates.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private UIStates() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private UIStates(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private UIStates(UIStates swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    /**
     * Lives in a nested class because the enum's constructors may not touch its own static fields;
     * starting at 0 gives uiEnabled code 0.
     */
    private static int next = 0;
  }
}
