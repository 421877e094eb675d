/*
 * Wraps a native address stored as a long, exposed only through getCPtr, which returns 0 for null.
 * The boolean constructor argument is ignored, and the no-argument constructor stores 0.
 */
package com.draletor.lib;

public class SWIGTYPE_p_std__setT_det__types__AutoTestSetting_t__iterator {
  private transient long swigCPtr;

  public SWIGTYPE_p_std__setT_det__types__AutoTestSetting_t__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_std__setT_det__types__AutoTestSetting_t__iterator() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_std__setT_det__types__AutoTestSetting_t__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
