/*
 * Exposes static native version-tracking calls. init passes the app name and version to the native
 * side. The two isFirstRun overloads query it either with no argument or with an explicit version
 * string. Instances only carry a native pointer and the usual ownership-checked delete().
 */
package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;

public class VersionTracking {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VersionTracking(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VersionTracking obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees only an owned native object, then zeroes the pointer so repeated calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_VersionTracking(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void init(String appName, String appVer) {
    DETNativeWrapperJNI.teccommon_VersionTracking_init(appName, appVer);
  }

  public static boolean isFirstRun() {
    return DETNativeWrapperJNI.teccommon_VersionTracking_isFirstRun__SWIG_0();
  }

  public static boolean isFirstRun(String appVer) {
    return DETNativeWrapperJNI.teccommon_VersionTracking_isFirstRun__SWIG_1(appVer);
  }

}
