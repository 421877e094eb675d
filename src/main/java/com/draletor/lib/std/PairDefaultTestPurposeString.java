/*
 * Wraps a native pair object whose address is held in swigCPtr, and reads or writes its two
 * fields, first and second, through DETNativeWrapperJNI. Each accessor passes the address together
 * with this. DefaultTestPurpose values cross the boundary as swigValue() and come back through
 * swigToEnum.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.DefaultTestPurpose;

public class PairDefaultTestPurposeString {
  /**
   * True when this wrapper must free the native pair. The three public constructors set it; the
   * pointer constructor takes it from its caller.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public PairDefaultTestPurposeString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PairDefaultTestPurposeString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Runs at most once. Ownership is cleared before the native free, and swigCPtr is zeroed even
   * for a borrowed pair, so a later call, such as one from finalize, finds zero and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_PairDefaultTestPurposeString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PairDefaultTestPurposeString() {
    this(DETNativeWrapperJNI.new_std_PairDefaultTestPurposeString__SWIG_0(), true);
  }
  
  public PairDefaultTestPurposeString(DefaultTestPurpose first, String second) {
    // A null first throws NullPointerException at swigValue() before any native pair is made.
    this(DETNativeWrapperJNI.new_std_PairDefaultTestPurposeString__SWIG_1(first.swigValue(), second), true);
  }
  
  public PairDefaultTestPurposeString(PairDefaultTestPurposeString o) {
    this(DETNativeWrapperJNI.new_std_PairDefaultTestPurposeString__SWIG_2(getCPtr(o), o), true);
  }
  
  public void setFirst(DefaultTestPurpose value) {
    DETNativeWrapperJNI.std_PairDefaultTestPurposeString_first_set(swigCPtr, this, value.swigValue());
  }
  
  public DefaultTestPurpose getFirst() {
    return DefaultTestPurpose.swigToEnum(DETNativeWrapperJNI.std_PairDefaultTestPurposeString_first_get(swigCPtr, this));
  }
  
  public void setSecond(String value) {
    DETNativeWrapperJNI.std_PairDefaultTestPurposeString_second_set(swigCPtr, this, value);
  }
  
  public String getSecond() {
    return DETNativeWrapperJNI.std_PairDefaultTestPurposeString_second_get(swigCPtr, this);
  }
  
}
