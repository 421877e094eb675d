package com.draletor.detjni;

import com.draletor.lib.det.types.AirHandlerMode;
import com.draletor.lib.det.types.AutoTestSetting;
import com.draletor.lib.det.types.BuildingPreparation;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestPassMode;
import com.draletor.lib.det.types.TestSetting;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.det.types.WindClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the detjni stand-in: one test of a project, its settings and its run data. A new test
 * has an empty id and joins its project's saved tests when save() runs with an id; Project then
 * keeps it as the one live object for that id, which every DETTestView handle names (the screens'
 * and the test-run service's alike).
 *
 * The test run fills the three run fields below; save() writes them with the rest:
 * runData (null until a run stored data; getTestData() is null exactly then) is the run's data
 * points and results, pass by pass, as text in the run's own format, runTimestamp is the run's
 * start in seconds since the epoch (0 until a run: the test list shows and sorts by it, the export
 * pre-checks tests that have it), and runPasses are the pass modes the run went through
 * (reconcileTestMode() sets the test mode from them). All other fields are the test settings that
 * the run reads.
 */
final class Test {
    /** The project the test belongs to. */
    final transient Project project;
    /** The id the test is saved under, or null while unsaved. */
    transient String savedId;

    String id = "";
    String technicianName;
    String technicianCredentials;
    String technicianEmail;
    /** The label of the test purpose last applied; "" before the first. */
    String purpose = "";
    TestType type;
    TestStandard standard;
    TargetPressuresMode targetPressuresMode;
    /** Target pressures in Pa, as the purpose lists them. */
    int[] targetPressures;
    ReportingPressure reportingPressure;
    LeakageTargetMetric leakageTargetMetric;
    float leakageTarget;
    TestMode[] testModeOptions;
    TestMode testMode;
    /** Seconds. */
    int timeAveragePeriod;
    float conditionedFloorArea;
    float airHandlerFlow;
    AirHandlerMode airHandlerMode = AirHandlerMode.AIRHANDLERMODE_UNSPECIFIED;
    float buildingVolume;
    float enclosureSurfaceArea;
    float netFloorArea;
    BuildingPreparation buildingPreparation = BuildingPreparation.BUILDINGPREPARATION_NOT_SPECIFIED;
    WindClass windClass = WindClass.WINDCLASS_NOT_SPECIFIED;
    String comment = "";
    float fanAdjustRate;
    float targetTolerance;
    int targetSearchTime;
    int highPressureLimit;
    WindAssistant windAssistant;
    String runData;
    int runTimestamp;
    TestPassMode[] runPasses = {};

    /** A new test with the settings' technician and a default purpose's values. */
    Test(Project project) {
        this.project = project;
        Settings settings = Settings.get();
        technicianName = settings.technicianName;
        technicianCredentials = settings.technicianCredentials;
        technicianEmail = settings.technicianEmail;
        copyPurpose(new TestPurpose());
        applyTypeDefaults();
    }

    /** Takes over the purpose's values; the auto-test values start anew when the type changes. */
    void applyTestPurpose(TestPurpose testPurpose) {
        boolean newType = purpose.isEmpty() || testPurpose.testType != type;
        copyPurpose(testPurpose);
        purpose = testPurpose.label;
        if (newType) {
            applyTypeDefaults();
        }
    }

    private void copyPurpose(TestPurpose testPurpose) {
        type = testPurpose.testType;
        standard = testPurpose.testStandard;
        targetPressuresMode = testPurpose.targetPressuresMode;
        targetPressures = testPurpose.targetPressures.stream().mapToInt(Integer::intValue).toArray();
        reportingPressure = testPurpose.reportingPressure;
        leakageTargetMetric = testPurpose.leakageTargetMetric;
        leakageTarget = testPurpose.leakageTarget;
        testMode = testPurpose.testMode;
        testModeOptions = testPurpose.testModeOptions().toArray(new TestMode[0]);
    }

    /** The settings' auto-test defaults and wind assistant for the test type. */
    private void applyTypeDefaults() {
        Settings settings = Settings.get();
        targetSearchTime = settings.targetSearchTime(type);
        highPressureLimit = settings.highPressureLimit(type);
        applyAutoTestDefaults();
        windAssistant = WindAssistant.WINDASSISTANT_OFF;
        applyWindAssistant(type == TestType.TESTTYPE_ENVELOPE ? settings.envelopeWindAssistant : WindAssistant.WINDASSISTANT_OFF);
    }

    /** The values that the wind assistant takes over while it is on. */
    private void applyAutoTestDefaults() {
        Settings settings = Settings.get();
        timeAveragePeriod = type == TestType.TESTTYPE_ENVELOPE ? Settings.DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD
                : Settings.DEFAULT_DUCT_TIME_AVERAGE_PERIOD;
        fanAdjustRate = settings.fanAdjustRate(type);
        targetTolerance = settings.targetTolerance(type);
    }

    /** ON takes the settings' wind-assistant values; turning it off again restores the type's defaults. */
    void applyWindAssistant(WindAssistant value) {
        Settings settings = Settings.get();
        if (value == WindAssistant.WINDASSISTANT_ON) {
            timeAveragePeriod = settings.envelopeWindAssistantTimeAveragePeriod;
            fanAdjustRate = settings.envelopeWindAssistantFanAdjustRate;
            targetTolerance = settings.envelopeWindAssistantTargetTolerance;
        } else if (windAssistant == WindAssistant.WINDASSISTANT_ON) {
            applyAutoTestDefaults();
        }
        windAssistant = value;
    }

    /** The rows of the test detail page that apply to this test (the set handed out sorts them). */
    List<TestSetting> testSettings() {
        List<TestSetting> settings = new ArrayList<>(Arrays.asList(TestSetting.TESTSETTING_TEST_ID,
                TestSetting.TESTSETTING_TECHNICIAN, TestSetting.TESTSETTING_TEST_PURPOSE,
                TestSetting.TESTSETTING_TEST_TYPE, TestSetting.TESTSETTING_TEST_STANDARD,
                TestSetting.TESTSETTING_LEAKAGE_TARGET_METRIC, TestSetting.TESTSETTING_TEST_MODE,
                TestSetting.TESTSETTING_TIME_AVERAGE_PERIOD, TestSetting.TESTSETTING_CONDITIONED_FLOOR_AREA,
                TestSetting.TESTSETTING_COMMENT));
        if (leakageTargetMetric != LeakageTargetMetric.LEAKAGETARGETMETRIC_NONE) {
            settings.add(TestSetting.TESTSETTING_LEAKAGE_TARGET);
        }
        if (type == TestType.TESTTYPE_ENVELOPE) {
            settings.add(TestSetting.TESTSETTING_REPORTING_PRESSURE);
            settings.add(TestSetting.TESTSETTING_BUILDING_VOLUME);
            settings.add(TestSetting.TESTSETTING_ENCLOSURE_SURFACE_AREA);
            if (standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015
                    || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
                settings.add(TestSetting.TESTSETTING_NET_FLOOR_AREA);
                settings.add(TestSetting.TESTSETTING_BUILDING_PREPARATION);
                settings.add(TestSetting.TESTSETTING_WIND_CLASS);
            }
        } else {
            settings.add(TestSetting.TESTSETTING_AIR_HANDLER);
        }
        return settings;
    }

    List<AutoTestSetting> autoTestSettings() {
        List<AutoTestSetting> settings = new ArrayList<>(Arrays.asList(AutoTestSetting.AUTOTESTSETTING_FAN_ADJUST_RATE,
                AutoTestSetting.AUTOTESTSETTING_TARGET_TOLERANCE, AutoTestSetting.AUTOTESTSETTING_TARGET_SEARCH_TIME,
                AutoTestSetting.AUTOTESTSETTING_HIGH_PRESSURE_LIMIT));
        if (type == TestType.TESTTYPE_ENVELOPE) {
            settings.add(AutoTestSetting.AUTOTESTSETTING_WIND_ASSISTANT);
        }
        return settings;
    }

    /** The test mode that the run's passes make up: both directions are a dual test. */
    void reconcileTestMode() {
        List<TestPassMode> passes = Arrays.asList(runPasses);
        boolean pressurized = passes.contains(TestPassMode.TESTPASSMODE_PRESSURIZE);
        boolean depressurized = passes.contains(TestPassMode.TESTPASSMODE_DEPRESSURIZE);
        if (pressurized && depressurized) {
            testMode = TestMode.TESTMODE_DUAL;
        } else if (pressurized) {
            testMode = TestMode.TESTMODE_PRESSURIZE;
        } else if (depressurized) {
            testMode = TestMode.TESTMODE_DEPRESSURIZE;
        }
    }

    File file(String testId) {
        return new File(project.testsDir(), testId + ProjectStore.TEST_EXTENSION);
    }

    /** Writes the test into its project's folder; a renamed test's old file goes. */
    void save() {
        if (id.isEmpty() || project.id.isEmpty()) {
            return;
        }
        if (savedId != null && !savedId.equals(id)) {
            project.tests.remove(savedId);
            file(savedId).delete();
        }
        ProjectStore.write(this, file(id));
        savedId = id;
        project.tests.put(id, this);
    }
}
