/*
 * Maps the integer gauge model from native code to a constant with swigToEnum, and back with
 * swigValue.
 */
package com.draletor.lib.teccommon.types;

/**
 * GAUGEMODEL_UNKNOWN holds 0, so a zero integer maps back to it. The models are 1 to 4.
 */
public enum GaugeModel
{
  GAUGEMODEL_UNKNOWN,
  GAUGEMODEL_DG500,
  GAUGEMODEL_DG700,
  GAUGEMODEL_DG1000,
  GAUGEMODEL_DG1000i;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: swigToEnum(3) indexes position 3, finds GAUGEMODEL_DG1000 holding 3 and returns it;
   * swigToEnum(5) fails the bounds check, nothing matches in the scan, and it throws rather than
   * returning GAUGEMODEL_UNKNOWN.
   */
  public static GaugeModel swigToEnum(int swigValue) {
    GaugeModel[] swigValues = GaugeModel.class.getEnumConstants();
    // Bounds are checked before indexing, so out-of-range values fall through to the scan instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (GaugeModel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + GaugeModel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private GaugeModel() {
    // Every constant here uses this constructor, so the counter gives 0 to 4 in declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private GaugeModel(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value also moves the counter, so later constants without values follow from
    // swigValue + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private GaugeModel(GaugeModel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is in a holder class because enum constructors cannot read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext
  {
    private static int next = 0;
  }
}
