/*
 * Exposes native-side constants to Java through static getters. Each getter forwards a single call
 * to the matching accessor on DETNativeWrapperJNI and returns its result. Nothing is cached, so
 * every call goes back to DETNativeWrapperJNI. Most getters return a primitive or a String. The
 * two date getters and the logger getter instead wrap the returned value in a newly built Java
 * object. No getter depends on another, so they can be called in any order.
 */
package com.draletor.lib;

import com.draletor.lib.teccommon.DiagnosticLogger;
import com.draletor.lib.teccommon.types.TECDate;

/**
 * Holds no state of its own, and every member follows the same static pattern. Adding a constant
 * means adding one getter that forwards to the matching DETNativeWrapperJNI accessor, with the
 * same return type.
 */
public class DETNativeWrapper {
  /**
   * The DG8 battery thresholds come back as float, its gain adjustment as double and its pressure
   * limit as long. Callers comparing or storing these must allow for the mixed widths.
   */
  public static float getDG8_BATTERY_CRITICAL() {
    return DETNativeWrapperJNI.DG8_BATTERY_CRITICAL_get();
  }

  public static float getDG8_BATTERY_ALARM() {
    return DETNativeWrapperJNI.DG8_BATTERY_ALARM_get();
  }

  public static float getDG8_BATTERY_LOW() {
    return DETNativeWrapperJNI.DG8_BATTERY_LOW_get();
  }

  public static double getDG8_GAIN_ADJUST() {
    return DETNativeWrapperJNI.DG8_GAIN_ADJUST_get();
  }

  public static long getDG8_PRESSURE_LIMIT() {
    return DETNativeWrapperJNI.DG8_PRESSURE_LIMIT_get();
  }

  /**
   * The DG700 group has only the critical and low battery levels and a pressure limit. Unlike DG8
   * and DG1000, it has no alarm level or gain adjustment getter.
   */
  public static float getDG700_BATTERY_CRITICAL() {
    return DETNativeWrapperJNI.DG700_BATTERY_CRITICAL_get();
  }

  public static float getDG700_BATTERY_LOW() {
    return DETNativeWrapperJNI.DG700_BATTERY_LOW_get();
  }

  public static long getDG700_PRESSURE_LIMIT() {
    return DETNativeWrapperJNI.DG700_PRESSURE_LIMIT_get();
  }

  /**
   * The DG1000 getters mirror the DG8 set member for member, with the same return types.
   */
  public static float getDG1000_BATTERY_CRITICAL() {
    return DETNativeWrapperJNI.DG1000_BATTERY_CRITICAL_get();
  }

  public static float getDG1000_BATTERY_ALARM() {
    return DETNativeWrapperJNI.DG1000_BATTERY_ALARM_get();
  }

  public static float getDG1000_BATTERY_LOW() {
    return DETNativeWrapperJNI.DG1000_BATTERY_LOW_get();
  }

  public static double getDG1000_GAIN_ADJUST() {
    return DETNativeWrapperJNI.DG1000_GAIN_ADJUST_get();
  }

  public static long getDG1000_PRESSURE_LIMIT() {
    return DETNativeWrapperJNI.DG1000_PRESSURE_LIMIT_get();
  }

  /**
   * From area through target tolerance, each quantity comes as a float MIN and MAX pair plus an
   * int PRECISION, each read from its own accessor. Nothing here checks that MIN is below MAX.
   */
  public static float getAREA_MIN() {
    return DETNativeWrapperJNI.AREA_MIN_get();
  }

  public static float getAREA_MAX() {
    return DETNativeWrapperJNI.AREA_MAX_get();
  }

  /**
   * Precision is returned as int, while the pressure, exponent and correlation precisions further
   * down are long.
   */
  public static int getAREA_PRECISION() {
    return DETNativeWrapperJNI.AREA_PRECISION_get();
  }

  public static float getSURFACE_AREA_MIN() {
    return DETNativeWrapperJNI.SURFACE_AREA_MIN_get();
  }

  public static float getSURFACE_AREA_MAX() {
    return DETNativeWrapperJNI.SURFACE_AREA_MAX_get();
  }

  public static int getSURFACE_AREA_PRECISION() {
    return DETNativeWrapperJNI.SURFACE_AREA_PRECISION_get();
  }

  public static float getVOLUME_MIN() {
    return DETNativeWrapperJNI.VOLUME_MIN_get();
  }

  public static float getVOLUME_MAX() {
    return DETNativeWrapperJNI.VOLUME_MAX_get();
  }

  public static int getVOLUME_PRECISION() {
    return DETNativeWrapperJNI.VOLUME_PRECISION_get();
  }

  public static float getAIR_HANDLER_FLOW_RATE_MIN() {
    return DETNativeWrapperJNI.AIR_HANDLER_FLOW_RATE_MIN_get();
  }

  public static float getAIR_HANDLER_FLOW_RATE_MAX() {
    return DETNativeWrapperJNI.AIR_HANDLER_FLOW_RATE_MAX_get();
  }

  public static int getAIR_HANDLER_FLOW_RATE_PRECISION() {
    return DETNativeWrapperJNI.AIR_HANDLER_FLOW_RATE_PRECISION_get();
  }

  public static float getFAN_ADJUST_RATE_MIN() {
    return DETNativeWrapperJNI.FAN_ADJUST_RATE_MIN_get();
  }

  public static float getFAN_ADJUST_RATE_MAX() {
    return DETNativeWrapperJNI.FAN_ADJUST_RATE_MAX_get();
  }

  public static int getFAN_ADJUST_RATE_PRECISION() {
    return DETNativeWrapperJNI.FAN_ADJUST_RATE_PRECISION_get();
  }

  public static float getTARGET_TOLERANCE_MIN() {
    return DETNativeWrapperJNI.TARGET_TOLERANCE_MIN_get();
  }

  public static float getTARGET_TOLERANCE_MAX() {
    return DETNativeWrapperJNI.TARGET_TOLERANCE_MAX_get();
  }

  public static int getTARGET_TOLERANCE_PRECISION() {
    return DETNativeWrapperJNI.TARGET_TOLERANCE_PRECISION_get();
  }

  /**
   * From target search time through altitude, the bounds are int MIN and MAX pairs with no
   * precision getter. Standard barometric pressure is the one single float among them.
   */
  public static int getTARGET_SEARCH_TIME_MIN() {
    return DETNativeWrapperJNI.TARGET_SEARCH_TIME_MIN_get();
  }

  public static int getTARGET_SEARCH_TIME_MAX() {
    return DETNativeWrapperJNI.TARGET_SEARCH_TIME_MAX_get();
  }

  public static int getHIGH_PRESSURE_LIMIT_MIN() {
    return DETNativeWrapperJNI.HIGH_PRESSURE_LIMIT_MIN_get();
  }

  public static int getHIGH_PRESSURE_LIMIT_MAX() {
    return DETNativeWrapperJNI.HIGH_PRESSURE_LIMIT_MAX_get();
  }

  public static int getTIME_AVERAGE_PERIOD_MIN() {
    return DETNativeWrapperJNI.TIME_AVERAGE_PERIOD_MIN_get();
  }

  public static int getTIME_AVERAGE_PERIOD_MAX() {
    return DETNativeWrapperJNI.TIME_AVERAGE_PERIOD_MAX_get();
  }

  /**
   * The Fahrenheit and Celsius bounds are read as separate pairs and are not converted from each
   * other here. A caller must pick the pair that matches the unit it works in.
   */
  public static int getAIR_TEMPERATURE_FAHRENHEIT_MIN() {
    return DETNativeWrapperJNI.AIR_TEMPERATURE_FAHRENHEIT_MIN_get();
  }

  public static int getAIR_TEMPERATURE_FAHRENHEIT_MAX() {
    return DETNativeWrapperJNI.AIR_TEMPERATURE_FAHRENHEIT_MAX_get();
  }

  public static int getAIR_TEMPERATURE_CELSIUS_MIN() {
    return DETNativeWrapperJNI.AIR_TEMPERATURE_CELSIUS_MIN_get();
  }

  public static int getAIR_TEMPERATURE_CELSIUS_MAX() {
    return DETNativeWrapperJNI.AIR_TEMPERATURE_CELSIUS_MAX_get();
  }

  public static int getBAROMETRIC_PRESSURE_MIN() {
    return DETNativeWrapperJNI.BAROMETRIC_PRESSURE_MIN_get();
  }

  public static int getBAROMETRIC_PRESSURE_MAX() {
    return DETNativeWrapperJNI.BAROMETRIC_PRESSURE_MAX_get();
  }

  public static float getSTANDARD_BAROMETRIC_PRESSURE() {
    return DETNativeWrapperJNI.STANDARD_BAROMETRIC_PRESSURE_get();
  }

  /**
   * Altitude likewise has separate feet and meters pairs, each an independent native read.
   */
  public static int getALTITUDE_FEET_MIN() {
    return DETNativeWrapperJNI.ALTITUDE_FEET_MIN_get();
  }

  public static int getALTITUDE_FEET_MAX() {
    return DETNativeWrapperJNI.ALTITUDE_FEET_MAX_get();
  }

  public static int getALTITUDE_METERS_MIN() {
    return DETNativeWrapperJNI.ALTITUDE_METERS_MIN_get();
  }

  public static int getALTITUDE_METERS_MAX() {
    return DETNativeWrapperJNI.ALTITUDE_METERS_MAX_get();
  }

  /**
   * These two precisions are long, unlike the int precisions above, so narrowing them to int needs
   * an explicit cast in the caller.
   */
  public static long getPRESSURE_PA_DEFAULT_PRECISION() {
    return DETNativeWrapperJNI.PRESSURE_PA_DEFAULT_PRECISION_get();
  }

  public static long getPRESSURE_IN_WC_DEFAULT_PRECISION() {
    return DETNativeWrapperJNI.PRESSURE_IN_WC_DEFAULT_PRECISION_get();
  }

  /**
   * Returned as a float; any conversion using this factor is done by the caller, not by this
   * class.
   */
  public static float getIN_WC_CONVERSION_FACTOR() {
    return DETNativeWrapperJNI.IN_WC_CONVERSION_FACTOR_get();
  }

  /**
   * Two independent float minimums with no matching maximum getters in this class.
   */
  public static float getAH_FLOW_TFSOP_MIN() {
    return DETNativeWrapperJNI.AH_FLOW_TFSOP_MIN_get();
  }

  public static float getAH_FLOW_NSOP_MIN() {
    return DETNativeWrapperJNI.AH_FLOW_NSOP_MIN_get();
  }

  /**
   * Both cruise target maxima are long, the same width as the device pressure limits above.
   */
  public static long getCRUISE_TARGET_MAX_DEFAULT() {
    return DETNativeWrapperJNI.CRUISE_TARGET_MAX_DEFAULT_get();
  }

  public static long getCRUISE_TARGET_MAX_AH_FLOW() {
    return DETNativeWrapperJNI.CRUISE_TARGET_MAX_AH_FLOW_get();
  }

  /**
   * Namespace, version and filename are three separate strings, one native call each. The DET
   * types and DET test results getters further down follow the same three-string pattern.
   */
  public static String getTEC_TYPES_SCHEMA_NAMESPACE() {
    return DETNativeWrapperJNI.TEC_TYPES_SCHEMA_NAMESPACE_get();
  }

  public static String getTEC_TYPES_SCHEMA_VERSION() {
    return DETNativeWrapperJNI.TEC_TYPES_SCHEMA_VERSION_get();
  }

  public static String getTEC_TYPES_SCHEMA_FILENAME() {
    return DETNativeWrapperJNI.TEC_TYPES_SCHEMA_FILENAME_get();
  }

  public static double getTRUEFLOW_FILTER_GRILLE_ADJUSTMENT() {
    return DETNativeWrapperJNI.TRUEFLOW_FILTER_GRILLE_ADJUSTMENT_get();
  }

  /**
   * Builds a new TECDate around the INVALID_DATE_get result on every call, passing false as the
   * second constructor argument. Two calls therefore give distinct objects, so reference
   * comparison with == will not match them.
   */
  public static TECDate getINVALID_DATE() {
    return new TECDate(DETNativeWrapperJNI.INVALID_DATE_get(), false);
  }

  /**
   * Built the same way as the invalid date, so each call likewise yields a distinct TECDate
   * object.
   */
  public static TECDate getEPOCH_DATE() {
    return new TECDate(DETNativeWrapperJNI.EPOCH_DATE_get(), false);
  }

  /**
   * Returned exactly as the native accessor gives it, with no trimming or other processing.
   */
  public static String getNEWLINE_SPACES() {
    return DETNativeWrapperJNI.NEWLINE_SPACES_get();
  }

  /**
   * Each call wraps the DETLOGGER_get result in a new DiagnosticLogger, again passing false as the
   * second argument. Callers that log often can keep one reference instead of allocating a wrapper
   * per call.
   */
  public static DiagnosticLogger getDETLOGGER() {
    return new DiagnosticLogger(DETNativeWrapperJNI.DETLOGGER_get(), false);
  }

  /**
   * The temperature, pressure and altitude sentinels are float, while the year-built sentinel is
   * int. Checks against them must use the matching type.
   */
  public static float getINVALID_TEMPERATURE() {
    return DETNativeWrapperJNI.INVALID_TEMPERATURE_get();
  }

  public static float getINVALID_PRESSURE() {
    return DETNativeWrapperJNI.INVALID_PRESSURE_get();
  }

  public static int getINVALID_YEAR_BUILT() {
    return DETNativeWrapperJNI.INVALID_YEAR_BUILT_get();
  }

  public static float getINVALID_ALTITUDE() {
    return DETNativeWrapperJNI.INVALID_ALTITUDE_get();
  }

  /**
   * The DET schema strings come in two three-string groups, types and test results, each matching
   * the TEC types group above.
   */
  public static String getDET_TYPES_SCHEMA_FILENAME() {
    return DETNativeWrapperJNI.DET_TYPES_SCHEMA_FILENAME_get();
  }

  public static String getDET_TYPES_SCHEMA_NAMESPACE() {
    return DETNativeWrapperJNI.DET_TYPES_SCHEMA_NAMESPACE_get();
  }

  public static String getDET_TYPES_SCHEMA_VERSION() {
    return DETNativeWrapperJNI.DET_TYPES_SCHEMA_VERSION_get();
  }

  public static String getDET_TEST_RESULTS_SCHEMA_FILENAME() {
    return DETNativeWrapperJNI.DET_TEST_RESULTS_SCHEMA_FILENAME_get();
  }

  public static String getDET_TEST_RESULTS_SCHEMA_NAMESPACE() {
    return DETNativeWrapperJNI.DET_TEST_RESULTS_SCHEMA_NAMESPACE_get();
  }

  public static String getDET_TEST_RESULTS_SCHEMA_VERSION() {
    return DETNativeWrapperJNI.DET_TEST_RESULTS_SCHEMA_VERSION_get();
  }

  /**
   * Envelope defaults mix float adjust rate and tolerance with int search time, pressure limit and
   * averaging period. These are single values, and nothing here checks them against the MIN and
   * MAX getters above.
   */
  public static float getDEFAULT_ENVELOPE_FAN_ADJUST_RATE() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_FAN_ADJUST_RATE_get();
  }

  public static float getDEFAULT_ENVELOPE_TARGET_TOLERANCE() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_TARGET_TOLERANCE_get();
  }

  public static int getDEFAULT_ENVELOPE_TARGET_SEARCH_TIME() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_TARGET_SEARCH_TIME_get();
  }

  public static int getDEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT_get();
  }

  /**
   * The wind-assistant defaults cover averaging period, adjust rate and tolerance, but not search
   * time or high pressure limit.
   */
  public static int getDEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD_get();
  }

  public static float getDEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE_get();
  }

  public static float getDEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE_get();
  }

  /**
   * The duct total leakage defaults have no averaging period of their own. The duct averaging
   * period comes from DEFAULT_DUCT_TIME_AVERAGE_PERIOD further down.
   */
  public static float getDEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE() {
    return DETNativeWrapperJNI.DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE_get();
  }

  public static float getDEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE() {
    return DETNativeWrapperJNI.DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE_get();
  }

  public static int getDEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME() {
    return DETNativeWrapperJNI.DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME_get();
  }

  public static int getDEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT() {
    return DETNativeWrapperJNI.DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT_get();
  }

  public static float getDEFAULT_LEAKAGE_TARGET() {
    return DETNativeWrapperJNI.DEFAULT_LEAKAGE_TARGET_get();
  }

  public static int getDEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD() {
    return DETNativeWrapperJNI.DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD_get();
  }

  public static int getDEFAULT_DUCT_TIME_AVERAGE_PERIOD() {
    return DETNativeWrapperJNI.DEFAULT_DUCT_TIME_AVERAGE_PERIOD_get();
  }

  /**
   * This class has a single float maximum for this value and no matching minimum getter.
   */
  public static float getENVELOPE_WIND_ASSISTANT_STD_DEV_MAX() {
    return DETNativeWrapperJNI.ENVELOPE_WIND_ASSISTANT_STD_DEV_MAX_get();
  }

  /**
   * Both of these precisions are long, matching the pressure precisions rather than the int range
   * precisions.
   */
  public static long getEXPONENT_PRECISION() {
    return DETNativeWrapperJNI.EXPONENT_PRECISION_get();
  }

  public static long getCORRELATION_COEFFICIENT_PRECISION() {
    return DETNativeWrapperJNI.CORRELATION_COEFFICIENT_PRECISION_get();
  }

  /**
   * Directory names, extensions and filenames come back as plain strings. Building full paths from
   * them is left to the caller.
   */
  public static String getPROJECTS_DIRNAME() {
    return DETNativeWrapperJNI.PROJECTS_DIRNAME_get();
  }

  public static String getPROJECT_EXPORT_EXTENSION() {
    return DETNativeWrapperJNI.PROJECT_EXPORT_EXTENSION_get();
  }

  public static String getTEC_INCLUDE_XSLT_FILENAME() {
    return DETNativeWrapperJNI.TEC_INCLUDE_XSLT_FILENAME_get();
  }

  public static String getREPORT_STRINGS_FILENAME() {
    return DETNativeWrapperJNI.REPORT_STRINGS_FILENAME_get();
  }

  public static String getREPORT_CSS_FILENAME() {
    return DETNativeWrapperJNI.REPORT_CSS_FILENAME_get();
  }

  public static String getREPORT_FUNCTIONS_JS_FILENAME() {
    return DETNativeWrapperJNI.REPORT_FUNCTIONS_JS_FILENAME_get();
  }

  public static String getREPORT_CHART_JS_FILENAME() {
    return DETNativeWrapperJNI.REPORT_CHART_JS_FILENAME_get();
  }

  public static String getRESULTS_CSS_FILENAME() {
    return DETNativeWrapperJNI.RESULTS_CSS_FILENAME_get();
  }

  public static String getSETTINGS_FILENAME() {
    return DETNativeWrapperJNI.SETTINGS_FILENAME_get();
  }

  public static String getRESOURCES_DIRNAME() {
    return DETNativeWrapperJNI.RESOURCES_DIRNAME_get();
  }

  public static String getRESOURCES_ARCHIVE_FILENAME() {
    return DETNativeWrapperJNI.RESOURCES_ARCHIVE_FILENAME_get();
  }

  public static String getPARAM_XSLT_FORMAT_OPTIONS() {
    return DETNativeWrapperJNI.PARAM_XSLT_FORMAT_OPTIONS_get();
  }

  public static String getPARAM_XSLT_COPYRIGHT_YEAR() {
    return DETNativeWrapperJNI.PARAM_XSLT_COPYRIGHT_YEAR_get();
  }

  /**
   * Both invalid IDs come back as int, unlike the float sentinels for measurements above.
   */
  public static int getDET_INVALID_EXECUTION_ID() {
    return DETNativeWrapperJNI.DET_INVALID_EXECUTION_ID_get();
  }

  public static int getDET_INVALID_TEST_PASS_ID() {
    return DETNativeWrapperJNI.DET_INVALID_TEST_PASS_ID_get();
  }

}
