/*
 * Tags the platform with a native integer code, OS_ANDROID 0, OS_IOS 1 and OS_WINDOWS 2, since
 * each constant is built by the counting no-argument constructor; swigValue reads the code and
 * swigToEnum turns one back.
 */
package com.draletor.lib.teccommon.types;

public enum OperatingSystem
{
  OS_ANDROID,
  OS_IOS,
  OS_WINDOWS;

  public final int swigValue() {
    return swigValue;
  }

  public static OperatingSystem swigToEnum(int swigValue) {
    OperatingSystem[] swigValues = OperatingSystem.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (OperatingSystem swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only when no constant carries the code, for example 3, so callers passing raw native
    // values get an IllegalArgumentException rather than null.
    throw new IllegalArgumentException("No enum " + OperatingSystem.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private OperatingSystem() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private OperatingSystem(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private OperatingSystem(OperatingSystem swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
