/*
 * Event callback object: the no-argument constructor creates the native handler and connects it to
 * this Java instance as a director, so a subclass overriding onEvent can receive events from
 * native code. Ownership moves between Java and native through swigReleaseOwnership and
 * swigTakeOwnership.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

public class DETEventHandler {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public DETEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only drop the address, leaving the native object in
    // place.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Tells the native side Java no longer owns the object, matching the flag just cleared.
    DETNativeWrapperJNI.det_DETEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    DETNativeWrapperJNI.det_DETEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void onEvent(DETEvent event) {
    // A null event passes address zero.
    DETNativeWrapperJNI.det_DETEventHandler_onEvent(swigCPtr, this, DETEvent.getCPtr(event));
  }

  public DETEventHandler() {
    this(DETNativeWrapperJNI.new_det_DETEventHandler(), true);
    // Must run after this() so swigCPtr is set; links the native object to this instance with the
    // current ownership flag.
    DETNativeWrapperJNI.det_DETEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
