package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.OperatingSystem;

public class TECAppInfo {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public TECAppInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TECAppInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_TECAppInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static TECAppInfo createInstance(String appVersion, String buildDate, OperatingSystem os, String osVersion, String device) {
    // os crosses as its integer value. A null os throws NullPointerException before the native
    // call.
    long cPtr = DETNativeWrapperJNI.teccommon_TECAppInfo_createInstance(appVersion, buildDate, os.swigValue(), osVersion, device);
    // Because failure throws, every TECAppInfo returned here holds a nonzero address.
    if (cPtr == 0) throw new IllegalStateException("Could not create " + TECAppInfo.class);
    return new TECAppInfo(cPtr, true);
  }

  public String getAppVersion() {
    return DETNativeWrapperJNI.teccommon_TECAppInfo_getAppVersion(swigCPtr, this);
  }

  public String getAppBuildDate() {
    return DETNativeWrapperJNI.teccommon_TECAppInfo_getAppBuildDate(swigCPtr, this);
  }

  public String getAppCopyrightYear() {
    return DETNativeWrapperJNI.teccommon_TECAppInfo_getAppCopyrightYear(swigCPtr, this);
  }

  public OperatingSystem getOs() {
    // Converts the native integer back through OperatingSystem.swigToEnum.
    return OperatingSystem.swigToEnum(DETNativeWrapperJNI.teccommon_TECAppInfo_getOs(swigCPtr, this));
  }

  public String getOsVersion() {
    return DETNativeWrapperJNI.teccommon_TECAppInfo_getOsVersion(swigCPtr, this);
  }

  public String getDevice() {
    return DETNativeWrapperJNI.teccommon_TECAppInfo_getDevice(swigCPtr, this);
  }

  public String getSaveStateXml() {
    return DETNativeWrapperJNI.teccommon_TECAppInfo_getSaveStateXml(swigCPtr, this);
  }

}
