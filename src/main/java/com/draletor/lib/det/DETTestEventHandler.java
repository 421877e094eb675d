/*
 * Bridges native test-execution events to Java through a director connection. The no-argument
 * constructor creates a native handler and connects it, so native code can call the on… methods,
 * and Java subclasses override them to react to pressure, flow, progress, selection and dialog
 * events. Calling a base method from Java forwards the event to the native handler. Enums cross as
 * swigValue codes and objects as getCPtr addresses. swigReleaseOwnership and swigTakeOwnership
 * move responsibility for freeing the native handler between the two sides.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.std.VectorEnvironmentInput;
import com.draletor.lib.std.VectorFlowDeviceConfigs;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.teccommon.types.ChannelState;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;

public class DETTestEventHandler {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Adopts an existing native handler without connecting the director. Only the no-argument
     * constructor makes the connect call.
     */
    public DETTestEventHandler(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(DETTestEventHandler handler) {
        return handler == null?0L:handler.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // Ownership is cleared before freeing and the pointer is zeroed after, so repeated calls,
        // including from finalize, free only once.
        if(this.swigCPtr != 0L && this.swigCMemOwn) {
            this.swigCMemOwn = false;
            DETNativeWrapperJNI.delete_det_DETTestEventHandler(this.swigCPtr);
        }

        this.swigCPtr = 0L;
    }

    /**
     * Clearing ownership first makes the following delete only zero the pointer and leave the
     * native handler alive.
     */
    protected void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        this.delete();
    }

    /**
     * Java stops owning the native handler and native code is told so. Afterwards delete and
     * finalize just zero the pointer.
     */
    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        DETNativeWrapperJNI.det_DETTestEventHandler_change_ownership(this, this.swigCPtr, false);
    }

    /**
     * Reverses swigReleaseOwnership, so delete or finalize on this wrapper frees the native
     * handler again.
     */
    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        DETNativeWrapperJNI.det_DETTestEventHandler_change_ownership(this, this.swigCPtr, true);
    }

    public void onModelInitializedEvent(String modelData) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onModelInitializedEvent(this.swigCPtr, this, modelData);
    }

    public void onModelUpdatedEvent(DETTestExecutionModel model, String modelData) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onModelUpdatedEvent(this.swigCPtr, this, DETTestExecutionModel.getCPtr(model), modelData);
    }

    public void onChannelAPressureEvent(ChannelState state, double pressure) {
        // state.swigValue() throws NullPointerException for a null state before any native call is
        // made.
        DETNativeWrapperJNI.det_DETTestEventHandler_onChannelAPressureEvent(this.swigCPtr, this, state.swigValue(), pressure);
    }

    public void onChannelBPressureEvent(ChannelState state, double pressure) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onChannelBPressureEvent(this.swigCPtr, this, state.swigValue(), pressure);
    }

    public void onChannelBFlowEvent(ChannelState state, double flow) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onChannelBFlowEvent(this.swigCPtr, this, state.swigValue(), flow);
    }

    public void onProgressEvent(float progress) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onProgressEvent(this.swigCPtr, this, progress);
    }

    public void onFanSpeedChangeEvent(float speed) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onFanSpeedChangeEvent(this.swigCPtr, this, speed);
    }

    public void onSelectGaugeEvent(String gaugeId, DETGaugeInfo info) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onSelectGaugeEvent(this.swigCPtr, this, gaugeId, DETGaugeInfo.getCPtr(info));
    }

    public void onSelectFlowDeviceEvent(VectorString devices, int selectedIndex) {
        // Both the vector's address and the Java vector itself are passed; the latter keeps it
        // reachable during the call. A null devices becomes address 0.
        DETNativeWrapperJNI.det_DETTestEventHandler_onSelectFlowDeviceEvent(this.swigCPtr, this, VectorString.getCPtr(devices), devices, selectedIndex);
    }

    public void onSelectFlowDeviceConfigEvent(VectorFlowDeviceConfigs configs, int selectedIndex) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onSelectFlowDeviceConfigEvent(this.swigCPtr, this, VectorFlowDeviceConfigs.getCPtr(configs), configs, selectedIndex);
    }

    public void onUpdateFlowDeviceConfigEvent(DETFlowDeviceConfigUpdateType type, FlowDeviceConfigs config) {
        // Both enums are turned into native int codes, and a null for either throws before the
        // call.
        DETNativeWrapperJNI.det_DETTestEventHandler_onUpdateFlowDeviceConfigEvent(this.swigCPtr, this, type.swigValue(), config.swigValue());
    }

    public void onBaselineStartEvent() {
        DETNativeWrapperJNI.det_DETTestEventHandler_onBaselineStartEvent(this.swigCPtr, this);
    }

    public void onBaselineEndEvent() {
        DETNativeWrapperJNI.det_DETTestEventHandler_onBaselineEndEvent(this.swigCPtr, this);
    }

    public void onTestComplete() {
        DETNativeWrapperJNI.det_DETTestEventHandler_onTestComplete(this.swigCPtr, this);
    }

    public void onDismissOpenDialog() {
        DETNativeWrapperJNI.det_DETTestEventHandler_onDismissOpenDialog(this.swigCPtr, this);
    }

    public void onShowAdjustTargetPressuresMessage() {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowAdjustTargetPressuresMessage(this.swigCPtr, this);
    }

    public void onShowInformationMessage(DETTestExecutionMessage message) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowInformationMessage(this.swigCPtr, this, message.swigValue());
    }

    public void onShowWarningMessage(DETTestExecutionMessage message) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowWarningMessage(this.swigCPtr, this, message.swigValue());
    }

    public void onShowStopTestConfirmation(DETTestExecutionMessage message) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowStopTestConfirmation(this.swigCPtr, this, message.swigValue());
    }

    public void onShowStopEndTestConfirmation(String text, DETTestExecutionMessage message) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowStopEndTestConfirmation(this.swigCPtr, this, text, message.swigValue());
    }

    public void onUserInput(VectorEnvironmentInput inputs) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onUserInput(this.swigCPtr, this, VectorEnvironmentInput.getCPtr(inputs), inputs);
    }

    public void onShowMessage(DETTestExecutionSource source, String title, String message, String firstOption, String secondOption, String thirdOption) {
        // The three onShowMessage overloads differ only in how many option labels they carry,
        // three, two or one. Each goes to its own native entry point.
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowMessage__SWIG_0(this.swigCPtr, this, source.swigValue(), title, message, firstOption, secondOption, thirdOption);
    }

    public void onShowMessage(DETTestExecutionSource source, String title, String message, String firstOption, String secondOption) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowMessage__SWIG_1(this.swigCPtr, this, source.swigValue(), title, message, firstOption, secondOption);
    }

    public void onShowMessage(DETTestExecutionSource source, String title, String message, String firstOption) {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowMessage__SWIG_2(this.swigCPtr, this, source.swigValue(), title, message, firstOption);
    }

    public void onShowReport() {
        DETNativeWrapperJNI.det_DETTestEventHandler_onShowReport(this.swigCPtr, this);
    }

    public DETTestEventHandler() {
        // First creates a native handler owned by this wrapper. Then it links that handler to this
        // Java object, passing the ownership flag just set, so native events reach overriding
        // methods.
        this(DETNativeWrapperJNI.new_det_DETTestEventHandler(), true);
        DETNativeWrapperJNI.det_DETTestEventHandler_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }
}
