/*
 * Java handle over a native resource manager that holds the current TECLocale and, from it,
 * resolves resource paths, string tables and XSLT format options. Changing the locale through
 * setLocale affects the values the later getters return, each through its own native call.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.StringResources;
import com.draletor.lib.teccommon.TECLocale;

public class DETResourcesManager {
  private transient long swigCPtr;
  /**
   * Set only when this handle must free the native manager on delete.
   */
  private transient boolean swigCMemOwn;

  public DETResourcesManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETResourcesManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zero check and cleared flag keep the native free to at most one call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETResourcesManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLocale(TECLocale locale) {
    // Passing the locale object as well as its address keeps that Java wrapper reachable until the
    // native call returns.
    DETNativeWrapperJNI.det_DETResourcesManager_setLocale(swigCPtr, this, TECLocale.getCPtr(locale), locale);
  }

  public TECLocale getLocale() {
    long cPtr = DETNativeWrapperJNI.det_DETResourcesManager_getLocale(swigCPtr, this);
    // Each call wraps a fresh address as owner, so every returned TECLocale must be deleted on its
    // own.
    return (cPtr == 0) ? null : new TECLocale(cPtr, true);
  }

  /**
   * get the path to the localized version of a named resource.
   */
  public String getResourcePath(String resourceName) {
    return DETNativeWrapperJNI.det_DETResourcesManager_getResourcePath(swigCPtr, this, resourceName);
  }

  /**
   * get the StringResources object for the current locale.
   */
  public StringResources getStringResources() {
    long cPtr = DETNativeWrapperJNI.det_DETResourcesManager_getStringResources(swigCPtr, this);
    // A zero address gives null; otherwise the StringResources wrapper owns and frees its object.
    return (cPtr == 0) ? null : new StringResources(cPtr, true);
  }

  /**
   * returns the XSLT format options for the current locale.
   */
  public String getXsltFormatOptions() {
    return DETNativeWrapperJNI.det_DETResourcesManager_getXsltFormatOptions(swigCPtr, this);
  }

}
