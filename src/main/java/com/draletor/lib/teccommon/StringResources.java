/*
 * Loads strings from a named file on the native side and looks them up by key.
 * createStringResources returns null when the native side yields address 0. A proxy built that way
 * owns its native object and frees it in delete().
 */
package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;

public class StringResources {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public StringResources(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringResources obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owned native object is freed, and zeroing the pointer makes a second call do
      // nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_StringResources(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getString(String key) {
    return DETNativeWrapperJNI.teccommon_StringResources_getString(swigCPtr, this, key);
  }

  public static StringResources createStringResources(String filename) {
    long cPtr = DETNativeWrapperJNI.teccommon_StringResources_createStringResources(filename);
    // Address 0 yields null rather than a proxy holding an unusable pointer, so callers must check
    // the result.
    return (cPtr == 0) ? null : new StringResources(cPtr, true);
  }

}
