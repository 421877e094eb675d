/*
 * Exposes a native test-execution view model to Java through a raw pointer and an ownership flag,
 * with every getter forwarding that pointer to a DETNativeWrapperJNI static method. Enum-typed
 * results arrive as ints and are mapped back with the matching swigToEnum. delete frees the native
 * object once and only when owned, and finalize calls it, after which the pointer is 0 and getters
 * pass 0 on.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.GaugeModel;

public class DETTestExecutionModel {
  /**
   * cMemoryOwn true makes this wrapper responsible for freeing the native object in delete; false
   * means delete only forgets the pointer.
   */
  public DETTestExecutionModel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null rather than throwing, the same value delete leaves behind.
   */
  public static long getCPtr(DETTestExecutionModel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, so an owned native object is
   * freed even if delete was never called explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the pointer zeroed afterwards, so a second
   * call, explicit or from finalize, finds 0 and does nothing; synchronized keeps two threads from
   * both freeing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETTestExecutionModel(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getGaugeId() {
      // Like the other getters, passes this along with the pointer, which keeps the wrapper
      // reachable during the native call so finalize cannot free the object underneath it.
      return DETNativeWrapperJNI.det_DETTestExecutionModel_getGaugeId(swigCPtr, this);
  }

  public boolean isConnected() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_isConnected(swigCPtr, this);
  }

  public boolean isConnecting() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_isConnecting(swigCPtr, this);
  }

  public boolean isLocal() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_isLocal(swigCPtr, this);
  }

  public String getGaugeButtonText() {
      return DETNativeWrapperJNI.det_DETTestExecutionModel_getGaugeButtonText(swigCPtr, this);
  }

  public boolean getShowGaugeSymbol() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getShowGaugeSymbol(swigCPtr, this);
  }

  public boolean getGaugeButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getGaugeButtonEnabled(swigCPtr, this);
  }

  public GaugeModel getGaugeModel() {
    // The native side returns an int code; swigToEnum converts it and throws
    // IllegalArgumentException if no GaugeModel constant has that code.
    return GaugeModel.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModel_getGaugeModel(swigCPtr, this));
  }

  public String getFlowDeviceButtonText() {
      return DETNativeWrapperJNI.det_DETTestExecutionModel_getFlowDeviceButtonText(swigCPtr, this);
  }

  public boolean getFlowDeviceButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getFlowDeviceButtonEnabled(swigCPtr, this);
  }

  public FlowDevices getFlowDeviceModel() {
    return FlowDevices.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModel_getFlowDeviceModel(swigCPtr, this));
  }

  public FlowDeviceConfigs getFlowDeviceConfig() {
    return FlowDeviceConfigs.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModel_getFlowDeviceConfig(swigCPtr, this));
  }

  public boolean getFlowDeviceConfigButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getFlowDeviceConfigButtonEnabled(swigCPtr, this);
  }

  public boolean getChannelAAdjustedVisible() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getChannelAAdjustedVisible(swigCPtr, this);
  }

  public boolean getWindAssistantIconVisible() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getWindAssistantIconVisible(swigCPtr, this);
  }

  public boolean getChannelBVisible() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getChannelBVisible(swigCPtr, this);
  }

  public boolean getFlowVisible() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getFlowVisible(swigCPtr, this);
  }

  public boolean isTestRunning() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_isTestRunning(swigCPtr, this);
  }

  public DETStatusBarText getStatusText() {
    return DETStatusBarText.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModel_getStatusText(swigCPtr, this));
  }

  public int getCurrentTargetPressure() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getCurrentTargetPressure(swigCPtr, this);
  }

  public DETStatusBarBackgroundColor getStatusTextBackgroundColor() {
    return DETStatusBarBackgroundColor.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModel_getStatusTextBackgroundColor(swigCPtr, this));
  }

  public boolean getStopFanButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getStopFanButtonEnabled(swigCPtr, this);
  }

  public boolean getFanSpeedSliderEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getFanSpeedSliderEnabled(swigCPtr, this);
  }

  public DETStartStopButtonText getStartStopButtonText() {
    return DETStartStopButtonText.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModel_getStartStopButtonText(swigCPtr, this));
  }

  public boolean getStartStopButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getStartStopButtonEnabled(swigCPtr, this);
  }

  public boolean getClearButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getClearButtonEnabled(swigCPtr, this);
  }

  public boolean getSampleButtonEnabled() {
    return DETNativeWrapperJNI.det_DETTestExecutionModel_getSampleButtonEnabled(swigCPtr, this);
  }

  /**
   * transient keeps the raw address out of Java serialization, where it would mean nothing in
   * another process.
   */
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;
}
