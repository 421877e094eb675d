/*
 * Wraps a native vector of PairDefaultTestPurposeString objects as a java List whose storage lives
 * entirely on the native side behind swigCPtr. Elements travel by handle. push_back and jset pass
 * an element's getCPtr value together with the wrapper, and jget and jset wrap the returned handle
 * in a new PairDefaultTestPurposeString. swigCMemOwn decides whether delete, called directly or by
 * finalize, frees the native vector.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

import java.util.AbstractList;
import java.util.Collection;

public class VectorPairDefaultTestPurposeString extends AbstractList<PairDefaultTestPurposeString> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorPairDefaultTestPurposeString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(VectorPairDefaultTestPurposeString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * Clears the flag before freeing and zeroes the handle afterwards, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorPairDefaultTestPurposeString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * With three elements this reserves 3 and then calls push_back three times in iteration order,
   * leaving size() at 3.
   */
  VectorPairDefaultTestPurposeString(Collection<PairDefaultTestPurposeString> collection) {
    this();
    reserve(collection.size());
    for (PairDefaultTestPurposeString object : collection) {
      push_back(object);
    }
  }

  public PairDefaultTestPurposeString get(int index) {
    return jget(index);
  }

  public PairDefaultTestPurposeString set(int index, PairDefaultTestPurposeString object) {
    return jset(index, object);
  }


  public VectorPairDefaultTestPurposeString() {
    this(DETNativeWrapperJNI.new_std_VectorPairDefaultTestPurposeString__SWIG_0(), true);
  }

  public VectorPairDefaultTestPurposeString(long n) {
    this(DETNativeWrapperJNI.new_std_VectorPairDefaultTestPurposeString__SWIG_1(n), true);
  }

  public VectorPairDefaultTestPurposeString(VectorPairDefaultTestPurposeString other) {
    this(DETNativeWrapperJNI.new_std_VectorPairDefaultTestPurposeString__SWIG_2(VectorPairDefaultTestPurposeString.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_clear(swigCPtr, this);
  }

  /**
   * A null x yields handle 0 from getCPtr. The wrapper is passed as well, so it stays reachable
   * while the native call uses its handle.
   */
  public void push_back(PairDefaultTestPurposeString x) {
    DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_push_back(swigCPtr, this, PairDefaultTestPurposeString.getCPtr(x), x);
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Passes false as the ownership flag, unlike jset. The wrapper returned by get therefore does
   * not own what its handle refers to, while the one returned by set does.
   */
  private PairDefaultTestPurposeString jget(int index) {
    return new PairDefaultTestPurposeString(DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_jget(swigCPtr, this, index), false);
  }

  private PairDefaultTestPurposeString jset(int index, PairDefaultTestPurposeString object) {
    return new PairDefaultTestPurposeString(DETNativeWrapperJNI.std_VectorPairDefaultTestPurposeString_jset(swigCPtr, this, index, PairDefaultTestPurposeString.getCPtr(object), object), true);
  }

}
