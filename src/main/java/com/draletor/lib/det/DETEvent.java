/*
 * Base wrapper for native events, holding the address and ownership flag that
 * DETEventHandler.onEvent passes on.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

public class DETEvent {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public DETEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so a second delete skips it.
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DETEvent() {
    // Creates and owns a new native event.
    this(DETNativeWrapperJNI.new_det_DETEvent(), true);
  }

}
