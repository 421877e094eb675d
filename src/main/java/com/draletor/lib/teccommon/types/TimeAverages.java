/*
 * Gives the four time-average settings TIMEAVERAGE_1, TIMEAVERAGE_5, TIMEAVERAGE_10 and
 * TIMEAVERAGE_LT native integer codes 0 to 3, counted by the no-argument constructor in
 * declaration order.
 */
package com.draletor.lib.teccommon.types;

public enum TimeAverages
{
  TIMEAVERAGE_1,
  TIMEAVERAGE_5,
  TIMEAVERAGE_10,
  TIMEAVERAGE_LT;

  public final int swigValue() {
    return swigValue;
  }

  public static TimeAverages swigToEnum(int swigValue) {
    TimeAverages[] swigValues = TimeAverages.class.getEnumConstants();
    // swigToEnum(2) indexes straight to TIMEAVERAGE_10, because the code is a position and not the
    // number in the name; 4 or more throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TimeAverages swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TimeAverages.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TimeAverages() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TimeAverages(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TimeAverages(TimeAverages swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    /**
     * The counter starts at 0, so the first constant gets code 0.
     */
    private static int next = 0;
  }
}
