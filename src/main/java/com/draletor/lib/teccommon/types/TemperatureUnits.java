/*
 * Links the Fahrenheit and Celsius units to native integer codes 0 and 1 in declaration order, and
 * looks a unit up from its code through swigToEnum.
 */
package com.draletor.lib.teccommon.types;

public enum TemperatureUnits
{
  TEMPERATUREUNITS_FAHRENHEIT,
  TEMPERATUREUNITS_CELSIUS;

  public final int swigValue() {
    return swigValue;
  }

  public static TemperatureUnits swigToEnum(int swigValue) {
    TemperatureUnits[] swigValues = TemperatureUnits.class.getEnumConstants();
    // Direct index hit when code and position match, as they do for both constants; the loop and
    // the exception cover other codes such as 2.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TemperatureUnits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TemperatureUnits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TemperatureUnits() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TemperatureUnits(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TemperatureUnits(TemperatureUnits swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
