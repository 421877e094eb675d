/*
 * Links the velocity units VELOCITYUNITS_FPM, VELOCITYUNITS_MPS and VELOCITYUNITS_NA to native
 * integer codes 0, 1 and 2, read by swigValue and decoded by swigToEnum.
 */
package com.draletor.lib.teccommon.types;

public enum VelocityUnits
{
  VELOCITYUNITS_FPM,
  VELOCITYUNITS_MPS,
  VELOCITYUNITS_NA;

  public final int swigValue() {
    return swigValue;
  }

  public static VelocityUnits swigToEnum(int swigValue) {
    VelocityUnits[] swigValues = VelocityUnits.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for codes that are not their own array index; with the counted codes here it
    // finds nothing the fast path missed, so such codes reach the exception.
    for (VelocityUnits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VelocityUnits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VelocityUnits() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VelocityUnits(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VelocityUnits(VelocityUnits swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
