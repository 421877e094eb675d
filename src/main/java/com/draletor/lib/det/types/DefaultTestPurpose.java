/*
 * Lists the preset test purposes, envelope and duct tests for several standards, each with an
 * integer code. Codes follow declaration order from 0 to 9, so DEFAULTTESTPURPOSE_50_PA_ENVELOPE
 * is 4, and swigToEnum turns a code back into its constant.
 */
package com.draletor.lib.det.types;

public enum DefaultTestPurpose {
  DEFAULTTESTPURPOSE_RESNET_MULTIPOINT_ENVELOPE,
  DEFAULTTESTPURPOSE_IECC_ENVELOPE,
  DEFAULTTESTPURPOSE_IECC_DUCT,
  DEFAULTTESTPURPOSE_CA_TITLE_24_DUCT,
  DEFAULTTESTPURPOSE_50_PA_ENVELOPE,
  DEFAULTTESTPURPOSE_25_PA_DUCT,
  DEFAULTTESTPURPOSE_NY_IECC_ENVELOPE,
  DEFAULTTESTPURPOSE_ENERGUIDE_ENVELOPE,
  DEFAULTTESTPURPOSE_ISO_MULTIPOINT_ENVELOPE,
  DEFAULTTESTPURPOSE_DIN_EN_ISO_MULTIPOINT_ENVELOPE;

  public final int swigValue() {
    return swigValue;
  }

  public static DefaultTestPurpose swigToEnum(int swigValue) {
    DefaultTestPurpose[] swigValues = DefaultTestPurpose.class.getEnumConstants();
    // Both bounds are checked before indexing, so a code of 10 or more, or below 0, skips straight
    // to the scan instead of reading outside the array.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DefaultTestPurpose swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DefaultTestPurpose.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DefaultTestPurpose() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DefaultTestPurpose(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DefaultTestPurpose(DefaultTestPurpose swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
