/*
 * Keeps one current set of app settings, starting from the field defaults, and replaces it only
 * through load, which reads the file when it exists and otherwise keeps those defaults. read
 * expects the keys that write produces: a missing enum, number or date key throws, a missing text
 * key leaves that field null, and the two lists are rebuilt by counting indices up from 0 until a
 * label key is absent. Callers change fields and lists directly and then call save, which needs a
 * non-null file; initializeRegion and initDataConsentTimestamp call save themselves.
 */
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
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            settings.read(properties);
        }
        sCurrent = settings;
        return settings;
    }

    void save() {
        Properties properties = new Properties();
        write(properties);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            properties.store(writer, null);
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

    private void write(Properties properties) {
        properties.setProperty("region", region.name());
        properties.setProperty("dataConsentTimestamp", String.valueOf(dataConsentTimestamp));
        properties.setProperty("flowUnits", flowUnits.name());
        properties.setProperty("temperatureUnits", temperatureUnits.name());
        properties.setProperty("envelopeFanAdjustRate", String.valueOf(envelopeFanAdjustRate));
        properties.setProperty("envelopeTargetTolerance", String.valueOf(envelopeTargetTolerance));
        properties.setProperty("envelopeTargetSearchTime", String.valueOf(envelopeTargetSearchTime));
        properties.setProperty("envelopeHighPressureLimit", String.valueOf(envelopeHighPressureLimit));
        properties.setProperty("envelopeWindAssistant", envelopeWindAssistant.name());
        properties.setProperty("envelopeWindAssistantTimeAveragePeriod", String.valueOf(envelopeWindAssistantTimeAveragePeriod));
        properties.setProperty("envelopeWindAssistantFanAdjustRate", String.valueOf(envelopeWindAssistantFanAdjustRate));
        properties.setProperty("envelopeWindAssistantTargetTolerance", String.valueOf(envelopeWindAssistantTargetTolerance));
        properties.setProperty("ductTotalLeakageFanAdjustRate", String.valueOf(ductTotalLeakageFanAdjustRate));
        properties.setProperty("ductTotalLeakageTargetTolerance", String.valueOf(ductTotalLeakageTargetTolerance));
        properties.setProperty("ductTotalLeakageTargetSearchTime", String.valueOf(ductTotalLeakageTargetSearchTime));
        properties.setProperty("ductTotalLeakageHighPressureLimit", String.valueOf(ductTotalLeakageHighPressureLimit));
        properties.setProperty("technicianName", technicianName);
        properties.setProperty("technicianCredentials", technicianCredentials);
        properties.setProperty("technicianEmail", technicianEmail);
        properties.setProperty("testingCompanyName", testingCompanyName);
        properties.setProperty("testingCompanyAddress1", testingCompanyAddress1);
        properties.setProperty("testingCompanyAddress2", testingCompanyAddress2);
        properties.setProperty("testingCompanyCity", testingCompanyCity);
        properties.setProperty("testingCompanyState", testingCompanyState);
        properties.setProperty("testingCompanyZip", testingCompanyZip);
        properties.setProperty("testingCompanyPhone", testingCompanyPhone);
        properties.setProperty("testingCompanyWebsite", testingCompanyWebsite);
        properties.setProperty("emulatorGaugesEnabled", String.valueOf(emulatorGaugesEnabled));
        for (int i = 0; i < flowDevices.size(); i++) {
            FlowDevice device = flowDevices.get(i);
            String key = "flowDevice." + i + ".";
            properties.setProperty(key + "label", device.label);
            properties.setProperty(key + "model", device.model.name());
            properties.setProperty(key + "serialNumber", device.serialNumber);
            properties.setProperty(key + "customCalibration", String.valueOf(device.customCalibration));
            properties.setProperty(key + "calibrationDate", device.calibrationDate.toString());
        }
        for (int i = 0; i < testPurposes.size(); i++) {
            TestPurpose purpose = testPurposes.get(i);
            String key = "testPurpose." + i + ".";
            properties.setProperty(key + "label", purpose.label);
            properties.setProperty(key + "testType", purpose.testType.name());
            properties.setProperty(key + "testStandard", purpose.testStandard.name());
            properties.setProperty(key + "targetPressuresMode", purpose.targetPressuresMode.name());
            List<String> pressures = new ArrayList<>();
            for (Integer pressure : purpose.targetPressures) {
                pressures.add(pressure.toString());
            }
            properties.setProperty(key + "targetPressures", String.join(",", pressures));
            properties.setProperty(key + "reportingPressure", purpose.reportingPressure.name());
            properties.setProperty(key + "leakageTargetMetric", purpose.leakageTargetMetric.name());
            properties.setProperty(key + "leakageTarget", String.valueOf(purpose.leakageTarget));
            properties.setProperty(key + "testMode", purpose.testMode.name());
        }
    }

    private void read(Properties properties) {
        region = UserRegion.valueOf(properties.getProperty("region"));
        dataConsentTimestamp = Integer.parseInt(properties.getProperty("dataConsentTimestamp"));
        flowUnits = FlowUnits.valueOf(properties.getProperty("flowUnits"));
        temperatureUnits = TemperatureUnits.valueOf(properties.getProperty("temperatureUnits"));
        envelopeFanAdjustRate = Float.parseFloat(properties.getProperty("envelopeFanAdjustRate"));
        envelopeTargetTolerance = Float.parseFloat(properties.getProperty("envelopeTargetTolerance"));
        envelopeTargetSearchTime = Integer.parseInt(properties.getProperty("envelopeTargetSearchTime"));
        envelopeHighPressureLimit = Integer.parseInt(properties.getProperty("envelopeHighPressureLimit"));
        envelopeWindAssistant = WindAssistant.valueOf(properties.getProperty("envelopeWindAssistant"));
        envelopeWindAssistantTimeAveragePeriod = Integer.parseInt(properties.getProperty("envelopeWindAssistantTimeAveragePeriod"));
        envelopeWindAssistantFanAdjustRate = Float.parseFloat(properties.getProperty("envelopeWindAssistantFanAdjustRate"));
        envelopeWindAssistantTargetTolerance = Float.parseFloat(properties.getProperty("envelopeWindAssistantTargetTolerance"));
        ductTotalLeakageFanAdjustRate = Float.parseFloat(properties.getProperty("ductTotalLeakageFanAdjustRate"));
        ductTotalLeakageTargetTolerance = Float.parseFloat(properties.getProperty("ductTotalLeakageTargetTolerance"));
        ductTotalLeakageTargetSearchTime = Integer.parseInt(properties.getProperty("ductTotalLeakageTargetSearchTime"));
        ductTotalLeakageHighPressureLimit = Integer.parseInt(properties.getProperty("ductTotalLeakageHighPressureLimit"));
        technicianName = properties.getProperty("technicianName");
        technicianCredentials = properties.getProperty("technicianCredentials");
        technicianEmail = properties.getProperty("technicianEmail");
        testingCompanyName = properties.getProperty("testingCompanyName");
        testingCompanyAddress1 = properties.getProperty("testingCompanyAddress1");
        testingCompanyAddress2 = properties.getProperty("testingCompanyAddress2");
        testingCompanyCity = properties.getProperty("testingCompanyCity");
        testingCompanyState = properties.getProperty("testingCompanyState");
        testingCompanyZip = properties.getProperty("testingCompanyZip");
        testingCompanyPhone = properties.getProperty("testingCompanyPhone");
        testingCompanyWebsite = properties.getProperty("testingCompanyWebsite");
        emulatorGaugesEnabled = Boolean.parseBoolean(properties.getProperty("emulatorGaugesEnabled"));
        for (int i = 0; properties.containsKey("flowDevice." + i + ".label"); i++) {
            String key = "flowDevice." + i + ".";
            FlowDevice device = new FlowDevice(properties.getProperty(key + "label"), FlowDevices.valueOf(properties.getProperty(key + "model")));
            device.serialNumber = properties.getProperty(key + "serialNumber");
            device.customCalibration = Boolean.parseBoolean(properties.getProperty(key + "customCalibration"));
            device.calibrationDate = LocalDate.parse(properties.getProperty(key + "calibrationDate"));
            flowDevices.add(device);
        }
        for (int i = 0; properties.containsKey("testPurpose." + i + ".label"); i++) {
            String key = "testPurpose." + i + ".";
            TestPurpose purpose = new TestPurpose();
            purpose.label = properties.getProperty(key + "label");
            purpose.testType = TestType.valueOf(properties.getProperty(key + "testType"));
            purpose.testStandard = TestStandard.valueOf(properties.getProperty(key + "testStandard"));
            purpose.targetPressuresMode = TargetPressuresMode.valueOf(properties.getProperty(key + "targetPressuresMode"));
            purpose.targetPressures = new ArrayList<>();
            String pressures = properties.getProperty(key + "targetPressures");
            if (!pressures.isEmpty()) {
                for (String pressure : pressures.split(",")) {
                    purpose.targetPressures.add(Integer.valueOf(pressure));
                }
            }
            purpose.reportingPressure = ReportingPressure.valueOf(properties.getProperty(key + "reportingPressure"));
            purpose.leakageTargetMetric = LeakageTargetMetric.valueOf(properties.getProperty(key + "leakageTargetMetric"));
            purpose.leakageTarget = Float.parseFloat(properties.getProperty(key + "leakageTarget"));
            purpose.testMode = TestMode.valueOf(properties.getProperty(key + "testMode"));
            testPurposes.add(purpose);
        }
    }
}
