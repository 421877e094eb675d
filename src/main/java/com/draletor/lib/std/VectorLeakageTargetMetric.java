/*
 * Exposes a native vector of LeakageTargetMetric values as a java List. Only the native handle in
 * swigCPtr is kept, and it is passed with every DETNativeWrapperJNI call. Enum constants cross the
 * boundary as their swigValue ints and come back through LeakageTargetMetric.swigToEnum. Whether
 * delete, reached directly or through finalize, frees the native vector depends on swigCMemOwn,
 * which the public constructors set to true.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.LeakageTargetMetric;

import java.util.AbstractList;
import java.util.Collection;

public class VectorLeakageTargetMetric extends AbstractList<LeakageTargetMetric> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorLeakageTargetMetric(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(VectorLeakageTargetMetric obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * A repeat call finds swigCPtr at 0 and returns. A wrapper that does not own its vector only
   * drops its handle and frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorLeakageTargetMetric(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  VectorLeakageTargetMetric(Collection<LeakageTargetMetric> collection) {
    this();
    reserve(collection.size());
    for (LeakageTargetMetric object : collection) {
      push_back(object);
    }
  }

  public LeakageTargetMetric get(int index) {
    return jget(index);
  }

  public LeakageTargetMetric set(int index, LeakageTargetMetric object) {
    return jset(index, object);
  }


  public VectorLeakageTargetMetric() {
    this(DETNativeWrapperJNI.new_std_VectorLeakageTargetMetric__SWIG_0(), true);
  }

  public VectorLeakageTargetMetric(long n) {
    this(DETNativeWrapperJNI.new_std_VectorLeakageTargetMetric__SWIG_1(n), true);
  }

  /**
   * Passing other along with its handle keeps that wrapper reachable during the native copy. A
   * null other yields handle 0 from getCPtr.
   */
  public VectorLeakageTargetMetric(VectorLeakageTargetMetric other) {
    this(DETNativeWrapperJNI.new_std_VectorLeakageTargetMetric__SWIG_2(VectorLeakageTargetMetric.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorLeakageTargetMetric_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorLeakageTargetMetric_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorLeakageTargetMetric_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorLeakageTargetMetric_clear(swigCPtr, this);
  }

  /**
   * A null x throws NullPointerException from swigValue before anything reaches the native side.
   */
  public void push_back(LeakageTargetMetric x) {
    DETNativeWrapperJNI.std_VectorLeakageTargetMetric_push_back(swigCPtr, this, x.swigValue());
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorLeakageTargetMetric_size(swigCPtr, this);
  }

  /**
   * add and remove(int) are not overridden, so AbstractList makes them throw
   * UnsupportedOperationException. push_back, removeRange and clear are the ways to change this
   * list's length.
   */
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorLeakageTargetMetric_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private LeakageTargetMetric jget(int index) {
    return LeakageTargetMetric.swigToEnum(DETNativeWrapperJNI.std_VectorLeakageTargetMetric_jget(swigCPtr, this, index));
  }

  /**
   * Maps the int returned by the native call back to a constant with swigToEnum.
   */
  private LeakageTargetMetric jset(int index, LeakageTargetMetric object) {
    return LeakageTargetMetric.swigToEnum(DETNativeWrapperJNI.std_VectorLeakageTargetMetric_jset(swigCPtr, this, index, object.swigValue()));
  }

}
