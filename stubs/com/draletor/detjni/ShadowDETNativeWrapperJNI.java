/*
 * Robolectric runs the SWIG proxies of DETNativeWrapperJNI against these Java bodies, so tests
 * need no native library. A proxy holds only a long key: constructors and object getters register
 * an object with Handles.put, later natives read it back with Handles.get, and the delete_ natives
 * call Handles.drop. Vector, set and pair natives go through Vectors. Settings natives go through
 * the Settings object, project and test natives through ProjectStore, Project and Test, and test
 * execution through TestRun and its Model, Input and EventHandler. Constants and limits come
 * either from fields of Settings, TestPurpose, Project and Core or from fixed literals.
 */
package com.draletor.detjni;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.*;
import com.draletor.lib.det.types.*;
import com.draletor.lib.std.*;
import com.draletor.lib.tec.*;
import com.draletor.lib.teccommon.*;
import com.draletor.lib.teccommon.types.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in for the native core library detjni, which is not part of this project. Robolectric uses
 * this class as the shadow of DETNativeWrapperJNI: each native method that the app reaches is
 * implemented here in Java. Objects live in {@link Handles} behind the long handles that the SWIG
 * proxies hold.
 */
@Implements(DETNativeWrapperJNI.class)
public class ShadowDETNativeWrapperJNI {
    /** Replaces the static block, which loads the native library and exits when it is missing. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    // region core
    // std vectors, sets and pairs (see Vectors)
    @Implementation
    public static long new_std_VectorAutoTestSetting__SWIG_0() {
        return Vectors.put(Collections.emptyList());
    }

    @Implementation
    public static long new_std_VectorInt__SWIG_0() {
        return Vectors.put(Collections.emptyList());
    }

    @Implementation
    public static long new_std_VectorString__SWIG_0() {
        return Vectors.put(Collections.emptyList());
    }

    @Implementation
    public static long new_std_VectorTestPurposeSetting__SWIG_0() {
        return Vectors.put(Collections.emptyList());
    }

    @Implementation
    public static long new_std_VectorTestSetting__SWIG_0() {
        return Vectors.put(Collections.emptyList());
    }

    @Implementation
    public static int std_VectorAutoTestSetting_size(long jarg1, VectorAutoTestSetting jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorAutoTestSetting_jget(long jarg1, VectorAutoTestSetting jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorFlowDeviceConfigs_size(long jarg1, VectorFlowDeviceConfigs jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorFlowDeviceConfigs_jget(long jarg1, VectorFlowDeviceConfigs jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorFlowDevices_size(long jarg1, VectorFlowDevices jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorFlowDevices_jget(long jarg1, VectorFlowDevices jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorInt_size(long jarg1, VectorInt jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorInt_jget(long jarg1, VectorInt jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorLeakageTargetMetric_size(long jarg1, VectorLeakageTargetMetric jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorLeakageTargetMetric_jget(long jarg1, VectorLeakageTargetMetric jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorString_size(long jarg1, VectorString jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static String std_VectorString_jget(long jarg1, VectorString jarg1_, int jarg2) {
        return (String) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorTestMode_size(long jarg1, VectorTestMode jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorTestMode_jget(long jarg1, VectorTestMode jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorTestPurposeSetting_size(long jarg1, VectorTestPurposeSetting jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorTestPurposeSetting_jget(long jarg1, VectorTestPurposeSetting jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorTestSetting_size(long jarg1, VectorTestSetting jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorTestSetting_jget(long jarg1, VectorTestSetting jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorTestStandard_size(long jarg1, VectorTestStandard jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static int std_VectorTestStandard_jget(long jarg1, VectorTestStandard jarg1_, int jarg2) {
        return (Integer) Vectors.get(jarg1, jarg2);
    }

    @Implementation
    public static int std_VectorDETProjectInfo_size(long jarg1, VectorDETProjectInfo jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static long std_VectorDETProjectInfo_jget(long jarg1, VectorDETProjectInfo jarg1_, int jarg2) {
        return Handles.put(Vectors.get(jarg1, jarg2));
    }

    @Implementation
    public static int std_VectorDETTestInfo_size(long jarg1, VectorDETTestInfo jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static long std_VectorDETTestInfo_jget(long jarg1, VectorDETTestInfo jarg1_, int jarg2) {
        return Handles.put(Vectors.get(jarg1, jarg2));
    }

    @Implementation
    public static int std_VectorEnvironmentInput_size(long jarg1, VectorEnvironmentInput jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static long std_VectorEnvironmentInput_jget(long jarg1, VectorEnvironmentInput jarg1_, int jarg2) {
        return Handles.put(Vectors.get(jarg1, jarg2));
    }

    @Implementation
    public static int std_VectorPairDefaultTestPurposeString_size(long jarg1, VectorPairDefaultTestPurposeString jarg1_) {
        return Vectors.list(jarg1).size();
    }

    @Implementation
    public static long std_VectorPairDefaultTestPurposeString_jget(long jarg1, VectorPairDefaultTestPurposeString jarg1_, int jarg2) {
        // Not owning on the Java side: the same pair object, a handle of its own.
        return Handles.put(Vectors.get(jarg1, jarg2));
    }

    @Implementation
    public static void std_VectorInt_push_back(long jarg1, VectorInt jarg1_, int jarg2) {
        Vectors.list(jarg1).add(jarg2);
    }

    @Implementation
    public static void std_VectorString_push_back(long jarg1, VectorString jarg1_, String jarg2) {
        Vectors.list(jarg1).add(jarg2);
    }

    @Implementation
    public static long std_SetAutoTestSetting_toVector(long jarg1, SetAutoTestSetting jarg1_) {
        return Vectors.put(Handles.<TreeSet<Integer>>get(jarg1));
    }

    @Implementation
    public static long std_SetTestPurposeSetting_toVector(long jarg1, SetTestPurposeSetting jarg1_) {
        return Vectors.put(Handles.<TreeSet<Integer>>get(jarg1));
    }

    @Implementation
    public static long std_SetTestSetting_toVector(long jarg1, SetTestSetting jarg1_) {
        return Vectors.put(Handles.<TreeSet<Integer>>get(jarg1));
    }

    @Implementation
    public static int std_PairDefaultTestPurposeString_first_get(long jarg1, PairDefaultTestPurposeString jarg1_) {
        return Vectors.entry(jarg1).getKey();
    }

    @Implementation
    public static String std_PairDefaultTestPurposeString_second_get(long jarg1, PairDefaultTestPurposeString jarg1_) {
        return Vectors.entry(jarg1).getValue();
    }

    @Implementation
    public static void delete_std_SetAutoTestSetting(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_SetTestPurposeSetting(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_SetTestSetting(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorAutoTestSetting(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorFlowDeviceConfigs(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorFlowDevices(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorInt(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorLeakageTargetMetric(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorString(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorTestMode(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorTestPurposeSetting(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorTestSetting(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorTestStandard(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorDETProjectInfo(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorDETTestInfo(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorEnvironmentInput(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_std_VectorPairDefaultTestPurposeString(long jarg1) {
        Handles.drop(jarg1);
    }

    // std::function and directors (see Directors)
    @Implementation
    public static void std_VoidFunction_call(long jarg1, VoidFunction jarg1_) {
        Handles.<Runnable>get(jarg1).run();
    }

    @Implementation
    public static void delete_std_VoidFunction(long jarg1) {
        Handles.drop(jarg1);
    }


    @Implementation
    public static long new_det_DETNativeHelper() {
        return Handles.put(new Object());
    }

    @Implementation
    public static void det_DETNativeHelper_director_connect(DETNativeHelper jarg1, long jarg1_, boolean jarg2, boolean jarg3) {
        Directors.connect(jarg1);
    }

    @Implementation
    public static void delete_det_DETNativeHelper(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static long new_det_DETEventHandler() {
        return Handles.put(new Object());
    }

    /** The stand-in raises no DET events, so the handler is not kept. */
    @Implementation
    public static void det_DETEventHandler_director_connect(DETEventHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3) {
    }

    @Implementation
    public static void delete_det_DETEventHandler(long jarg1) {
        Handles.drop(jarg1);
    }

    // Start-up and DET
    @Implementation
    protected static void swig_module_init() {
    }

    /** The app passes (appInfo, helper, handler, locale, resourcesDir, settingsDir, projectsDir). */
    @Implementation
    public static void det_DET_initialize(long jarg1, long jarg2, long jarg3, long jarg4, TECLocale jarg4_, String jarg5, String jarg6, String jarg7) {
        Core.initialize(jarg5, jarg6, jarg7);
    }

    @Implementation
    public static void det_DET_start() {
    }

    @Implementation
    public static boolean det_DET_shouldShowRegionSelection() {
        return Settings.get().region == UserRegion.USERREGION_UNINITIALIZED;
    }

    @Implementation
    public static void det_DET_initializeRegion(int jarg1) {
        Settings.get().initializeRegion(UserRegion.swigToEnum(jarg1));
    }

    /** Each call gives a new handle onto the one current settings object. */
    @Implementation
    public static long det_DET_getSettingsManager() {
        return Handles.put(Settings.get());
    }

    /** Each call gives a new handle; the project natives work on ProjectStore. */
    @Implementation
    public static long det_DET_getProjectManager() {
        return Handles.put(ProjectStore.class);
    }

    @Implementation
    public static long det_DET_getResourcesManager() {
        return Handles.put(Core.class);
    }

    @Implementation
    public static void delete_det_DETResourcesManager(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static String det_DETResourcesManager_getResourcePath(long jarg1, DETResourcesManager jarg1_, String jarg2) {
        return Core.resourcePath(jarg2);
    }

    /** Resources are not localized in the stand-in, so the locale is not kept. */
    @Implementation
    public static void det_DETResourcesManager_setLocale(long jarg1, DETResourcesManager jarg1_, long jarg2, TECLocale jarg2_) {
    }

    @Implementation
    public static long new_teccommon_TECLocale__SWIG_1(String jarg1, String jarg2, char jarg3, char jarg4) {
        return Handles.put(new Locale(jarg1, jarg2));
    }

    @Implementation
    public static void delete_teccommon_TECLocale(long jarg1) {
        Handles.drop(jarg1);
    }

    // TECAppInfo, TECZip, TECDate
    /** The app passes (appVersion, buildDate, os, osVersion, device). */
    @Implementation
    public static long teccommon_TECAppInfo_createInstance(String jarg1, String jarg2, int jarg3, String jarg4, String jarg5) {
        return Handles.put(new Core.AppInfo(jarg1, jarg2, OperatingSystem.swigToEnum(jarg3).name(), jarg4, jarg5));
    }

    @Implementation
    public static String teccommon_TECAppInfo_getSaveStateXml(long jarg1, TECAppInfo jarg1_) {
        return Handles.<Core.AppInfo>get(jarg1).saveStateXml();
    }

    @Implementation
    public static void delete_teccommon_TECAppInfo(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static long teccommon_TECZip_createInstance(String jarg1) {
        return Handles.put(new Core.Zip(jarg1));
    }

    /** The app passes (content, entryName). */
    @Implementation
    public static boolean teccommon_TECZip_addFileContents(long jarg1, TECZip jarg1_, String jarg2, String jarg3) {
        return Handles.<Core.Zip>get(jarg1).addFileContents(jarg2, jarg3);
    }

    /** The app passes (sourcePath, folderInZip). */
    @Implementation
    public static boolean teccommon_TECZip_addFile(long jarg1, TECZip jarg1_, String jarg2, String jarg3) {
        return Handles.<Core.Zip>get(jarg1).addFile(jarg2, jarg3);
    }

    /** The app passes (sourceDir, folderInZip). */
    @Implementation
    public static boolean teccommon_TECZip_addDirectory(long jarg1, TECZip jarg1_, String jarg2, String jarg3) {
        return Handles.<Core.Zip>get(jarg1).addDirectory(jarg2, jarg3);
    }

    @Implementation
    public static boolean teccommon_TECZip_closeZipFile(long jarg1, TECZip jarg1_) {
        return Handles.<Core.Zip>get(jarg1).close();
    }

    @Implementation
    public static void delete_teccommon_TECZip(long jarg1) {
        Handles.drop(jarg1);
    }

    /** A TECDate handle names a LocalDate; months count from 1. */
    @Implementation
    public static long new_teccommon_types_TECDate__SWIG_1(int jarg1, int jarg2, int jarg3) {
        return Handles.put(LocalDate.of(jarg1, jarg2, jarg3));
    }

    @Implementation
    public static int teccommon_types_TECDate_getYear(long jarg1, TECDate jarg1_) {
        return Handles.<LocalDate>get(jarg1).getYear();
    }

    @Implementation
    public static int teccommon_types_TECDate_getMonth(long jarg1, TECDate jarg1_) {
        return Handles.<LocalDate>get(jarg1).getMonthValue();
    }

    @Implementation
    public static int teccommon_types_TECDate_getDay(long jarg1, TECDate jarg1_) {
        return Handles.<LocalDate>get(jarg1).getDayOfMonth();
    }

    @Implementation
    public static void delete_teccommon_types_TECDate(long jarg1) {
        Handles.drop(jarg1);
    }

    // Logging (see DiagnosticLog)
    @Implementation
    public static long new_teccommon_DiagnosticLoggerParams() {
        return Handles.put(new DiagnosticLog.Params());
    }

    @Implementation
    public static void teccommon_DiagnosticLoggerParams_logFilename_set(long jarg1, DiagnosticLoggerParams jarg1_, String jarg2) {
        Handles.<DiagnosticLog.Params>get(jarg1).logFilename = jarg2;
    }

    @Implementation
    public static void teccommon_DiagnosticLoggerParams_logsDirPath_set(long jarg1, DiagnosticLoggerParams jarg1_, String jarg2) {
        Handles.<DiagnosticLog.Params>get(jarg1).logsDirPath = jarg2;
    }

    @Implementation
    public static void teccommon_DiagnosticLoggerParams_logFileRotationSize_set(long jarg1, DiagnosticLoggerParams jarg1_, long jarg2) {
        Handles.<DiagnosticLog.Params>get(jarg1).logFileRotationSize = jarg2;
    }

    @Implementation
    public static long teccommon_DiagnosticLoggerParams_logFileRotationSize_get(long jarg1, DiagnosticLoggerParams jarg1_) {
        return Handles.<DiagnosticLog.Params>get(jarg1).logFileRotationSize;
    }

    @Implementation
    public static void teccommon_DiagnosticLoggerParams_maxTotalLogsSize_set(long jarg1, DiagnosticLoggerParams jarg1_, long jarg2) {
        Handles.<DiagnosticLog.Params>get(jarg1).maxTotalLogsSize = jarg2;
    }

    @Implementation
    public static void delete_teccommon_DiagnosticLoggerParams(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void teccommon_DiagnosticLogger_initDiagnosticLogging__SWIG_1(long jarg1, DiagnosticLoggerParams jarg1_) {
        DiagnosticLog.init(Handles.get(jarg1));
    }

    /** A logger handle names its tag. */
    @Implementation
    public static long new_teccommon_DiagnosticLogger(String jarg1) {
        return Handles.put(jarg1);
    }

    @Implementation
    public static void teccommon_DiagnosticLogger_logString(long jarg1, DiagnosticLogger jarg1_, int jarg2, String jarg3) {
        DiagnosticLog.log(Handles.get(jarg1), LogLevels.swigToEnum(jarg2).name(), jarg3);
    }

    @Implementation
    public static void delete_teccommon_DiagnosticLogger(long jarg1) {
        Handles.drop(jarg1);
    }

    // Constants of the settings
    @Implementation
    public static int DEFAULT_DUCT_TIME_AVERAGE_PERIOD_get() {
        return Settings.DEFAULT_DUCT_TIME_AVERAGE_PERIOD;
    }

    @Implementation
    public static float DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE_get() {
        return Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE;
    }

    @Implementation
    public static int DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT_get() {
        return Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT;
    }

    @Implementation
    public static int DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME_get() {
        return Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME;
    }

    @Implementation
    public static float DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE_get() {
        return Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE;
    }

    @Implementation
    public static float DEFAULT_ENVELOPE_FAN_ADJUST_RATE_get() {
        return Settings.DEFAULT_ENVELOPE_FAN_ADJUST_RATE;
    }

    @Implementation
    public static int DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT_get() {
        return Settings.DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT;
    }

    @Implementation
    public static int DEFAULT_ENVELOPE_TARGET_SEARCH_TIME_get() {
        return Settings.DEFAULT_ENVELOPE_TARGET_SEARCH_TIME;
    }

    @Implementation
    public static float DEFAULT_ENVELOPE_TARGET_TOLERANCE_get() {
        return Settings.DEFAULT_ENVELOPE_TARGET_TOLERANCE;
    }

    @Implementation
    public static int DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD_get() {
        return Settings.DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD;
    }

    @Implementation
    public static float DEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE_get() {
        return Settings.DEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE;
    }

    @Implementation
    public static float DEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE_get() {
        return Settings.DEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE;
    }

    @Implementation
    public static int DEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD_get() {
        return Settings.DEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD;
    }

    @Implementation
    public static float DEFAULT_LEAKAGE_TARGET_get() {
        return TestPurpose.DEFAULT_LEAKAGE_TARGET;
    }

    @Implementation
    public static float FAN_ADJUST_RATE_MAX_get() {
        return Settings.FAN_ADJUST_RATE_MAX;
    }

    @Implementation
    public static float FAN_ADJUST_RATE_MIN_get() {
        return Settings.FAN_ADJUST_RATE_MIN;
    }

    @Implementation
    public static int FAN_ADJUST_RATE_PRECISION_get() {
        return Settings.FAN_ADJUST_RATE_PRECISION;
    }

    @Implementation
    public static int HIGH_PRESSURE_LIMIT_MAX_get() {
        return Settings.HIGH_PRESSURE_LIMIT_MAX;
    }

    @Implementation
    public static int HIGH_PRESSURE_LIMIT_MIN_get() {
        return Settings.HIGH_PRESSURE_LIMIT_MIN;
    }

    @Implementation
    public static int TARGET_SEARCH_TIME_MAX_get() {
        return Settings.TARGET_SEARCH_TIME_MAX;
    }

    @Implementation
    public static int TARGET_SEARCH_TIME_MIN_get() {
        return Settings.TARGET_SEARCH_TIME_MIN;
    }

    @Implementation
    public static float TARGET_TOLERANCE_MAX_get() {
        return Settings.TARGET_TOLERANCE_MAX;
    }

    @Implementation
    public static float TARGET_TOLERANCE_MIN_get() {
        return Settings.TARGET_TOLERANCE_MIN;
    }

    @Implementation
    public static int TARGET_TOLERANCE_PRECISION_get() {
        return Settings.TARGET_TOLERANCE_PRECISION;
    }

    @Implementation
    public static int TIME_AVERAGE_PERIOD_MAX_get() {
        return Settings.TIME_AVERAGE_PERIOD_MAX;
    }

    @Implementation
    public static int TIME_AVERAGE_PERIOD_MIN_get() {
        return Settings.TIME_AVERAGE_PERIOD_MIN;
    }

    @Implementation
    public static String RESOURCES_ARCHIVE_FILENAME_get() {
        return Core.RESOURCES_ARCHIVE_FILENAME;
    }

    @Implementation
    public static String SETTINGS_FILENAME_get() {
        return Settings.SETTINGS_FILENAME;
    }
    // endregion core

    // region settings
    // DETSettingsManager: a handle names the Settings object (see Settings)
    @Implementation
    public static float det_DETSettingsManager_getEnvelopeFanAdjustRate(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeFanAdjustRate;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeFanAdjustRate(long jarg1, DETSettingsManager jarg1_, float jarg2) {
        Handles.<Settings>get(jarg1).envelopeFanAdjustRate = jarg2;
    }

    @Implementation
    public static float det_DETSettingsManager_getEnvelopeTargetTolerance(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeTargetTolerance;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeTargetTolerance(long jarg1, DETSettingsManager jarg1_, float jarg2) {
        Handles.<Settings>get(jarg1).envelopeTargetTolerance = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getEnvelopeTargetSearchTime(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeTargetSearchTime;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeTargetSearchTime(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).envelopeTargetSearchTime = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getEnvelopeHighPressureLimit(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeHighPressureLimit;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeHighPressureLimit(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).envelopeHighPressureLimit = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getEnvelopeWindAssistantTimeAveragePeriod(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeWindAssistantTimeAveragePeriod;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeWindAssistantTimeAveragePeriod(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).envelopeWindAssistantTimeAveragePeriod = jarg2;
    }

    @Implementation
    public static float det_DETSettingsManager_getEnvelopeWindAssistantFanAdjustRate(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeWindAssistantFanAdjustRate;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeWindAssistantFanAdjustRate(long jarg1, DETSettingsManager jarg1_, float jarg2) {
        Handles.<Settings>get(jarg1).envelopeWindAssistantFanAdjustRate = jarg2;
    }

    @Implementation
    public static float det_DETSettingsManager_getEnvelopeWindAssistantTargetTolerance(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeWindAssistantTargetTolerance;
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeWindAssistantTargetTolerance(long jarg1, DETSettingsManager jarg1_, float jarg2) {
        Handles.<Settings>get(jarg1).envelopeWindAssistantTargetTolerance = jarg2;
    }

    @Implementation
    public static float det_DETSettingsManager_getDuctTotalLeakageFanAdjustRate(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).ductTotalLeakageFanAdjustRate;
    }

    @Implementation
    public static void det_DETSettingsManager_setDuctTotalLeakageFanAdjustRate(long jarg1, DETSettingsManager jarg1_, float jarg2) {
        Handles.<Settings>get(jarg1).ductTotalLeakageFanAdjustRate = jarg2;
    }

    @Implementation
    public static float det_DETSettingsManager_getDuctTotalLeakageTargetTolerance(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).ductTotalLeakageTargetTolerance;
    }

    @Implementation
    public static void det_DETSettingsManager_setDuctTotalLeakageTargetTolerance(long jarg1, DETSettingsManager jarg1_, float jarg2) {
        Handles.<Settings>get(jarg1).ductTotalLeakageTargetTolerance = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getDuctTotalLeakageTargetSearchTime(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).ductTotalLeakageTargetSearchTime;
    }

    @Implementation
    public static void det_DETSettingsManager_setDuctTotalLeakageTargetSearchTime(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).ductTotalLeakageTargetSearchTime = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getDuctTotalLeakageHighPressureLimit(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).ductTotalLeakageHighPressureLimit;
    }

    @Implementation
    public static void det_DETSettingsManager_setDuctTotalLeakageHighPressureLimit(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).ductTotalLeakageHighPressureLimit = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTechnicianName(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).technicianName;
    }

    @Implementation
    public static void det_DETSettingsManager_setTechnicianName(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).technicianName = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTechnicianCredentials(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).technicianCredentials;
    }

    @Implementation
    public static void det_DETSettingsManager_setTechnicianCredentials(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).technicianCredentials = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTechnicianEmail(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).technicianEmail;
    }

    @Implementation
    public static void det_DETSettingsManager_setTechnicianEmail(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).technicianEmail = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyName(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyName;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyName(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyName = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyAddress1(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyAddress1;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyAddress1(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyAddress1 = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyAddress2(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyAddress2;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyAddress2(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyAddress2 = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyCity(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyCity;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyCity(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyCity = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyState(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyState;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyState(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyState = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyZip(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyZip;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyZip(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyZip = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyPhone(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyPhone;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyPhone(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyPhone = jarg2;
    }

    @Implementation
    public static String det_DETSettingsManager_getTestingCompanyWebsite(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testingCompanyWebsite;
    }

    @Implementation
    public static void det_DETSettingsManager_setTestingCompanyWebsite(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Handles.<Settings>get(jarg1).testingCompanyWebsite = jarg2;
    }

    @Implementation
    public static boolean det_DETSettingsManager_getEmulatorGaugesEnabled(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).emulatorGaugesEnabled;
    }

    @Implementation
    public static void det_DETSettingsManager_setEmulatorGaugesEnabled(long jarg1, DETSettingsManager jarg1_, boolean jarg2) {
        Handles.<Settings>get(jarg1).emulatorGaugesEnabled = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getDataConsentTimestamp(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).dataConsentTimestamp;
    }

    @Implementation
    public static void det_DETSettingsManager_setDataConsentTimestamp(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).dataConsentTimestamp = jarg2;
    }

    @Implementation
    public static int det_DETSettingsManager_getRegion(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).region.swigValue();
    }

    @Implementation
    public static void det_DETSettingsManager_setRegion(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).region = UserRegion.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETSettingsManager_getFlowUnits(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).flowUnits.swigValue();
    }

    @Implementation
    public static void det_DETSettingsManager_setFlowUnits(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).flowUnits = FlowUnits.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETSettingsManager_getTemperatureUnits(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).temperatureUnits.swigValue();
    }

    @Implementation
    public static void det_DETSettingsManager_setTemperatureUnits(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).temperatureUnits = TemperatureUnits.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETSettingsManager_getEnvelopeWindAssistant(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).envelopeWindAssistant.swigValue();
    }

    @Implementation
    public static void det_DETSettingsManager_setEnvelopeWindAssistant(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).envelopeWindAssistant = WindAssistant.swigToEnum(jarg2);
    }

    @Implementation
    public static void det_DETSettingsManager_initDataConsentTimestamp(long jarg1, DETSettingsManager jarg1_) {
        Handles.<Settings>get(jarg1).initDataConsentTimestamp();
    }

    @Implementation
    public static void det_DETSettingsManager_save(long jarg1, DETSettingsManager jarg1_) {
        Handles.<Settings>get(jarg1).save();
    }

    @Implementation
    public static long det_DETSettingsManager_getFlowDeviceModels(long jarg1, DETSettingsManager jarg1_) {
        return Vectors.put(Arrays.asList(FlowDevices.values()));
    }

    /** The app passes the new label first, then the current one. */
    @Implementation
    public static int det_DETSettingsManager_validateFlowDeviceLabel(long jarg1, DETSettingsManager jarg1_, String jarg2, String jarg3) {
        return Settings.validateLabel(jarg2, jarg3, Handles.<Settings>get(jarg1).flowDeviceLabels()).swigValue();
    }

    @Implementation
    public static long det_DETSettingsManager_getFlowDeviceCount(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).flowDevices.size();
    }

    @Implementation
    public static long det_DETSettingsManager_getFlowDevice(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        return Handles.put(Handles.<Settings>get(jarg1).flowDevice(jarg2));
    }

    @Implementation
    public static long det_DETSettingsManager_getFlowDeviceAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        List<FlowDevice> devices = Handles.<Settings>get(jarg1).flowDevices;
        return jarg2 >= 0 && jarg2 < devices.size() ? Handles.put(devices.get(jarg2)) : 0;
    }

    @Implementation
    public static void det_DETSettingsManager_removeFlowDevice(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Settings settings = Handles.get(jarg1);
        settings.flowDevices.remove(settings.flowDevice(jarg2));
    }

    @Implementation
    public static void det_DETSettingsManager_removeFlowDeviceAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).flowDevices.remove(jarg2);
    }

    @Implementation
    public static long det_DETSettingsManager_createFlowDevice(long jarg1, DETSettingsManager jarg1_) {
        return Handles.put(Handles.<Settings>get(jarg1).createFlowDevice());
    }

    /** The app passes the new label first, then the current one. */
    @Implementation
    public static int det_DETSettingsManager_validateTestPurposeLabel(long jarg1, DETSettingsManager jarg1_, String jarg2, String jarg3) {
        return Settings.validateLabel(jarg2, jarg3, Handles.<Settings>get(jarg1).testPurposeLabels()).swigValue();
    }

    @Implementation
    public static long det_DETSettingsManager_getTestPurposeCount(long jarg1, DETSettingsManager jarg1_) {
        return Handles.<Settings>get(jarg1).testPurposes.size();
    }

    @Implementation
    public static long det_DETSettingsManager_getTestPurposeLabels(long jarg1, DETSettingsManager jarg1_) {
        return Vectors.put(Handles.<Settings>get(jarg1).testPurposeLabels());
    }

    @Implementation
    public static long det_DETSettingsManager_getTestPurposeView(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        return Handles.put(Handles.<Settings>get(jarg1).testPurpose(jarg2));
    }

    @Implementation
    public static long det_DETSettingsManager_getTestPurposeViewAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        List<TestPurpose> purposes = Handles.<Settings>get(jarg1).testPurposes;
        return jarg2 >= 0 && jarg2 < purposes.size() ? Handles.put(purposes.get(jarg2)) : 0;
    }

    @Implementation
    public static void det_DETSettingsManager_removeTestPurpose(long jarg1, DETSettingsManager jarg1_, String jarg2) {
        Settings settings = Handles.get(jarg1);
        settings.testPurposes.remove(settings.testPurpose(jarg2));
    }

    @Implementation
    public static void det_DETSettingsManager_removeTestPurposeAtIndex(long jarg1, DETSettingsManager jarg1_, int jarg2) {
        Handles.<Settings>get(jarg1).testPurposes.remove(jarg2);
    }

    @Implementation
    public static long det_DETSettingsManager_createTestPurposeView(long jarg1, DETSettingsManager jarg1_) {
        return Handles.put(Handles.<Settings>get(jarg1).createTestPurpose());
    }

    @Implementation
    public static long det_DETSettingsManager_getDefaultTestPurposes(long jarg1, DETSettingsManager jarg1_) {
        List<Object> pairs = new ArrayList<>();
        for (DefaultTestPurpose preset : Handles.<Settings>get(jarg1).defaultTestPurposes()) {
            pairs.add(new AbstractMap.SimpleEntry<>(preset.swigValue(), TestPurpose.presetLabel(preset)));
        }
        return Vectors.put(pairs);
    }

    @Implementation
    public static void det_DETSettingsManager_createDefaultTestPurpose(long jarg1, DETSettingsManager jarg1_, int jarg2, String jarg3) {
        Handles.<Settings>get(jarg1).testPurposes.add(TestPurpose.create(DefaultTestPurpose.swigToEnum(jarg2), jarg3));
    }

    @Implementation
    public static void delete_det_DETSettingsManager(long jarg1) {
        Handles.drop(jarg1);
    }

    // DETFlowDevice: a handle names a FlowDevice of the settings
    @Implementation
    public static String det_DETFlowDevice_getLabel(long jarg1, DETFlowDevice jarg1_) {
        return Handles.<FlowDevice>get(jarg1).label;
    }

    @Implementation
    public static void det_DETFlowDevice_setLabel(long jarg1, DETFlowDevice jarg1_, String jarg2) {
        Handles.<FlowDevice>get(jarg1).label = jarg2;
    }

    @Implementation
    public static int det_DETFlowDevice_getModel(long jarg1, DETFlowDevice jarg1_) {
        return Handles.<FlowDevice>get(jarg1).model.swigValue();
    }

    @Implementation
    public static void det_DETFlowDevice_setModel(long jarg1, DETFlowDevice jarg1_, int jarg2) {
        Handles.<FlowDevice>get(jarg1).model = FlowDevices.swigToEnum(jarg2);
    }

    @Implementation
    public static String det_DETFlowDevice_getSerialNumber(long jarg1, DETFlowDevice jarg1_) {
        return Handles.<FlowDevice>get(jarg1).serialNumber;
    }

    @Implementation
    public static void det_DETFlowDevice_setSerialNumber(long jarg1, DETFlowDevice jarg1_, String jarg2) {
        Handles.<FlowDevice>get(jarg1).serialNumber = jarg2;
    }

    @Implementation
    public static boolean det_DETFlowDevice_hasCustomCalibration(long jarg1, DETFlowDevice jarg1_) {
        return Handles.<FlowDevice>get(jarg1).customCalibration;
    }

    @Implementation
    public static void det_DETFlowDevice_applyHasCustomCalibration(long jarg1, DETFlowDevice jarg1_, boolean jarg2) {
        Handles.<FlowDevice>get(jarg1).customCalibration = jarg2;
    }

    /** A new TECDate handle holding the date. */
    @Implementation
    public static long det_DETFlowDevice_getCalibrationDate(long jarg1, DETFlowDevice jarg1_) {
        return Handles.put(Handles.<FlowDevice>get(jarg1).calibrationDate);
    }

    @Implementation
    public static void det_DETFlowDevice_setCalibrationDate(long jarg1, DETFlowDevice jarg1_, long jarg2, TECDate jarg2_) {
        Handles.<FlowDevice>get(jarg1).calibrationDate = Handles.get(jarg2);
    }

    @Implementation
    public static void delete_det_DETFlowDevice(long jarg1) {
        Handles.drop(jarg1);
    }

    // DETTestPurposeView: a handle (and its upcast handle) names a TestPurpose of the settings
    @Implementation
    public static long det_DETTestPurposeView_SWIGSmartPtrUpcast(long jarg1) {
        return Handles.put(Handles.get(jarg1));
    }

    @Implementation
    public static String det_DETTestPurposeView_getLabel(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).label;
    }

    @Implementation
    public static void det_DETTestPurposeView_setLabel(long jarg1, DETTestPurposeView jarg1_, String jarg2) {
        Handles.<TestPurpose>get(jarg1).label = jarg2;
    }

    @Implementation
    public static int det_DETTestPurposeView_getTestType(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).testType.swigValue();
    }

    @Implementation
    public static void det_DETTestPurposeView_applyTestType(long jarg1, DETTestPurposeView jarg1_, int jarg2, int jarg3) {
        Handles.<TestPurpose>get(jarg1).applyTestType(TestType.swigToEnum(jarg2), UserRegion.swigToEnum(jarg3));
    }

    @Implementation
    public static int det_DETTestPurposeView_getTestStandard(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).testStandard.swigValue();
    }

    @Implementation
    public static long det_DETTestPurposeView_getTestStandardOptions(long jarg1, DETTestPurposeView jarg1_) {
        return Vectors.put(Handles.<TestPurpose>get(jarg1).testStandardOptions(Settings.get().region));
    }

    @Implementation
    public static void det_DETTestPurposeView_applyTestStandard(long jarg1, DETTestPurposeView jarg1_, int jarg2) {
        Handles.<TestPurpose>get(jarg1).applyTestStandard(TestStandard.swigToEnum(jarg2));
    }

    @Implementation
    public static int det_DETTestPurposeView_getTargetPressuresMode(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).targetPressuresMode.swigValue();
    }

    @Implementation
    public static void det_DETTestPurposeView_setTargetPressuresMode(long jarg1, DETTestPurposeView jarg1_, int jarg2) {
        Handles.<TestPurpose>get(jarg1).targetPressuresMode = TargetPressuresMode.swigToEnum(jarg2);
    }

    @Implementation
    public static void det_DETTestPurposeView_applyDefaultTargetPressuresMode(long jarg1, DETTestPurposeView jarg1_) {
        Handles.<TestPurpose>get(jarg1).applyDefaultTargetPressuresMode();
    }

    @Implementation
    public static long det_DETTestPurposeView_getTargetPressures(long jarg1, DETTestPurposeView jarg1_) {
        return Vectors.put(Handles.<TestPurpose>get(jarg1).targetPressures);
    }

    @Implementation
    public static void det_DETTestPurposeView_setTargetPressures(long jarg1, DETTestPurposeView jarg1_, long jarg2, VectorInt jarg2_) {
        Handles.<TestPurpose>get(jarg1).targetPressures = Vectors.ints(jarg2);
    }

    /** The app passes (count, highest, lowest). */
    @Implementation
    public static void det_DETTestPurposeView_generateTargetPressures(long jarg1, DETTestPurposeView jarg1_, int jarg2, int jarg3, int jarg4) {
        Handles.<TestPurpose>get(jarg1).generateTargetPressures(jarg2, jarg3, jarg4);
    }

    @Implementation
    public static int det_DETTestPurposeView_getReportingPressure(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).reportingPressure.swigValue();
    }

    @Implementation
    public static void det_DETTestPurposeView_applyReportingPressure(long jarg1, DETTestPurposeView jarg1_, int jarg2) {
        Handles.<TestPurpose>get(jarg1).reportingPressure = ReportingPressure.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETTestPurposeView_getLeakageTargetMetric(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).leakageTargetMetric.swigValue();
    }

    @Implementation
    public static long det_DETTestPurposeView_getLeakageTargetMetricOptions(long jarg1, DETTestPurposeView jarg1_) {
        return Vectors.put(Handles.<TestPurpose>get(jarg1).leakageTargetMetricOptions());
    }

    @Implementation
    public static void det_DETTestPurposeView_applyLeakageTargetMetric(long jarg1, DETTestPurposeView jarg1_, int jarg2) {
        Handles.<TestPurpose>get(jarg1).applyLeakageTargetMetric(LeakageTargetMetric.swigToEnum(jarg2));
    }

    @Implementation
    public static float det_DETTestPurposeView_getLeakageTarget(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).leakageTarget;
    }

    @Implementation
    public static void det_DETTestPurposeView_setLeakageTarget(long jarg1, DETTestPurposeView jarg1_, float jarg2) {
        Handles.<TestPurpose>get(jarg1).leakageTarget = jarg2;
    }

    @Implementation
    public static int det_DETTestPurposeView_getTestMode(long jarg1, DETTestPurposeView jarg1_) {
        return Handles.<TestPurpose>get(jarg1).testMode.swigValue();
    }

    @Implementation
    public static long det_DETTestPurposeView_getTestModeOptions(long jarg1, DETTestPurposeView jarg1_) {
        return Vectors.put(Handles.<TestPurpose>get(jarg1).testModeOptions());
    }

    @Implementation
    public static void det_DETTestPurposeView_setTestMode(long jarg1, DETTestPurposeView jarg1_, int jarg2) {
        Handles.<TestPurpose>get(jarg1).testMode = TestMode.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETTestPurposeView_getFlowUnits(long jarg1, DETTestPurposeView jarg1_) {
        return Settings.get().flowUnits.swigValue();
    }

    @Implementation
    public static long det_DETTestPurposeView_getTestPurposeSettings(long jarg1, DETTestPurposeView jarg1_) {
        return Vectors.putSet(Handles.<TestPurpose>get(jarg1).settings());
    }

    @Implementation
    public static void delete_det_DETTestPurposeView(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_det_DETTestPurpose(long jarg1) {
        Handles.drop(jarg1);
    }

    // Helpers
    @Implementation
    public static float det_types_LeakageTargetMetricHelper_min(int jarg1) {
        return TestPurpose.min(LeakageTargetMetric.swigToEnum(jarg1));
    }

    @Implementation
    public static float det_types_LeakageTargetMetricHelper_max(int jarg1) {
        return TestPurpose.max(LeakageTargetMetric.swigToEnum(jarg1));
    }

    @Implementation
    public static long det_types_LeakageTargetMetricHelper_precision(int jarg1) {
        return TestPurpose.precision(LeakageTargetMetric.swigToEnum(jarg1));
    }

    @Implementation
    public static float det_types_TestTypeHelper_getDefaultFanAdjustRate(int jarg1) {
        return TestType.swigToEnum(jarg1) == TestType.TESTTYPE_ENVELOPE
                ? Settings.DEFAULT_ENVELOPE_FAN_ADJUST_RATE : Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE;
    }

    @Implementation
    public static float det_types_TestTypeHelper_getDefaultTargetTolerance(int jarg1) {
        return TestType.swigToEnum(jarg1) == TestType.TESTTYPE_ENVELOPE
                ? Settings.DEFAULT_ENVELOPE_TARGET_TOLERANCE : Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE;
    }

    @Implementation
    public static int det_types_TestTypeHelper_getDefaultTargetSearchTime(int jarg1) {
        return TestType.swigToEnum(jarg1) == TestType.TESTTYPE_ENVELOPE
                ? Settings.DEFAULT_ENVELOPE_TARGET_SEARCH_TIME : Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME;
    }

    @Implementation
    public static int det_types_TestTypeHelper_getDefaultHighPressureLimit(int jarg1) {
        return TestType.swigToEnum(jarg1) == TestType.TESTTYPE_ENVELOPE
                ? Settings.DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT : Settings.DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT;
    }
    // endregion settings

    // region projects
    // Projects and tests (see ProjectStore, Project, Test)
    private static Project projectOf(long handle) {
        return Handles.get(handle);
    }

    private static Test testOf(long handle) {
        return Handles.get(handle);
    }

    @Implementation
    public static int det_DETProjectManager_validateProjectId(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3) {
        return ProjectStore.validateId(jarg2, jarg3, ProjectStore.sProjects.keySet()).swigValue();
    }

    @Implementation
    public static long det_DETProjectManager_getProjectList(long jarg1, DETProjectManager jarg1_) {
        return Vectors.put(ProjectStore.sProjects.values());
    }

    @Implementation
    public static long det_DETProjectManager_getProject(long jarg1, DETProjectManager jarg1_, String jarg2) {
        return Handles.put(ProjectStore.get(jarg2));
    }

    @Implementation
    public static long det_DETProjectManager_createProject__SWIG_0(long jarg1, DETProjectManager jarg1_) {
        return Handles.put(new Project());
    }

    @Implementation
    public static void det_DETProjectManager_deleteProject(long jarg1, DETProjectManager jarg1_, String jarg2) {
        ProjectStore.delete(jarg2);
    }

    @Implementation
    public static void det_DETProjectManager_duplicateProject(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3) {
        ProjectStore.duplicate(jarg2, jarg3);
    }

    @Implementation
    public static int det_DETProjectManager_validateProjectExportName(long jarg1, DETProjectManager jarg1_, String jarg2) {
        return ProjectStore.validateName(jarg2).swigValue();
    }

    @Implementation
    public static String det_DETProjectManager_exportProject(long jarg1, DETProjectManager jarg1_, String jarg2, long jarg3, VectorString jarg3_, String jarg4) {
        return ProjectStore.export(jarg2, Vectors.strings(jarg3), jarg4, new java.io.File(Directors.tempDirPath()));
    }

    @Implementation
    public static String det_DETProjectInfo_getProjectId(long jarg1, DETProjectInfo jarg1_) {
        return projectOf(jarg1).id;
    }

    @Implementation
    public static int det_DETProjectInfo_getCreateTimestamp(long jarg1, DETProjectInfo jarg1_) {
        return projectOf(jarg1).createTimestamp;
    }

    @Implementation
    public static String det_DETProjectView_getProjectId(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).id;
    }

    @Implementation
    public static void det_DETProjectView_setProjectId(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).id = jarg2;
    }

    @Implementation
    public static int det_DETProjectView_getFlowUnits(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).flowUnits.swigValue();
    }

    @Implementation
    public static String det_DETProjectView_getBuildingAddress1(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingAddress1;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingAddress1(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).buildingAddress1 = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getBuildingAddress2(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingAddress2;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingAddress2(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).buildingAddress2 = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getBuildingCity(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingCity;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingCity(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).buildingCity = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getBuildingState(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingState;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingState(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).buildingState = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getBuildingZip(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingZip;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingZip(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).buildingZip = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerName(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerName;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerName(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerName = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerAddress1(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerAddress1;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerAddress1(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerAddress1 = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerAddress2(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerAddress2;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerAddress2(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerAddress2 = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerCity(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerCity;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerCity(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerCity = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerState(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerState;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerState(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerState = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerZip(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerZip;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerZip(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerZip = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerPhone(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerPhone;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerPhone(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerPhone = jarg2;
    }

    @Implementation
    public static String det_DETProjectView_getCustomerEmail(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).customerEmail;
    }

    @Implementation
    public static void det_DETProjectView_setCustomerEmail(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).customerEmail = jarg2;
    }

    @Implementation
    public static int det_DETProjectView_getBuildingYearBuilt(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingYearBuilt;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingYearBuilt(long jarg1, DETProjectView jarg1_, int jarg2) {
        projectOf(jarg1).buildingYearBuilt = jarg2;
    }

    @Implementation
    public static double det_DETProjectView_getBuildingLatitude(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingLatitude;
    }

    @Implementation
    public static double det_DETProjectView_getBuildingLongitude(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingLongitude;
    }

    @Implementation
    public static double det_DETProjectView_getBuildingAltitude(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingAltitude;
    }

    @Implementation
    public static void det_DETProjectView_setBuildingAltitude(long jarg1, DETProjectView jarg1_, double jarg2) {
        projectOf(jarg1).buildingAltitude = jarg2;
    }

    @Implementation
    public static double det_DETProjectView_getBuildingAltitudeMeters(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingAltitudeMeters();
    }

    @Implementation
    public static int det_DETProjectView_getBuildingLocationTimestamp(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).buildingLocationTimestamp;
    }

    @Implementation
    public static void det_DETProjectView_applyBuildingLocation(long jarg1, DETProjectView jarg1_, double jarg2, double jarg3, double jarg4) {
        projectOf(jarg1).applyBuildingLocation(jarg2, jarg3, jarg4);
    }

    @Implementation
    public static int det_DETProjectView_validateTestId(long jarg1, DETProjectView jarg1_, String jarg2, String jarg3) {
        return projectOf(jarg1).validateTestId(jarg2, jarg3).swigValue();
    }

    @Implementation
    public static long det_DETProjectView_getTestCount(long jarg1, DETProjectView jarg1_) {
        return projectOf(jarg1).tests.size();
    }

    @Implementation
    public static long det_DETProjectView_getTestList(long jarg1, DETProjectView jarg1_) {
        return Vectors.put(projectOf(jarg1).tests.values());
    }

    @Implementation
    public static long det_DETProjectView_getTest(long jarg1, DETProjectView jarg1_, String jarg2) {
        return Handles.put(projectOf(jarg1).tests.get(jarg2));
    }

    @Implementation
    public static long det_DETProjectView_createTest__SWIG_0(long jarg1, DETProjectView jarg1_) {
        return Handles.put(new Test(projectOf(jarg1)));
    }

    @Implementation
    public static void det_DETProjectView_deleteTest(long jarg1, DETProjectView jarg1_, String jarg2) {
        projectOf(jarg1).deleteTest(jarg2);
    }

    @Implementation
    public static void det_DETProjectView_duplicateTest(long jarg1, DETProjectView jarg1_, String jarg2, String jarg3) {
        projectOf(jarg1).duplicateTest(jarg2, jarg3);
    }

    @Implementation
    public static void det_DETProjectView_save__SWIG_1(long jarg1, DETProjectView jarg1_) {
        projectOf(jarg1).save();
    }

    @Implementation
    public static String det_DETTestInfo_getTestId(long jarg1, DETTestInfo jarg1_) {
        return testOf(jarg1).id;
    }

    @Implementation
    public static String det_DETTestInfo_getTestPurpose(long jarg1, DETTestInfo jarg1_) {
        return testOf(jarg1).purpose;
    }

    @Implementation
    public static int det_DETTestInfo_getTestTimestamp(long jarg1, DETTestInfo jarg1_) {
        return testOf(jarg1).runTimestamp;
    }

    @Implementation
    public static String det_DETTestView_getTestId(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).id;
    }

    @Implementation
    public static void det_DETTestView_setTestId(long jarg1, DETTestView jarg1_, String jarg2) {
        testOf(jarg1).id = jarg2;
    }

    @Implementation
    public static String det_DETTestView_getProjectId(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).project.id;
    }

    @Implementation
    public static int det_DETTestView_getFlowUnits(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).project.flowUnits.swigValue();
    }

    @Implementation
    public static String det_DETTestView_getTestPurpose(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).purpose;
    }

    @Implementation
    public static void det_DETTestView_applyTestPurpose(long jarg1, DETTestView jarg1_, long jarg2) {
        if (jarg2 != 0) {
            testOf(jarg1).applyTestPurpose(Handles.get(jarg2));
        }
    }

    @Implementation
    public static void det_DETTestView_applyWindAssistant(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).applyWindAssistant(WindAssistant.swigToEnum(jarg2));
    }

    @Implementation
    public static String det_DETTestView_getTechnicianName(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).technicianName;
    }

    @Implementation
    public static void det_DETTestView_setTechnicianName(long jarg1, DETTestView jarg1_, String jarg2) {
        testOf(jarg1).technicianName = jarg2;
    }

    @Implementation
    public static String det_DETTestView_getTechnicianCredentials(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).technicianCredentials;
    }

    @Implementation
    public static void det_DETTestView_setTechnicianCredentials(long jarg1, DETTestView jarg1_, String jarg2) {
        testOf(jarg1).technicianCredentials = jarg2;
    }

    @Implementation
    public static String det_DETTestView_getTechnicianEmail(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).technicianEmail;
    }

    @Implementation
    public static void det_DETTestView_setTechnicianEmail(long jarg1, DETTestView jarg1_, String jarg2) {
        testOf(jarg1).technicianEmail = jarg2;
    }

    @Implementation
    public static String det_DETTestView_getTestComment(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).comment;
    }

    @Implementation
    public static void det_DETTestView_setTestComment(long jarg1, DETTestView jarg1_, String jarg2) {
        testOf(jarg1).comment = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getLeakageTarget(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).leakageTarget;
    }

    @Implementation
    public static void det_DETTestView_setLeakageTarget(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).leakageTarget = jarg2;
    }

    @Implementation
    public static int det_DETTestView_getTimeAveragePeriod(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).timeAveragePeriod;
    }

    @Implementation
    public static void det_DETTestView_setTimeAveragePeriod(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).timeAveragePeriod = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getConditionedFloorArea(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).conditionedFloorArea;
    }

    @Implementation
    public static void det_DETTestView_setConditionedFloorArea(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).conditionedFloorArea = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getAirHandlerFlow(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).airHandlerFlow;
    }

    @Implementation
    public static void det_DETTestView_setAirHandlerFlow(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).airHandlerFlow = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getBuildingVolume(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).buildingVolume;
    }

    @Implementation
    public static void det_DETTestView_setBuildingVolume(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).buildingVolume = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getEnclosureSurfaceArea(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).enclosureSurfaceArea;
    }

    @Implementation
    public static void det_DETTestView_setEnclosureSurfaceArea(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).enclosureSurfaceArea = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getNetFloorArea(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).netFloorArea;
    }

    @Implementation
    public static void det_DETTestView_setNetFloorArea(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).netFloorArea = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getFanAdjustRate(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).fanAdjustRate;
    }

    @Implementation
    public static void det_DETTestView_setFanAdjustRate(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).fanAdjustRate = jarg2;
    }

    @Implementation
    public static float det_DETTestView_getTargetTolerance(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).targetTolerance;
    }

    @Implementation
    public static void det_DETTestView_setTargetTolerance(long jarg1, DETTestView jarg1_, float jarg2) {
        testOf(jarg1).targetTolerance = jarg2;
    }

    @Implementation
    public static int det_DETTestView_getTargetSearchTime(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).targetSearchTime;
    }

    @Implementation
    public static void det_DETTestView_setTargetSearchTime(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).targetSearchTime = jarg2;
    }

    @Implementation
    public static int det_DETTestView_getHighPressureLimit(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).highPressureLimit;
    }

    @Implementation
    public static void det_DETTestView_setHighPressureLimit(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).highPressureLimit = jarg2;
    }

    @Implementation
    public static int det_DETTestView_getTestType(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).type.swigValue();
    }

    @Implementation
    public static int det_DETTestView_getTestStandard(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).standard.swigValue();
    }

    @Implementation
    public static int det_DETTestView_getReportingPressure(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).reportingPressure.swigValue();
    }

    @Implementation
    public static int det_DETTestView_getLeakageTargetMetric(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).leakageTargetMetric.swigValue();
    }

    @Implementation
    public static int det_DETTestView_getTestMode(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).testMode.swigValue();
    }

    @Implementation
    public static void det_DETTestView_setTestMode(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).testMode = TestMode.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETTestView_getAirHandlerMode(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).airHandlerMode.swigValue();
    }

    @Implementation
    public static void det_DETTestView_setAirHandlerMode(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).airHandlerMode = AirHandlerMode.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETTestView_getBuildingPreparation(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).buildingPreparation.swigValue();
    }

    @Implementation
    public static void det_DETTestView_setBuildingPreparation(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).buildingPreparation = BuildingPreparation.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETTestView_getWindClass(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).windClass.swigValue();
    }

    @Implementation
    public static void det_DETTestView_setWindClass(long jarg1, DETTestView jarg1_, int jarg2) {
        testOf(jarg1).windClass = WindClass.swigToEnum(jarg2);
    }

    @Implementation
    public static int det_DETTestView_getWindAssistant(long jarg1, DETTestView jarg1_) {
        return testOf(jarg1).windAssistant.swigValue();
    }

    @Implementation
    public static long det_DETTestView_getTestModeOptions(long jarg1, DETTestView jarg1_) {
        return Vectors.put(java.util.Arrays.asList(testOf(jarg1).testModeOptions));
    }

    @Implementation
    public static long det_DETTestView_getTestSettings(long jarg1, DETTestView jarg1_) {
        return Vectors.putSet(testOf(jarg1).testSettings());
    }

    @Implementation
    public static long det_DETTestView_getAutoTestSettings(long jarg1, DETTestView jarg1_) {
        return Vectors.putSet(testOf(jarg1).autoTestSettings());
    }

    @Implementation
    public static void det_DETTestView_reconcileTestMode(long jarg1, DETTestView jarg1_) {
        testOf(jarg1).reconcileTestMode();
    }

    @Implementation
    public static long det_DETTestView_getTestData(long jarg1, DETTestView jarg1_) {
        // A handle onto the test itself, whose run fields hold the data.
        return testOf(jarg1).runData == null ? 0 : Handles.put(testOf(jarg1));
    }

    @Implementation
    public static void det_DETTestView_save__SWIG_1(long jarg1, DETTestView jarg1_) {
        testOf(jarg1).save();
    }

    @Implementation
    public static float AIR_HANDLER_FLOW_RATE_MIN_get() {
        return 0f;
    }

    @Implementation
    public static float AIR_HANDLER_FLOW_RATE_MAX_get() {
        return 10000f;
    }

    @Implementation
    public static int AIR_HANDLER_FLOW_RATE_PRECISION_get() {
        return 0;
    }

    @Implementation
    public static int ALTITUDE_FEET_MIN_get() {
        return -1500;
    }

    @Implementation
    public static int ALTITUDE_FEET_MAX_get() {
        return 15000;
    }

    @Implementation
    public static int ALTITUDE_METERS_MIN_get() {
        return -450;
    }

    @Implementation
    public static int ALTITUDE_METERS_MAX_get() {
        return 4500;
    }

    @Implementation
    public static float AREA_MIN_get() {
        return 0f;
    }

    @Implementation
    public static float AREA_MAX_get() {
        return 1000000f;
    }

    @Implementation
    public static int AREA_PRECISION_get() {
        return 1;
    }

    @Implementation
    public static float SURFACE_AREA_MIN_get() {
        return 0f;
    }

    @Implementation
    public static float SURFACE_AREA_MAX_get() {
        return 1000000f;
    }

    @Implementation
    public static int SURFACE_AREA_PRECISION_get() {
        return 1;
    }

    @Implementation
    public static float VOLUME_MIN_get() {
        return 0f;
    }

    @Implementation
    public static float VOLUME_MAX_get() {
        return 10000000f;
    }

    @Implementation
    public static int VOLUME_PRECISION_get() {
        return 0;
    }

    @Implementation
    public static int INVALID_YEAR_BUILT_get() {
        return Project.INVALID_YEAR_BUILT;
    }

    @Implementation
    public static void delete_det_DETProjectManager(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_det_DETProjectInfo(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_det_DETProjectView(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_det_DETTestInfo(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_det_DETTestView(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void delete_det_DETTestData(long jarg1) {
        Handles.drop(jarg1);
    }
    // endregion projects

    // region execution
    // Test execution (see TestRun, SimulatedGauge, TestRunResults, Report)
    private static TestRun runOf(long handle) {
        return Handles.get(handle);
    }

    private static TestRun.Model modelOf(long handle) {
        return Handles.get(handle);
    }

    @Implementation
    public static int AIR_TEMPERATURE_CELSIUS_MIN_get() {
        return -40;
    }

    @Implementation
    public static int AIR_TEMPERATURE_CELSIUS_MAX_get() {
        return 50;
    }

    @Implementation
    public static int AIR_TEMPERATURE_FAHRENHEIT_MIN_get() {
        return -40;
    }

    @Implementation
    public static int AIR_TEMPERATURE_FAHRENHEIT_MAX_get() {
        return 122;
    }

    @Implementation
    public static int BAROMETRIC_PRESSURE_MIN_get() {
        return 50000;
    }

    @Implementation
    public static int BAROMETRIC_PRESSURE_MAX_get() {
        return 110000;
    }

    @Implementation
    public static float STANDARD_BAROMETRIC_PRESSURE_get() {
        return 101325f;
    }

    @Implementation
    public static long det_DET_getTestExecutionManager(long jarg1, long jarg2) {
        return Handles.put(new TestRun(Handles.get(jarg1), Handles.get(jarg2)));
    }

    @Implementation
    public static void det_DET_disposeTestExecutionManager(long jarg1) {
        runOf(jarg1).dispose();
    }

    @Implementation
    public static void delete_det_DETTestExecutionManager(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static void det_DETTestExecutionManager_initialize(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).initialize();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onSelectGauge(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onSelectGauge();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onSelectFlowDevice(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onSelectFlowDevice();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onSelectFlowDeviceConfig(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onSelectFlowDeviceConfig();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onStopFan(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onStopFan();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onStartStop(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onStartStop();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleTestStopped(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestStopped();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleTestEnded(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestEnded();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleTestContinued(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestContinued();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onClear(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onClear();
    }

    @Implementation
    public static void det_DETTestExecutionManager_onSample(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).onSample();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleSelectCanceled(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleSelectCanceled();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleAdjustTargetPressures(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleAdjustTargetPressures();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleBaselineCanceled(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestStopped();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleUserInputCanceled(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestStopped();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleAdjustTargetPressuresCanceled(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestStopped();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleUpdateFlowDeviceConfigCanceled(long jarg1, DETTestExecutionManager jarg1_) {
        runOf(jarg1).handleTestEnded();
    }

    @Implementation
    public static int det_DETTestExecutionManager_getFlowUnits(long jarg1, DETTestExecutionManager jarg1_) {
        return runOf(jarg1).flowUnits().swigValue();
    }

    @Implementation
    public static int det_DETTestExecutionManager_getTemperatureUnits(long jarg1, DETTestExecutionManager jarg1_) {
        return runOf(jarg1).temperatureUnits().swigValue();
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleGaugeSelected(long jarg1, DETTestExecutionManager jarg1_, String jarg2) {
        runOf(jarg1).handleGaugeSelected(jarg2);
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleFlowDeviceSelected(long jarg1, DETTestExecutionManager jarg1_, String jarg2) {
        runOf(jarg1).handleFlowDeviceSelected(jarg2);
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleFlowDeviceConfigSelected(long jarg1, DETTestExecutionManager jarg1_, int jarg2) {
        runOf(jarg1).handleFlowDeviceConfigSelected(FlowDeviceConfigs.swigToEnum(jarg2));
    }

    @Implementation
    public static void det_DETTestExecutionManager_onFanSpeedChanged(long jarg1, DETTestExecutionManager jarg1_, float jarg2) {
        runOf(jarg1).onFanSpeedChanged(jarg2);
    }

    @Implementation
    public static void det_DETTestExecutionManager_setEnvironmentValue(long jarg1, DETTestExecutionManager jarg1_, int jarg2, float jarg3) {
        runOf(jarg1).setEnvironmentValue(EnvironmentValueType.swigToEnum(jarg2), jarg3);
    }

    @Implementation
    public static void det_DETTestExecutionManager_handleMessageOptionSelected(long jarg1, DETTestExecutionManager jarg1_, int jarg2, int jarg3) {
        runOf(jarg1).handleMessageOptionSelected(DETTestExecutionSource.swigToEnum(jarg2),
                DETTestExecutionMessageOption.swigToEnum(jarg3));
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_isConnected(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).connected;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_isLocal(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).local;
    }

    @Implementation
    public static String det_DETTestExecutionModel_getGaugeButtonText(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).gaugeButtonText;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getGaugeButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).gaugeButtonEnabled;
    }

    @Implementation
    public static int det_DETTestExecutionModel_getGaugeModel(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).gaugeModel.swigValue();
    }

    @Implementation
    public static String det_DETTestExecutionModel_getFlowDeviceButtonText(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).flowDeviceButtonText;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getFlowDeviceButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).flowDeviceButtonEnabled;
    }

    @Implementation
    public static int det_DETTestExecutionModel_getFlowDeviceModel(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).flowDeviceModel.swigValue();
    }

    @Implementation
    public static int det_DETTestExecutionModel_getFlowDeviceConfig(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).flowDeviceConfig.swigValue();
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getFlowDeviceConfigButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).flowDeviceConfigButtonEnabled;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getChannelAAdjustedVisible(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).channelAAdjustedVisible;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getWindAssistantIconVisible(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).windAssistantIconVisible;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getChannelBVisible(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).channelBVisible;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getFlowVisible(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).flowVisible;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_isTestRunning(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).testRunning;
    }

    @Implementation
    public static int det_DETTestExecutionModel_getStatusText(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).statusText.swigValue();
    }

    @Implementation
    public static int det_DETTestExecutionModel_getCurrentTargetPressure(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).currentTargetPressure;
    }

    @Implementation
    public static int det_DETTestExecutionModel_getStatusTextBackgroundColor(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).statusTextBackgroundColor.swigValue();
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getStopFanButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).stopFanButtonEnabled;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getFanSpeedSliderEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).fanSpeedSliderEnabled;
    }

    @Implementation
    public static int det_DETTestExecutionModel_getStartStopButtonText(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).startStopButtonText.swigValue();
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getStartStopButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).startStopButtonEnabled;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getClearButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).clearButtonEnabled;
    }

    @Implementation
    public static boolean det_DETTestExecutionModel_getSampleButtonEnabled(long jarg1, DETTestExecutionModel jarg1_) {
        return modelOf(jarg1).sampleButtonEnabled;
    }

    @Implementation
    public static void delete_det_DETTestExecutionModel(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static long det_DETGaugeInfo_getGaugeIds(long jarg1, DETGaugeInfo jarg1_) {
        return Vectors.put(Handles.<TestRun.GaugeInfo>get(jarg1).ids);
    }

    @Implementation
    public static boolean det_DETGaugeInfo_isBusy(long jarg1, DETGaugeInfo jarg1_, String jarg2) {
        // No listed gauge is in use elsewhere.
        return false;
    }

    @Implementation
    public static boolean det_DETGaugeInfo_isLocal(long jarg1, DETGaugeInfo jarg1_, String jarg2) {
        // The simulated gauge and those of the Bluetooth scan are all near the device.
        return true;
    }

    @Implementation
    public static void delete_det_DETGaugeInfo(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static int det_types_EnvironmentInput_getType(long jarg1, EnvironmentInput jarg1_) {
        return Handles.<TestRun.Input>get(jarg1).type.swigValue();
    }

    @Implementation
    public static boolean det_types_EnvironmentInput_hasValue(long jarg1, EnvironmentInput jarg1_) {
        return Handles.<TestRun.Input>get(jarg1).value != null;
    }

    @Implementation
    public static float det_types_EnvironmentInput_getValue(long jarg1, EnvironmentInput jarg1_) {
        Float value = Handles.<TestRun.Input>get(jarg1).value;
        return value == null ? 0f : value;
    }

    @Implementation
    public static void delete_det_types_EnvironmentInput(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static long new_det_DETTestEventHandler() {
        return Handles.put(new TestRun.EventHandler());
    }

    @Implementation
    public static void det_DETTestEventHandler_director_connect(DETTestEventHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3) {
        Handles.<TestRun.EventHandler>get(jarg1_).self = new WeakReference<>(jarg1);
    }

    @Implementation
    public static void delete_det_DETTestEventHandler(long jarg1) {
        Handles.drop(jarg1);
    }

    @Implementation
    public static String det_DETProjectManager_generateTestReport(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3) {
        return Report.generate(jarg2, jarg3);
    }

    @Implementation
    public static String det_DETProjectManager_getTestReportPDFPath(long jarg1, DETProjectManager jarg1_, String jarg2, String jarg3) {
        return Report.pdfPath(jarg2, jarg3);
    }
    // endregion execution
}
