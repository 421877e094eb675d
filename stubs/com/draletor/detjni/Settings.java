package com.draletor.detjni;

import com.draletor.lib.det.types.DefaultTestPurpose;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.lib.teccommon.types.UserRegion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Part of the detjni stand-in: the app settings (region, units, default technician, testing
 * company, auto-test defaults, flow devices and test purposes), kept in memory and written to the
 * settings file by save() as Java properties (plain text, one key=value a line; the i-th flow
 * device and test purpose under keys starting "flowDevice.i." and "testPurpose.i.").
 * DET.initialize loads the one current instance.
 */
final class Settings {
    static final String SETTINGS_FILENAME = "settings.txt";

    // Auto-test defaults and bounds: tolerances and pressures in Pa, times in s.
    static final float FAN_ADJUST_RATE_MIN = 0.1f;
    static final float FAN_ADJUST_RATE_MAX = 10f;
    static final int FAN_ADJUST_RATE_PRECISION = 1;
    static final float TARGET_TOLERANCE_MIN = 0.1f;
    static final float TARGET_TOLERANCE_MAX = 5f;
    static final int TARGET_TOLERANCE_PRECISION = 1;
    static final int TARGET_SEARCH_TIME_MIN = 10;
    static final int TARGET_SEARCH_TIME_MAX = 300;
    static final int HIGH_PRESSURE_LIMIT_MIN = 10;
    static final int HIGH_PRESSURE_LIMIT_MAX = 150;
    static final int TIME_AVERAGE_PERIOD_MIN = 1;
    static final int TIME_AVERAGE_PERIOD_MAX = 60;
    static final float DEFAULT_ENVELOPE_FAN_ADJUST_RATE = 2f;
    static final float DEFAULT_ENVELOPE_TARGET_TOLERANCE = 1f;
    static final int DEFAULT_ENVELOPE_TARGET_SEARCH_TIME = 60;
    static final int DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT = 100;
    static final int DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD = 10;
    static final float DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE = 1f;
    static final float DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE = 0.5f;
    static final int DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME = 60;
    static final int DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT = 50;
    static final int DEFAULT_DUCT_TIME_AVERAGE_PERIOD = 5;
    static final WindAssistant DEFAULT_ENVELOPE_WIND_ASSISTANT = WindAssistant.WINDASSISTANT_SUGGEST;
    static final int DEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD = 30;
    static final float DEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE = 1f;
    static final float DEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE = 2f;

    private static Settings sCurrent = new Settings(null);

    /** The settings file; null until DET.initialize names one. */
    final File file;
    UserRegion region = UserRegion.USERREGION_UNINITIALIZED;
    /** Seconds since the epoch; 0 while the user has not agreed. */
    int dataConsentTimestamp;
    FlowUnits flowUnits = FlowUnits.FLOWUNITS_CFM;
    TemperatureUnits temperatureUnits = TemperatureUnits.TEMPERATUREUNITS_FAHRENHEIT;
    float envelopeFanAdjustRate = DEFAULT_ENVELOPE_FAN_ADJUST_RATE;
    float envelopeTargetTolerance = DEFAULT_ENVELOPE_TARGET_TOLERANCE;
    int envelopeTargetSearchTime = DEFAULT_ENVELOPE_TARGET_SEARCH_TIME;
    int envelopeHighPressureLimit = DEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT;
    WindAssistant envelopeWindAssistant = DEFAULT_ENVELOPE_WIND_ASSISTANT;
    int envelopeWindAssistantTimeAveragePeriod = DEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD;
    float envelopeWindAssistantFanAdjustRate = DEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE;
    float envelopeWindAssistantTargetTolerance = DEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE;
    float ductTotalLeakageFanAdjustRate = DEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE;
    float ductTotalLeakageTargetTolerance = DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE;
    int ductTotalLeakageTargetSearchTime = DEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME;
    int ductTotalLeakageHighPressureLimit = DEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT;
    String technicianName = "";
    String technicianCredentials = "";
    String technicianEmail = "";
    String testingCompanyName = "";
    String testingCompanyAddress1 = "";
    String testingCompanyAddress2 = "";
    String testingCompanyCity = "";
    String testingCompanyState = "";
    String testingCompanyZip = "";
    String testingCompanyPhone = "";
    String testingCompanyWebsite = "";
    boolean emulatorGaugesEnabled;
    final List<FlowDevice> flowDevices = new ArrayList<>();
    final List<TestPurpose> testPurposes = new ArrayList<>();

    private Settings(File file) {
        this.file = file;
    }

    /** The settings that DET.initialize loaded last. */
    static Settings get() {
        return sCurrent;
    }

    /** Makes the settings in file (the defaults, while there is no file) the current ones. */
    static Settings load(File file) {
        Settings settings = new Settings(file);
        if (file.isFile()) {
            Properties p = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                p.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            settings.read(p);
        }
        sCurrent = settings;
        return settings;
    }

    void save() {
        Properties p = new Properties();
        write(p);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            p.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Stores the region and sets its units. An install with no test purposes (or no flow devices)
     * gets the region's new-install ones. Saved at once, as the app saves nothing after it.
     */
    void initializeRegion(UserRegion userRegion) {
        region = userRegion;
        boolean international = userRegion == UserRegion.USERREGION_INTERNATIONAL;
        flowUnits = international ? FlowUnits.FLOWUNITS_M3H : FlowUnits.FLOWUNITS_CFM;
        temperatureUnits = international ? TemperatureUnits.TEMPERATUREUNITS_CELSIUS
                : TemperatureUnits.TEMPERATUREUNITS_FAHRENHEIT;
        if (testPurposes.isEmpty()) {
            for (DefaultTestPurpose preset : TestPurpose.presets(userRegion)) {
                if (TestPurpose.isNewInstallPreset(preset)) {
                    testPurposes.add(TestPurpose.create(preset, TestPurpose.presetLabel(preset)));
                }
            }
        }
        if (flowDevices.isEmpty()) {
            flowDevices.add(new FlowDevice("Fan", international ? FlowDevices.FLOWDEVICE_MODEL_3_220V_FAN
                    : FlowDevices.FLOWDEVICE_MODEL_3_FAN));
            flowDevices.add(new FlowDevice("Duct Blaster", FlowDevices.FLOWDEVICE_DUCT_BLASTER_B_FAN));
        }
        save();
    }

    /** Saved at once, as the app saves nothing after it. */
    void initDataConsentTimestamp() {
        dataConsentTimestamp = (int) (System.currentTimeMillis() / 1000);
        save();
    }

    /** The presets of the region that no test purpose carries the label of yet. */
    List<DefaultTestPurpose> defaultTestPurposes() {
        List<DefaultTestPurpose> presets = new ArrayList<>();
        for (DefaultTestPurpose preset : TestPurpose.presets(region)) {
            if (testPurpose(TestPurpose.presetLabel(preset)) == null) {
                presets.add(preset);
            }
        }
        return presets;
    }

    /** A new unnamed test purpose, already in the list, with the region's envelope defaults. */
    TestPurpose createTestPurpose() {
        TestPurpose purpose = new TestPurpose();
        purpose.applyTestType(TestType.TESTTYPE_ENVELOPE, region);
        testPurposes.add(purpose);
        return purpose;
    }

    /** A new unnamed flow device, already in the list, of the first model. */
    FlowDevice createFlowDevice() {
        FlowDevice device = new FlowDevice("", FlowDevices.values()[0]);
        flowDevices.add(device);
        return device;
    }

    /** The auto-test defaults for a new test of the type. */
    float fanAdjustRate(TestType type) {
        return type == TestType.TESTTYPE_ENVELOPE ? envelopeFanAdjustRate : ductTotalLeakageFanAdjustRate;
    }

    float targetTolerance(TestType type) {
        return type == TestType.TESTTYPE_ENVELOPE ? envelopeTargetTolerance : ductTotalLeakageTargetTolerance;
    }

    int targetSearchTime(TestType type) {
        return type == TestType.TESTTYPE_ENVELOPE ? envelopeTargetSearchTime : ductTotalLeakageTargetSearchTime;
    }

    int highPressureLimit(TestType type) {
        return type == TestType.TESTTYPE_ENVELOPE ? envelopeHighPressureLimit : ductTotalLeakageHighPressureLimit;
    }

    FlowDevice flowDevice(String label) {
        for (FlowDevice device : flowDevices) {
            if (device.label.equals(label)) {
                return device;
            }
        }
        return null;
    }

    TestPurpose testPurpose(String label) {
        for (TestPurpose purpose : testPurposes) {
            if (purpose.label.equals(label)) {
                return purpose;
            }
        }
        return null;
    }

    /**
     * Checks a new label for a flow device or test purpose now labelled current: empty, invalid
     * (blank at either end, or a control character), or taken by another one of takenLabels.
     */
    static ValidationResult validateLabel(String candidate, String current, List<String> takenLabels) {
        if (candidate.isEmpty()) {
            return ValidationResult.VALIDATIONRESULT_EMPTY;
        }
        if (!candidate.trim().equals(candidate) || candidate.chars().anyMatch(Character::isISOControl)) {
            return ValidationResult.VALIDATIONRESULT_INVALID;
        }
        if (!candidate.equals(current) && takenLabels.contains(candidate)) {
            return ValidationResult.VALIDATIONRESULT_DUPLICATE;
        }
        return ValidationResult.VALIDATIONRESULT_VALID;
    }

    List<String> flowDeviceLabels() {
        List<String> labels = new ArrayList<>();
        for (FlowDevice device : flowDevices) {
            labels.add(device.label);
        }
        return labels;
    }

    List<String> testPurposeLabels() {
        List<String> labels = new ArrayList<>();
        for (TestPurpose purpose : testPurposes) {
            labels.add(purpose.label);
        }
        return labels;
    }

    private void write(Properties p) {
        p.setProperty("region", region.name());
        p.setProperty("dataConsentTimestamp", String.valueOf(dataConsentTimestamp));
        p.setProperty("flowUnits", flowUnits.name());
        p.setProperty("temperatureUnits", temperatureUnits.name());
        p.setProperty("envelopeFanAdjustRate", String.valueOf(envelopeFanAdjustRate));
        p.setProperty("envelopeTargetTolerance", String.valueOf(envelopeTargetTolerance));
        p.setProperty("envelopeTargetSearchTime", String.valueOf(envelopeTargetSearchTime));
        p.setProperty("envelopeHighPressureLimit", String.valueOf(envelopeHighPressureLimit));
        p.setProperty("envelopeWindAssistant", envelopeWindAssistant.name());
        p.setProperty("envelopeWindAssistantTimeAveragePeriod", String.valueOf(envelopeWindAssistantTimeAveragePeriod));
        p.setProperty("envelopeWindAssistantFanAdjustRate", String.valueOf(envelopeWindAssistantFanAdjustRate));
        p.setProperty("envelopeWindAssistantTargetTolerance", String.valueOf(envelopeWindAssistantTargetTolerance));
        p.setProperty("ductTotalLeakageFanAdjustRate", String.valueOf(ductTotalLeakageFanAdjustRate));
        p.setProperty("ductTotalLeakageTargetTolerance", String.valueOf(ductTotalLeakageTargetTolerance));
        p.setProperty("ductTotalLeakageTargetSearchTime", String.valueOf(ductTotalLeakageTargetSearchTime));
        p.setProperty("ductTotalLeakageHighPressureLimit", String.valueOf(ductTotalLeakageHighPressureLimit));
        p.setProperty("technicianName", technicianName);
        p.setProperty("technicianCredentials", technicianCredentials);
        p.setProperty("technicianEmail", technicianEmail);
        p.setProperty("testingCompanyName", testingCompanyName);
        p.setProperty("testingCompanyAddress1", testingCompanyAddress1);
        p.setProperty("testingCompanyAddress2", testingCompanyAddress2);
        p.setProperty("testingCompanyCity", testingCompanyCity);
        p.setProperty("testingCompanyState", testingCompanyState);
        p.setProperty("testingCompanyZip", testingCompanyZip);
        p.setProperty("testingCompanyPhone", testingCompanyPhone);
        p.setProperty("testingCompanyWebsite", testingCompanyWebsite);
        p.setProperty("emulatorGaugesEnabled", String.valueOf(emulatorGaugesEnabled));
        for (int i = 0; i < flowDevices.size(); i++) {
            FlowDevice d = flowDevices.get(i);
            String key = "flowDevice." + i + ".";
            p.setProperty(key + "label", d.label);
            p.setProperty(key + "model", d.model.name());
            p.setProperty(key + "serialNumber", d.serialNumber);
            p.setProperty(key + "customCalibration", String.valueOf(d.customCalibration));
            p.setProperty(key + "calibrationDate", d.calibrationDate.toString());
        }
        for (int i = 0; i < testPurposes.size(); i++) {
            TestPurpose t = testPurposes.get(i);
            String key = "testPurpose." + i + ".";
            p.setProperty(key + "label", t.label);
            p.setProperty(key + "testType", t.testType.name());
            p.setProperty(key + "testStandard", t.testStandard.name());
            p.setProperty(key + "targetPressuresMode", t.targetPressuresMode.name());
            List<String> pressures = new ArrayList<>();
            for (Integer pressure : t.targetPressures) {
                pressures.add(pressure.toString());
            }
            p.setProperty(key + "targetPressures", String.join(",", pressures));
            p.setProperty(key + "reportingPressure", t.reportingPressure.name());
            p.setProperty(key + "leakageTargetMetric", t.leakageTargetMetric.name());
            p.setProperty(key + "leakageTarget", String.valueOf(t.leakageTarget));
            p.setProperty(key + "testMode", t.testMode.name());
        }
    }

    private void read(Properties p) {
        region = UserRegion.valueOf(p.getProperty("region"));
        dataConsentTimestamp = Integer.parseInt(p.getProperty("dataConsentTimestamp"));
        flowUnits = FlowUnits.valueOf(p.getProperty("flowUnits"));
        temperatureUnits = TemperatureUnits.valueOf(p.getProperty("temperatureUnits"));
        envelopeFanAdjustRate = Float.parseFloat(p.getProperty("envelopeFanAdjustRate"));
        envelopeTargetTolerance = Float.parseFloat(p.getProperty("envelopeTargetTolerance"));
        envelopeTargetSearchTime = Integer.parseInt(p.getProperty("envelopeTargetSearchTime"));
        envelopeHighPressureLimit = Integer.parseInt(p.getProperty("envelopeHighPressureLimit"));
        envelopeWindAssistant = WindAssistant.valueOf(p.getProperty("envelopeWindAssistant"));
        envelopeWindAssistantTimeAveragePeriod = Integer.parseInt(p.getProperty("envelopeWindAssistantTimeAveragePeriod"));
        envelopeWindAssistantFanAdjustRate = Float.parseFloat(p.getProperty("envelopeWindAssistantFanAdjustRate"));
        envelopeWindAssistantTargetTolerance = Float.parseFloat(p.getProperty("envelopeWindAssistantTargetTolerance"));
        ductTotalLeakageFanAdjustRate = Float.parseFloat(p.getProperty("ductTotalLeakageFanAdjustRate"));
        ductTotalLeakageTargetTolerance = Float.parseFloat(p.getProperty("ductTotalLeakageTargetTolerance"));
        ductTotalLeakageTargetSearchTime = Integer.parseInt(p.getProperty("ductTotalLeakageTargetSearchTime"));
        ductTotalLeakageHighPressureLimit = Integer.parseInt(p.getProperty("ductTotalLeakageHighPressureLimit"));
        technicianName = p.getProperty("technicianName");
        technicianCredentials = p.getProperty("technicianCredentials");
        technicianEmail = p.getProperty("technicianEmail");
        testingCompanyName = p.getProperty("testingCompanyName");
        testingCompanyAddress1 = p.getProperty("testingCompanyAddress1");
        testingCompanyAddress2 = p.getProperty("testingCompanyAddress2");
        testingCompanyCity = p.getProperty("testingCompanyCity");
        testingCompanyState = p.getProperty("testingCompanyState");
        testingCompanyZip = p.getProperty("testingCompanyZip");
        testingCompanyPhone = p.getProperty("testingCompanyPhone");
        testingCompanyWebsite = p.getProperty("testingCompanyWebsite");
        emulatorGaugesEnabled = Boolean.parseBoolean(p.getProperty("emulatorGaugesEnabled"));
        for (int i = 0; p.containsKey("flowDevice." + i + ".label"); i++) {
            String key = "flowDevice." + i + ".";
            FlowDevice d = new FlowDevice(p.getProperty(key + "label"), FlowDevices.valueOf(p.getProperty(key + "model")));
            d.serialNumber = p.getProperty(key + "serialNumber");
            d.customCalibration = Boolean.parseBoolean(p.getProperty(key + "customCalibration"));
            d.calibrationDate = LocalDate.parse(p.getProperty(key + "calibrationDate"));
            flowDevices.add(d);
        }
        for (int i = 0; p.containsKey("testPurpose." + i + ".label"); i++) {
            String key = "testPurpose." + i + ".";
            TestPurpose t = new TestPurpose();
            t.label = p.getProperty(key + "label");
            t.testType = TestType.valueOf(p.getProperty(key + "testType"));
            t.testStandard = TestStandard.valueOf(p.getProperty(key + "testStandard"));
            t.targetPressuresMode = TargetPressuresMode.valueOf(p.getProperty(key + "targetPressuresMode"));
            t.targetPressures = new ArrayList<>();
            String pressures = p.getProperty(key + "targetPressures");
            if (!pressures.isEmpty()) {
                for (String pressure : pressures.split(",")) {
                    t.targetPressures.add(Integer.valueOf(pressure));
                }
            }
            t.reportingPressure = ReportingPressure.valueOf(p.getProperty(key + "reportingPressure"));
            t.leakageTargetMetric = LeakageTargetMetric.valueOf(p.getProperty(key + "leakageTargetMetric"));
            t.leakageTarget = Float.parseFloat(p.getProperty(key + "leakageTarget"));
            t.testMode = TestMode.valueOf(p.getProperty(key + "testMode"));
            testPurposes.add(t);
        }
    }
}
