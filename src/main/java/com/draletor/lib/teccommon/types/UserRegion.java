/*
 * Ties the user regions, with USERREGION_UNINITIALIZED as the first entry, to native integer codes
 * 0 to 2, and converts them both ways through swigValue and swigToEnum.
 */
package com.draletor.lib.teccommon.types;

public enum UserRegion
{
  USERREGION_UNINITIALIZED,
  USERREGION_NORTH_AMERICA,
  USERREGION_INTERNATIONAL;

  public final int swigValue() {
    return swigValue;
  }

  public static UserRegion swigToEnum(int swigValue) {
    UserRegion[] swigValues = UserRegion.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (UserRegion swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code not held by any region, such as 3 or -1, throws IllegalArgumentException rather than
    // mapping to USERREGION_UNINITIALIZED.
    throw new IllegalArgumentException("No enum " + UserRegion.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private UserRegion() {
    // Uses the counter and then increments it, which gives codes 0, 1 and 2 in declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private UserRegion(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private UserRegion(UserRegion swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
