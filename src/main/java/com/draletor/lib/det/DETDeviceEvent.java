/*
 * Event subtype that reports gauge IDs and, per serial number, whether a gauge is busy or local,
 * each read through JNI from the native event. It keeps its own native address and ownership flag
 * beside those held by DETEvent.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.std.VectorString;

public class DETDeviceEvent extends DETEvent {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  public DETDeviceEvent(long cPtr, boolean cMemoryOwn) {
    // The base class gets an address upcast by the native side and is always marked owning, while
    // this class's own ownership follows cMemoryOwn.
    super(DETNativeWrapperJNI.det_DETDeviceEvent_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETDeviceEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        DETNativeWrapperJNI.delete_det_DETDeviceEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base part is released after this class's own address, so one delete call covers both.
    super.delete();
  }

  public VectorString getGaugeIds() {
    // Each call builds a new owning VectorString from the native result.
    return new VectorString(DETNativeWrapperJNI.det_DETDeviceEvent_getGaugeIds(swigCPtr, this), true);
  }

  public boolean isBusy(String serialNumber) {
    return DETNativeWrapperJNI.det_DETDeviceEvent_isBusy(swigCPtr, this, serialNumber);
  }

  public boolean isLocal(String serialNumber) {
    return DETNativeWrapperJNI.det_DETDeviceEvent_isLocal(swigCPtr, this, serialNumber);
  }

}
