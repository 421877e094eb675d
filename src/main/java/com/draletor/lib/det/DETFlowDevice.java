/*
 * Flow device record kept in native memory: label, model, serial number, a custom calibration flag
 * and a calibration date. Each is read or written by a JNI call on the stored address, so nothing
 * is cached on the Java side. Models cross as integer codes mapped through FlowDevices, and dates
 * as TECDate wrappers.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.TECDate;

public class DETFlowDevice {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public DETFlowDevice(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETFlowDevice obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETFlowDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getLabel() {
    return DETNativeWrapperJNI.det_DETFlowDevice_getLabel(swigCPtr, this);
  }

  public void setLabel(String label) {
    DETNativeWrapperJNI.det_DETFlowDevice_setLabel(swigCPtr, this, label);
  }

  public FlowDevices getModel() {
    // The native integer is mapped back to a FlowDevices constant.
    return FlowDevices.swigToEnum(DETNativeWrapperJNI.det_DETFlowDevice_getModel(swigCPtr, this));
  }

  public void setModel(FlowDevices model) {
    // model must be non-null, since swigValue is called on it.
    DETNativeWrapperJNI.det_DETFlowDevice_setModel(swigCPtr, this, model.swigValue());
  }

  public String getSerialNumber() {
    return DETNativeWrapperJNI.det_DETFlowDevice_getSerialNumber(swigCPtr, this);
  }

  public void setSerialNumber(String serialNumber) {
    DETNativeWrapperJNI.det_DETFlowDevice_setSerialNumber(swigCPtr, this, serialNumber);
  }

  public boolean hasCustomCalibration() {
    return DETNativeWrapperJNI.det_DETFlowDevice_hasCustomCalibration(swigCPtr, this);
  }

  public void setHasCustomCalibration(boolean hasCustomCalibration) {
    DETNativeWrapperJNI.det_DETFlowDevice_setHasCustomCalibration(swigCPtr, this, hasCustomCalibration);
  }

  public void applyHasCustomCalibration(boolean calibrationDetected) {
    // Calls a different native routine from setHasCustomCalibration, passing the detected state.
    DETNativeWrapperJNI.det_DETFlowDevice_applyHasCustomCalibration(swigCPtr, this, calibrationDetected);
  }

  public TECDate getCalibrationDate() {
    // Each call returns a new owning TECDate over the native result.
    return new TECDate(DETNativeWrapperJNI.det_DETFlowDevice_getCalibrationDate(swigCPtr, this), true);
  }

  public void setCalibrationDate(TECDate calibrationDate) {
    // Passes the date's native address together with the wrapper; a null date gives address zero.
    DETNativeWrapperJNI.det_DETFlowDevice_setCalibrationDate(swigCPtr, this, TECDate.getCPtr(calibrationDate), calibrationDate);
  }

}
