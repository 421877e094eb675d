/*
 * Java handle for a native test-run event, layered on DETEvent. The constructor hands the base
 * class an upcast address while this class keeps the derived address and its own ownership flag.
 * From the held address, the getters wrap the run result, the test and the URL responder.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.RunTestResult;

public class DETRunTestEvent extends DETEvent {
  private transient long swigCPtr;
  /**
   * Ownership of the derived address only, kept apart from the base class's own flag.
   */
  private transient boolean swigCMemOwnDerived;

  public DETRunTestEvent(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast address with ownership true. Whether the derived object
    // is freed depends on cMemoryOwn through the separate flag.
    super(DETNativeWrapperJNI.det_DETRunTestEvent_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETRunTestEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // The derived native object is freed first, if owned. The base delete then runs even when the
    // address is already zero, so both handles end up cleared.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        DETNativeWrapperJNI.delete_det_DETRunTestEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public RunTestResult getResult() {
    return RunTestResult.swigToEnum(DETNativeWrapperJNI.det_DETRunTestEvent_getResult(swigCPtr, this));
  }

  public DETTestView getTest() {
    long cPtr = DETNativeWrapperJNI.det_DETRunTestEvent_getTest(swigCPtr, this);
    // Each call wraps the returned address as an owning DETTestView, or gives null for address
    // zero.
    return (cPtr == 0) ? null : new DETTestView(cPtr, true);
  }

  public DETTestAppUrlResponder getResponder() {
    long cPtr = DETNativeWrapperJNI.det_DETRunTestEvent_getResponder(swigCPtr, this);
    // Gives an owning DETTestAppUrlResponder, or null when the native side returns address zero.
    return (cPtr == 0) ? null : new DETTestAppUrlResponder(cPtr, true);
  }

}
