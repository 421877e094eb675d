/*
 * Maps cubic feet, cubic meters and liters to native integer codes 0, 1 and 2 through the counting
 * no-argument constructor, and back again through swigToEnum.
 */
package com.draletor.lib.teccommon.types;

public enum VolumeUnits
{
  VOLUMEUNITS_CUBIC_FEET,
  VOLUMEUNITS_CUBIC_METERS,
  VOLUMEUNITS_LITERS;

  public final int swigValue() {
    return swigValue;
  }

  public static VolumeUnits swigToEnum(int swigValue) {
    VolumeUnits[] swigValues = VolumeUnits.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VolumeUnits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VolumeUnits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VolumeUnits() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VolumeUnits(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VolumeUnits(VolumeUnits swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Copies another constant's code, so the two constants would share it, and restarts numbering
    // one past it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    /**
     * Each enum has its own counter, so numbering here does not depend on the other unit enums.
     */
    private static int next = 0;
  }
}
