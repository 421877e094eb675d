/*
 * Enumerates ten wind classes in declaration order, coded 0 to 9. swigValue gives a constant's
 * code and swigToEnum maps a code back to its constant.
 */
package com.draletor.lib.det.types;

public enum WindClass {
  /**
   * Because WINDCLASS_NOT_SPECIFIED takes code 0, each numbered class has a code one above its
   * number: WINDCLASS_0_CALM is 1 and WINDCLASS_8_FRESH_GALE is 9.
   */
  WINDCLASS_NOT_SPECIFIED,
  WINDCLASS_0_CALM,
  WINDCLASS_1_LIGHT_AIR,
  WINDCLASS_2_LIGHT_BREEZE,
  WINDCLASS_3_GENTLE_BREEZE,
  WINDCLASS_4_MODERATE_BREEZE,
  WINDCLASS_5_FRESH_BREEZE,
  WINDCLASS_6_STRONG_BREEZE,
  WINDCLASS_7_MODERATE_GALE,
  WINDCLASS_8_FRESH_GALE;

  public final int swigValue() {
    return swigValue;
  }

  public static WindClass swigToEnum(int swigValue) {
    WindClass[] swigValues = WindClass.class.getEnumConstants();
    // For example, 9 matches WINDCLASS_8_FRESH_GALE through the index check; 10 is out of range,
    // the scan fails, and the method throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WindClass swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WindClass.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WindClass() {
    // Codes follow declaration order through the shared counter, so moving a constant changes the
    // codes of the others.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WindClass(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WindClass(WindClass swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
