/*
 * Connects the Java side of the program to a native library through JNI. Loading the class loads
 * the "detjni" library and runs a one-time native module setup, and after that each native
 * declaration here is a static entry point implemented in that library. Calls go both ways. Java
 * proxy classes hold native objects as long handles and call the native methods below, passing the
 * handle and usually the proxy object too. Native code calls back into Java through the public
 * static forwarding methods near the top, which rebuild Java proxies or enums from raw handles and
 * int codes before calling the handler object. Handles returned by new_ entry points are released
 * through the delete_ entry named for the same type.
 */
package com.draletor.lib;

import com.draletor.lib.det.DETDeviceEvent;
import com.draletor.lib.det.DETEvent;
import com.draletor.lib.det.DETEventHandler;
import com.draletor.lib.det.DETFlowDevice;
import com.draletor.lib.det.DETFlowDeviceConfigUpdateType;
import com.draletor.lib.det.DETGaugeInfo;
import com.draletor.lib.det.DETNativeHelper;
import com.draletor.lib.det.DETProjectInfo;
import com.draletor.lib.det.DETProjectManager;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETResourcesManager;
import com.draletor.lib.det.DETResult;
import com.draletor.lib.det.DETRunTestEvent;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.DETTestAppUrlResponder;
import com.draletor.lib.det.DETTestData;
import com.draletor.lib.det.DETTestEventHandler;
import com.draletor.lib.det.DETTestExecutionManager;
import com.draletor.lib.det.DETTestExecutionMessage;
import com.draletor.lib.det.DETTestExecutionModel;
import com.draletor.lib.det.DETTestExecutionModelState;
import com.draletor.lib.det.DETTestExecutionSource;
import com.draletor.lib.det.DETTestInfo;
import com.draletor.lib.det.DETTestPurpose;
import com.draletor.lib.det.DETTestPurposeView;
import com.draletor.lib.det.DETTestResults;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.EnvironmentInput;
import com.draletor.lib.std.PairDefaultTestPurposeString;
import com.draletor.lib.std.SetAutoTestSetting;
import com.draletor.lib.std.SetTestPurposeSetting;
import com.draletor.lib.std.SetTestSetting;
import com.draletor.lib.std.VectorAutoTestSetting;
import com.draletor.lib.std.VectorByte;
import com.draletor.lib.std.VectorDETProjectInfo;
import com.draletor.lib.std.VectorDETTestInfo;
import com.draletor.lib.std.VectorDETTestResults;
import com.draletor.lib.std.VectorDouble;
import com.draletor.lib.std.VectorEnvironmentInput;
import com.draletor.lib.std.VectorFlowDeviceConfigs;
import com.draletor.lib.std.VectorFlowDevices;
import com.draletor.lib.std.VectorInt;
import com.draletor.lib.std.VectorLeakageTargetMetric;
import com.draletor.lib.std.VectorPairDefaultTestPurposeString;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.std.VectorTestMode;
import com.draletor.lib.std.VectorTestPurposeSetting;
import com.draletor.lib.std.VectorTestSetting;
import com.draletor.lib.std.VectorTestStandard;
import com.draletor.lib.std.VoidFunction;
import com.draletor.lib.std.VoidFunctionImpl;
import com.draletor.lib.teccommon.DiagnosticLogger;
import com.draletor.lib.teccommon.DiagnosticLoggerParams;
import com.draletor.lib.teccommon.StringResources;
import com.draletor.lib.teccommon.TECAppInfo;
import com.draletor.lib.teccommon.TECLocale;
import com.draletor.lib.teccommon.TECZip;
import com.draletor.lib.teccommon.types.ChannelState;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.TECDate;

/**
 * All members are static, so the class is never instantiated; it serves only as the single
 * namespace that both the proxy classes and the native library bind against, and its package and
 * name are part of every native symbol.
 */
public class DETNativeWrapperJNI {
  static {
    // Runs once, when the JVM first initializes this class, which happens on the first access to
    // any static member; any proxy that calls a native method triggers it. System.loadLibrary maps
    // the bare name to the platform file name and searches java.library.path, so "detjni" becomes
    // libdetjni.so on Linux or detjni.dll on Windows, and the file must sit on that path rather
    // than on the classpath.
    try {
      System.loadLibrary("detjni");
    } catch (UnsatisfiedLinkError e) {
      // A missing or incompatible library ends the whole JVM with exit status 1 instead of
      // rethrowing, so no caller ever continues with a class whose natives cannot link; the
      // message printed to standard error just before the exit is the only record of why the
      // process stopped.
      System.err.println("Could not load native library.\n" + e);
      System.exit(1);
    }
    // Must come after loadLibrary because it is itself a native method: called earlier, it would
    // throw UnsatisfiedLinkError. It is reached only when loading succeeded, since the failure
    // path has already called System.exit and does not return.
    swig_module_init();
  }

  /**
   * Native code calls this when a native function object implemented by a Java VoidFunctionImpl
   * subclass is invoked; it receives the Java object and runs its call method. Native callers look
   * these forwarders up by exact name and parameter types, so renaming one or changing its
   * signature fails only at run time, when the callback is first made, not at compile time.
   */
  public static void std_SwigDirector_std_VoidFunctionImpl_call(VoidFunctionImpl self) {
    self.call();
  }

  /**
   * Reached when native code asks the Java helper to queue work for the UI thread. The raw
   * function handle in jarg1 is wrapped in a new VoidFunction proxy, with true as its second
   * constructor argument, so the Java implementation receives an object it can keep and run later
   * instead of a bare long.
   */
  public static void det_SwigDirector_det_DETNativeHelper_queueFunctionOnUiThread(DETNativeHelper self, long jarg1) {
    self.queueFunctionOnUiThread(new VoidFunction(jarg1, true));
  }

  /**
   * This and the three forwarders after it let native code pull strings that only the Java host
   * can supply: a temporary directory path, an access token, a user identifier and a CA bundle
   * location. Each returns exactly what the Java DETNativeHelper subclass returns, and the
   * forwarder applies no check on existence or format.
   */
  public static String det_SwigDirector_det_DETNativeHelper_getTempDirPath(DETNativeHelper self) {
    return self.getTempDirPath();
  }

  /**
   * The token string passes through this method unchanged and unlogged, so whatever the Java
   * override returns is what native code uses for its requests.
   */
  public static String det_SwigDirector_det_DETNativeHelper_getAccessToken(DETNativeHelper self) {
    return self.getAccessToken();
  }

  public static String det_SwigDirector_det_DETNativeHelper_getUserID(DETNativeHelper self) {
    return self.getUserID();
  }

  /**
   * The returned location is handed to native code as-is; if the Java override returns a path that
   * does not exist, the forwarder does not notice and the failure surfaces on the native side.
   */
  public static String det_SwigDirector_det_DETNativeHelper_getCABundleLocation(DETNativeHelper self) {
    return self.getCABundleLocation();
  }

  /**
   * Dispatches a native event to Java: the event arrives as a raw handle and is wrapped in a new
   * DETEvent proxy, constructed with true as the second argument, before the Java handler's
   * onEvent runs, so the handler always sees an object.
   */
  public static void det_SwigDirector_det_DETEventHandler_onEvent(DETEventHandler self, long jarg1) {
    self.onEvent(new DETEvent(jarg1, true));
  }

  /**
   * The test-event forwarders that follow share one pattern: primitives and strings pass straight
   * through, handles are wrapped in new proxy objects, and int codes are turned back into Java
   * enums with swigToEnum before the handler method of the same name is called. This first one
   * carries only a string.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onModelInitializedEvent(DETTestEventHandler self, String jarg1) {
    self.onModelInitializedEvent(jarg1);
  }

  /**
   * jarg1 is the handle of the updated execution model and becomes a new DETTestExecutionModel
   * proxy, whose getters are the det_DETTestExecutionModel_ natives further down; the string
   * travels alongside unchanged.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onModelUpdatedEvent(DETTestEventHandler self, long jarg1, String jarg2) {
    self.onModelUpdatedEvent(new DETTestExecutionModel(jarg1, true), jarg2);
  }

  /**
   * The channel state arrives as an int code and becomes a ChannelState constant; a call carrying
   * some state code and 25.0 reaches the handler as that ChannelState and 25.0. The A-pressure,
   * B-pressure and B-flow forwarders have the same shape and differ only in the handler method
   * they call, so swapping two of them would still compile yet silently misroute readings.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onChannelAPressureEvent(DETTestEventHandler self, int jarg1, double jarg2) {
    self.onChannelAPressureEvent(ChannelState.swigToEnum(jarg1), jarg2);
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onChannelBPressureEvent(DETTestEventHandler self, int jarg1, double jarg2) {
    self.onChannelBPressureEvent(ChannelState.swigToEnum(jarg1), jarg2);
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onChannelBFlowEvent(DETTestEventHandler self, int jarg1, double jarg2) {
    self.onChannelBFlowEvent(ChannelState.swigToEnum(jarg1), jarg2);
  }

  /**
   * Progress and fan speed arrive as float and are passed on without any range check here, so a
   * value outside the range the handler expects reaches it unchanged.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onProgressEvent(DETTestEventHandler self, float jarg1) {
    self.onProgressEvent(jarg1);
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onFanSpeedChangeEvent(DETTestEventHandler self, float jarg1) {
    self.onFanSpeedChangeEvent(jarg1);
  }

  /**
   * The gauge identifier passes as a string while the gauge information handle becomes a
   * DETGaugeInfo proxy, whose isBusy, isLocal and getGaugeIds natives are declared below.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onSelectGaugeEvent(DETTestEventHandler self, String jarg1, long jarg2) {
    self.onSelectGaugeEvent(jarg1, new DETGaugeInfo(jarg2, true));
  }

  /**
   * The list of choices arrives as a VectorString handle and the int passes unchanged; entries of
   * that list are read through the std_VectorString_ natives such as jget and size.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onSelectFlowDeviceEvent(DETTestEventHandler self, long jarg1, int jarg2) {
    self.onSelectFlowDeviceEvent(new VectorString(jarg1, true), jarg2);
  }

  /**
   * Same shape as the flow-device selection forwarder, but the vector holds configuration codes:
   * std_VectorFlowDeviceConfigs_jget returns each element as an int.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onSelectFlowDeviceConfigEvent(DETTestEventHandler self, long jarg1, int jarg2) {
    self.onSelectFlowDeviceConfigEvent(new VectorFlowDeviceConfigs(jarg1, true), jarg2);
  }

  /**
   * Both arguments are int codes turned into enums, the first into a DETFlowDeviceConfigUpdateType
   * and the second into a FlowDeviceConfigs; because both are plain ints, swapping them would
   * still compile, so the order here must match the native caller.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onUpdateFlowDeviceConfigEvent(DETTestEventHandler self, int jarg1, int jarg2) {
    self.onUpdateFlowDeviceConfigEvent(DETFlowDeviceConfigUpdateType.swigToEnum(jarg1), FlowDeviceConfigs.swigToEnum(jarg2));
  }

  /**
   * The baseline, completion, dialog, adjust-pressure and report forwarders carry no data: each
   * only tells the handler that the native side reached that point, and the timing is decided
   * entirely by native code.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onBaselineStartEvent(DETTestEventHandler self) {
    self.onBaselineStartEvent();
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onBaselineEndEvent(DETTestEventHandler self) {
    self.onBaselineEndEvent();
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onTestComplete(DETTestEventHandler self) {
    self.onTestComplete();
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onDismissOpenDialog(DETTestEventHandler self) {
    self.onDismissOpenDialog();
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onShowAdjustTargetPressuresMessage(DETTestEventHandler self) {
    self.onShowAdjustTargetPressuresMessage();
  }

  /**
   * The information, warning and stop-test confirmation forwarders all decode a
   * DETTestExecutionMessage from an int code; the stop-end variant just below also passes a string
   * ahead of the code.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onShowInformationMessage(DETTestEventHandler self, int jarg1) {
    self.onShowInformationMessage(DETTestExecutionMessage.swigToEnum(jarg1));
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onShowWarningMessage(DETTestEventHandler self, int jarg1) {
    self.onShowWarningMessage(DETTestExecutionMessage.swigToEnum(jarg1));
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onShowStopTestConfirmation(DETTestEventHandler self, int jarg1) {
    self.onShowStopTestConfirmation(DETTestExecutionMessage.swigToEnum(jarg1));
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onShowStopEndTestConfirmation(DETTestEventHandler self, String jarg1, int jarg2) {
    self.onShowStopEndTestConfirmation(jarg1, DETTestExecutionMessage.swigToEnum(jarg2));
  }

  /**
   * All environment inputs arrive together as one vector handle wrapped in a
   * VectorEnvironmentInput proxy; each element is reached as a handle through
   * std_VectorEnvironmentInput_jget and read with the det_types_EnvironmentInput_ natives.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onUserInput(DETTestEventHandler self, long jarg1) {
    self.onUserInput(new VectorEnvironmentInput(jarg1, true));
  }

  /**
   * onShowMessage has three native overloads, and each has its own forwarder told apart by the
   * __SWIG_ suffix: __SWIG_0 passes five strings, __SWIG_1 four and __SWIG_2 three, all after the
   * source code. A native call with a source code and three strings lands in __SWIG_2 and calls
   * the four-argument Java onShowMessage, so a Java subclass sees only the overloads it overrides.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_0(DETTestEventHandler self, int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6) {
    self.onShowMessage(DETTestExecutionSource.swigToEnum(jarg1), jarg2, jarg3, jarg4, jarg5, jarg6);
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_1(DETTestEventHandler self, int jarg1, String jarg2, String jarg3, String jarg4, String jarg5) {
    self.onShowMessage(DETTestExecutionSource.swigToEnum(jarg1), jarg2, jarg3, jarg4, jarg5);
  }

  public static void det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_2(DETTestEventHandler self, int jarg1, String jarg2, String jarg3, String jarg4) {
    self.onShowMessage(DETTestExecutionSource.swigToEnum(jarg1), jarg2, jarg3, jarg4);
  }

  /**
   * Last of the forwarders; it carries no data and only tells the handler to show a report.
   */
  public static void det_SwigDirector_det_DETTestEventHandler_onShowReport(DETTestEventHandler self) {
    self.onShowReport();
  }

  /**
   * Each _get method in this block returns a constant defined in the native library, read on every
   * call rather than copied into Java, so Java code always sees the values of the library actually
   * loaded. Return types follow the native type: int, float, double, String or long. JNI binds
   * each declaration by name, so AH_FLOW_NSOP_MIN_get resolves to
   * Java_com_draletor_lib_DETNativeWrapperJNI_AH_1FLOW_1NSOP_1MIN_1get, each underscore written as
   * _1.
   */
  public final static native float AH_FLOW_NSOP_MIN_get();
  public final static native float AH_FLOW_TFSOP_MIN_get();
  public final static native float AIR_HANDLER_FLOW_RATE_MAX_get();
  public final static native float AIR_HANDLER_FLOW_RATE_MIN_get();
  public final static native int AIR_HANDLER_FLOW_RATE_PRECISION_get();
  /**
   * Temperature and altitude bounds come in both unit systems as separate constants, Celsius and
   * Fahrenheit, feet and meters; Java code should read the pair matching the current units rather
   * than converting one bound into the other, because the two values are fixed natively and need
   * not match a conversion exactly.
   */
  public final static native int AIR_TEMPERATURE_CELSIUS_MAX_get();
  public final static native int AIR_TEMPERATURE_CELSIUS_MIN_get();
  public final static native int AIR_TEMPERATURE_FAHRENHEIT_MAX_get();
  public final static native int AIR_TEMPERATURE_FAHRENHEIT_MIN_get();
  public final static native int ALTITUDE_FEET_MAX_get();
  public final static native int ALTITUDE_FEET_MIN_get();
  public final static native int ALTITUDE_METERS_MAX_get();
  public final static native int ALTITUDE_METERS_MIN_get();
  public final static native float AREA_MAX_get();
  public final static native float AREA_MIN_get();
  public final static native int AREA_PRECISION_get();
  /**
   * Most precision values come back as int, but CORRELATION_COEFFICIENT_PRECISION,
   * EXPONENT_PRECISION and the two PRESSURE_*_DEFAULT_PRECISION entries come back as long, so code
   * handling all precisions together must not assume one Java type.
   */
  public final static native int BAROMETRIC_PRESSURE_MAX_get();
  public final static native int BAROMETRIC_PRESSURE_MIN_get();
  public final static native long CORRELATION_COEFFICIENT_PRECISION_get();
  public final static native long CRUISE_TARGET_MAX_AH_FLOW_get();
  public final static native long CRUISE_TARGET_MAX_DEFAULT_get();
  /**
   * The DEFAULT_ group supplies starting values for duct total leakage and envelope settings,
   * including the envelope wind assistant; the same names reappear as getters and setters on
   * DETSettingsManager and DETTestView, and matching MIN and MAX constants exist further down for
   * fan adjust rate, high pressure limit, target search time, target tolerance and time average
   * period.
   */
  public final static native int DEFAULT_DUCT_TIME_AVERAGE_PERIOD_get();
  public final static native float DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE_get();
  public final static native int DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT_get();
  public final static native int DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME_get();
  public final static native float DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE_get();
  public final static native float DEFAULT_ENVELOPE_FAN_ADJUST_RATE_get();
  public final static native int DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT_get();
  public final static native int DEFAULT_ENVELOPE_TARGET_SEARCH_TIME_get();
  public final static native float DEFAULT_ENVELOPE_TARGET_TOLERANCE_get();
  public final static native int DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD_get();
  public final static native float DEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE_get();
  public final static native float DEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE_get();
  public final static native int DEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD_get();
  public final static native float DEFAULT_LEAKAGE_TARGET_get();
  /**
   * Unlike the numeric constants around it, DETLOGGER returns a long, the type this class uses for
   * native object handles; EPOCH_DATE and INVALID_DATE further down also return long.
   */
  public final static native long DETLOGGER_get();
  /**
   * The INVALID_ entries here and below (execution id, test pass id, altitude, date, pressure,
   * temperature, year built) should be compared through these getters rather than copied into
   * Java, so a rebuilt library with different values is still matched.
   */
  public final static native int DET_INVALID_EXECUTION_ID_get();
  public final static native int DET_INVALID_TEST_PASS_ID_get();
  /**
   * File names, namespaces and versions for the test results and types schemas come from native
   * code as strings; the TEC_TYPES_ entries further down play the same role for the shared types
   * schema, and TEC_INCLUDE_XSLT_FILENAME names a shared XSLT file.
   */
  public final static native String DET_TEST_RESULTS_SCHEMA_FILENAME_get();
  public final static native String DET_TEST_RESULTS_SCHEMA_NAMESPACE_get();
  public final static native String DET_TEST_RESULTS_SCHEMA_VERSION_get();
  public final static native String DET_TYPES_SCHEMA_FILENAME_get();
  public final static native String DET_TYPES_SCHEMA_NAMESPACE_get();
  public final static native String DET_TYPES_SCHEMA_VERSION_get();
  /**
   * Battery thresholds, gain adjustment and pressure limits are grouped per gauge model: DG1000,
   * DG700 and DG8. DG700 has no BATTERY_ALARM and no GAIN_ADJUST entry, so code looping over the
   * three models cannot assume the same set of constants exists for each.
   */
  public final static native float DG1000_BATTERY_ALARM_get();
  public final static native float DG1000_BATTERY_CRITICAL_get();
  public final static native float DG1000_BATTERY_LOW_get();
  public final static native double DG1000_GAIN_ADJUST_get();
  public final static native long DG1000_PRESSURE_LIMIT_get();
  public final static native float DG700_BATTERY_CRITICAL_get();
  public final static native float DG700_BATTERY_LOW_get();
  public final static native long DG700_PRESSURE_LIMIT_get();
  public final static native float DG8_BATTERY_ALARM_get();
  public final static native float DG8_BATTERY_CRITICAL_get();
  public final static native float DG8_BATTERY_LOW_get();
  public final static native double DG8_GAIN_ADJUST_get();
  public final static native long DG8_PRESSURE_LIMIT_get();
  public final static native float ENVELOPE_WIND_ASSISTANT_STD_DEV_MAX_get();
  public final static native long EPOCH_DATE_get();
  public final static native long EXPONENT_PRECISION_get();
  public final static native float FAN_ADJUST_RATE_MAX_get();
  public final static native float FAN_ADJUST_RATE_MIN_get();
  public final static native int FAN_ADJUST_RATE_PRECISION_get();
  public final static native int HIGH_PRESSURE_LIMIT_MAX_get();
  public final static native int HIGH_PRESSURE_LIMIT_MIN_get();
  public final static native float INVALID_ALTITUDE_get();
  public final static native long INVALID_DATE_get();
  public final static native float INVALID_PRESSURE_get();
  public final static native float INVALID_TEMPERATURE_get();
  public final static native int INVALID_YEAR_BUILT_get();
  public final static native float IN_WC_CONVERSION_FACTOR_get();
  /**
   * NEWLINE_SPACES and the two PARAM_XSLT_ names are strings used when building text and
   * stylesheet parameters; the XSLT format options string itself is obtained at run time from
   * det_DETResourcesManager_getXsltFormatOptions.
   */
  public final static native String NEWLINE_SPACES_get();
  public final static native String PARAM_XSLT_COPYRIGHT_YEAR_get();
  public final static native String PARAM_XSLT_FORMAT_OPTIONS_get();
  public final static native long PRESSURE_IN_WC_DEFAULT_PRECISION_get();
  public final static native long PRESSURE_PA_DEFAULT_PRECISION_get();
  /**
   * File and directory names for projects, exports, reports, resources and settings come back as
   * strings, so Java code can build paths with exactly the names the native side uses instead of
   * duplicating literals that could drift apart.
   */
  public final static native String PROJECTS_DIRNAME_get();
  public final static native String PROJECT_EXPORT_EXTENSION_get();
  public final static native String REPORT_CHART_JS_FILENAME_get();
  public final static native String REPORT_CSS_FILENAME_get();
  public final static native String REPORT_FUNCTIONS_JS_FILENAME_get();
  public final static native String REPORT_STRINGS_FILENAME_get();
  public final static native String RESOURCES_ARCHIVE_FILENAME_get();
  public final static native String RESOURCES_DIRNAME_get();
  public final static native String RESULTS_CSS_FILENAME_get();
  public final static native String SETTINGS_FILENAME_get();
  /**
   * STANDARD_BAROMETRIC_PRESSURE and IN_WC_CONVERSION_FACTOR are float constants read from native
   * code; Java-side unit conversions should use them so results agree with values computed
   * natively.
   */
  public final static native float STANDARD_BAROMETRIC_PRESSURE_get();
  public final static native float SURFACE_AREA_MAX_get();
  public final static native float SURFACE_AREA_MIN_get();
  public final static native int SURFACE_AREA_PRECISION_get();
  public final static native int TARGET_SEARCH_TIME_MAX_get();
  public final static native int TARGET_SEARCH_TIME_MIN_get();
  public final static native float TARGET_TOLERANCE_MAX_get();
  public final static native float TARGET_TOLERANCE_MIN_get();
  public final static native int TARGET_TOLERANCE_PRECISION_get();
  public final static native String TEC_INCLUDE_XSLT_FILENAME_get();
  public final static native String TEC_TYPES_SCHEMA_FILENAME_get();
  public final static native String TEC_TYPES_SCHEMA_NAMESPACE_get();
  public final static native String TEC_TYPES_SCHEMA_VERSION_get();
  public final static native int TIME_AVERAGE_PERIOD_MAX_get();
  public final static native int TIME_AVERAGE_PERIOD_MIN_get();
  public final static native double TRUEFLOW_FILTER_GRILLE_ADJUSTMENT_get();
  public final static native float VOLUME_MAX_get();
  public final static native float VOLUME_MIN_get();
  public final static native int VOLUME_PRECISION_get();
  /**
   * Each delete_ method frees the native object at the given handle. Calling it twice for the same
   * handle, or using the handle after it, touches freed native memory, which the garbage collector
   * cannot detect or prevent.
   */
  public final static native void delete_det_DET(long jarg1);
  public final static native void delete_det_DETDeviceEvent(long jarg1);
  public final static native void delete_det_DETEvent(long jarg1);
  public final static native void delete_det_DETEventHandler(long jarg1);
  public final static native void delete_det_DETFlowDevice(long jarg1);
  public final static native void delete_det_DETGaugeInfo(long jarg1);
  public final static native void delete_det_DETNativeHelper(long jarg1);
  public final static native void delete_det_DETProjectInfo(long jarg1);
  public final static native void delete_det_DETProjectManager(long jarg1);
  public final static native void delete_det_DETProjectView(long jarg1);
  public final static native void delete_det_DETResourcesManager(long jarg1);
  public final static native void delete_det_DETResult(long jarg1);
  public final static native void delete_det_DETRunTestEvent(long jarg1);
  public final static native void delete_det_DETSettingsManager(long jarg1);
  public final static native void delete_det_DETTestAppUrlResponder(long jarg1);
  public final static native void delete_det_DETTestData(long jarg1);
  public final static native void delete_det_DETTestEventHandler(long jarg1);
  /**
   * DETTestExecutionManager has a delete_ entry here and also det_DET_disposeTestExecutionManager
   * further down; both take a single handle.
   */
  public final static native void delete_det_DETTestExecutionManager(long jarg1);
  public final static native void delete_det_DETTestExecutionModel(long jarg1);
  public final static native void delete_det_DETTestExecutionModelState(long jarg1);
  public final static native void delete_det_DETTestInfo(long jarg1);
  public final static native void delete_det_DETTestPurpose(long jarg1);
  public final static native void delete_det_DETTestPurposeView(long jarg1);
  public final static native void delete_det_DETTestResults(long jarg1);
  public final static native void delete_det_DETTestView(long jarg1);
  public final static native void delete_det_types_EnvironmentInput(long jarg1);
  /**
   * The four det_types_ helper types have delete_ entries but no new_ entries here; all their
   * working members further down are static natives that take no instance handle.
   */
  public final static native void delete_det_types_LeakageTargetMetricHelper(long jarg1);
  public final static native void delete_det_types_TestPassModeHelper(long jarg1);
  public final static native void delete_det_types_TestStandardHelper(long jarg1);
  public final static native void delete_det_types_TestTypeHelper(long jarg1);
  /**
   * The std_ container types, from the pair through the vectors and sets, each have their own
   * delete_ entry; a handle obtained from a getter such as toVector or getProjectList is still a
   * native object of one of these types.
   */
  public final static native void delete_std_PairDefaultTestPurposeString(long jarg1);
  public final static native void delete_std_SetAutoTestSetting(long jarg1);
  public final static native void delete_std_SetTestPurposeSetting(long jarg1);
  public final static native void delete_std_SetTestSetting(long jarg1);
  public final static native void delete_std_VectorAutoTestSetting(long jarg1);
  public final static native void delete_std_VectorByte(long jarg1);
  public final static native void delete_std_VectorDETProjectInfo(long jarg1);
  public final static native void delete_std_VectorDETTestInfo(long jarg1);
  public final static native void delete_std_VectorDETTestResults(long jarg1);
  public final static native void delete_std_VectorDouble(long jarg1);
  public final static native void delete_std_VectorEnvironmentInput(long jarg1);
  public final static native void delete_std_VectorFlowDeviceConfigs(long jarg1);
  public final static native void delete_std_VectorFlowDevices(long jarg1);
  public final static native void delete_std_VectorInt(long jarg1);
  public final static native void delete_std_VectorLeakageTargetMetric(long jarg1);
  public final static native void delete_std_VectorPairDefaultTestPurposeString(long jarg1);
  public final static native void delete_std_VectorString(long jarg1);
  public final static native void delete_std_VectorTestMode(long jarg1);
  public final static native void delete_std_VectorTestPurposeSetting(long jarg1);
  public final static native void delete_std_VectorTestSetting(long jarg1);
  public final static native void delete_std_VectorTestStandard(long jarg1);
  /**
   * VoidFunction and VoidFunctionImpl have separate delete_ entries, so a VoidFunction built from
   * a VoidFunctionImpl leaves two handles, each released through the delete_ call for its own
   * type.
   */
  public final static native void delete_std_VoidFunction(long jarg1);
  public final static native void delete_std_VoidFunctionImpl(long jarg1);
  /**
   * The teccommon types have delete_ entries too, including VersionTracking, whose other members
   * further down are all static.
   */
  public final static native void delete_teccommon_DiagnosticLogger(long jarg1);
  public final static native void delete_teccommon_DiagnosticLoggerParams(long jarg1);
  public final static native void delete_teccommon_StringResources(long jarg1);
  public final static native void delete_teccommon_TECAppInfo(long jarg1);
  public final static native void delete_teccommon_TECLocale(long jarg1);
  public final static native void delete_teccommon_TECZip(long jarg1);
  public final static native void delete_teccommon_VersionTracking(long jarg1);
  public final static native void delete_teccommon_types_TECDate(long jarg1);
  /**
   * Takes a handle to a DETDeviceEvent and returns a handle usable where its base type is
   * expected; DETRunTestEvent and DETTestPurposeView have the same upcast. Pass the returned long,
   * not the original, wherever the base type is wanted, because under C++ inheritance the two
   * addresses need not be equal.
   */
  public final static native long det_DETDeviceEvent_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Instance natives take the receiver twice: jarg1 is the native handle and jarg1_ is its Java
   * proxy. Passing the proxy as an argument keeps it strongly reachable for the length of the
   * native call, so it cannot be collected, and no cleanup it owns can run, while native code is
   * still using the handle.
   */
  public final static native long det_DETDeviceEvent_getGaugeIds(long jarg1, DETDeviceEvent jarg1_);
  /**
   * isBusy and isLocal take a gauge identifier string and answer for that gauge; DETGaugeInfo and
   * the static det_DET_isGaugeBusy and det_DET_isGaugeLocal ask the same two questions.
   */
  public final static native boolean det_DETDeviceEvent_isBusy(long jarg1, DETDeviceEvent jarg1_, String jarg2);
  public final static native boolean det_DETDeviceEvent_isLocal(long jarg1, DETDeviceEvent jarg1_, String jarg2);
  /**
   * change_ownership and director_connect bind a Java subclass of DETEventHandler to its native
   * counterpart, so that native virtual calls reach the forwarders at the top of this class.
   * Unlike ordinary instance natives, they take the Java object first and the handle second.
   */
  public final static native void det_DETEventHandler_change_ownership(DETEventHandler jarg1, long jarg1_, boolean jarg2);
  public final static native void det_DETEventHandler_director_connect(DETEventHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  /**
   * The event is passed as a bare handle in jarg2, without its proxy, so the caller has to keep
   * the DETEvent proxy reachable until this call returns, or the event could be freed underneath
   * it.
   */
  public final static native void det_DETEventHandler_onEvent(long jarg1, DETEventHandler jarg1_, long jarg2);
  /**
   * Flow device accessors: the model comes back as an int code and the calibration date as a
   * handle, while setCalibrationDate takes a TECDate handle with its proxy.
   * applyHasCustomCalibration and setHasCustomCalibration are separate native calls taking the
   * same boolean.
   */
  public final static native void det_DETFlowDevice_applyHasCustomCalibration(long jarg1, DETFlowDevice jarg1_, boolean jarg2);
  public final static native long det_DETFlowDevice_getCalibrationDate(long jarg1, DETFlowDevice jarg1_);
  public final static native String det_DETFlowDevice_getLabel(long jarg1, DETFlowDevice jarg1_);
  public final static native int det_DETFlowDevice_getModel(long jarg1, DETFlowDevice jarg1_);
  public final static native String det_DETFlowDevice_getSerialNumber(long jarg1, DETFlowDevice jarg1_);
  public final static native boolean det_DETFlowDevice_hasCustomCalibration(long jarg1, DETFlowDevice jarg1_);
  public final static native void det_DETFlowDevice_setCalibrationDate(long jarg1, DETFlowDevice jarg1_, long jarg2, TECDate jarg2_);
  public final static native void det_DETFlowDevice_setHasCustomCalibration(long jarg1, DETFlowDevice jarg1_, boolean jarg2);
  public final static native void det_DETFlowDevice_setLabel(long jarg1, DETFlowDevice jarg1_, String jarg2);
  public final static native void det_DETFlowDevice_setModel(long jarg1, DETFlowDevice jarg1_, int jarg2);
  public final static native void det_DETFlowDevice_setSerialNumber(long jarg1, DETFlowDevice jarg1_, String jarg2);
  /**
   * getGaugeIds returns a handle to a native collection rather than a Java array, as do the
   * versions on DETDeviceEvent, DETTestData and det_DET_getGaugeIds.
   */
  public final static native long det_DETGaugeInfo_getGaugeIds(long jarg1, DETGaugeInfo jarg1_);
  public final static native boolean det_DETGaugeInfo_isBusy(long jarg1, DETGaugeInfo jarg1_, String jarg2);
  public final static native boolean det_DETGaugeInfo_isLocal(long jarg1, DETGaugeInfo jarg1_, String jarg2);
  /**
   * These natives serve DETNativeHelper from the Java side: ownership and director binding as for
   * the event handler, four string getters, and queueFunctionOnUiThread, which takes the function
   * as a handle plus its VoidFunction proxy, the reverse direction of the forwarder near the top.
   */
  public final static native void det_DETNativeHelper_change_ownership(DETNativeHelper jarg1, long jarg1_, boolean jarg2);
  public final static native void det_DETNativeHelper_director_connect(DETNativeHelper jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  public final static native String det_DETNativeHelper_getAccessToken(long jarg1, DETNativeHelper jarg1_);
  public final static native String det_DETNativeHelper_getCABundleLocation(long jarg1, DETNativeHelper jarg1_);
  public final static native String det_DETNativeHelper_getTempDirPath(long jarg1, DETNativeHelper jarg1_);
  public final static native String det_DETNativeHelper_getUserID(long jarg1, DETNativeHelper jarg1_);
  public final static native void det_DETNativeHelper_queueFunctionOnUiThread(long jarg1, DETNativeHelper jarg1_, long jarg2, VoidFunction jarg2_);
  /**
   * Project info getters: the creation time comes back as an int, the project id and UUID as
   * strings and the uploaded flag as a boolean; nothing here can change these values.
   */
  public final static native int det_DETProjectInfo_getCreateTimestamp(long jarg1, DETProjectInfo jarg1_);
  public final static native String det_DETProjectInfo_getProjectId(long jarg1, DETProjectInfo jarg1_);
  public final static native boolean det_DETProjectInfo_getProjectUploaded(long jarg1, DETProjectInfo jarg1_);
  public final static native String det_DETProjectInfo_getProjectUuid(long jarg1, DETProjectInfo jarg1_);
  /**
   * createProject has two overloads: __SWIG_0 takes nothing beyond the receiver and __SWIG_1 takes
   * one extra handle, passed without a proxy. Both return a handle to the new project.
   */
  public final static native long det_DETProjectManager_createProject__SWIG_0(long jarg1, DETProjectManager jarg1_);
  public final static native long det_DETProjectManager_createProject__SWIG_1(long jarg1, DETProjectManager jarg1_, long jarg2);
  public final static native void det_DETProjectManager_deleteProject(long jarg1, DETProjectManager jarg1_, String jarg2);
  public final static native void det_DETProjectManager_duplicateProject(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3);
  /**
   * exportProject takes a string, a VectorString given as handle plus proxy, and a second string,
   * and returns a string from native code.
   */
  public final static native String det_DETProjectManager_exportProject(long jarg1, DETProjectManager jarg1_, String jarg2, long jarg3, VectorString jarg3_, String jarg4);
  public final static native String det_DETProjectManager_generateTestReport(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3);
  public final static native String det_DETProjectManager_generateTestResults(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3);
  /**
   * getProjectCount returns the count as a long, so narrow it with care before using it as an int
   * index, and getProjectList returns a handle to a native collection, not a Java list.
   */
  public final static native long det_DETProjectManager_getProject(long jarg1, DETProjectManager jarg1_, String jarg2);
  public final static native long det_DETProjectManager_getProjectCount(long jarg1, DETProjectManager jarg1_);
  public final static native long det_DETProjectManager_getProjectList(long jarg1, DETProjectManager jarg1_);
  public final static native String det_DETProjectManager_getTestReportPDFPath(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3);
  /**
   * importProject reports its outcome as a boolean, while validateProjectExportName and
   * validateProjectId return int codes rather than booleans, so a caller must compare the code
   * instead of testing for true.
   */
  public final static native boolean det_DETProjectManager_importProject(long jarg1, DETProjectManager jarg1_, String jarg2);
  public final static native void det_DETProjectManager_renameProject(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3);
  public final static native int det_DETProjectManager_validateProjectExportName(long jarg1, DETProjectManager jarg1_, String jarg2);
  public final static native int det_DETProjectManager_validateProjectId(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3);
  /**
   * applyBuildingLocation sets three doubles in one call, while setBuildingLatitude,
   * setBuildingLongitude and setBuildingAltitude each change one value;
   * setBuildingLocationTimestamp is separate again.
   */
  public final static native void det_DETProjectView_applyBuildingLocation(long jarg1, DETProjectView jarg1_, double jarg2, double jarg3, double jarg4);
  /**
   * createTest mirrors createProject: __SWIG_0 takes nothing extra and __SWIG_1 takes one extra
   * handle without a proxy; each returns a handle to the created test.
   */
  public final static native long det_DETProjectView_createTest__SWIG_0(long jarg1, DETProjectView jarg1_);
  public final static native long det_DETProjectView_createTest__SWIG_1(long jarg1, DETProjectView jarg1_, long jarg2);
  public final static native void det_DETProjectView_deleteTest(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_duplicateTest(long jarg1, DETProjectView jarg1_, String jarg2, String jarg3);
  public final static native String det_DETProjectView_getBuildingAddress1(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getBuildingAddress2(long jarg1, DETProjectView jarg1_);
  /**
   * Altitude can be read in two forms, getBuildingAltitude and getBuildingAltitudeMeters, but only
   * one setter exists, setBuildingAltitude, so writes always go through the first form.
   */
  public final static native double det_DETProjectView_getBuildingAltitude(long jarg1, DETProjectView jarg1_);
  public final static native double det_DETProjectView_getBuildingAltitudeMeters(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getBuildingCity(long jarg1, DETProjectView jarg1_);
  public final static native double det_DETProjectView_getBuildingLatitude(long jarg1, DETProjectView jarg1_);
  public final static native int det_DETProjectView_getBuildingLocationTimestamp(long jarg1, DETProjectView jarg1_);
  public final static native double det_DETProjectView_getBuildingLongitude(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getBuildingState(long jarg1, DETProjectView jarg1_);
  public final static native int det_DETProjectView_getBuildingYearBuilt(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getBuildingZip(long jarg1, DETProjectView jarg1_);
  public final static native int det_DETProjectView_getCreateTimestamp(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerAddress1(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerAddress2(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerCity(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerEmail(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerName(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerPhone(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerState(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getCustomerZip(long jarg1, DETProjectView jarg1_);
  /**
   * Flow and temperature units come back as int codes; the settings manager, test view, test
   * purpose types and execution manager declare getters with the same names.
   */
  public final static native int det_DETProjectView_getFlowUnits(long jarg1, DETProjectView jarg1_);
  public final static native String det_DETProjectView_getProjectId(long jarg1, DETProjectView jarg1_);
  public final static native int det_DETProjectView_getTemperatureUnits(long jarg1, DETProjectView jarg1_);
  /**
   * getTest returns a handle looked up by a string, getTestCount a long count and getTestList a
   * handle to a native collection.
   */
  public final static native long det_DETProjectView_getTest(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native long det_DETProjectView_getTestCount(long jarg1, DETProjectView jarg1_);
  public final static native long det_DETProjectView_getTestList(long jarg1, DETProjectView jarg1_);
  public final static native void det_DETProjectView_renameTest(long jarg1, DETProjectView jarg1_, String jarg2, String jarg3);
  /**
   * save has two overloads: __SWIG_0 takes a boolean flag and __SWIG_1 takes none; DETTestView
   * declares the same pair.
   */
  public final static native void det_DETProjectView_save__SWIG_0(long jarg1, DETProjectView jarg1_, boolean jarg2);
  public final static native void det_DETProjectView_save__SWIG_1(long jarg1, DETProjectView jarg1_);
  public final static native void det_DETProjectView_setBuildingAddress1(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setBuildingAddress2(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setBuildingAltitude(long jarg1, DETProjectView jarg1_, double jarg2);
  public final static native void det_DETProjectView_setBuildingCity(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setBuildingLatitude(long jarg1, DETProjectView jarg1_, double jarg2);
  public final static native void det_DETProjectView_setBuildingLocationTimestamp(long jarg1, DETProjectView jarg1_, int jarg2);
  public final static native void det_DETProjectView_setBuildingLongitude(long jarg1, DETProjectView jarg1_, double jarg2);
  public final static native void det_DETProjectView_setBuildingState(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setBuildingYearBuilt(long jarg1, DETProjectView jarg1_, int jarg2);
  public final static native void det_DETProjectView_setBuildingZip(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCreateTimestamp(long jarg1, DETProjectView jarg1_, int jarg2);
  public final static native void det_DETProjectView_setCustomerAddress1(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerAddress2(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerCity(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerEmail(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerName(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerPhone(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerState(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setCustomerZip(long jarg1, DETProjectView jarg1_, String jarg2);
  public final static native void det_DETProjectView_setProjectId(long jarg1, DETProjectView jarg1_, String jarg2);
  /**
   * validateTestId takes two strings and returns an int code, following validateProjectId on the
   * project manager.
   */
  public final static native int det_DETProjectView_validateTestId(long jarg1, DETProjectView jarg1_, String jarg2, String jarg3);
  /**
   * getLocale returns a handle, while setLocale takes a TECLocale handle plus proxy;
   * getStringResources returns a handle whose strings are read with
   * teccommon_StringResources_getString.
   */
  public final static native long det_DETResourcesManager_getLocale(long jarg1, DETResourcesManager jarg1_);
  /**
   * getResourcePath takes a string and returns a string, and getXsltFormatOptions returns the
   * options string itself.
   */
  public final static native String det_DETResourcesManager_getResourcePath(long jarg1, DETResourcesManager jarg1_, String jarg2);
  public final static native long det_DETResourcesManager_getStringResources(long jarg1, DETResourcesManager jarg1_);
  public final static native String det_DETResourcesManager_getXsltFormatOptions(long jarg1, DETResourcesManager jarg1_);
  public final static native void det_DETResourcesManager_setLocale(long jarg1, DETResourcesManager jarg1_, long jarg2, TECLocale jarg2_);
  /**
   * A DETResult is read through two calls: success as a boolean and errorMessage as a string.
   */
  public final static native String det_DETResult_errorMessage(long jarg1, DETResult jarg1_);
  public final static native boolean det_DETResult_success(long jarg1, DETResult jarg1_);
  /**
   * getResponder returns a handle whose URL getters are declared under det_DETTestAppUrlResponder
   * below; getResult returns an int code and getTest a handle.
   */
  public final static native long det_DETRunTestEvent_SWIGSmartPtrUpcast(long jarg1);
  public final static native long det_DETRunTestEvent_getResponder(long jarg1, DETRunTestEvent jarg1_);
  public final static native int det_DETRunTestEvent_getResult(long jarg1, DETRunTestEvent jarg1_);
  public final static native long det_DETRunTestEvent_getTest(long jarg1, DETRunTestEvent jarg1_);
  /**
   * createDefaultTestPurpose takes an int code and a string, while createFlowDevice and
   * createTestPurposeView take nothing and return handles.
   */
  public final static native void det_DETSettingsManager_createDefaultTestPurpose(long jarg1, DETSettingsManager jarg1_, int jarg2, String jarg3);
  public final static native long det_DETSettingsManager_createFlowDevice(long jarg1, DETSettingsManager jarg1_);
  public final static native long det_DETSettingsManager_createTestPurposeView(long jarg1, DETSettingsManager jarg1_);
  /**
   * The data consent time has three calls: a getter returning int, initDataConsentTimestamp taking
   * no value, and setDataConsentTimestamp taking an int.
   */
  public final static native int det_DETSettingsManager_getDataConsentTimestamp(long jarg1, DETSettingsManager jarg1_);
  /**
   * getDefaultFlowDevice is keyed by an int code and returns a handle, and setDefaultFlowDevice
   * takes the same int code plus a string.
   */
  public final static native long det_DETSettingsManager_getDefaultFlowDevice(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native long det_DETSettingsManager_getDefaultTestPurposes(long jarg1, DETSettingsManager jarg1_);
  /**
   * Settings are grouped into duct total leakage and envelope sets, each with fan adjust rate,
   * high pressure limit, target search time and target tolerance, plus envelope wind assistant
   * values. Each getter has a matching setter below, and DEFAULT_ constants with the same names
   * appear at the top.
   */
  public final static native float det_DETSettingsManager_getDuctTotalLeakageFanAdjustRate(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getDuctTotalLeakageHighPressureLimit(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getDuctTotalLeakageTargetSearchTime(long jarg1, DETSettingsManager jarg1_);
  public final static native float det_DETSettingsManager_getDuctTotalLeakageTargetTolerance(long jarg1, DETSettingsManager jarg1_);
  public final static native boolean det_DETSettingsManager_getEmulatorGaugesEnabled(long jarg1, DETSettingsManager jarg1_);
  public final static native float det_DETSettingsManager_getEnvelopeFanAdjustRate(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getEnvelopeHighPressureLimit(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getEnvelopeTargetSearchTime(long jarg1, DETSettingsManager jarg1_);
  public final static native float det_DETSettingsManager_getEnvelopeTargetTolerance(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getEnvelopeWindAssistant(long jarg1, DETSettingsManager jarg1_);
  public final static native float det_DETSettingsManager_getEnvelopeWindAssistantFanAdjustRate(long jarg1, DETSettingsManager jarg1_);
  public final static native float det_DETSettingsManager_getEnvelopeWindAssistantTargetTolerance(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getEnvelopeWindAssistantTimeAveragePeriod(long jarg1, DETSettingsManager jarg1_);
  /**
   * Flow devices and test purposes can be reached by label string or by int index, as in
   * getFlowDevice and getFlowDeviceAtIndex or removeTestPurpose and removeTestPurposeAtIndex,
   * while their counts come back as long.
   */
  public final static native long det_DETSettingsManager_getFlowDevice(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native long det_DETSettingsManager_getFlowDeviceAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native long det_DETSettingsManager_getFlowDeviceCount(long jarg1, DETSettingsManager jarg1_);
  /**
   * getFlowDeviceLabels, getFlowDeviceModels and getTestPurposeLabels return handles to native
   * collections, read through the matching std_ vector natives.
   */
  public final static native long det_DETSettingsManager_getFlowDeviceLabels(long jarg1, DETSettingsManager jarg1_);
  public final static native long det_DETSettingsManager_getFlowDeviceModels(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getFlowUnits(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getRegion(long jarg1, DETSettingsManager jarg1_);
  /**
   * Technician and testing company details are plain strings, each with a getter here and a setter
   * further down; DETTestView carries its own copies of the technician fields.
   */
  public final static native String det_DETSettingsManager_getTechnicianCredentials(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTechnicianEmail(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTechnicianName(long jarg1, DETSettingsManager jarg1_);
  public final static native int det_DETSettingsManager_getTemperatureUnits(long jarg1, DETSettingsManager jarg1_);
  public final static native long det_DETSettingsManager_getTestPurposeCount(long jarg1, DETSettingsManager jarg1_);
  public final static native long det_DETSettingsManager_getTestPurposeLabels(long jarg1, DETSettingsManager jarg1_);
  public final static native long det_DETSettingsManager_getTestPurposeView(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native long det_DETSettingsManager_getTestPurposeViewAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native String det_DETSettingsManager_getTestingCompanyAddress1(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyAddress2(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyCity(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyName(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyPhone(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyState(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyWebsite(long jarg1, DETSettingsManager jarg1_);
  public final static native String det_DETSettingsManager_getTestingCompanyZip(long jarg1, DETSettingsManager jarg1_);
  public final static native void det_DETSettingsManager_initDataConsentTimestamp(long jarg1, DETSettingsManager jarg1_);
  public final static native void det_DETSettingsManager_removeFlowDevice(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_removeFlowDeviceAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_removeTestPurpose(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_removeTestPurposeAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2);
  /**
   * save takes only the receiver.
   */
  public final static native void det_DETSettingsManager_save(long jarg1, DETSettingsManager jarg1_);
  public final static native void det_DETSettingsManager_setDataConsentTimestamp(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setDefaultFlowDevice(long jarg1, DETSettingsManager jarg1_, int jarg2, String jarg3);
  public final static native void det_DETSettingsManager_setDuctTotalLeakageFanAdjustRate(long jarg1, DETSettingsManager jarg1_, float jarg2);
  public final static native void det_DETSettingsManager_setDuctTotalLeakageHighPressureLimit(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setDuctTotalLeakageTargetSearchTime(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setDuctTotalLeakageTargetTolerance(long jarg1, DETSettingsManager jarg1_, float jarg2);
  public final static native void det_DETSettingsManager_setEmulatorGaugesEnabled(long jarg1, DETSettingsManager jarg1_, boolean jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeFanAdjustRate(long jarg1, DETSettingsManager jarg1_, float jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeHighPressureLimit(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeTargetSearchTime(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeTargetTolerance(long jarg1, DETSettingsManager jarg1_, float jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeWindAssistant(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeWindAssistantFanAdjustRate(long jarg1, DETSettingsManager jarg1_, float jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeWindAssistantTargetTolerance(long jarg1, DETSettingsManager jarg1_, float jarg2);
  public final static native void det_DETSettingsManager_setEnvelopeWindAssistantTimeAveragePeriod(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setFlowUnits(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setRegion(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setTechnicianCredentials(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTechnicianEmail(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTechnicianName(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTemperatureUnits(long jarg1, DETSettingsManager jarg1_, int jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyAddress1(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyAddress2(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyCity(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyName(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyPhone(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyState(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyWebsite(long jarg1, DETSettingsManager jarg1_, String jarg2);
  public final static native void det_DETSettingsManager_setTestingCompanyZip(long jarg1, DETSettingsManager jarg1_, String jarg2);
  /**
   * validateFlowDeviceLabel and validateTestPurposeLabel take two strings and return an int code
   * rather than a boolean.
   */
  public final static native int det_DETSettingsManager_validateFlowDeviceLabel(long jarg1, DETSettingsManager jarg1_, String jarg2, String jarg3);
  public final static native int det_DETSettingsManager_validateTestPurposeLabel(long jarg1, DETSettingsManager jarg1_, String jarg2, String jarg3);
  /**
   * The responder supplies cancel, error and results URLs plus a client id; getErrorUrl takes a
   * string and getResultsUrl a handle, both returning the URL as a string.
   */
  public final static native String det_DETTestAppUrlResponder_getCancelUrl(long jarg1, DETTestAppUrlResponder jarg1_);
  public final static native String det_DETTestAppUrlResponder_getClientId(long jarg1, DETTestAppUrlResponder jarg1_);
  public final static native String det_DETTestAppUrlResponder_getErrorUrl(long jarg1, DETTestAppUrlResponder jarg1_, String jarg2);
  public final static native String det_DETTestAppUrlResponder_getResultsUrl(long jarg1, DETTestAppUrlResponder jarg1_, long jarg2);
  /**
   * Test data is reached through int arguments: the temperature, barometric pressure and altitude
   * getters take one int, and the data-point getters take two ints, with the averaging ones adding
   * a string. getDataPointPressureAAverage therefore takes the handle, its proxy, two ints and a
   * string; getEnvironmentCount, getDataPointCount and getTestPassCount give int counts.
   */
  public final static native float det_DETTestData_getAltitude(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native String det_DETTestData_getAppVersion(long jarg1, DETTestData jarg1_);
  public final static native int det_DETTestData_getBarometricPressureSource(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native int det_DETTestData_getDataPointCount(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native double det_DETTestData_getDataPointFlowBAverage(long jarg1, DETTestData jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native int det_DETTestData_getDataPointFlowDeviceConfig(long jarg1, DETTestData jarg1_, int jarg2, int jarg3, String jarg4);
  /**
   * getDataPointIntervalPressureAAverages returns a handle to a collection, not a number, unlike
   * the single-average getters beside it.
   */
  public final static native long det_DETTestData_getDataPointIntervalPressureAAverages(long jarg1, DETTestData jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native double det_DETTestData_getDataPointPressureAAverage(long jarg1, DETTestData jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native double det_DETTestData_getDataPointPressureBAverage(long jarg1, DETTestData jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native int det_DETTestData_getDataPointSampleMethod(long jarg1, DETTestData jarg1_, int jarg2, int jarg3);
  public final static native int det_DETTestData_getDataPointTargetPressure(long jarg1, DETTestData jarg1_, int jarg2, int jarg3);
  public final static native int det_DETTestData_getDataPointType(long jarg1, DETTestData jarg1_, int jarg2, int jarg3);
  public final static native int det_DETTestData_getEnvironmentCount(long jarg1, DETTestData jarg1_);
  public final static native long det_DETTestData_getGaugeIds(long jarg1, DETTestData jarg1_);
  public final static native float det_DETTestData_getPostTestIndoorTemperature(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native float det_DETTestData_getPostTestOutdoorTemperature(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native float det_DETTestData_getPreTestBarometricPressure(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native float det_DETTestData_getPreTestIndoorTemperature(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native float det_DETTestData_getPreTestOutdoorTemperature(long jarg1, DETTestData jarg1_, int jarg2);
  public final static native int det_DETTestData_getStartTimestamp(long jarg1, DETTestData jarg1_);
  public final static native int det_DETTestData_getTestPassCount(long jarg1, DETTestData jarg1_);
  public final static native int det_DETTestData_getTestPassMode(long jarg1, DETTestData jarg1_, int jarg2);
  /**
   * DETTestEventHandler from the Java side: director_connect and change_ownership bind a Java
   * subclass, and each on... native below enters native code for that event with the handler's
   * handle.
   */
  public final static native void det_DETTestEventHandler_change_ownership(DETTestEventHandler jarg1, long jarg1_, boolean jarg2);
  public final static native void det_DETTestEventHandler_director_connect(DETTestEventHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  public final static native void det_DETTestEventHandler_onBaselineEndEvent(long jarg1, DETTestEventHandler jarg1_);
  public final static native void det_DETTestEventHandler_onBaselineStartEvent(long jarg1, DETTestEventHandler jarg1_);
  public final static native void det_DETTestEventHandler_onChannelAPressureEvent(long jarg1, DETTestEventHandler jarg1_, int jarg2, double jarg3);
  public final static native void det_DETTestEventHandler_onChannelBFlowEvent(long jarg1, DETTestEventHandler jarg1_, int jarg2, double jarg3);
  public final static native void det_DETTestEventHandler_onChannelBPressureEvent(long jarg1, DETTestEventHandler jarg1_, int jarg2, double jarg3);
  public final static native void det_DETTestEventHandler_onDismissOpenDialog(long jarg1, DETTestEventHandler jarg1_);
  public final static native void det_DETTestEventHandler_onFanSpeedChangeEvent(long jarg1, DETTestEventHandler jarg1_, float jarg2);
  public final static native void det_DETTestEventHandler_onModelInitializedEvent(long jarg1, DETTestEventHandler jarg1_, String jarg2);
  public final static native void det_DETTestEventHandler_onModelUpdatedEvent(long jarg1, DETTestEventHandler jarg1_, long jarg2, String jarg3);
  public final static native void det_DETTestEventHandler_onProgressEvent(long jarg1, DETTestEventHandler jarg1_, float jarg2);
  /**
   * Vector arguments are passed as handle plus proxy and the int comes after them, the same order
   * the Java-side forwarders near the top use.
   */
  public final static native void det_DETTestEventHandler_onSelectFlowDeviceConfigEvent(long jarg1, DETTestEventHandler jarg1_, long jarg2, VectorFlowDeviceConfigs jarg2_, int jarg3);
  public final static native void det_DETTestEventHandler_onSelectFlowDeviceEvent(long jarg1, DETTestEventHandler jarg1_, long jarg2, VectorString jarg2_, int jarg3);
  /**
   * The gauge info is a bare handle after the gauge string, with no proxy, unlike the vector
   * arguments nearby.
   */
  public final static native void det_DETTestEventHandler_onSelectGaugeEvent(long jarg1, DETTestEventHandler jarg1_, String jarg2, long jarg3);
  public final static native void det_DETTestEventHandler_onShowAdjustTargetPressuresMessage(long jarg1, DETTestEventHandler jarg1_);
  public final static native void det_DETTestEventHandler_onShowInformationMessage(long jarg1, DETTestEventHandler jarg1_, int jarg2);
  /**
   * The three onShowMessage natives differ only in the number of strings after the int source
   * code: five, four or three.
   */
  public final static native void det_DETTestEventHandler_onShowMessage__SWIG_0(long jarg1, DETTestEventHandler jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native void det_DETTestEventHandler_onShowMessage__SWIG_1(long jarg1, DETTestEventHandler jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native void det_DETTestEventHandler_onShowMessage__SWIG_2(long jarg1, DETTestEventHandler jarg1_, int jarg2, String jarg3, String jarg4, String jarg5);
  public final static native void det_DETTestEventHandler_onShowReport(long jarg1, DETTestEventHandler jarg1_);
  public final static native void det_DETTestEventHandler_onShowStopEndTestConfirmation(long jarg1, DETTestEventHandler jarg1_, String jarg2, int jarg3);
  public final static native void det_DETTestEventHandler_onShowStopTestConfirmation(long jarg1, DETTestEventHandler jarg1_, int jarg2);
  public final static native void det_DETTestEventHandler_onShowWarningMessage(long jarg1, DETTestEventHandler jarg1_, int jarg2);
  public final static native void det_DETTestEventHandler_onTestComplete(long jarg1, DETTestEventHandler jarg1_);
  public final static native void det_DETTestEventHandler_onUpdateFlowDeviceConfigEvent(long jarg1, DETTestEventHandler jarg1_, int jarg2, int jarg3);
  public final static native void det_DETTestEventHandler_onUserInput(long jarg1, DETTestEventHandler jarg1_, long jarg2, VectorEnvironmentInput jarg2_);
  /**
   * The execution manager reports its execution id and units as ints. The handle... methods pass a
   * user's response into native code: a string for gauge and flow device selection, an int code
   * for a configuration, and two ints for a message option.
   */
  public final static native int det_DETTestExecutionManager_getExecutionId(long jarg1, DETTestExecutionManager jarg1_);
  public final static native int det_DETTestExecutionManager_getFlowUnits(long jarg1, DETTestExecutionManager jarg1_);
  public final static native int det_DETTestExecutionManager_getTemperatureUnits(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleAdjustTargetPressures(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleAdjustTargetPressuresCanceled(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleBaselineCanceled(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleFlowDeviceConfigSelected(long jarg1, DETTestExecutionManager jarg1_, int jarg2);
  public final static native void det_DETTestExecutionManager_handleFlowDeviceSelected(long jarg1, DETTestExecutionManager jarg1_, String jarg2);
  public final static native void det_DETTestExecutionManager_handleGaugeSelected(long jarg1, DETTestExecutionManager jarg1_, String jarg2);
  public final static native void det_DETTestExecutionManager_handleMessageOptionSelected(long jarg1, DETTestExecutionManager jarg1_, int jarg2, int jarg3);
  public final static native void det_DETTestExecutionManager_handleSelectCanceled(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleTestContinued(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleTestEnded(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleTestStopped(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleUpdateFlowDeviceConfigCanceled(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_handleUserInputCanceled(long jarg1, DETTestExecutionManager jarg1_);
  /**
   * initialize is a call separate from obtaining the manager, which comes from
   * det_DET_getTestExecutionManager.
   */
  public final static native void det_DETTestExecutionManager_initialize(long jarg1, DETTestExecutionManager jarg1_);
  /**
   * The on... methods take no argument apart from onFanSpeedChanged, which takes a float, so the
   * data they act on is held natively.
   */
  public final static native void det_DETTestExecutionManager_onClear(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_onFanSpeedChanged(long jarg1, DETTestExecutionManager jarg1_, float jarg2);
  public final static native void det_DETTestExecutionManager_onSample(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_onSelectFlowDevice(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_onSelectFlowDeviceConfig(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_onSelectGauge(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_onStartStop(long jarg1, DETTestExecutionManager jarg1_);
  public final static native void det_DETTestExecutionManager_onStopFan(long jarg1, DETTestExecutionManager jarg1_);
  /**
   * setEnvironmentValue takes an int selector followed by a float value.
   */
  public final static native void det_DETTestExecutionManager_setEnvironmentValue(long jarg1, DETTestExecutionManager jarg1_, int jarg2, float jarg3);
  /**
   * Each model-state query takes an int right after the receiver, and in every one of them the
   * last parameter has the same type as the result: int for the int getters, a string for
   * getFlowDeviceLabel and getGaugeId, a boolean for isWindAssistantEnabled.
   */
  public final static native int det_DETTestExecutionModelState_getAvailableGaugeCount(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, int jarg3);
  public final static native int det_DETTestExecutionModelState_getCurrentDataPointId(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, int jarg3);
  public final static native int det_DETTestExecutionModelState_getDataPointActionId(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int det_DETTestExecutionModelState_getExecutionId(long jarg1, DETTestExecutionModelState jarg1_, int jarg2);
  public final static native int det_DETTestExecutionModelState_getExecutionState(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, int jarg3);
  public final static native String det_DETTestExecutionModelState_getFlowDeviceLabel(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, String jarg3, int jarg4, String jarg5);
  public final static native int det_DETTestExecutionModelState_getFlowDeviceModel(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, String jarg3, int jarg4, int jarg5);
  public final static native String det_DETTestExecutionModelState_getGaugeId(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, String jarg3);
  public final static native int det_DETTestExecutionModelState_getGaugeVoltageState(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, String jarg3, int jarg4);
  public final static native int det_DETTestExecutionModelState_getTECBOTTestId(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, int jarg3);
  public final static native boolean det_DETTestExecutionModelState_isWindAssistantEnabled(long jarg1, DETTestExecutionModelState jarg1_, int jarg2, boolean jarg3);
  /**
   * The execution model offers only getters here: enabled and visibility flags, button texts,
   * status values and connection flags. getFlowDeviceButtonText and getGaugeButtonText return
   * strings, while getStartStopButtonText and getStatusText return int codes.
   */
  public final static native boolean det_DETTestExecutionModel_getChannelAAdjustedVisible(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getChannelBVisible(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getClearButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getCurrentTargetPressure(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getFanSpeedSliderEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getFlowDeviceButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native String det_DETTestExecutionModel_getFlowDeviceButtonText(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getFlowDeviceConfig(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getFlowDeviceConfigButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getFlowDeviceModel(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getFlowVisible(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getGaugeButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native String det_DETTestExecutionModel_getGaugeButtonText(long jarg1, DETTestExecutionModel jarg1_);
  public final static native String det_DETTestExecutionModel_getGaugeId(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getGaugeModel(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getSampleButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getShowGaugeSymbol(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getStartStopButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getStartStopButtonText(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getStatusText(long jarg1, DETTestExecutionModel jarg1_);
  public final static native int det_DETTestExecutionModel_getStatusTextBackgroundColor(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getStopFanButtonEnabled(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_getWindAssistantIconVisible(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_isConnected(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_isConnecting(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_isLocal(long jarg1, DETTestExecutionModel jarg1_);
  public final static native boolean det_DETTestExecutionModel_isTestRunning(long jarg1, DETTestExecutionModel jarg1_);
  /**
   * Test info getters: the id, UUID and purpose as strings, the timestamp as an int and the
   * uploaded flag as a boolean.
   */
  public final static native boolean det_DETTestInfo_getProjectUploaded(long jarg1, DETTestInfo jarg1_);
  public final static native String det_DETTestInfo_getTestId(long jarg1, DETTestInfo jarg1_);
  public final static native String det_DETTestInfo_getTestPurpose(long jarg1, DETTestInfo jarg1_);
  public final static native int det_DETTestInfo_getTestTimestamp(long jarg1, DETTestInfo jarg1_);
  public final static native String det_DETTestInfo_getTestUuid(long jarg1, DETTestInfo jarg1_);
  /**
   * DETTestPurposeView and DETTestPurpose declare the same list of natives with the same argument
   * types, differing only in the proxy type; only the view also has an upcast, which turns its
   * handle into one usable as the base type.
   */
  public final static native long det_DETTestPurposeView_SWIGSmartPtrUpcast(long jarg1);
  public final static native void det_DETTestPurposeView_applyDefaultTargetPressuresMode(long jarg1, DETTestPurposeView jarg1_);
  public final static native void det_DETTestPurposeView_applyLeakageTargetMetric(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_applyReportingPressure(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_applyTestStandard(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  /**
   * applyTestType takes two ints while setTestType takes one, and generateTargetPressures takes
   * three ints; the apply and set versions of a setting are separate native calls.
   */
  public final static native void det_DETTestPurposeView_applyTestType(long jarg1, DETTestPurposeView jarg1_, int jarg2, int jarg3);
  public final static native void det_DETTestPurposeView_generateTargetPressures(long jarg1, DETTestPurposeView jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int det_DETTestPurposeView_getFlowUnits(long jarg1, DETTestPurposeView jarg1_);
  public final static native String det_DETTestPurposeView_getLabel(long jarg1, DETTestPurposeView jarg1_);
  public final static native float det_DETTestPurposeView_getLeakageTarget(long jarg1, DETTestPurposeView jarg1_);
  public final static native int det_DETTestPurposeView_getLeakageTargetMetric(long jarg1, DETTestPurposeView jarg1_);
  public final static native long det_DETTestPurposeView_getLeakageTargetMetricOptions(long jarg1, DETTestPurposeView jarg1_);
  public final static native int det_DETTestPurposeView_getReportingPressure(long jarg1, DETTestPurposeView jarg1_);
  /**
   * Target pressures are read back as a handle and written with setTargetPressures as a VectorInt
   * handle plus proxy, so the vector passed in must remain reachable until the call returns.
   */
  public final static native long det_DETTestPurposeView_getTargetPressures(long jarg1, DETTestPurposeView jarg1_);
  public final static native int det_DETTestPurposeView_getTargetPressuresMode(long jarg1, DETTestPurposeView jarg1_);
  public final static native int det_DETTestPurposeView_getTestMode(long jarg1, DETTestPurposeView jarg1_);
  public final static native long det_DETTestPurposeView_getTestModeOptions(long jarg1, DETTestPurposeView jarg1_);
  public final static native long det_DETTestPurposeView_getTestPurposeSettings(long jarg1, DETTestPurposeView jarg1_);
  public final static native int det_DETTestPurposeView_getTestStandard(long jarg1, DETTestPurposeView jarg1_);
  public final static native long det_DETTestPurposeView_getTestStandardOptions(long jarg1, DETTestPurposeView jarg1_);
  public final static native int det_DETTestPurposeView_getTestType(long jarg1, DETTestPurposeView jarg1_);
  public final static native void det_DETTestPurposeView_setLabel(long jarg1, DETTestPurposeView jarg1_, String jarg2);
  public final static native void det_DETTestPurposeView_setLeakageTarget(long jarg1, DETTestPurposeView jarg1_, float jarg2);
  public final static native void det_DETTestPurposeView_setLeakageTargetMetric(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_setReportingPressure(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_setTargetPressures(long jarg1, DETTestPurposeView jarg1_, long jarg2, VectorInt jarg2_);
  public final static native void det_DETTestPurposeView_setTargetPressuresMode(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_setTestMode(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_setTestStandard(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurposeView_setTestType(long jarg1, DETTestPurposeView jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_applyDefaultTargetPressuresMode(long jarg1, DETTestPurpose jarg1_);
  public final static native void det_DETTestPurpose_applyLeakageTargetMetric(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_applyReportingPressure(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_applyTestStandard(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_applyTestType(long jarg1, DETTestPurpose jarg1_, int jarg2, int jarg3);
  public final static native void det_DETTestPurpose_generateTargetPressures(long jarg1, DETTestPurpose jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int det_DETTestPurpose_getFlowUnits(long jarg1, DETTestPurpose jarg1_);
  public final static native String det_DETTestPurpose_getLabel(long jarg1, DETTestPurpose jarg1_);
  public final static native float det_DETTestPurpose_getLeakageTarget(long jarg1, DETTestPurpose jarg1_);
  public final static native int det_DETTestPurpose_getLeakageTargetMetric(long jarg1, DETTestPurpose jarg1_);
  public final static native long det_DETTestPurpose_getLeakageTargetMetricOptions(long jarg1, DETTestPurpose jarg1_);
  public final static native int det_DETTestPurpose_getReportingPressure(long jarg1, DETTestPurpose jarg1_);
  public final static native long det_DETTestPurpose_getTargetPressures(long jarg1, DETTestPurpose jarg1_);
  public final static native int det_DETTestPurpose_getTargetPressuresMode(long jarg1, DETTestPurpose jarg1_);
  public final static native int det_DETTestPurpose_getTestMode(long jarg1, DETTestPurpose jarg1_);
  public final static native long det_DETTestPurpose_getTestModeOptions(long jarg1, DETTestPurpose jarg1_);
  public final static native long det_DETTestPurpose_getTestPurposeSettings(long jarg1, DETTestPurpose jarg1_);
  public final static native int det_DETTestPurpose_getTestStandard(long jarg1, DETTestPurpose jarg1_);
  public final static native long det_DETTestPurpose_getTestStandardOptions(long jarg1, DETTestPurpose jarg1_);
  public final static native int det_DETTestPurpose_getTestType(long jarg1, DETTestPurpose jarg1_);
  public final static native void det_DETTestPurpose_setLabel(long jarg1, DETTestPurpose jarg1_, String jarg2);
  public final static native void det_DETTestPurpose_setLeakageTarget(long jarg1, DETTestPurpose jarg1_, float jarg2);
  public final static native void det_DETTestPurpose_setLeakageTargetMetric(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_setReportingPressure(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_setTargetPressures(long jarg1, DETTestPurpose jarg1_, long jarg2, VectorInt jarg2_);
  public final static native void det_DETTestPurpose_setTargetPressuresMode(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_setTestMode(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_setTestStandard(long jarg1, DETTestPurpose jarg1_, int jarg2);
  public final static native void det_DETTestPurpose_setTestType(long jarg1, DETTestPurpose jarg1_, int jarg2);
  /**
   * Results expose leakage as a double, the only getter declared for them.
   */
  public final static native double det_DETTestResults_getLeakage(long jarg1, DETTestResults jarg1_);
  /**
   * applyTestPurpose takes a purpose as a bare handle and applyWindAssistant an int code.
   */
  public final static native void det_DETTestView_applyTestPurpose(long jarg1, DETTestView jarg1_, long jarg2);
  public final static native void det_DETTestView_applyWindAssistant(long jarg1, DETTestView jarg1_, int jarg2);
  /**
   * generateTestReport and generateTestResults here take only the receiver and return strings; the
   * project-manager versions take two strings instead.
   */
  public final static native String det_DETTestView_generateTestReport(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_generateTestResults(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getAirHandlerFlow(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getAirHandlerMode(long jarg1, DETTestView jarg1_);
  public final static native long det_DETTestView_getAutoTestSettings(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getBuildingPreparation(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getBuildingVolume(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getConditionedFloorArea(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getEnclosureSurfaceArea(long jarg1, DETTestView jarg1_);
  /**
   * getExportXml has two overloads: __SWIG_0 takes a boolean flag and __SWIG_1 takes none.
   */
  public final static native String det_DETTestView_getExportXml__SWIG_0(long jarg1, DETTestView jarg1_, boolean jarg2);
  public final static native String det_DETTestView_getExportXml__SWIG_1(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getFanAdjustRate(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getFlowUnits(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getHighPressureLimit(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getLeakageTarget(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getLeakageTargetMetric(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getNetFloorArea(long jarg1, DETTestView jarg1_);
  /**
   * getProject returns a handle to a project, and getTestData, getTestResults, getTestSettings,
   * getAutoTestSettings, getTargetPressures and getTestModeOptions also return handles rather than
   * values.
   */
  public final static native long det_DETTestView_getProject(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_getProjectId(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getReportingPressure(long jarg1, DETTestView jarg1_);
  public final static native long det_DETTestView_getTargetPressures(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTargetPressuresMode(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTargetSearchTime(long jarg1, DETTestView jarg1_);
  public final static native float det_DETTestView_getTargetTolerance(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_getTechnicianCredentials(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_getTechnicianEmail(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_getTechnicianName(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTemperatureUnits(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_getTestComment(long jarg1, DETTestView jarg1_);
  public final static native long det_DETTestView_getTestData(long jarg1, DETTestView jarg1_);
  public final static native String det_DETTestView_getTestId(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTestMode(long jarg1, DETTestView jarg1_);
  public final static native long det_DETTestView_getTestModeOptions(long jarg1, DETTestView jarg1_);
  /**
   * getTestPassMode takes an int, as DETTestData's getter of the same name does;
   * TestPassModeHelper below converts between pass mode and test mode codes.
   */
  public final static native int det_DETTestView_getTestPassMode(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native String det_DETTestView_getTestPurpose(long jarg1, DETTestView jarg1_);
  public final static native long det_DETTestView_getTestResults(long jarg1, DETTestView jarg1_);
  public final static native long det_DETTestView_getTestSettings(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTestStandard(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTestType(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getTimeAveragePeriod(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getWindAssistant(long jarg1, DETTestView jarg1_);
  public final static native int det_DETTestView_getWindClass(long jarg1, DETTestView jarg1_);
  /**
   * initTestResults and reconcileTestMode take only the receiver and return nothing.
   */
  public final static native void det_DETTestView_initTestResults(long jarg1, DETTestView jarg1_);
  public final static native void det_DETTestView_reconcileTestMode(long jarg1, DETTestView jarg1_);
  public final static native void det_DETTestView_save__SWIG_0(long jarg1, DETTestView jarg1_, boolean jarg2);
  public final static native void det_DETTestView_save__SWIG_1(long jarg1, DETTestView jarg1_);
  public final static native void det_DETTestView_setAirHandlerFlow(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setAirHandlerMode(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native void det_DETTestView_setBuildingPreparation(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native void det_DETTestView_setBuildingVolume(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setConditionedFloorArea(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setEnclosureSurfaceArea(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setFanAdjustRate(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setHighPressureLimit(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native void det_DETTestView_setLeakageTarget(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setNetFloorArea(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setTargetSearchTime(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native void det_DETTestView_setTargetTolerance(long jarg1, DETTestView jarg1_, float jarg2);
  public final static native void det_DETTestView_setTechnicianCredentials(long jarg1, DETTestView jarg1_, String jarg2);
  public final static native void det_DETTestView_setTechnicianEmail(long jarg1, DETTestView jarg1_, String jarg2);
  public final static native void det_DETTestView_setTechnicianName(long jarg1, DETTestView jarg1_, String jarg2);
  public final static native void det_DETTestView_setTestComment(long jarg1, DETTestView jarg1_, String jarg2);
  public final static native void det_DETTestView_setTestId(long jarg1, DETTestView jarg1_, String jarg2);
  public final static native void det_DETTestView_setTestMode(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native void det_DETTestView_setTimeAveragePeriod(long jarg1, DETTestView jarg1_, int jarg2);
  public final static native void det_DETTestView_setWindClass(long jarg1, DETTestView jarg1_, int jarg2);
  /**
   * det_DET_ natives take no receiver handle, so they act on library-wide native state rather than
   * on one object; the manager getters return handles to that shared state.
   */
  public final static native void det_DET_disposeTestExecutionManager(long jarg1);
  public final static native long det_DET_getAppInfo();
  public final static native long det_DET_getGaugeIds();
  public final static native long det_DET_getProjectManager();
  public final static native long det_DET_getResourcesManager();
  public final static native long det_DET_getSettingsManager();
  /**
   * getTestExecutionManager takes two handles and returns one, which goes back through
   * disposeTestExecutionManager.
   */
  public final static native long det_DET_getTestExecutionManager(long jarg1, long jarg2);
  /**
   * handleAppUrl and importFile take a string and report their outcome as a boolean.
   */
  public final static native boolean det_DET_handleAppUrl(String jarg1);
  public final static native boolean det_DET_importFile(String jarg1);
  /**
   * initialize takes three handles, then a TECLocale as handle plus proxy, then three strings.
   */
  public final static native void det_DET_initialize(long jarg1, long jarg2, long jarg3, long jarg4, TECLocale jarg4_, String jarg5, String jarg6, String jarg7);
  /**
   * initializeRegion takes an int code.
   */
  public final static native void det_DET_initializeRegion(int jarg1);
  public final static native boolean det_DET_isGaugeBusy(String jarg1);
  public final static native boolean det_DET_isGaugeLocal(String jarg1);
  /**
   * resume, start, stop, suspend and shutdown take no arguments; nothing in Java enforces an order
   * between them, so any required sequence is kept only by native code.
   */
  public final static native void det_DET_resume();
  /**
   * shouldShowRegionSelection and shouldShowWelcomeMessage return booleans.
   */
  public final static native boolean det_DET_shouldShowRegionSelection();
  public final static native boolean det_DET_shouldShowWelcomeMessage();
  public final static native void det_DET_shutdown();
  /**
   * Because binding is by symbol name, renaming this method, the class or its package leaves the
   * native symbol unmatched, and the first call throws UnsatisfiedLinkError; that does not pass
   * through the static initializer's catch.
   */
  public final static native void det_DET_start();
  public final static native void det_DET_stop();
  public final static native void det_DET_suspend();
  /**
   * An EnvironmentInput has an int type code, a float value and a hasValue flag; its two
   * constructors take either the type alone (__SWIG_0) or the type and a value (__SWIG_1).
   */
  public final static native int det_types_EnvironmentInput_getType(long jarg1, EnvironmentInput jarg1_);
  public final static native float det_types_EnvironmentInput_getValue(long jarg1, EnvironmentInput jarg1_);
  public final static native boolean det_types_EnvironmentInput_hasValue(long jarg1, EnvironmentInput jarg1_);
  /**
   * Static helpers that need no instance: convertLeakageTarget takes a float and three int codes
   * and returns a float, while max, min and precision each take one int code, with precision
   * returned as long.
   */
  public final static native float det_types_LeakageTargetMetricHelper_convertLeakageTarget(float jarg1, int jarg2, int jarg3, int jarg4);
  public final static native float det_types_LeakageTargetMetricHelper_max(int jarg1);
  public final static native float det_types_LeakageTargetMetricHelper_min(int jarg1);
  public final static native long det_types_LeakageTargetMetricHelper_precision(int jarg1);
  /**
   * fromTestMode and toTestMode convert between two int code families in opposite directions.
   */
  public final static native int det_types_TestPassModeHelper_fromTestMode(int jarg1);
  public final static native int det_types_TestPassModeHelper_toTestMode(int jarg1);
  /**
   * toTestReportXsltFilename takes two ints and toTestResultsXsltFilename one, on both
   * TestStandardHelper and TestTypeHelper; each returns a file name string.
   */
  public final static native String det_types_TestStandardHelper_toTestReportXsltFilename(int jarg1, int jarg2);
  public final static native String det_types_TestStandardHelper_toTestResultsXsltFilename(int jarg1);
  /**
   * The TestTypeHelper defaults take one int code each and return float or int to match the
   * corresponding DEFAULT_ constants.
   */
  public final static native float det_types_TestTypeHelper_getDefaultFanAdjustRate(int jarg1);
  public final static native int det_types_TestTypeHelper_getDefaultHighPressureLimit(int jarg1);
  public final static native int det_types_TestTypeHelper_getDefaultTargetSearchTime(int jarg1);
  public final static native float det_types_TestTypeHelper_getDefaultTargetTolerance(int jarg1);
  public final static native String det_types_TestTypeHelper_toTestReportXsltFilename(int jarg1, int jarg2);
  public final static native String det_types_TestTypeHelper_toTestResultsXsltFilename(int jarg1);
  /**
   * Each new_ entry allocates a native object and returns its handle as a long, which is later
   * released through the delete_ entry named for the same type.
   */
  public final static native long new_det_DET();
  public final static native long new_det_DETEvent();
  /**
   * new_det_DETEventHandler, new_det_DETNativeHelper and new_det_DETTestEventHandler create the
   * native halves of classes that Java subclasses; director_connect then links each to its Java
   * object.
   */
  public final static native long new_det_DETEventHandler();
  public final static native long new_det_DETNativeHelper();
  public final static native long new_det_DETTestEventHandler();
  /**
   * The two EnvironmentInput constructors differ only in whether a float value is supplied.
   */
  public final static native long new_det_types_EnvironmentInput__SWIG_0(int jarg1);
  public final static native long new_det_types_EnvironmentInput__SWIG_1(int jarg1, float jarg2);
  /**
   * Pair constructors: an empty pair, a pair from an int code and a string, or a copy of another
   * pair given as handle plus proxy.
   */
  public final static native long new_std_PairDefaultTestPurposeString__SWIG_0();
  public final static native long new_std_PairDefaultTestPurposeString__SWIG_1(int jarg1, String jarg2);
  public final static native long new_std_PairDefaultTestPurposeString__SWIG_2(long jarg1, PairDefaultTestPurposeString jarg1_);
  public final static native long new_std_SetAutoTestSetting();
  public final static native long new_std_SetTestPurposeSetting();
  public final static native long new_std_SetTestSetting();
  /**
   * Every vector type has three constructors: __SWIG_0 builds an empty vector, __SWIG_1 takes a
   * long, and __SWIG_2 takes another vector of the same type as handle plus proxy.
   */
  public final static native long new_std_VectorAutoTestSetting__SWIG_0();
  public final static native long new_std_VectorAutoTestSetting__SWIG_1(long jarg1);
  public final static native long new_std_VectorAutoTestSetting__SWIG_2(long jarg1, VectorAutoTestSetting jarg1_);
  public final static native long new_std_VectorByte__SWIG_0();
  public final static native long new_std_VectorByte__SWIG_1(long jarg1);
  public final static native long new_std_VectorByte__SWIG_2(long jarg1, VectorByte jarg1_);
  public final static native long new_std_VectorDETProjectInfo__SWIG_0();
  public final static native long new_std_VectorDETProjectInfo__SWIG_1(long jarg1);
  public final static native long new_std_VectorDETProjectInfo__SWIG_2(long jarg1, VectorDETProjectInfo jarg1_);
  public final static native long new_std_VectorDETTestInfo__SWIG_0();
  public final static native long new_std_VectorDETTestInfo__SWIG_1(long jarg1);
  public final static native long new_std_VectorDETTestInfo__SWIG_2(long jarg1, VectorDETTestInfo jarg1_);
  public final static native long new_std_VectorDETTestResults__SWIG_0();
  public final static native long new_std_VectorDETTestResults__SWIG_1(long jarg1);
  public final static native long new_std_VectorDETTestResults__SWIG_2(long jarg1, VectorDETTestResults jarg1_);
  public final static native long new_std_VectorDouble__SWIG_0();
  public final static native long new_std_VectorDouble__SWIG_1(long jarg1);
  public final static native long new_std_VectorDouble__SWIG_2(long jarg1, VectorDouble jarg1_);
  public final static native long new_std_VectorEnvironmentInput__SWIG_0();
  public final static native long new_std_VectorEnvironmentInput__SWIG_1(long jarg1);
  public final static native long new_std_VectorEnvironmentInput__SWIG_2(long jarg1, VectorEnvironmentInput jarg1_);
  public final static native long new_std_VectorFlowDeviceConfigs__SWIG_0();
  public final static native long new_std_VectorFlowDeviceConfigs__SWIG_1(long jarg1);
  public final static native long new_std_VectorFlowDeviceConfigs__SWIG_2(long jarg1, VectorFlowDeviceConfigs jarg1_);
  public final static native long new_std_VectorFlowDevices__SWIG_0();
  public final static native long new_std_VectorFlowDevices__SWIG_1(long jarg1);
  public final static native long new_std_VectorFlowDevices__SWIG_2(long jarg1, VectorFlowDevices jarg1_);
  public final static native long new_std_VectorInt__SWIG_0();
  public final static native long new_std_VectorInt__SWIG_1(long jarg1);
  public final static native long new_std_VectorInt__SWIG_2(long jarg1, VectorInt jarg1_);
  public final static native long new_std_VectorLeakageTargetMetric__SWIG_0();
  public final static native long new_std_VectorLeakageTargetMetric__SWIG_1(long jarg1);
  public final static native long new_std_VectorLeakageTargetMetric__SWIG_2(long jarg1, VectorLeakageTargetMetric jarg1_);
  public final static native long new_std_VectorPairDefaultTestPurposeString__SWIG_0();
  public final static native long new_std_VectorPairDefaultTestPurposeString__SWIG_1(long jarg1);
  public final static native long new_std_VectorPairDefaultTestPurposeString__SWIG_2(long jarg1, VectorPairDefaultTestPurposeString jarg1_);
  public final static native long new_std_VectorString__SWIG_0();
  public final static native long new_std_VectorString__SWIG_1(long jarg1);
  public final static native long new_std_VectorString__SWIG_2(long jarg1, VectorString jarg1_);
  public final static native long new_std_VectorTestMode__SWIG_0();
  public final static native long new_std_VectorTestMode__SWIG_1(long jarg1);
  public final static native long new_std_VectorTestMode__SWIG_2(long jarg1, VectorTestMode jarg1_);
  public final static native long new_std_VectorTestPurposeSetting__SWIG_0();
  public final static native long new_std_VectorTestPurposeSetting__SWIG_1(long jarg1);
  public final static native long new_std_VectorTestPurposeSetting__SWIG_2(long jarg1, VectorTestPurposeSetting jarg1_);
  public final static native long new_std_VectorTestSetting__SWIG_0();
  public final static native long new_std_VectorTestSetting__SWIG_1(long jarg1);
  public final static native long new_std_VectorTestSetting__SWIG_2(long jarg1, VectorTestSetting jarg1_);
  public final static native long new_std_VectorTestStandard__SWIG_0();
  public final static native long new_std_VectorTestStandard__SWIG_1(long jarg1);
  public final static native long new_std_VectorTestStandard__SWIG_2(long jarg1, VectorTestStandard jarg1_);
  /**
   * new_std_VoidFunction__SWIG_0 builds a function from another VoidFunction and __SWIG_1 from a
   * VoidFunctionImpl, each passed as handle plus proxy.
   */
  public final static native long new_std_VoidFunctionImpl();
  public final static native long new_std_VoidFunction__SWIG_0(long jarg1, VoidFunction jarg1_);
  public final static native long new_std_VoidFunction__SWIG_1(long jarg1, VoidFunctionImpl jarg1_);
  /**
   * The diagnostic logger is built from one string; logString, setTag and removeTag act on the
   * instance, while initialization and reset are static natives further down.
   */
  public final static native long new_teccommon_DiagnosticLogger(String jarg1);
  public final static native long new_teccommon_DiagnosticLoggerParams();
  /**
   * The two TECLocale constructors take either two ints or two strings, then two chars; the fields
   * read back below are country, language, decimalSeparator and groupSeparator.
   */
  public final static native long new_teccommon_TECLocale__SWIG_0(int jarg1, int jarg2, char jarg3, char jarg4);
  public final static native long new_teccommon_TECLocale__SWIG_1(String jarg1, String jarg2, char jarg3, char jarg4);
  /**
   * TECDate can be built empty or from three ints; fromDateString, fromFirmwareDateString and
   * today further down return handles as well.
   */
  public final static native long new_teccommon_types_TECDate__SWIG_0();
  public final static native long new_teccommon_types_TECDate__SWIG_1(int jarg1, int jarg2, int jarg3);
  /**
   * Pair fields are read and written directly: first is an int code and second a string.
   */
  public final static native int std_PairDefaultTestPurposeString_first_get(long jarg1, PairDefaultTestPurposeString jarg1_);
  public final static native void std_PairDefaultTestPurposeString_first_set(long jarg1, PairDefaultTestPurposeString jarg1_, int jarg2);
  public final static native String std_PairDefaultTestPurposeString_second_get(long jarg1, PairDefaultTestPurposeString jarg1_);
  public final static native void std_PairDefaultTestPurposeString_second_set(long jarg1, PairDefaultTestPurposeString jarg1_, String jarg2);
  /**
   * The set types expose only queries and conversion: contains, isEmpty, size and toVector, with
   * no insert or remove here. toVector returns a handle to a native vector.
   */
  public final static native boolean std_SetAutoTestSetting_contains(long jarg1, SetAutoTestSetting jarg1_, int jarg2);
  public final static native boolean std_SetAutoTestSetting_isEmpty(long jarg1, SetAutoTestSetting jarg1_);
  public final static native int std_SetAutoTestSetting_size(long jarg1, SetAutoTestSetting jarg1_);
  public final static native long std_SetAutoTestSetting_toVector(long jarg1, SetAutoTestSetting jarg1_);
  public final static native boolean std_SetTestPurposeSetting_contains(long jarg1, SetTestPurposeSetting jarg1_, int jarg2);
  public final static native boolean std_SetTestPurposeSetting_isEmpty(long jarg1, SetTestPurposeSetting jarg1_);
  public final static native int std_SetTestPurposeSetting_size(long jarg1, SetTestPurposeSetting jarg1_);
  public final static native long std_SetTestPurposeSetting_toVector(long jarg1, SetTestPurposeSetting jarg1_);
  public final static native boolean std_SetTestSetting_contains(long jarg1, SetTestSetting jarg1_, int jarg2);
  public final static native boolean std_SetTestSetting_isEmpty(long jarg1, SetTestSetting jarg1_);
  public final static native int std_SetTestSetting_size(long jarg1, SetTestSetting jarg1_);
  public final static native long std_SetTestSetting_toVector(long jarg1, SetTestSetting jarg1_);
  /**
   * Vector natives share one shape: jget and jset address an element by int index, size and
   * isEmpty report length, clear empties it, while capacity and reserve use long. Element values
   * are primitives or strings for most vectors but long handles for VectorDETProjectInfo,
   * VectorDETTestInfo, VectorDETTestResults, VectorEnvironmentInput and
   * VectorPairDefaultTestPurposeString.
   */
  public final static native long std_VectorAutoTestSetting_capacity(long jarg1, VectorAutoTestSetting jarg1_);
  public final static native void std_VectorAutoTestSetting_clear(long jarg1, VectorAutoTestSetting jarg1_);
  public final static native boolean std_VectorAutoTestSetting_isEmpty(long jarg1, VectorAutoTestSetting jarg1_);
  /**
   * jset stores a new value and also returns a value of the element type.
   */
  public final static native int std_VectorAutoTestSetting_jget(long jarg1, VectorAutoTestSetting jarg1_, int jarg2);
  public final static native int std_VectorAutoTestSetting_jset(long jarg1, VectorAutoTestSetting jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorAutoTestSetting_push_back(long jarg1, VectorAutoTestSetting jarg1_, int jarg2);
  /**
   * removeRange takes two int positions.
   */
  public final static native void std_VectorAutoTestSetting_removeRange(long jarg1, VectorAutoTestSetting jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorAutoTestSetting_reserve(long jarg1, VectorAutoTestSetting jarg1_, long jarg2);
  public final static native int std_VectorAutoTestSetting_size(long jarg1, VectorAutoTestSetting jarg1_);
  /**
   * VectorByte uses Java byte, which is signed: if a native element is unsigned, a stored 200
   * reads back as -56, so mask with 0xFF to recover 0 to 255.
   */
  public final static native long std_VectorByte_capacity(long jarg1, VectorByte jarg1_);
  public final static native void std_VectorByte_clear(long jarg1, VectorByte jarg1_);
  public final static native boolean std_VectorByte_isEmpty(long jarg1, VectorByte jarg1_);
  public final static native byte std_VectorByte_jget(long jarg1, VectorByte jarg1_, int jarg2);
  public final static native byte std_VectorByte_jset(long jarg1, VectorByte jarg1_, int jarg2, byte jarg3);
  public final static native void std_VectorByte_push_back(long jarg1, VectorByte jarg1_, byte jarg2);
  public final static native void std_VectorByte_removeRange(long jarg1, VectorByte jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorByte_reserve(long jarg1, VectorByte jarg1_, long jarg2);
  public final static native int std_VectorByte_size(long jarg1, VectorByte jarg1_);
  public final static native long std_VectorDETProjectInfo_capacity(long jarg1, VectorDETProjectInfo jarg1_);
  public final static native void std_VectorDETProjectInfo_clear(long jarg1, VectorDETProjectInfo jarg1_);
  public final static native boolean std_VectorDETProjectInfo_isEmpty(long jarg1, VectorDETProjectInfo jarg1_);
  /**
   * For this and the other object vectors, jget returns and jset takes a long handle, so elements
   * are handled as native objects rather than copied into Java values.
   */
  public final static native long std_VectorDETProjectInfo_jget(long jarg1, VectorDETProjectInfo jarg1_, int jarg2);
  public final static native long std_VectorDETProjectInfo_jset(long jarg1, VectorDETProjectInfo jarg1_, int jarg2, long jarg3);
  public final static native void std_VectorDETProjectInfo_push_back(long jarg1, VectorDETProjectInfo jarg1_, long jarg2);
  public final static native void std_VectorDETProjectInfo_removeRange(long jarg1, VectorDETProjectInfo jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorDETProjectInfo_reserve(long jarg1, VectorDETProjectInfo jarg1_, long jarg2);
  public final static native int std_VectorDETProjectInfo_size(long jarg1, VectorDETProjectInfo jarg1_);
  public final static native long std_VectorDETTestInfo_capacity(long jarg1, VectorDETTestInfo jarg1_);
  public final static native void std_VectorDETTestInfo_clear(long jarg1, VectorDETTestInfo jarg1_);
  public final static native boolean std_VectorDETTestInfo_isEmpty(long jarg1, VectorDETTestInfo jarg1_);
  public final static native long std_VectorDETTestInfo_jget(long jarg1, VectorDETTestInfo jarg1_, int jarg2);
  public final static native long std_VectorDETTestInfo_jset(long jarg1, VectorDETTestInfo jarg1_, int jarg2, long jarg3);
  public final static native void std_VectorDETTestInfo_push_back(long jarg1, VectorDETTestInfo jarg1_, long jarg2);
  public final static native void std_VectorDETTestInfo_removeRange(long jarg1, VectorDETTestInfo jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorDETTestInfo_reserve(long jarg1, VectorDETTestInfo jarg1_, long jarg2);
  public final static native int std_VectorDETTestInfo_size(long jarg1, VectorDETTestInfo jarg1_);
  public final static native long std_VectorDETTestResults_capacity(long jarg1, VectorDETTestResults jarg1_);
  public final static native void std_VectorDETTestResults_clear(long jarg1, VectorDETTestResults jarg1_);
  public final static native boolean std_VectorDETTestResults_isEmpty(long jarg1, VectorDETTestResults jarg1_);
  public final static native long std_VectorDETTestResults_jget(long jarg1, VectorDETTestResults jarg1_, int jarg2);
  public final static native long std_VectorDETTestResults_jset(long jarg1, VectorDETTestResults jarg1_, int jarg2, long jarg3);
  public final static native void std_VectorDETTestResults_push_back(long jarg1, VectorDETTestResults jarg1_, long jarg2);
  public final static native void std_VectorDETTestResults_removeRange(long jarg1, VectorDETTestResults jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorDETTestResults_reserve(long jarg1, VectorDETTestResults jarg1_, long jarg2);
  public final static native int std_VectorDETTestResults_size(long jarg1, VectorDETTestResults jarg1_);
  /**
   * VectorDouble passes double values directly, with no handle involved.
   */
  public final static native long std_VectorDouble_capacity(long jarg1, VectorDouble jarg1_);
  public final static native void std_VectorDouble_clear(long jarg1, VectorDouble jarg1_);
  public final static native boolean std_VectorDouble_isEmpty(long jarg1, VectorDouble jarg1_);
  public final static native double std_VectorDouble_jget(long jarg1, VectorDouble jarg1_, int jarg2);
  public final static native double std_VectorDouble_jset(long jarg1, VectorDouble jarg1_, int jarg2, double jarg3);
  public final static native void std_VectorDouble_push_back(long jarg1, VectorDouble jarg1_, double jarg2);
  public final static native void std_VectorDouble_removeRange(long jarg1, VectorDouble jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorDouble_reserve(long jarg1, VectorDouble jarg1_, long jarg2);
  public final static native int std_VectorDouble_size(long jarg1, VectorDouble jarg1_);
  public final static native long std_VectorEnvironmentInput_capacity(long jarg1, VectorEnvironmentInput jarg1_);
  public final static native void std_VectorEnvironmentInput_clear(long jarg1, VectorEnvironmentInput jarg1_);
  public final static native boolean std_VectorEnvironmentInput_isEmpty(long jarg1, VectorEnvironmentInput jarg1_);
  public final static native long std_VectorEnvironmentInput_jget(long jarg1, VectorEnvironmentInput jarg1_, int jarg2);
  public final static native long std_VectorEnvironmentInput_jset(long jarg1, VectorEnvironmentInput jarg1_, int jarg2, long jarg3);
  public final static native void std_VectorEnvironmentInput_push_back(long jarg1, VectorEnvironmentInput jarg1_, long jarg2);
  public final static native void std_VectorEnvironmentInput_removeRange(long jarg1, VectorEnvironmentInput jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorEnvironmentInput_reserve(long jarg1, VectorEnvironmentInput jarg1_, long jarg2);
  public final static native int std_VectorEnvironmentInput_size(long jarg1, VectorEnvironmentInput jarg1_);
  public final static native long std_VectorFlowDeviceConfigs_capacity(long jarg1, VectorFlowDeviceConfigs jarg1_);
  public final static native void std_VectorFlowDeviceConfigs_clear(long jarg1, VectorFlowDeviceConfigs jarg1_);
  public final static native boolean std_VectorFlowDeviceConfigs_isEmpty(long jarg1, VectorFlowDeviceConfigs jarg1_);
  /**
   * VectorFlowDeviceConfigs stores int codes, the same codes that FlowDeviceConfigs.swigToEnum
   * decodes in the configuration forwarder near the top.
   */
  public final static native int std_VectorFlowDeviceConfigs_jget(long jarg1, VectorFlowDeviceConfigs jarg1_, int jarg2);
  public final static native int std_VectorFlowDeviceConfigs_jset(long jarg1, VectorFlowDeviceConfigs jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorFlowDeviceConfigs_push_back(long jarg1, VectorFlowDeviceConfigs jarg1_, int jarg2);
  public final static native void std_VectorFlowDeviceConfigs_removeRange(long jarg1, VectorFlowDeviceConfigs jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorFlowDeviceConfigs_reserve(long jarg1, VectorFlowDeviceConfigs jarg1_, long jarg2);
  public final static native int std_VectorFlowDeviceConfigs_size(long jarg1, VectorFlowDeviceConfigs jarg1_);
  public final static native long std_VectorFlowDevices_capacity(long jarg1, VectorFlowDevices jarg1_);
  public final static native void std_VectorFlowDevices_clear(long jarg1, VectorFlowDevices jarg1_);
  public final static native boolean std_VectorFlowDevices_isEmpty(long jarg1, VectorFlowDevices jarg1_);
  /**
   * VectorFlowDevices also stores int codes, not DETFlowDevice handles; flow device objects come
   * from the settings manager instead.
   */
  public final static native int std_VectorFlowDevices_jget(long jarg1, VectorFlowDevices jarg1_, int jarg2);
  public final static native int std_VectorFlowDevices_jset(long jarg1, VectorFlowDevices jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorFlowDevices_push_back(long jarg1, VectorFlowDevices jarg1_, int jarg2);
  public final static native void std_VectorFlowDevices_removeRange(long jarg1, VectorFlowDevices jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorFlowDevices_reserve(long jarg1, VectorFlowDevices jarg1_, long jarg2);
  public final static native int std_VectorFlowDevices_size(long jarg1, VectorFlowDevices jarg1_);
  public final static native long std_VectorInt_capacity(long jarg1, VectorInt jarg1_);
  public final static native void std_VectorInt_clear(long jarg1, VectorInt jarg1_);
  public final static native boolean std_VectorInt_isEmpty(long jarg1, VectorInt jarg1_);
  public final static native int std_VectorInt_jget(long jarg1, VectorInt jarg1_, int jarg2);
  public final static native int std_VectorInt_jset(long jarg1, VectorInt jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorInt_push_back(long jarg1, VectorInt jarg1_, int jarg2);
  public final static native void std_VectorInt_removeRange(long jarg1, VectorInt jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorInt_reserve(long jarg1, VectorInt jarg1_, long jarg2);
  public final static native int std_VectorInt_size(long jarg1, VectorInt jarg1_);
  public final static native long std_VectorLeakageTargetMetric_capacity(long jarg1, VectorLeakageTargetMetric jarg1_);
  public final static native void std_VectorLeakageTargetMetric_clear(long jarg1, VectorLeakageTargetMetric jarg1_);
  public final static native boolean std_VectorLeakageTargetMetric_isEmpty(long jarg1, VectorLeakageTargetMetric jarg1_);
  public final static native int std_VectorLeakageTargetMetric_jget(long jarg1, VectorLeakageTargetMetric jarg1_, int jarg2);
  public final static native int std_VectorLeakageTargetMetric_jset(long jarg1, VectorLeakageTargetMetric jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorLeakageTargetMetric_push_back(long jarg1, VectorLeakageTargetMetric jarg1_, int jarg2);
  public final static native void std_VectorLeakageTargetMetric_removeRange(long jarg1, VectorLeakageTargetMetric jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorLeakageTargetMetric_reserve(long jarg1, VectorLeakageTargetMetric jarg1_, long jarg2);
  public final static native int std_VectorLeakageTargetMetric_size(long jarg1, VectorLeakageTargetMetric jarg1_);
  public final static native long std_VectorPairDefaultTestPurposeString_capacity(long jarg1, VectorPairDefaultTestPurposeString jarg1_);
  public final static native void std_VectorPairDefaultTestPurposeString_clear(long jarg1, VectorPairDefaultTestPurposeString jarg1_);
  public final static native boolean std_VectorPairDefaultTestPurposeString_isEmpty(long jarg1, VectorPairDefaultTestPurposeString jarg1_);
  public final static native long std_VectorPairDefaultTestPurposeString_jget(long jarg1, VectorPairDefaultTestPurposeString jarg1_, int jarg2);
  /**
   * VectorPairDefaultTestPurposeString is the only vector whose jset and push_back take both an
   * element handle and its proxy.
   */
  public final static native long std_VectorPairDefaultTestPurposeString_jset(long jarg1, VectorPairDefaultTestPurposeString jarg1_, int jarg2, long jarg3, PairDefaultTestPurposeString jarg3_);
  public final static native void std_VectorPairDefaultTestPurposeString_push_back(long jarg1, VectorPairDefaultTestPurposeString jarg1_, long jarg2, PairDefaultTestPurposeString jarg2_);
  public final static native void std_VectorPairDefaultTestPurposeString_removeRange(long jarg1, VectorPairDefaultTestPurposeString jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorPairDefaultTestPurposeString_reserve(long jarg1, VectorPairDefaultTestPurposeString jarg1_, long jarg2);
  public final static native int std_VectorPairDefaultTestPurposeString_size(long jarg1, VectorPairDefaultTestPurposeString jarg1_);
  public final static native long std_VectorString_capacity(long jarg1, VectorString jarg1_);
  public final static native void std_VectorString_clear(long jarg1, VectorString jarg1_);
  public final static native boolean std_VectorString_isEmpty(long jarg1, VectorString jarg1_);
  /**
   * VectorString converts each element to and from a Java String at the JNI boundary.
   */
  public final static native String std_VectorString_jget(long jarg1, VectorString jarg1_, int jarg2);
  public final static native String std_VectorString_jset(long jarg1, VectorString jarg1_, int jarg2, String jarg3);
  public final static native void std_VectorString_push_back(long jarg1, VectorString jarg1_, String jarg2);
  public final static native void std_VectorString_removeRange(long jarg1, VectorString jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorString_reserve(long jarg1, VectorString jarg1_, long jarg2);
  public final static native int std_VectorString_size(long jarg1, VectorString jarg1_);
  public final static native long std_VectorTestMode_capacity(long jarg1, VectorTestMode jarg1_);
  public final static native void std_VectorTestMode_clear(long jarg1, VectorTestMode jarg1_);
  public final static native boolean std_VectorTestMode_isEmpty(long jarg1, VectorTestMode jarg1_);
  public final static native int std_VectorTestMode_jget(long jarg1, VectorTestMode jarg1_, int jarg2);
  public final static native int std_VectorTestMode_jset(long jarg1, VectorTestMode jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestMode_push_back(long jarg1, VectorTestMode jarg1_, int jarg2);
  public final static native void std_VectorTestMode_removeRange(long jarg1, VectorTestMode jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestMode_reserve(long jarg1, VectorTestMode jarg1_, long jarg2);
  public final static native int std_VectorTestMode_size(long jarg1, VectorTestMode jarg1_);
  public final static native long std_VectorTestPurposeSetting_capacity(long jarg1, VectorTestPurposeSetting jarg1_);
  public final static native void std_VectorTestPurposeSetting_clear(long jarg1, VectorTestPurposeSetting jarg1_);
  public final static native boolean std_VectorTestPurposeSetting_isEmpty(long jarg1, VectorTestPurposeSetting jarg1_);
  public final static native int std_VectorTestPurposeSetting_jget(long jarg1, VectorTestPurposeSetting jarg1_, int jarg2);
  public final static native int std_VectorTestPurposeSetting_jset(long jarg1, VectorTestPurposeSetting jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestPurposeSetting_push_back(long jarg1, VectorTestPurposeSetting jarg1_, int jarg2);
  public final static native void std_VectorTestPurposeSetting_removeRange(long jarg1, VectorTestPurposeSetting jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestPurposeSetting_reserve(long jarg1, VectorTestPurposeSetting jarg1_, long jarg2);
  public final static native int std_VectorTestPurposeSetting_size(long jarg1, VectorTestPurposeSetting jarg1_);
  public final static native long std_VectorTestSetting_capacity(long jarg1, VectorTestSetting jarg1_);
  public final static native void std_VectorTestSetting_clear(long jarg1, VectorTestSetting jarg1_);
  public final static native boolean std_VectorTestSetting_isEmpty(long jarg1, VectorTestSetting jarg1_);
  public final static native int std_VectorTestSetting_jget(long jarg1, VectorTestSetting jarg1_, int jarg2);
  public final static native int std_VectorTestSetting_jset(long jarg1, VectorTestSetting jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestSetting_push_back(long jarg1, VectorTestSetting jarg1_, int jarg2);
  public final static native void std_VectorTestSetting_removeRange(long jarg1, VectorTestSetting jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestSetting_reserve(long jarg1, VectorTestSetting jarg1_, long jarg2);
  public final static native int std_VectorTestSetting_size(long jarg1, VectorTestSetting jarg1_);
  public final static native long std_VectorTestStandard_capacity(long jarg1, VectorTestStandard jarg1_);
  public final static native void std_VectorTestStandard_clear(long jarg1, VectorTestStandard jarg1_);
  public final static native boolean std_VectorTestStandard_isEmpty(long jarg1, VectorTestStandard jarg1_);
  public final static native int std_VectorTestStandard_jget(long jarg1, VectorTestStandard jarg1_, int jarg2);
  public final static native int std_VectorTestStandard_jset(long jarg1, VectorTestStandard jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestStandard_push_back(long jarg1, VectorTestStandard jarg1_, int jarg2);
  public final static native void std_VectorTestStandard_removeRange(long jarg1, VectorTestStandard jarg1_, int jarg2, int jarg3);
  public final static native void std_VectorTestStandard_reserve(long jarg1, VectorTestStandard jarg1_, long jarg2);
  public final static native int std_VectorTestStandard_size(long jarg1, VectorTestStandard jarg1_);
  /**
   * VoidFunctionImpl is the function type Java code can subclass: call runs it from the Java side,
   * while native callers reach the Java override through
   * std_SwigDirector_std_VoidFunctionImpl_call at the top.
   */
  public final static native void std_VoidFunctionImpl_call(long jarg1, VoidFunctionImpl jarg1_);
  public final static native void std_VoidFunctionImpl_change_ownership(VoidFunctionImpl jarg1, long jarg1_, boolean jarg2);
  public final static native void std_VoidFunctionImpl_director_connect(VoidFunctionImpl jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  /**
   * Runs a VoidFunction by its handle, for instance one handed to Java through
   * queueFunctionOnUiThread.
   */
  public final static native void std_VoidFunction_call(long jarg1, VoidFunction jarg1_);
  /**
   * Private and called only from the static initializer, after the library has loaded.
   */
  private final static native void swig_module_init();
  /**
   * DiagnosticLoggerParams fields are plain get and set pairs: the rotation size and total size
   * limit as long, the log file name and directory as strings.
   */
  public final static native long teccommon_DiagnosticLoggerParams_logFileRotationSize_get(long jarg1, DiagnosticLoggerParams jarg1_);
  public final static native void teccommon_DiagnosticLoggerParams_logFileRotationSize_set(long jarg1, DiagnosticLoggerParams jarg1_, long jarg2);
  public final static native String teccommon_DiagnosticLoggerParams_logFilename_get(long jarg1, DiagnosticLoggerParams jarg1_);
  public final static native void teccommon_DiagnosticLoggerParams_logFilename_set(long jarg1, DiagnosticLoggerParams jarg1_, String jarg2);
  public final static native String teccommon_DiagnosticLoggerParams_logsDirPath_get(long jarg1, DiagnosticLoggerParams jarg1_);
  public final static native void teccommon_DiagnosticLoggerParams_logsDirPath_set(long jarg1, DiagnosticLoggerParams jarg1_, String jarg2);
  public final static native long teccommon_DiagnosticLoggerParams_maxTotalLogsSize_get(long jarg1, DiagnosticLoggerParams jarg1_);
  public final static native void teccommon_DiagnosticLoggerParams_maxTotalLogsSize_set(long jarg1, DiagnosticLoggerParams jarg1_, long jarg2);
  /**
   * getLogsDirPath is static and returns the logs directory as a string.
   */
  public final static native String teccommon_DiagnosticLogger_getLogsDirPath();
  /**
   * initDiagnosticLogging has two overloads: one with no argument (__SWIG_0) and one taking a
   * DiagnosticLoggerParams handle plus proxy (__SWIG_1); isLoggingStarted and
   * resetDiagnosticLogging are static as well.
   */
  public final static native void teccommon_DiagnosticLogger_initDiagnosticLogging__SWIG_0();
  public final static native void teccommon_DiagnosticLogger_initDiagnosticLogging__SWIG_1(long jarg1, DiagnosticLoggerParams jarg1_);
  public final static native boolean teccommon_DiagnosticLogger_isLoggingStarted();
  /**
   * logString takes an int level code and the message string.
   */
  public final static native void teccommon_DiagnosticLogger_logString(long jarg1, DiagnosticLogger jarg1_, int jarg2, String jarg3);
  public final static native void teccommon_DiagnosticLogger_removeTag(long jarg1, DiagnosticLogger jarg1_);
  public final static native void teccommon_DiagnosticLogger_resetDiagnosticLogging();
  public final static native void teccommon_DiagnosticLogger_setTag(long jarg1, DiagnosticLogger jarg1_, String jarg2);
  /**
   * createStringResources builds string resources from one string and returns a handle; getString
   * looks up a string on that instance.
   */
  public final static native long teccommon_StringResources_createStringResources(String jarg1);
  public final static native String teccommon_StringResources_getString(long jarg1, StringResources jarg1_, String jarg2);
  /**
   * createInstance takes two strings, an int and two more strings and returns a handle; among the
   * getters below, getOs is the only one returning an int.
   */
  public final static native long teccommon_TECAppInfo_createInstance(String jarg1, String jarg2, int jarg3, String jarg4, String jarg5);
  public final static native String teccommon_TECAppInfo_getAppBuildDate(long jarg1, TECAppInfo jarg1_);
  public final static native String teccommon_TECAppInfo_getAppCopyrightYear(long jarg1, TECAppInfo jarg1_);
  public final static native String teccommon_TECAppInfo_getAppVersion(long jarg1, TECAppInfo jarg1_);
  public final static native String teccommon_TECAppInfo_getDevice(long jarg1, TECAppInfo jarg1_);
  public final static native int teccommon_TECAppInfo_getOs(long jarg1, TECAppInfo jarg1_);
  public final static native String teccommon_TECAppInfo_getOsVersion(long jarg1, TECAppInfo jarg1_);
  public final static native String teccommon_TECAppInfo_getSaveStateXml(long jarg1, TECAppInfo jarg1_);
  /**
   * Locale fields come back as int for country and language and as char for the two separators.
   */
  public final static native int teccommon_TECLocale_country_get(long jarg1, TECLocale jarg1_);
  public final static native char teccommon_TECLocale_decimalSeparator_get(long jarg1, TECLocale jarg1_);
  public final static native char teccommon_TECLocale_groupSeparator_get(long jarg1, TECLocale jarg1_);
  public final static native int teccommon_TECLocale_language_get(long jarg1, TECLocale jarg1_);
  /**
   * The add methods and closeZipFile report success as a boolean; createInstance takes a string
   * and returns a handle, and unzipArchive is static, takes two strings and returns an int.
   */
  public final static native boolean teccommon_TECZip_addDirectory(long jarg1, TECZip jarg1_, String jarg2, String jarg3);
  public final static native boolean teccommon_TECZip_addFile(long jarg1, TECZip jarg1_, String jarg2, String jarg3);
  public final static native boolean teccommon_TECZip_addFileContents(long jarg1, TECZip jarg1_, String jarg2, String jarg3);
  public final static native boolean teccommon_TECZip_closeZipFile(long jarg1, TECZip jarg1_);
  public final static native long teccommon_TECZip_createInstance(String jarg1);
  public final static native int teccommon_TECZip_unzipArchive(String jarg1, String jarg2);
  /**
   * VersionTracking is static only: init takes two strings, and isFirstRun has a no-argument form
   * and a one-string form.
   */
  public final static native void teccommon_VersionTracking_init(String jarg1, String jarg2);
  public final static native boolean teccommon_VersionTracking_isFirstRun__SWIG_0();
  public final static native boolean teccommon_VersionTracking_isFirstRun__SWIG_1(String jarg1);
  /**
   * Date parsing returns handles: fromDateString and fromFirmwareDateString are two separate
   * parsers, and toDateString converts a date back to a string.
   */
  public final static native long teccommon_types_TECDate_fromDateString(String jarg1);
  public final static native long teccommon_types_TECDate_fromFirmwareDateString(String jarg1);
  /**
   * getDay, getMonth and getYear return ints.
   */
  public final static native int teccommon_types_TECDate_getDay(long jarg1, TECDate jarg1_);
  public final static native int teccommon_types_TECDate_getMonth(long jarg1, TECDate jarg1_);
  public final static native int teccommon_types_TECDate_getYear(long jarg1, TECDate jarg1_);
  public final static native String teccommon_types_TECDate_toDateString(long jarg1, TECDate jarg1_);
  public final static native long teccommon_types_TECDate_today();
}
