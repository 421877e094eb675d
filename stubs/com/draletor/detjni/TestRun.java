/*
 * Runs one building pressure test on the main looper as a state machine of phases. It connects a
 * gauge found by a shared Bluetooth LE scan, and each reading goes through tick(), which moves the
 * run on. The run first asks for the pre-test conditions, then takes a baseline. It then seeks and
 * samples each target from the highest down, changing rings or adjusting targets as needed. It
 * ends by asking for the post-test conditions, and a dual test runs a second pass. Every event is
 * queued by send() to the weakly held handler and dropped once the run is disposed. store() writes
 * the passes into the test.
 */
package com.draletor.detjni;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.DETConnectionState;
import com.draletor.lib.det.DETFlowDeviceConfigUpdateType;
import com.draletor.lib.det.DETStartStopButtonText;
import com.draletor.lib.det.DETStatusBarBackgroundColor;
import com.draletor.lib.det.DETStatusBarText;
import com.draletor.lib.det.DETTestEventHandler;
import com.draletor.lib.det.DETTestExecutionMessage;
import com.draletor.lib.det.DETTestExecutionMessageOption;
import com.draletor.lib.det.DETTestExecutionSource;
import com.draletor.lib.det.types.BarometricPressureSource;
import com.draletor.lib.det.types.EnvironmentValueType;
import com.draletor.lib.det.types.SampleMethod;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestPassMode;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.teccommon.types.ChannelState;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.GaugeModel;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.tecbt.TECAndroidBluetooth;
import com.draletor.tecbt.TECAndroidBluetoothCallback;
import com.draletor.teccommon.TECApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Part of the detjni stand-in: the test execution manager of one test. It keeps the run's state
 * machine on the main looper. It finds and drives the gauge over Bluetooth LE through
 * TECAndroidBluetooth, as the native library does; each reading the gauge sends, once a second,
 * goes on to the app and moves the automatic test on (environmental conditions, baseline, each
 * target pressure sought within the tolerance and sampled for the time-average period, post-test
 * conditions). A dual test makes two passes: the depressurization pass, its report if the user
 * asks for it, then the pressurization pass once the user has turned the fan round. Every event
 * reaches the connected DETTestEventHandler through DETNativeHelper.queueFunctionOnUiThread. A
 * completed run's data points and results go into the test, pass by pass.
 */
final class TestRun {
    private static final long SEARCH_MS = 1000;
    /** The exponent the fan control takes for the building when it steps the fan to a target. */
    private static final double CONTROL_EXPONENT = 0.65;
    private static final String STOP_TITLE = "Stop test";

    /** A DETTestEventHandler handle: the Java object connected to it. */
    static final class EventHandler {
        WeakReference<DETTestEventHandler> self = new WeakReference<>(null);
    }

    /** A DETGaugeInfo: the gauges that a search found. */
    static final class GaugeInfo {
        final List<String> ids;

        GaugeInfo(List<String> ids) {
            this.ids = ids;
        }
    }

    /** An EnvironmentInput: one field of the environmental-conditions form. */
    static final class Input {
        final EnvironmentValueType type;
        final Float value;

        Input(EnvironmentValueType type, Float value) {
            this.type = type;
            this.value = value;
        }
    }

    /** One data point: building pressure (its size) and fan pressure in Pa, flow in the flow units. */
    static final class Point {
        final int target;
        final double buildingPressure;
        final double fanPressure;
        final double flow;
        final FlowDeviceConfigs config;
        final SampleMethod method;

        Point(int target, double buildingPressure, double fanPressure, double flow, FlowDeviceConfigs config,
                SampleMethod method) {
            this.target = target;
            this.buildingPressure = buildingPressure;
            this.fanPressure = fanPressure;
            this.flow = flow;
            this.config = config;
            this.method = method;
        }
    }

    private enum Phase {
        IDLE("Monitoring"), MANUAL_SAMPLE("Sampling"), PRE_INPUT("Environmental conditions"),
        BASELINE_START("Baseline"), BASELINE("Baseline sampling"), BASELINE_END("Baseline done"),
        SEEK("Seeking target"), SAMPLE("Sampling target"), RING_CHANGE("Flow device configuration change"),
        ADJUST_TARGETS("Target cannot be reached"), STOP_CONFIRM("Stop requested"),
        PASS_DONE("Depressurization done"), POST_INPUT("Post-test conditions");

        final String text;

        Phase(String text) {
            this.text = text;
        }
    }

    /** A DETTestExecutionModel: the state as it was when one model update was sent. */
    static final class Model {
        final boolean connected;
        /** The gauge is a local (Bluetooth) one. */
        final boolean local;
        final String gaugeButtonText;
        final boolean gaugeButtonEnabled;
        final GaugeModel gaugeModel = GaugeModel.GAUGEMODEL_UNKNOWN;
        final String flowDeviceButtonText;
        final boolean flowDeviceButtonEnabled;
        final FlowDevices flowDeviceModel;
        final FlowDeviceConfigs flowDeviceConfig;
        final boolean flowDeviceConfigButtonEnabled;
        final boolean channelAAdjustedVisible;
        final boolean windAssistantIconVisible;
        final boolean channelBVisible;
        final boolean flowVisible;
        final boolean testRunning;
        final DETStatusBarText statusText;
        final int currentTargetPressure;
        final DETStatusBarBackgroundColor statusTextBackgroundColor;
        final boolean stopFanButtonEnabled;
        final boolean fanSpeedSliderEnabled;
        final DETStartStopButtonText startStopButtonText;
        final boolean startStopButtonEnabled;
        final boolean clearButtonEnabled;
        final boolean sampleButtonEnabled;

        Model(TestRun run) {
            connected = run.mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED;
            local = connected;
            testRunning = run.running();
            boolean idle = run.mPhase == Phase.IDLE;
            boolean ready = connected && run.mFlowDevice != null;
            gaugeButtonText = connected ? run.mGaugeId : run.mConnection.toString();
            gaugeButtonEnabled = !testRunning && (connected || run.mConnection == DETConnectionState.CONNECTIONSTATE_DISCONNECTED);
            flowDeviceButtonText = run.mFlowDevice == null ? "" : run.mFlowDevice.label;
            flowDeviceButtonEnabled = idle;
            flowDeviceModel = run.mFlowDevice == null ? FlowDevices.FLOWDEVICE_MODEL_3_FAN : run.mFlowDevice.model;
            flowDeviceConfig = run.mConfig;
            flowDeviceConfigButtonEnabled = idle && run.mFlowDevice != null;
            channelAAdjustedVisible = connected && run.mBaseline != null;
            windAssistantIconVisible = run.mTest.windAssistant == WindAssistant.WINDASSISTANT_ON;
            channelBVisible = connected;
            flowVisible = ready;
            Phase phase = run.mPhase == Phase.STOP_CONFIRM ? run.mStoppedPhase : run.mPhase;
            currentTargetPressure = run.currentTarget(phase);
            if (!connected) {
                statusText = DETStatusBarText.STATUSBARTEXT_DISCONNECTED;
            } else {
                statusText = phase == Phase.BASELINE ? DETStatusBarText.STATUSBARTEXT_BASELINE_SAMPLING
                        : phase == Phase.BASELINE_START || phase == Phase.BASELINE_END ? DETStatusBarText.STATUSBARTEXT_BASELINE
                        : phase == Phase.SEEK ? DETStatusBarText.STATUSBARTEXT_CRUISE_SEEKING
                        : phase == Phase.SAMPLE || phase == Phase.MANUAL_SAMPLE ? DETStatusBarText.STATUSBARTEXT_CRUISE_SAMPLING
                        : phase == Phase.RING_CHANGE || phase == Phase.ADJUST_TARGETS ? DETStatusBarText.STATUSBARTEXT_CRUISE
                        : DETStatusBarText.STATUSBARTEXT_MONITORING;
            }
            statusTextBackgroundColor = !connected ? DETStatusBarBackgroundColor.STATUSBARBGCOLOR_DARKGRAY
                    : statusText == DETStatusBarText.STATUSBARTEXT_MONITORING
                            || statusText == DETStatusBarText.STATUSBARTEXT_CRUISE_SAMPLING
                    ? DETStatusBarBackgroundColor.STATUSBARBGCOLOR_GREEN : DETStatusBarBackgroundColor.STATUSBARBGCOLOR_YELLOW;
            stopFanButtonEnabled = connected && !testRunning;
            fanSpeedSliderEnabled = connected && !testRunning;
            startStopButtonText = testRunning ? DETStartStopButtonText.STARTSTOPBUTTONTEXT_STOP
                    : DETStartStopButtonText.STARTSTOPBUTTONTEXT_START;
            startStopButtonEnabled = testRunning ? run.mPhase == Phase.BASELINE || run.mPhase == Phase.SEEK
                    || run.mPhase == Phase.SAMPLE : ready && idle;
            clearButtonEnabled = idle && !run.mPoints.isEmpty();
            sampleButtonEnabled = ready && idle;
        }
    }

    /**
     * The Bluetooth LE side of the native library: the app's one TECAndroidBluetooth, whose scan
     * runs from the first gauge search on and keeps the gauges it reported, by name. Its results
     * come on TECAndroidBluetooth's threads; connection results and readings go on to the run that
     * asked for the connection, on the main looper.
     */
    private static final class Bluetooth extends TECAndroidBluetoothCallback {
        /** The disconnect reason after which TECAndroidBluetooth writes keep-alive 0 first. */
        private static final int END_SESSION = 0;
        private static Bluetooth sBluetooth;

        private final BluetoothAdapter mAdapter;
        private final TECAndroidBluetooth mLink;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Map<String, String> mGauges = Collections.synchronizedMap(new LinkedHashMap<>());
        /** The run that connects or has connected a gauge; used on the main looper. */
        private TestRun mRun;

        /** The app's Bluetooth with its scan running (made anew for a new app under test). */
        static synchronized Bluetooth get() {
            Context context = TECApp.getContext();
            BluetoothManager manager = context.getSystemService(BluetoothManager.class);
            if (sBluetooth == null || sBluetooth.mAdapter != manager.getAdapter()) {
                sBluetooth = new Bluetooth(context, manager);
            }
            return sBluetooth;
        }

        private Bluetooth(Context context, BluetoothManager manager) {
            mAdapter = manager.getAdapter();
            mLink = new TECAndroidBluetooth(context, manager);
            mLink.setTECAndroidBluetoothCallback(0, this);
            mLink.startScan();
        }

        /** The names of the gauges reported so far. */
        List<String> gauges() {
            synchronized (mGauges) {
                return new ArrayList<>(mGauges.keySet());
            }
        }

        /** The address of a reported gauge, or null. */
        String address(String gauge) {
            return mGauges.get(gauge);
        }

        void connect(TestRun run, String address) {
            mRun = run;
            mLink.connect(address);
        }

        void disconnect(TestRun run, String address) {
            if (mRun == run) {
                mRun = null;
            }
            mLink.disconnect(address, END_SESSION);
        }

        TECAndroidBluetooth link() {
            return mLink;
        }

        @Override
        public void onScanResult(long handle, String address, String deviceName, byte[] manufacturerData) {
            mGauges.put(deviceName, address);
        }

        @Override
        public void onConnectionResult(long handle, String serverID, int result) {
            mHandler.post(() -> {
                if (mRun != null) {
                    mRun.onConnectionResult(serverID, result);
                }
            });
        }

        @Override
        public void onChannelsUpdate(long handle, String serverID, float ch0, float ch1) {
            mHandler.post(() -> {
                if (mRun != null) {
                    mRun.onReading(serverID, ch0, ch1);
                }
            });
        }

        @Override
        public void onBatteryUpdate(long handle, String serverID, float battery) {
            // The stand-in shows no battery level.
        }

        @Override
        public void onGetCalibrationDateResult(long handle, String serverID, byte[] value) {
            // The stand-in keeps no calibration record.
        }

        @Override
        public void onGetFirmwareVersionResult(long handle, String serverID, byte[] value) {
            // Not asked for.
        }
    }

    private final Test mTest;
    private final EventHandler mEventHandler;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSearch = this::listGauges;
    private boolean mDisposed;

    private DETConnectionState mConnection = DETConnectionState.CONNECTIONSTATE_DISCONNECTED;
    private String mGaugeId = "";
    private String mGaugeAddress;
    private Bluetooth mBluetooth;
    /** The simulated gauge connected, on which the run does by hand what a person does at the fan. */
    private SimulatedGauge mGauge;
    private FlowDevice mFlowDevice;
    private FlowDeviceConfigs mConfig = FlowDeviceConfigs.FLOWDEVICECONFIG_OPEN_FAN;
    private float mFanSpeed;

    /** The way the user has turned the fan: the pass it makes. */
    private TestPassMode mPass;
    /** The passes of a dual run that are done, as the test holds them. */
    private final List<JSONObject> mDonePasses = new ArrayList<>();
    private Phase mPhase = Phase.IDLE;
    /** The phase that a stop confirmation interrupted. */
    private Phase mStoppedPhase = Phase.IDLE;
    private final List<Integer> mTargets = new ArrayList<>();
    private int mTargetIndex;
    private Double mBaseline;
    private final Map<EnvironmentValueType, Float> mEnvironment = new EnumMap<>(EnvironmentValueType.class);
    private final List<Point> mPoints = new ArrayList<>();
    /** Manual points were taken that the test does not hold yet. */
    private boolean mUnstored;
    private int mRunTimestamp;

    /** The last reading: building pressure (less the baseline once there is one), fan pressure, flow. */
    private double mBuildingPressure;
    private double mFanPressure;
    private double mFlow;
    private boolean mFlowLow;
    private double mSumBuilding;
    private double mSumFan;
    private double mSumFlow;
    private int mSamples;

    TestRun(Test test, EventHandler eventHandler) {
        mTest = test;
        mEventHandler = eventHandler;
        // A dual test starts with the depressurization pass.
        mPass = test.testMode == TestMode.TESTMODE_PRESSURIZE ? TestPassMode.TESTPASSMODE_PRESSURIZE
                : TestPassMode.TESTPASSMODE_DEPRESSURIZE;
        List<FlowDevice> devices = Settings.get().flowDevices;
        if (!devices.isEmpty()) {
            selectFlowDevice(devices.get(0));
        }
    }

    FlowUnits flowUnits() {
        return mTest.project.flowUnits;
    }

    TemperatureUnits temperatureUnits() {
        return mTest.project.temperatureUnits;
    }

    void initialize() {
        String structure = structureJson();
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onModelInitializedEvent(h, structure));
        update();
    }

    void dispose() {
        if (mDisposed) {
            return;
        }
        mDisposed = true;
        disconnect();
        if (mUnstored) {
            store();
        }
    }

    //
    // Gauge, flow device and fan
    //

    void onSelectGauge() {
        if (running()) {
            return;
        }
        disconnect();
        mConnection = DETConnectionState.CONNECTIONSTATE_SEARCHING;
        update();
        mBluetooth = Bluetooth.get();
        mHandler.postDelayed(mSearch, SEARCH_MS);
    }

    /** Lists the gauges the scan has reported; until it has reported one, the search goes on. */
    private void listGauges() {
        List<String> ids = mBluetooth.gauges();
        if (ids.isEmpty()) {
            mHandler.postDelayed(mSearch, SEARCH_MS);
            return;
        }
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onSelectGaugeEvent(h, "",
                Handles.put(new GaugeInfo(ids))));
    }

    void handleGaugeSelected(String gaugeId) {
        String address = mBluetooth == null ? null : mBluetooth.address(gaugeId);
        if (address == null) {
            mConnection = DETConnectionState.CONNECTIONSTATE_DISCONNECTED;
            update();
            warn(DETTestExecutionMessage.MESSAGE_CONNECT_ERROR);
            return;
        }
        mGaugeId = gaugeId;
        mGaugeAddress = address;
        mConnection = DETConnectionState.CONNECTIONSTATE_CONNECTING;
        update();
        mBluetooth.connect(this, address);
    }

    /** TECAndroidBluetooth's connection result, on the main looper: 0 connected, 1 failed. */
    private void onConnectionResult(String address, int result) {
        if (mConnection != DETConnectionState.CONNECTIONSTATE_CONNECTING || !address.equals(mGaugeAddress)) {
            return;
        }
        if (result != 0) {
            mConnection = DETConnectionState.CONNECTIONSTATE_DISCONNECTED;
            update();
            warn(DETTestExecutionMessage.MESSAGE_CONNECT_ERROR);
            return;
        }
        mGauge = SimulatedGauge.at(address);
        if (mGauge != null) {
            mGauge.setConfig(mConfig);
            mGauge.setDepressurize(mPass == TestPassMode.TESTPASSMODE_DEPRESSURIZE);
        }
        mConnection = DETConnectionState.CONNECTIONSTATE_CONNECTED;
        mBluetooth.link().setKA(address);
        setFanSpeed(mFanSpeed, false);
        update();
    }

    /** A reading of the gauge, on the main looper: the building and the fan pressure, Pa. */
    private void onReading(String address, float building, float fan) {
        if (mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED && address.equals(mGaugeAddress)) {
            tick(building, fan);
        }
    }

    void handleSelectCanceled() {
        if (mConnection == DETConnectionState.CONNECTIONSTATE_SEARCHING) {
            mConnection = DETConnectionState.CONNECTIONSTATE_DISCONNECTED;
            update();
        }
    }

    private void disconnect() {
        mHandler.removeCallbacksAndMessages(null);
        if (mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED
                || mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTING) {
            mBluetooth.disconnect(this, mGaugeAddress);
        }
        mGauge = null;
        mConnection = DETConnectionState.CONNECTIONSTATE_DISCONNECTED;
    }

    void onSelectFlowDevice() {
        List<String> labels = new ArrayList<>();
        for (FlowDevice device : Settings.get().flowDevices) {
            labels.add(device.label);
        }
        if (labels.isEmpty()) {
            return;
        }
        int index = mFlowDevice == null ? 0 : Math.max(0, labels.indexOf(mFlowDevice.label));
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onSelectFlowDeviceEvent(h,
                Vectors.put(labels), index));
    }

    void handleFlowDeviceSelected(String label) {
        FlowDevice device = Settings.get().flowDevice(label);
        if (device != null) {
            selectFlowDevice(device);
            update();
        }
    }

    private void selectFlowDevice(FlowDevice device) {
        mFlowDevice = device;
        setConfig(SimulatedGauge.configs(device.model).get(0));
    }

    void onSelectFlowDeviceConfig() {
        if (mFlowDevice == null) {
            return;
        }
        List<FlowDeviceConfigs> configs = SimulatedGauge.configs(mFlowDevice.model);
        int index = Math.max(0, configs.indexOf(mConfig));
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onSelectFlowDeviceConfigEvent(h,
                Vectors.put(configs), index));
    }

    /** A configuration the user chose, or the one a ring change proposed; the run seeks on with it. */
    void handleFlowDeviceConfigSelected(FlowDeviceConfigs config) {
        setConfig(config);
        if (mPhase == Phase.RING_CHANGE) {
            mPhase = Phase.SEEK;
        }
        update();
    }

    private void setConfig(FlowDeviceConfigs config) {
        mConfig = config;
        if (mGauge != null) {
            mGauge.setConfig(config);
        }
    }

    /** The user turns the fan round for a pass; the simulated fan blows the way it is turned. */
    private void turnFan(TestPassMode pass) {
        mPass = pass;
        if (mGauge != null) {
            mGauge.setDepressurize(pass == TestPassMode.TESTPASSMODE_DEPRESSURIZE);
        }
    }

    void onFanSpeedChanged(float speed) {
        setFanSpeed(speed, false);
    }

    void onStopFan() {
        setFanSpeed(0, true);
        update();
    }

    /** Drives the fan through the gauge (to zero with FZ); echo tells the app the new speed. */
    private void setFanSpeed(double speed, boolean echo) {
        mFanSpeed = (float) Math.max(0.0, Math.min(100.0, speed));
        if (mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED) {
            if (mFanSpeed == 0) {
                mBluetooth.link().setFZ(mGaugeAddress);
            } else {
                mBluetooth.link().setFanspeed(mGaugeAddress, mFanSpeed);
            }
        }
        if (echo) {
            float fanSpeed = mFanSpeed;
            send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onFanSpeedChangeEvent(h, fanSpeed));
        }
    }

    //
    // The automatic test
    //

    private boolean running() {
        return mPhase != Phase.IDLE && mPhase != Phase.MANUAL_SAMPLE;
    }

    void onStartStop() {
        if (running()) {
            if (mPhase == Phase.BASELINE || mPhase == Phase.SEEK || mPhase == Phase.SAMPLE) {
                mStoppedPhase = mPhase;
                mPhase = Phase.STOP_CONFIRM;
                update();
                // With data points taken, the test can also end with them.
                if (mPoints.isEmpty()) {
                    send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowStopTestConfirmation(h,
                            DETTestExecutionMessage.MESSAGE_STOP_TEST_CONFIRMATION.swigValue()));
                } else {
                    send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowStopEndTestConfirmation(h,
                            STOP_TITLE, DETTestExecutionMessage.MESSAGE_STOP_TEST_CONFIRMATION.swigValue()));
                }
            }
        } else if (mPhase == Phase.IDLE && mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED && mFlowDevice != null) {
            if (mPoints.isEmpty()) {
                begin();
            } else {
                String message = String.format("Starting the test clears the data taken so far (%s).", pointCount());
                send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_1(h,
                        DETTestExecutionSource.SOURCE_CLEAR_DATA_START_TEST.swigValue(), "Start test", message,
                        "Start", "Cancel"));
            }
        }
    }

    /** A dual test first asks the user to set the fan up for the depressurization pass. */
    private void begin() {
        if (mTest.testMode != TestMode.TESTMODE_DUAL) {
            startRun();
            return;
        }
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_1(h,
                DETTestExecutionSource.SOURCE_DUAL_MODE_TEST_SETUP.swigValue(), "Dual test",
                "The test depressurizes the building, then pressurizes it. Set the fan up to depressurize the building.",
                "Start", "Cancel"));
    }

    private void startRun() {
        mPoints.clear();
        mDonePasses.clear();
        mUnstored = false;
        mBaseline = null;
        resetTargets();
        mRunTimestamp = (int) (System.currentTimeMillis() / 1000);
        mPhase = Phase.PRE_INPUT;
        update();
        BarometricPressureSource source = BarometricPressureSource.swigToEnum(mEnvironment.getOrDefault(
                EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE,
                (float) BarometricPressureSource.BAROMETICPRESSURESOURCE_STANDARD.swigValue()).intValue());
        // The source is followed by its value: an altitude for the altitude source, else a pressure.
        EnvironmentValueType sourceValue = source == BarometricPressureSource.BAROMETICPRESSURESOURCE_ALTITUDE
                ? EnvironmentValueType.VALUETYPE_ALTITUDE : EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE;
        askInputs(EnvironmentValueType.VALUETYPE_PRETEST_INDOOR_TEMPERATURE,
                EnvironmentValueType.VALUETYPE_PRETEST_OUTDOOR_TEMPERATURE,
                EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE, sourceValue);
    }

    private void resetTargets() {
        mTargets.clear();
        for (int target : mTest.targetPressures) {
            mTargets.add(target);
        }
        // From the highest pressure down, so the flow device goes to smaller rings as the flow drops.
        mTargets.sort(Collections.reverseOrder());
        mTargetIndex = 0;
    }

    private void askInputs(EnvironmentValueType... types) {
        List<Input> inputs = new ArrayList<>();
        for (EnvironmentValueType type : types) {
            Float value = mEnvironment.get(type);
            if (value == null) {
                // The post-test temperatures start from the pre-test ones.
                value = type == EnvironmentValueType.VALUETYPE_POSTTEST_INDOOR_TEMPERATURE
                        ? mEnvironment.get(EnvironmentValueType.VALUETYPE_PRETEST_INDOOR_TEMPERATURE)
                        : type == EnvironmentValueType.VALUETYPE_POSTTEST_OUTDOOR_TEMPERATURE
                        ? mEnvironment.get(EnvironmentValueType.VALUETYPE_PRETEST_OUTDOOR_TEMPERATURE)
                        : type == EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE
                        ? Float.valueOf(BarometricPressureSource.BAROMETICPRESSURESOURCE_STANDARD.swigValue()) : null;
            }
            inputs.add(new Input(type, value));
        }
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onUserInput(h, Vectors.put(inputs)));
    }

    void setEnvironmentValue(EnvironmentValueType type, float value) {
        mEnvironment.put(type, value);
    }

    void handleTestContinued() {
        switch (mPhase) {
            case PRE_INPUT:
                setFanSpeed(0, true);
                mPhase = Phase.BASELINE_START;
                update();
                send(DETNativeWrapperJNI::det_SwigDirector_det_DETTestEventHandler_onBaselineStartEvent);
                break;
            case BASELINE_START:
                startSampling(Phase.BASELINE);
                break;
            case BASELINE_END:
                mPhase = Phase.SEEK;
                update();
                break;
            case ADJUST_TARGETS:
                // Don't adjust: the target that cannot be reached is left out.
                nextTarget();
                break;
            case STOP_CONFIRM:
                mPhase = mStoppedPhase;
                update();
                break;
            case PASS_DONE:
                // The report of the depressurization pass was closed.
                askPressurization();
                break;
            case POST_INPUT:
                complete();
                break;
            default:
                break;
        }
    }

    /**
     * Stop: the run ends without storing its data (a dual run's depressurization pass stays in the
     * test, where it went for its report).
     */
    void handleTestStopped() {
        mPoints.clear();
        mPhase = Phase.IDLE;
        setFanSpeed(0, true);
        progress(0);
        update();
    }

    /**
     * End: the run goes on to the post-test conditions with the data points taken so far; a dual
     * test's depressurization pass goes on to the pressurization pass.
     */
    void handleTestEnded() {
        if (mPoints.isEmpty()) {
            handleTestStopped();
            return;
        }
        setFanSpeed(0, true);
        progress(0);
        if (mTest.testMode == TestMode.TESTMODE_DUAL && mPass == TestPassMode.TESTPASSMODE_DEPRESSURIZE) {
            endDepressurization();
            return;
        }
        mPhase = Phase.POST_INPUT;
        update();
        askInputs(EnvironmentValueType.VALUETYPE_POSTTEST_INDOOR_TEMPERATURE,
                EnvironmentValueType.VALUETYPE_POSTTEST_OUTDOOR_TEMPERATURE);
    }

    /**
     * The depressurization pass goes into the test, so that its report can be shown, and the user
     * is asked whether to see it.
     */
    private void endDepressurization() {
        JSONObject pass = store();
        if (pass != null) {
            mDonePasses.add(pass);
        }
        String message = String.format("The depressurization pass is done (%s). View its report before the "
                + "pressurization pass?", pointCount());
        mPoints.clear();
        mPhase = Phase.PASS_DONE;
        update();
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_1(h,
                DETTestExecutionSource.SOURCE_DUAL_MODE_DEPRESSURIZATION_REPORT.swigValue(), "Depressurization done",
                message, "View report", "Skip"));
    }

    private void askPressurization() {
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_2(h,
                DETTestExecutionSource.SOURCE_DUAL_MODE_CONTINUE_PRESSURIZATION.swigValue(), "Pressurization",
                "Turn the fan round to pressurize the building, then continue with the pressurization pass.",
                "Continue"));
    }

    /** The fan is turned round: the pressurization pass seeks the targets anew, on the same baseline. */
    private void startPressurization() {
        turnFan(TestPassMode.TESTPASSMODE_PRESSURIZE);
        resetTargets();
        mPhase = Phase.SEEK;
        update();
    }

    void handleAdjustTargetPressures() {
        // The remaining targets are scaled down so that the highest is the pressure reached.
        double scale = induced() / mTargets.get(mTargetIndex);
        for (int i = mTargetIndex; i < mTargets.size(); i++) {
            mTargets.set(i, (int) Math.max(1, Math.floor(mTargets.get(i) * scale)));
        }
        mPhase = Phase.SEEK;
        update();
    }

    void handleMessageOptionSelected(DETTestExecutionSource source, DETTestExecutionMessageOption option) {
        boolean positive = option == DETTestExecutionMessageOption.MESSAGEOPTION_POSITIVE;
        if (source == DETTestExecutionSource.SOURCE_DUAL_MODE_DEPRESSURIZATION_REPORT) {
            // Either answer goes on to the pressurization pass, through the report if asked for.
            if (positive) {
                send(DETNativeWrapperJNI::det_SwigDirector_det_DETTestEventHandler_onShowReport);
            } else {
                askPressurization();
            }
            return;
        }
        if (!positive) {
            return;
        }
        if (source == DETTestExecutionSource.SOURCE_CLEAR_DATA_START_TEST) {
            begin();
        } else if (source == DETTestExecutionSource.SOURCE_CLEAR_DATA) {
            mPoints.clear();
            mDonePasses.clear();
            mUnstored = false;
            update();
        } else if (source == DETTestExecutionSource.SOURCE_DUAL_MODE_TEST_SETUP) {
            turnFan(TestPassMode.TESTPASSMODE_DEPRESSURIZE);
            startRun();
        } else if (source == DETTestExecutionSource.SOURCE_DUAL_MODE_CONTINUE_PRESSURIZATION) {
            startPressurization();
        }
    }

    void onClear() {
        if (mPhase == Phase.IDLE && !mPoints.isEmpty()) {
            String message = String.format("Clear the data taken so far (%s)?", pointCount());
            send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowMessage__SWIG_1(h,
                    DETTestExecutionSource.SOURCE_CLEAR_DATA.swigValue(), "Clear data", message, "Clear", "Cancel"));
        }
    }

    private String pointCount() {
        return mPoints.size() == 1 ? "1 data point" : mPoints.size() + " data points";
    }

    /** Takes one data point at the present pressure, averaged over the time-average period. */
    void onSample() {
        if (mPhase == Phase.IDLE && mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED && mFlowDevice != null) {
            startSampling(Phase.MANUAL_SAMPLE);
        }
    }

    private void startSampling(Phase phase) {
        mSumBuilding = mSumFan = mSumFlow = 0;
        mSamples = 0;
        mPhase = phase;
        update();
    }

    /** One reading, once a second: send it with the model and move the test on. */
    private void tick(double raw, double fanPressure) {
        mBuildingPressure = mBaseline == null ? raw : raw - mBaseline;
        mFanPressure = fanPressure;
        mFlowLow = mFanPressure < SimulatedGauge.FAN_PRESSURE_MIN;
        mFlow = TestRunResults.toUnits(SimulatedGauge.flow(mConfig, mFanPressure), flowUnits());
        double building = mBuildingPressure, fan = mFanPressure, flow = mFlow;
        ChannelState flowState = mFlowDevice == null ? ChannelState.METERVALUE_INVALID
                : mFlowLow ? ChannelState.METERVALUE_LOW : ChannelState.METERVALUE_VALID;
        int valid = ChannelState.METERVALUE_VALID.swigValue();
        send(h -> {
            DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onChannelAPressureEvent(h, valid, building);
            DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onChannelBPressureEvent(h, valid, fan);
            DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onChannelBFlowEvent(h, flowState.swigValue(), flow);
        });
        // The readings page shows the readings and the fan speed from the model's JSON.
        update();
        switch (mPhase) {
            case BASELINE:
                if (sample(raw)) {
                    mBaseline = mSumBuilding / mSamples;
                    mPhase = Phase.BASELINE_END;
                    update();
                    send(DETNativeWrapperJNI::det_SwigDirector_det_DETTestEventHandler_onBaselineEndEvent);
                }
                break;
            case SEEK:
                seek();
                break;
            case SAMPLE:
                if (sample(induced())) {
                    record(mTargets.get(mTargetIndex), SampleMethod.SAMPLEMETHOD_AUTOMATIC);
                    nextTarget();
                }
                break;
            case MANUAL_SAMPLE:
                if (sample(induced())) {
                    record((int) Math.round(mSumBuilding / mSamples), SampleMethod.SAMPLEMETHOD_MANUAL);
                    mUnstored = true;
                    mPhase = Phase.IDLE;
                    update();
                }
                break;
            default:
                break;
        }
    }

    /** The building pressure the fan makes, as a positive number in either direction. */
    private double induced() {
        return mPass == TestPassMode.TESTPASSMODE_DEPRESSURIZE ? -mBuildingPressure : mBuildingPressure;
    }

    /** Adds one second to the sample; true once the time-average period is full. */
    private boolean sample(double building) {
        mSumBuilding += building;
        mSumFan += mFanPressure;
        mSumFlow += mFlow;
        mSamples++;
        int period = Math.max(1, mTest.timeAveragePeriod);
        progress(Math.min(1f, (float) mSamples / period));
        if (mSamples < period) {
            return false;
        }
        progress(0);
        return true;
    }

    private void record(int target, SampleMethod method) {
        mPoints.add(new Point(target, mSumBuilding / mSamples, mSumFan / mSamples, mSumFlow / mSamples, mConfig, method));
    }

    /** Steps the fan towards the target; within the tolerance the sample starts. */
    private void seek() {
        int target = mTargets.get(mTargetIndex);
        double pressure = induced();
        List<FlowDeviceConfigs> configs = SimulatedGauge.configs(mFlowDevice.model);
        int configIndex = configs.indexOf(mConfig);
        if (Math.abs(pressure - target) <= mTest.targetTolerance) {
            if (!mFlowLow) {
                startSampling(Phase.SAMPLE);
            } else if (configIndex >= 0 && configIndex + 1 < configs.size()) {
                changeRing(DETFlowDeviceConfigUpdateType.UPDATECONFIGTYPE_ADJUST_TO_SMALLER_RING, configs.get(configIndex + 1));
            } else {
                handleTestStopped();
                warn(DETTestExecutionMessage.MESSAGE_FLOW_TOO_SMALL_TO_MEASURE_STOP);
            }
            return;
        }
        if (pressure < target && mFanSpeed >= 100) {
            if (configIndex > 0) {
                changeRing(DETFlowDeviceConfigUpdateType.UPDATECONFIGTYPE_ADJUST_TO_LARGER_RING, configs.get(configIndex - 1));
            } else {
                mPhase = Phase.ADJUST_TARGETS;
                update();
                send(DETNativeWrapperJNI::det_SwigDirector_det_DETTestEventHandler_onShowAdjustTargetPressuresMessage);
            }
            return;
        }
        // The building pressure goes with the flow to the power 1/n, so the fan speed with the
        // pressure to the power n.
        setFanSpeed(pressure > 1.0 ? mFanSpeed * Math.pow(target / pressure, CONTROL_EXPONENT)
                : Math.max(10.0, 2.0 * mFanSpeed), true);
    }

    private void changeRing(DETFlowDeviceConfigUpdateType type, FlowDeviceConfigs next) {
        mPhase = Phase.RING_CHANGE;
        update();
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onUpdateFlowDeviceConfigEvent(h,
                type.swigValue(), next.swigValue()));
    }

    private void nextTarget() {
        mTargetIndex++;
        if (mTargetIndex < mTargets.size()) {
            mPhase = Phase.SEEK;
            update();
        } else {
            handleTestEnded();
        }
    }

    private void complete() {
        store();
        mPhase = Phase.IDLE;
        update();
        send(DETNativeWrapperJNI::det_SwigDirector_det_DETTestEventHandler_onTestComplete);
    }

    /**
     * Puts the passes (the done ones and the present one: its data points and results) and the
     * environmental conditions into the test, and saves it. Returns the present pass as stored, or
     * null when it has no point to fit.
     */
    private JSONObject store() {
        List<double[]> curve = new ArrayList<>();
        for (Point point : mPoints) {
            if (point.buildingPressure > 0 && point.flow > 0) {
                curve.add(new double[] {point.buildingPressure, point.flow});
            }
        }
        if (curve.isEmpty()) {
            return null;
        }
        TestRunResults results = TestRunResults.compute(curve, mTest);
        JSONObject pass = new JSONObject();
        List<TestPassMode> modes = new ArrayList<>();
        try {
            JSONObject data = new JSONObject();
            data.put("flowUnits", flowUnits().toString());
            data.put("gauge", mGaugeId);
            data.put("flowDevice", mFlowDevice.label);
            data.put("flowDeviceModel", mFlowDevice.model.toString());
            data.put("baseline", mBaseline == null ? JSONObject.NULL : mBaseline);
            JSONObject environment = new JSONObject();
            for (Map.Entry<EnvironmentValueType, Float> entry : mEnvironment.entrySet()) {
                environment.put(entry.getKey().toString(), (double) entry.getValue());
            }
            data.put("environment", environment);
            pass.put("passMode", mPass.toString());
            pass.put("points", pointsJson());
            JSONObject values = new JSONObject();
            values.put("c", results.c).put("n", results.n).put("r2", results.r2)
                    .put("reportingPressure", results.reportingPressure)
                    .put("flowAtReportingPressure", results.flowAtReportingPressure)
                    .put("flowAt50", results.flowAt50).put("flowAt25", results.flowAt25).put("ach50", results.ach50)
                    .put("flowAt50PerSurfaceArea", results.flowAt50PerSurfaceArea)
                    .put("flowAt50PerFloorArea", results.flowAt50PerFloorArea)
                    .put("flowAt25Per100Area", results.flowAt25Per100Area)
                    .put("metric", results.metric.toString()).put("metricValue", results.metricValue)
                    .put("leakageTarget", results.leakageTarget)
                    .put("pass", results.pass == null ? JSONObject.NULL : results.pass);
            pass.put("results", values);
            JSONArray passes = new JSONArray();
            for (JSONObject done : mDonePasses) {
                passes.put(done);
                modes.add(TestPassMode.valueOf(done.getString("passMode")));
            }
            data.put("passes", passes.put(pass));
            modes.add(mPass);
            mTest.runData = data.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mTest.runTimestamp = mRunTimestamp != 0 ? mRunTimestamp : (int) (System.currentTimeMillis() / 1000);
        mTest.runPasses = modes.toArray(new TestPassMode[0]);
        mTest.save();
        mUnstored = false;
        return pass;
    }

    private JSONArray pointsJson() throws JSONException {
        JSONArray points = new JSONArray();
        for (Point point : mPoints) {
            points.put(new JSONObject().put("target", point.target).put("buildingPressure", point.buildingPressure)
                    .put("fanPressure", point.fanPressure).put("flow", point.flow).put("config", point.config.toString())
                    .put("method", point.method.toString()));
        }
        return points;
    }

    private int currentTarget(Phase phase) {
        switch (phase) {
            case SEEK:
            case SAMPLE:
            case RING_CHANGE:
            case ADJUST_TARGETS:
                return mTargets.get(mTargetIndex);
            case MANUAL_SAMPLE:
                return (int) Math.round(induced());
            default:
                return 0;
        }
    }

    //
    // Events
    //

    private void update() {
        Model model = new Model(this);
        String state = stateJson();
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onModelUpdatedEvent(h,
                Handles.put(model), state));
    }

    private void progress(float progress) {
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onProgressEvent(h, progress));
    }

    private void warn(DETTestExecutionMessage message) {
        send(h -> DETNativeWrapperJNI.det_SwigDirector_det_DETTestEventHandler_onShowWarningMessage(h, message.swigValue()));
    }

    /** Queues an event for the UI thread; it is dropped if the manager is disposed by then. */
    private void send(Consumer<DETTestEventHandler> event) {
        Directors.runOnUiThread(() -> {
            DETTestEventHandler handler = mEventHandler.self.get();
            if (!mDisposed && handler != null) {
                event.accept(handler);
            }
        });
    }

    /** What test-readings.html shows of the test, given once. */
    private String structureJson() {
        try {
            JSONArray targets = new JSONArray();
            for (int target : mTest.targetPressures) {
                targets.put(target);
            }
            return new JSONObject().put("projectId", mTest.project.id).put("testId", mTest.id)
                    .put("flowUnits", unitsLabel(flowUnits())).put("targetPressures", targets)
                    .put("timeAveragePeriod", mTest.timeAveragePeriod).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What test-readings.html shows of the state after each change and with each reading. */
    private String stateJson() {
        boolean connected = mConnection == DETConnectionState.CONNECTIONSTATE_CONNECTED;
        Phase phase = mPhase == Phase.STOP_CONFIRM ? mStoppedPhase : mPhase;
        try {
            return new JSONObject().put("state", connected ? mPhase.text : "Disconnected")
                    .put("targetPressure", currentTarget(phase)).put("running", running()).put("connected", connected)
                    .put("gauge", mGaugeId).put("flowDevice", mFlowDevice == null ? "" : mFlowDevice.label)
                    .put("flowDeviceConfig", mConfig.toString()).put("fanSpeed", mFanSpeed)
                    .put("baseline", mBaseline == null ? JSONObject.NULL : mBaseline)
                    .put("buildingPressure", connected ? mBuildingPressure : JSONObject.NULL)
                    .put("fanPressure", connected ? mFanPressure : JSONObject.NULL)
                    .put("flow", connected ? mFlow : JSONObject.NULL)
                    .put("dataPoints", pointsJson()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String unitsLabel(FlowUnits units) {
        return units == FlowUnits.FLOWUNITS_LPS ? "L/s" : units == FlowUnits.FLOWUNITS_M3H ? "m³/h" : "CFM";
    }
}
