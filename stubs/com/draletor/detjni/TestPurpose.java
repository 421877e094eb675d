package com.draletor.detjni;

import static com.draletor.lib.det.types.DefaultTestPurpose.*;
import static com.draletor.lib.det.types.LeakageTargetMetric.*;
import static com.draletor.lib.det.types.ReportingPressure.*;
import static com.draletor.lib.det.types.TestStandard.*;
import static com.draletor.lib.det.types.TestType.*;
import static com.draletor.lib.teccommon.types.UserRegion.*;

import com.draletor.lib.det.types.DefaultTestPurpose;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestPurposeSetting;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.teccommon.types.UserRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the detjni stand-in: one test purpose of the settings (a named set of test type,
 * standard, target pressures, reporting pressure, leakage target and test mode that a new test
 * takes over), with the rules that tie these together. Edited in place through every
 * DETTestPurposeView handle that names it.
 */
final class TestPurpose {
    static final float DEFAULT_LEAKAGE_TARGET = 3f;

    /** What a test standard brings along: its test type, region and default target pressures. */
    private static final class Standard {
        final TestType type;
        final UserRegion region;
        final ReportingPressure reportingPressure;
        final List<Integer> pressures;

        Standard(TestType type, UserRegion region, ReportingPressure reportingPressure, Integer... pressures) {
            this.type = type;
            this.region = region;
            this.reportingPressure = reportingPressure;
            this.pressures = Arrays.asList(pressures);
        }
    }

    /** The standards, in the order they are offered; the first that fits is the default. */
    private static final Map<TestStandard, Standard> STANDARDS = new LinkedHashMap<>();

    static {
        STANDARDS.put(TESTSTANDARD_RESNET_380_MULTI_POINT_ENVELOPE_2016, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_NORTH_AMERICA, REPORTINGPRESSURE_50, 60, 50, 40, 30, 20, 15));
        STANDARDS.put(TESTSTANDARD_RESNET_380_ONE_POINT_ENVELOPE_2016, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_NORTH_AMERICA, REPORTINGPRESSURE_50, 50));
        STANDARDS.put(TESTSTANDARD_ASTM_E779_MULTI_POINT_ENVELOPE_2010, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_NORTH_AMERICA, REPORTINGPRESSURE_50, 60, 50, 40, 30, 20, 10));
        STANDARDS.put(TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_NORTH_AMERICA, REPORTINGPRESSURE_10, 50, 45, 40, 35, 30, 25, 20, 15));
        STANDARDS.put(TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986_ENERGUIDE, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_NORTH_AMERICA, REPORTINGPRESSURE_50, 50, 45, 40, 35, 30, 25, 20, 15));
        STANDARDS.put(TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_INTERNATIONAL, REPORTINGPRESSURE_50, 70, 63, 57, 50, 43, 37, 30, 23, 17, 10));
        STANDARDS.put(TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018, new Standard(TESTTYPE_ENVELOPE,
                USERREGION_INTERNATIONAL, REPORTINGPRESSURE_50, 70, 63, 57, 50, 43, 37, 30, 23, 17, 10));
        // The one duct standard serves both regions.
        STANDARDS.put(TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016, new Standard(TESTTYPE_DUCT,
                null, REPORTINGPRESSURE_50, 25));
    }

    /** A default test purpose: its label, standard, leakage target, region and new-install flag. */
    private static final class Preset {
        final String label;
        final TestStandard standard;
        final LeakageTargetMetric metric;
        final float target;
        final UserRegion region;
        final boolean newInstall;

        Preset(String label, TestStandard standard, LeakageTargetMetric metric, float target, UserRegion region,
               boolean newInstall) {
            this.label = label;
            this.standard = standard;
            this.metric = metric;
            this.target = target;
            this.region = region;
            this.newInstall = newInstall;
        }
    }

    private static final Map<DefaultTestPurpose, Preset> PRESETS = new EnumMap<>(DefaultTestPurpose.class);

    static {
        PRESETS.put(DEFAULTTESTPURPOSE_RESNET_MULTIPOINT_ENVELOPE, new Preset("RESNET multi-point envelope",
                TESTSTANDARD_RESNET_380_MULTI_POINT_ENVELOPE_2016, LEAKAGETARGETMETRIC_NONE, 0, USERREGION_NORTH_AMERICA, true));
        PRESETS.put(DEFAULTTESTPURPOSE_IECC_ENVELOPE, new Preset("IECC envelope",
                TESTSTANDARD_RESNET_380_ONE_POINT_ENVELOPE_2016, LEAKAGETARGETMETRIC_ACH50, 3f, USERREGION_NORTH_AMERICA, true));
        PRESETS.put(DEFAULTTESTPURPOSE_IECC_DUCT, new Preset("IECC duct",
                TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016, LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA, 4f, USERREGION_NORTH_AMERICA, true));
        PRESETS.put(DEFAULTTESTPURPOSE_CA_TITLE_24_DUCT, new Preset("CA Title 24 duct",
                TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016, LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW, 5f, USERREGION_NORTH_AMERICA, false));
        PRESETS.put(DEFAULTTESTPURPOSE_50_PA_ENVELOPE, new Preset("50 Pa envelope",
                TESTSTANDARD_RESNET_380_ONE_POINT_ENVELOPE_2016, LEAKAGETARGETMETRIC_NONE, 0, USERREGION_NORTH_AMERICA, false));
        PRESETS.put(DEFAULTTESTPURPOSE_25_PA_DUCT, new Preset("25 Pa duct",
                TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016, LEAKAGETARGETMETRIC_NONE, 0, null, false));
        PRESETS.put(DEFAULTTESTPURPOSE_NY_IECC_ENVELOPE, new Preset("NY IECC envelope",
                TESTSTANDARD_RESNET_380_ONE_POINT_ENVELOPE_2016, LEAKAGETARGETMETRIC_ACH50, 3f, USERREGION_NORTH_AMERICA, false));
        PRESETS.put(DEFAULTTESTPURPOSE_ENERGUIDE_ENVELOPE, new Preset("EnerGuide envelope",
                TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986_ENERGUIDE, LEAKAGETARGETMETRIC_ACH50, 3f, USERREGION_NORTH_AMERICA, false));
        PRESETS.put(DEFAULTTESTPURPOSE_ISO_MULTIPOINT_ENVELOPE, new Preset("ISO 9972 multi-point envelope",
                TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015, LEAKAGETARGETMETRIC_NONE, 0, USERREGION_INTERNATIONAL, true));
        PRESETS.put(DEFAULTTESTPURPOSE_DIN_EN_ISO_MULTIPOINT_ENVELOPE, new Preset("DIN EN ISO 9972 multi-point envelope",
                TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018, LEAKAGETARGETMETRIC_NONE, 0, USERREGION_INTERNATIONAL, false));
    }

    String label = "";
    TestType testType = TESTTYPE_ENVELOPE;
    TestStandard testStandard = TESTSTANDARD_RESNET_380_MULTI_POINT_ENVELOPE_2016;
    TargetPressuresMode targetPressuresMode = TargetPressuresMode.TARGETPRESSURESMODE_DEFAULT;
    /** Target pressures in Pa, highest first. */
    List<Integer> targetPressures = new ArrayList<>(STANDARDS.get(testStandard).pressures);
    ReportingPressure reportingPressure = REPORTINGPRESSURE_50;
    LeakageTargetMetric leakageTargetMetric = LEAKAGETARGETMETRIC_NONE;
    float leakageTarget;
    TestMode testMode = TestMode.TESTMODE_DEPRESSURIZE;

    /** The presets of the region (and of both regions), in enum order. */
    static List<DefaultTestPurpose> presets(UserRegion region) {
        List<DefaultTestPurpose> presets = new ArrayList<>();
        for (Map.Entry<DefaultTestPurpose, Preset> entry : PRESETS.entrySet()) {
            if (fits(entry.getValue().region, region)) {
                presets.add(entry.getKey());
            }
        }
        return presets;
    }

    static boolean isNewInstallPreset(DefaultTestPurpose preset) {
        return PRESETS.get(preset).newInstall;
    }

    static String presetLabel(DefaultTestPurpose preset) {
        return PRESETS.get(preset).label;
    }

    /** A purpose made from a preset, under the given label. */
    static TestPurpose create(DefaultTestPurpose preset, String label) {
        Preset definition = PRESETS.get(preset);
        TestPurpose purpose = new TestPurpose();
        purpose.label = label;
        purpose.testType = STANDARDS.get(definition.standard).type;
        purpose.applyTestStandard(definition.standard);
        purpose.leakageTargetMetric = definition.metric;
        purpose.leakageTarget = definition.target;
        return purpose;
    }

    /** North America unless the region is international (an uninitialized region included). */
    private static boolean fits(UserRegion standardRegion, UserRegion region) {
        UserRegion effectiveRegion = region == USERREGION_INTERNATIONAL ? USERREGION_INTERNATIONAL : USERREGION_NORTH_AMERICA;
        return standardRegion == null || standardRegion == effectiveRegion;
    }

    /** The standards of the type for the region. */
    List<TestStandard> testStandardOptions(UserRegion region) {
        List<TestStandard> options = new ArrayList<>();
        for (Map.Entry<TestStandard, Standard> entry : STANDARDS.entrySet()) {
            if (entry.getValue().type == testType && fits(entry.getValue().region, region)) {
                options.add(entry.getKey());
            }
        }
        return options;
    }

    /** Sets the type and the region's first standard for it, with that standard's defaults. */
    void applyTestType(TestType type, UserRegion region) {
        testType = type;
        applyTestStandard(testStandardOptions(region).get(0));
    }

    /** Sets the standard and resets what follows from it to its defaults. */
    void applyTestStandard(TestStandard standard) {
        testStandard = standard;
        applyDefaultTargetPressuresMode();
        reportingPressure = STANDARDS.get(standard).reportingPressure;
        applyLeakageTargetMetric(LEAKAGETARGETMETRIC_NONE);
        testMode = testModeOptions().get(0);
    }

    void applyDefaultTargetPressuresMode() {
        targetPressuresMode = TargetPressuresMode.TARGETPRESSURESMODE_DEFAULT;
        targetPressures = new ArrayList<>(STANDARDS.get(testStandard).pressures);
    }

    /** Sets the metric and a target within its range (none for no metric). */
    void applyLeakageTargetMetric(LeakageTargetMetric metric) {
        leakageTargetMetric = metric;
        leakageTarget = metric == LEAKAGETARGETMETRIC_NONE ? 0
                : Math.max(min(metric), Math.min(max(metric), DEFAULT_LEAKAGE_TARGET));
    }

    /** count pressures evenly spaced from highest down to lowest, rounded to whole Pa. */
    void generateTargetPressures(int count, int highest, int lowest) {
        targetPressures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            targetPressures.add(Math.round(highest - i * (highest - lowest) / (float) (count - 1)));
        }
    }

    List<LeakageTargetMetric> leakageTargetMetricOptions() {
        return testType == TESTTYPE_ENVELOPE
                ? Arrays.asList(LEAKAGETARGETMETRIC_NONE, LEAKAGETARGETMETRIC_FLOW_AT_50, LEAKAGETARGETMETRIC_ACH50,
                        LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA, LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA)
                : Arrays.asList(LEAKAGETARGETMETRIC_NONE, LEAKAGETARGETMETRIC_FLOW_AT_25,
                        LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA, LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW);
    }

    /** The modes the standard allows, its default first: dual mode needs a multi-point standard. */
    List<TestMode> testModeOptions() {
        if (testType == TESTTYPE_DUCT) {
            return Arrays.asList(TestMode.TESTMODE_PRESSURIZE, TestMode.TESTMODE_DEPRESSURIZE);
        } else if (!isMultiPoint()) {
            return Arrays.asList(TestMode.TESTMODE_DEPRESSURIZE, TestMode.TESTMODE_PRESSURIZE);
        }
        return Arrays.asList(TestMode.TESTMODE_DEPRESSURIZE, TestMode.TESTMODE_PRESSURIZE, TestMode.TESTMODE_DUAL);
    }

    /** The rows that apply: target pressures for multi-point standards, reporting pressure for envelopes, the target when there is a metric. */
    Set<TestPurposeSetting> settings() {
        Set<TestPurposeSetting> settings = EnumSet.of(TestPurposeSetting.TESTPURPOSESETTING_LABEL,
                TestPurposeSetting.TESTPURPOSESETTING_TEST_TYPE, TestPurposeSetting.TESTPURPOSESETTING_TEST_STANDARD,
                TestPurposeSetting.TESTPURPOSESETTING_LEAKAGE_TARGET_METRIC, TestPurposeSetting.TESTPURPOSESETTING_TEST_MODE);
        if (isMultiPoint()) {
            settings.add(TestPurposeSetting.TESTPURPOSESETTING_TARGET_PRESSURES);
        }
        if (testType == TESTTYPE_ENVELOPE) {
            settings.add(TestPurposeSetting.TESTPURPOSESETTING_REPORTING_PRESSURE);
        }
        if (leakageTargetMetric != LEAKAGETARGETMETRIC_NONE) {
            settings.add(TestPurposeSetting.TESTPURPOSESETTING_LEAKAGE_TARGET);
        }
        return settings;
    }

    private boolean isMultiPoint() {
        return STANDARDS.get(testStandard).pressures.size() > 1;
    }

    // Leakage target ranges: flows in the flow units, flows per area and air changes per hour.
    static float min(LeakageTargetMetric metric) {
        return 0;
    }

    static float max(LeakageTargetMetric metric) {
        switch (metric) {
            case LEAKAGETARGETMETRIC_FLOW_AT_25:
            case LEAKAGETARGETMETRIC_FLOW_AT_50:
                return 99999;
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA:
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW:
                return 100;
            case LEAKAGETARGETMETRIC_ACH50:
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA:
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA:
                return 50;
            default:
                return 0;
        }
    }

    static long precision(LeakageTargetMetric metric) {
        switch (metric) {
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA:
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW:
                return 1;
            case LEAKAGETARGETMETRIC_ACH50:
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA:
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA:
                return 2;
            default:
                return 0;
        }
    }
}
