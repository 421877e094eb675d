/*
 * Wraps a native engine behind static JNI calls. initialize hands the engine app info, a native
 * helper, an event handler, a locale and three directory paths, and start, stop, suspend, resume
 * and shutdown then drive its lifecycle. Each manager getter wraps the returned native address in
 * a new Java object that owns it, and throws IllegalStateException when the native side returns
 * zero. An instance holds only a native address and an ownership flag, released by delete or
 * finalize.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.teccommon.TECAppInfo;
import com.draletor.lib.teccommon.TECLocale;
import com.draletor.lib.teccommon.types.UserRegion;

public class DET {
  /**
   * Native address of the wrapped object; zero means none or already released, and delete checks
   * it before doing anything.
   */
  private transient long swigCPtr;
  /**
   * True when this Java object must free the native object; it is cleared before the native delete
   * so a repeated delete cannot free it again.
   */
  protected transient boolean swigCMemOwn;

  public DET(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DET obj) {
    // A null wrapper maps to address zero, which is what the native call receives for an absent
    // argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete at garbage collection so owned native memory is released even if no caller did it;
   * because delete resets the address, running both paths does no double free.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the check and the reset of the address happen as one step against a concurrent
   * finalizer. A non-owning wrapper only forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DET(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void initialize(TECAppInfo appInfo, DETNativeHelper nativeHelper, DETEventHandler eventHandler, TECLocale locale, String resourcesDirPath, String settingsDirPath, String projectsDirPath) {
    // Each wrapper goes in as its native address, zero for a null argument, and the locale wrapper
    // is passed alongside its address.
    DETNativeWrapperJNI.det_DET_initialize(TECAppInfo.getCPtr(appInfo), DETNativeHelper.getCPtr(nativeHelper), DETEventHandler.getCPtr(eventHandler), TECLocale.getCPtr(locale), locale, resourcesDirPath, settingsDirPath, projectsDirPath);
  }

  public static void shutdown() {
    DETNativeWrapperJNI.det_DET_shutdown();
  }

  public static void suspend() {
    DETNativeWrapperJNI.det_DET_suspend();
  }

  public static void resume() {
    DETNativeWrapperJNI.det_DET_resume();
  }

  public static void start() {
    DETNativeWrapperJNI.det_DET_start();
  }

  public static void stop() {
    DETNativeWrapperJNI.det_DET_stop();
  }

  public static boolean shouldShowRegionSelection() {
    return DETNativeWrapperJNI.det_DET_shouldShowRegionSelection();
  }

  public static void initializeRegion(UserRegion region) {
    // region must be non-null, since swigValue is called on it before the native call.
    DETNativeWrapperJNI.det_DET_initializeRegion(region.swigValue());
  }

  public static boolean shouldShowWelcomeMessage() {
    return DETNativeWrapperJNI.det_DET_shouldShowWelcomeMessage();
  }

  public static boolean handleAppUrl(String url) {
    return DETNativeWrapperJNI.det_DET_handleAppUrl(url);
  }

  public static boolean importFile(String filename) {
    return DETNativeWrapperJNI.det_DET_importFile(filename);
  }

  public static TECAppInfo getAppInfo() {
    // Zero is the native failure signal; the check below turns it into an exception instead of a
    // wrapper around address zero.
    long cPtr = DETNativeWrapperJNI.det_DET_getAppInfo();
    if (cPtr == 0)
        throw new IllegalStateException("Could not create " + TECAppInfo.class);
    return new TECAppInfo(cPtr, true);
  }

  public static DETResourcesManager getResourcesManager() {
    long cPtr = DETNativeWrapperJNI.det_DET_getResourcesManager();
    if (cPtr == 0)
        throw new IllegalStateException("Could not create " + DETResourcesManager.class);
    return new DETResourcesManager(cPtr, true);
  }

  public static DETSettingsManager getSettingsManager() {
    long cPtr = DETNativeWrapperJNI.det_DET_getSettingsManager();
    if (cPtr == 0)
        throw new IllegalStateException("Could not create " + DETSettingsManager.class);
    return new DETSettingsManager(cPtr, true);
  }

  public static DETProjectManager getProjectManager() {
    long cPtr = DETNativeWrapperJNI.det_DET_getProjectManager();
    if (cPtr == 0)
        throw new IllegalStateException("Could not create " + DETProjectManager.class);
    return new DETProjectManager(cPtr, true);
  }

  public static DETTestExecutionManager getTestExecutionManager(DETTestView testView, DETTestEventHandler testEventHandler) {
    // A null view or handler reaches the native call as address zero.
    long cPtr = DETNativeWrapperJNI.det_DET_getTestExecutionManager(DETTestView.getCPtr(testView), DETTestEventHandler.getCPtr(testEventHandler));
    if (cPtr == 0)
        throw new IllegalStateException("Could not create " + DETTestExecutionManager.class);
    return new DETTestExecutionManager(cPtr, true);
  }

  public static void disposeTestExecutionManager(DETTestExecutionManager testExecutionManager) {
    DETNativeWrapperJNI.det_DET_disposeTestExecutionManager(DETTestExecutionManager.getCPtr(testExecutionManager));
  }

  public static VectorString getGaugeIds() {
    // The native result is wrapped as a new owning VectorString without a zero check.
    return new VectorString(DETNativeWrapperJNI.det_DET_getGaugeIds(), true);
  }

  public static boolean isGaugeBusy(String gaugeId) {
    return DETNativeWrapperJNI.det_DET_isGaugeBusy(gaugeId);
  }

  public static boolean isGaugeLocal(String gaugeId) {
    return DETNativeWrapperJNI.det_DET_isGaugeLocal(gaugeId);
  }

  public DET() {
    // Creates a fresh native object and marks it owned, so delete or finalize releases it.
    this(DETNativeWrapperJNI.new_det_DET(), true);
  }

}
