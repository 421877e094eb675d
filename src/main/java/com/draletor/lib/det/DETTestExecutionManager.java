/*
 * Drives a running test by forwarding user actions and answers to a native execution manager, one
 * JNI call per method. Java keeps no state beyond the native handle and its ownership flag. The
 * on… methods carry actions such as start/stop, sampling, clearing and fan control, while the
 * handle… methods carry selections, confirmations and canceled prompts, some with an id, enum or
 * value. Enum arguments cross as swigValue codes, and the unit queries turn returned int codes
 * back into enums with swigToEnum.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.EnvironmentValueType;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;

public class DETTestExecutionManager {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps the given address without allocating. When cMemoryOwn is true, this wrapper is the one
     * that frees it.
     */
    public DETTestExecutionManager(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * A null manager yields 0, so native signatures can receive an absent object.
     */
    public static long getCPtr(DETTestExecutionManager manager) {
        return manager == null?0L:manager.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // Ownership is cleared before the native delete and the pointer is zeroed after, so a
        // second delete or the finalizer frees nothing again.
        if(this.swigCPtr != 0L && this.swigCMemOwn) {
            this.swigCMemOwn = false;
            DETNativeWrapperJNI.delete_det_DETTestExecutionManager(this.swigCPtr);
        }

        this.swigCPtr = 0L;
    }

    public int getExecutionId() {
        // Passing this alongside the pointer keeps the wrapper reachable while native code runs,
        // so finalize cannot free it mid-call.
        return DETNativeWrapperJNI.det_DETTestExecutionManager_getExecutionId(this.swigCPtr, this);
    }

    public void initialize() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_initialize(this.swigCPtr, this);
    }

    public FlowUnits getFlowUnits() {
        // The native int code is looked up with swigToEnum to give the Java constant.
        return FlowUnits.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionManager_getFlowUnits(this.swigCPtr, this));
    }

    public TemperatureUnits getTemperatureUnits() {
        return TemperatureUnits.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionManager_getTemperatureUnits(this.swigCPtr, this));
    }

    public void onSelectGauge() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onSelectGauge(this.swigCPtr, this);
    }

    public void handleGaugeSelected(String gaugeId) {
        // The gauge id string reaches native code unchanged, with no Java-side check that it names
        // a known gauge.
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleGaugeSelected(this.swigCPtr, this, gaugeId);
    }

    public void onSelectFlowDevice() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onSelectFlowDevice(this.swigCPtr, this);
    }

    public void handleFlowDeviceSelected(String flowDevice) {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleFlowDeviceSelected(this.swigCPtr, this, flowDevice);
    }

    public void onSelectFlowDeviceConfig() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onSelectFlowDeviceConfig(this.swigCPtr, this);
    }

    public void handleFlowDeviceConfigSelected(FlowDeviceConfigs config) {
        // config.swigValue() throws NullPointerException for a null config before the native call.
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleFlowDeviceConfigSelected(this.swigCPtr, this, config.swigValue());
    }

    public void onStopFan() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onStopFan(this.swigCPtr, this);
    }

    public void onFanSpeedChanged(float speed) {
        // The speed is sent as given, with no range check or conversion on the Java side.
        DETNativeWrapperJNI.det_DETTestExecutionManager_onFanSpeedChanged(this.swigCPtr, this, speed);
    }

    public void onStartStop() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onStartStop(this.swigCPtr, this);
    }

    public void handleTestStopped() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleTestStopped(this.swigCPtr, this);
    }

    public void handleTestEnded() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleTestEnded(this.swigCPtr, this);
    }

    public void handleTestContinued() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleTestContinued(this.swigCPtr, this);
    }

    public void onClear() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onClear(this.swigCPtr, this);
    }

    public void onSample() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_onSample(this.swigCPtr, this);
    }

    public void handleSelectCanceled() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleSelectCanceled(this.swigCPtr, this);
    }

    public void handleUpdateFlowDeviceConfigCanceled() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleUpdateFlowDeviceConfigCanceled(this.swigCPtr, this);
    }

    public void handleBaselineCanceled() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleBaselineCanceled(this.swigCPtr, this);
    }

    public void handleUserInputCanceled() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleUserInputCanceled(this.swigCPtr, this);
    }

    public void handleAdjustTargetPressures() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleAdjustTargetPressures(this.swigCPtr, this);
    }

    public void handleAdjustTargetPressuresCanceled() {
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleAdjustTargetPressuresCanceled(this.swigCPtr, this);
    }

    public void setEnvironmentValue(EnvironmentValueType type, float value) {
        // type selects which environment value the float sets. A null type throws before anything
        // reaches native code.
        DETNativeWrapperJNI.det_DETTestExecutionManager_setEnvironmentValue(this.swigCPtr, this, type.swigValue(), value);
    }

    public void handleMessageOptionSelected(DETTestExecutionSource source, DETTestExecutionMessageOption option) {
        // source and option are each converted to their int codes, so native code learns both
        // which prompt was answered and which option was picked.
        DETNativeWrapperJNI.det_DETTestExecutionManager_handleMessageOptionSelected(this.swigCPtr, this, source.swigValue(), option.swigValue());
    }
}
