/*
 * Lists three wind assistant states, off, suggest and on, coded 0, 1 and 2 in declaration order,
 * with swigToEnum mapping a code back to its constant.
 */
package com.draletor.lib.det.types;

public enum WindAssistant {
  WINDASSISTANT_OFF,
  WINDASSISTANT_SUGGEST,
  WINDASSISTANT_ON;

  public final int swigValue() {
    return swigValue;
  }

  public static WindAssistant swigToEnum(int swigValue) {
    WindAssistant[] swigValues = WindAssistant.class.getEnumConstants();
    // For example, 2 passes the bounds check and returns WINDASSISTANT_ON; 3 or -1 finds no match
    // in the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WindAssistant swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WindAssistant.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WindAssistant() {
    // Each constant takes the counter's value and then increments it, so inserting a state
    // renumbers every later one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WindAssistant(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WindAssistant(WindAssistant swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
