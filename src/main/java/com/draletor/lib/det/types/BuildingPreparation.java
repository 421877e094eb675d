/*
 * Identifies the building preparation method by integer code. NOT_SPECIFIED is 0 and METHOD_1 to
 * METHOD_3 are 1 to 3, matching their positions, and swigToEnum maps a code back to its constant.
 */
package com.draletor.lib.det.types;

public enum BuildingPreparation {
  BUILDINGPREPARATION_NOT_SPECIFIED,
  BUILDINGPREPARATION_METHOD_1,
  BUILDINGPREPARATION_METHOD_2,
  BUILDINGPREPARATION_METHOD_3;

  public final int swigValue() {
    return swigValue;
  }

  public static BuildingPreparation swigToEnum(int swigValue) {
    BuildingPreparation[] swigValues = BuildingPreparation.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BuildingPreparation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for any code outside 0 to 3, since no constant carries another.
    throw new IllegalArgumentException("No enum " + BuildingPreparation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BuildingPreparation() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private BuildingPreparation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Gives this constant the same code as another constant and resumes the counter just after that
   * code.
   */
  @SuppressWarnings("unused")
  private BuildingPreparation(BuildingPreparation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
