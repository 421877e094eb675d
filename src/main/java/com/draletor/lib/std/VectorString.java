/*
 * Lets Java code treat a native vector of strings as a List of String. get, set, size and the
 * growth calls go through DETNativeWrapperJNI with the handle held in swigCPtr. Strings are passed
 * and returned as Java strings, so no per-element wrappers are created. The public constructors
 * set swigCMemOwn, so their vectors are freed by delete or, failing that, by finalize.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

import java.util.AbstractList;
import java.util.Collection;

public class VectorString extends AbstractList<String> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(VectorString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * After the first call swigCPtr is 0, so later calls, including the one from finalize, skip the
   * native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Package-private. It sizes the native storage once, from collection.size(), before the appends.
   */
  VectorString(Collection<String> collection) {
    this();
    reserve(collection.size());
    for (String object : collection) {
      push_back(object);
    }
  }

  public String get(int index) {
    return jget(index);
  }

  public String set(int index, String object) {
    return jset(index, object);
  }


  public VectorString() {
    this(DETNativeWrapperJNI.new_std_VectorString__SWIG_0(), true);
  }

  public VectorString(long n) {
    this(DETNativeWrapperJNI.new_std_VectorString__SWIG_1(n), true);
  }

  public VectorString(VectorString other) {
    this(DETNativeWrapperJNI.new_std_VectorString__SWIG_2(VectorString.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorString_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorString_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorString_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorString_clear(swigCPtr, this);
  }

  public void push_back(String x) {
    DETNativeWrapperJNI.std_VectorString_push_back(swigCPtr, this, x);
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorString_size(swigCPtr, this);
  }

  /**
   * add and remove(int) fall back to AbstractList and throw UnsupportedOperationException. The
   * length changes only through push_back, removeRange or clear.
   */
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorString_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private String jget(int index) {
    return DETNativeWrapperJNI.std_VectorString_jget(swigCPtr, this, index);
  }

  private String jset(int index, String object) {
    return DETNativeWrapperJNI.std_VectorString_jset(swigCPtr, this, index, object);
  }

}
