/*
 * Pairs the two pressure units with native integer codes, PRESSUREUNITS_PA as 0 and
 * PRESSUREUNITS_IN_WC as 1, and converts either way through swigValue and swigToEnum.
 */
package com.draletor.lib.teccommon.types;

public enum PressureUnits
{
  PRESSUREUNITS_PA,
  PRESSUREUNITS_IN_WC;

  public final int swigValue() {
    return swigValue;
  }

  public static PressureUnits swigToEnum(int swigValue) {
    PressureUnits[] swigValues = PressureUnits.class.getEnumConstants();
    // Array position and code agree here, so the codes 0 and 1 are both found without the loop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PressureUnits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PressureUnits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PressureUnits() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PressureUnits(int swigValue) {
    this.swigValue = swigValue;
    // The next no-argument constant continues after an explicit code, so a constant given 5 would
    // leave the next one counted at 6.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PressureUnits(PressureUnits swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
