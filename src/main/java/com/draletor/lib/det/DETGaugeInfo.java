/*
 * Read-only view of native gauge data: the list of gauge IDs and, per serial number, busy and
 * local checks, each answered by a JNI call on the held address.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.std.VectorString;

public class DETGaugeInfo {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public DETGaugeInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETGaugeInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETGaugeInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorString getGaugeIds() {
    // Wraps the native list as a new owning VectorString on each call, so repeated calls give
    // separate objects.
    return new VectorString(DETNativeWrapperJNI.det_DETGaugeInfo_getGaugeIds(swigCPtr, this), true);
  }

  public boolean isBusy(String serialNumber) {
    // The answer reflects native state at call time; nothing is stored here.
    return DETNativeWrapperJNI.det_DETGaugeInfo_isBusy(swigCPtr, this, serialNumber);
  }

  public boolean isLocal(String serialNumber) {
    return DETNativeWrapperJNI.det_DETGaugeInfo_isLocal(swigCPtr, this, serialNumber);
  }

}
