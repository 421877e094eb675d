/*
 * Reads per-test execution state from a native object, looked up by test index or id plus keys
 * such as gauge id, channel or action index. Most lookups also take a default value passed to
 * native code alongside the key. Enum arguments travel as their int codes and enum results come
 * back through swigToEnum. Lifetime follows the same pointer-plus-ownership scheme as the other
 * wrappers, with delete freeing only owned objects.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.ChannelIndex;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.VoltageStates;

public class DETTestExecutionModelState {
  public DETTestExecutionModelState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETTestExecutionModelState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETTestExecutionModelState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getExecutionId(int test_index) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getExecutionId(swigCPtr, this, test_index);
  }

  public DETExecutionState getExecutionState(int test_index, DETExecutionState def_state) {
    // def_state.swigValue() runs before the native call, so a null default throws
    // NullPointerException in Java; the same holds for every enum parameter in this class.
    return DETExecutionState.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModelState_getExecutionState(swigCPtr, this, test_index, def_state.swigValue()));
  }

  public int getAvailableGaugeCount(int test_index, int gauge_index) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getAvailableGaugeCount(swigCPtr, this, test_index, gauge_index);
  }

  public String getGaugeId(int test_index, String gauge_id) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getGaugeId(swigCPtr, this, test_index, gauge_id);
  }

  public VoltageStates getGaugeVoltageState(int test_index, String gauge_id, VoltageStates voltage_def_state) {
    return VoltageStates.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModelState_getGaugeVoltageState(swigCPtr, this, test_index, gauge_id, voltage_def_state.swigValue()));
  }

  public String getFlowDeviceLabel(int test_index, String gauge_id, ChannelIndex channel, String flow_device_label) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getFlowDeviceLabel(swigCPtr, this, test_index, gauge_id, channel.swigValue(), flow_device_label);
  }

  public FlowDevices getFlowDeviceModel(int test_index, String gauge_id, ChannelIndex channel, FlowDevices flow_device_default) {
    // Both channel and flow_device_default are sent as int codes; the returned code must match a
    // FlowDevices constant or swigToEnum throws.
    return FlowDevices.swigToEnum(DETNativeWrapperJNI.det_DETTestExecutionModelState_getFlowDeviceModel(swigCPtr, this, test_index, gauge_id, channel.swigValue(), flow_device_default.swigValue()));
  }

  public boolean isWindAssistantEnabled(int test_id, boolean def_val) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_isWindAssistantEnabled(swigCPtr, this, test_id, def_val);
  }

  public int getCurrentDataPointId(int test_id, int def_val) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getCurrentDataPointId(swigCPtr, this, test_id, def_val);
  }

  public int getTECBOTTestId(int test_id, int def_val) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getTECBOTTestId(swigCPtr, this, test_id, def_val);
  }

  public int getDataPointActionId(int test_id, int action_index, int def_val) {
    return DETNativeWrapperJNI.det_DETTestExecutionModelState_getDataPointActionId(swigCPtr, this, test_id, action_index, def_val);
  }

  /**
   * Unlike the other wrappers here this flag is protected, so subclasses and classes in this
   * package can read or change ownership directly.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
}
