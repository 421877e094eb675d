/*
 * Gives Java access to native diagnostic logging. Static methods start, reset and query the shared
 * logging setup and report the logs directory. Each instance is a logger created from a string id
 * that writes messages at a LogLevels severity. initDiagnosticLogging either takes no arguments or
 * takes a DiagnosticLoggerParams whose native address is passed along.
 */
package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.tec.LogLevels;

public class DiagnosticLogger {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DiagnosticLogger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DiagnosticLogger obj) {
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
        // Runs only when this proxy owns the logger, and at most once, because the flag is cleared
        // first.
        DETNativeWrapperJNI.delete_teccommon_DiagnosticLogger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void initDiagnosticLogging() {
    DETNativeWrapperJNI.teccommon_DiagnosticLogger_initDiagnosticLogging__SWIG_0();
  }

  public static void initDiagnosticLogging(DiagnosticLoggerParams params) {
    // A null params sends address 0 to the native call.
    DETNativeWrapperJNI.teccommon_DiagnosticLogger_initDiagnosticLogging__SWIG_1(DiagnosticLoggerParams.getCPtr(params), params);
  }

  public static void resetDiagnosticLogging() {
    DETNativeWrapperJNI.teccommon_DiagnosticLogger_resetDiagnosticLogging();
  }

  public static boolean isLoggingStarted() {
    return DETNativeWrapperJNI.teccommon_DiagnosticLogger_isLoggingStarted();
  }

  public static String getLogsDirPath() {
    return DETNativeWrapperJNI.teccommon_DiagnosticLogger_getLogsDirPath();
  }

  public DiagnosticLogger(String loggerId) {
    // The new native logger is owned by this proxy and freed by delete().
    this(DETNativeWrapperJNI.new_teccommon_DiagnosticLogger(loggerId), true);
  }

  public void setTag(String tag) {
    DETNativeWrapperJNI.teccommon_DiagnosticLogger_setTag(swigCPtr, this, tag);
  }

  public void removeTag() {
    DETNativeWrapperJNI.teccommon_DiagnosticLogger_removeTag(swigCPtr, this);
  }

  public void logString(LogLevels logLevel, String message) {
    // The level travels as its integer value, for example warning as 4. A null level throws
    // NullPointerException before the native call.
    DETNativeWrapperJNI.teccommon_DiagnosticLogger_logString(swigCPtr, this, logLevel.swigValue(), message);
  }

}
