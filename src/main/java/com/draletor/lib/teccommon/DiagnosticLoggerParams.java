/*
 * Holds native settings for diagnostic logging: log directory, file name, rotation size and total
 * size limit. Each field has a getter and setter that read or write the native object directly. A
 * filled-in instance is handed to DiagnosticLogger.initDiagnosticLogging, which receives only its
 * native address. The proxy therefore has to stay alive until that call has been made.
 */
package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;

public class DiagnosticLoggerParams {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DiagnosticLoggerParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DiagnosticLoggerParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native parameters only when owned and zeroes the pointer, so later calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_DiagnosticLoggerParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DiagnosticLoggerParams() {
    // Starts a native parameter object owned by this proxy.
    this(DETNativeWrapperJNI.new_teccommon_DiagnosticLoggerParams(), true);
  }

  public void setLogsDirPath(String value) {
    // Each setter writes straight to the native object. The proxy keeps no Java copy of any field,
    // so getters always ask the native side.
    DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_logsDirPath_set(swigCPtr, this, value);
  }

  public String getLogsDirPath() {
    return DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_logsDirPath_get(swigCPtr, this);
  }

  public void setLogFilename(String value) {
    DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_logFilename_set(swigCPtr, this, value);
  }

  public String getLogFilename() {
    return DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_logFilename_get(swigCPtr, this);
  }

  public void setLogFileRotationSize(long value) {
    // The size is passed as a Java long. Its unit is decided on the native side.
    DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_logFileRotationSize_set(swigCPtr, this, value);
  }

  public long getLogFileRotationSize() {
    return DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_logFileRotationSize_get(swigCPtr, this);
  }

  public void setMaxTotalLogsSize(long value) {
    DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_maxTotalLogsSize_set(swigCPtr, this, value);
  }

  public long getMaxTotalLogsSize() {
    return DETNativeWrapperJNI.teccommon_DiagnosticLoggerParams_maxTotalLogsSize_get(swigCPtr, this);
  }

}
