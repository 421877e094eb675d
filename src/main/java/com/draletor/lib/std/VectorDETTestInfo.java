/*
 * Presents a native vector of DETTestInfo as a java.util List, forwarding every read, write and
 * size query through DETNativeWrapperJNI with the held native pointer. An instance either creates
 * and owns a new native vector or wraps a pointer it is given. delete(), called directly or from
 * finalize(), frees the vector only when this wrapper owns it. get and set go through the private
 * jget and jset, which wrap the returned pointers as DETTestInfo objects.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.DETTestInfo;

import java.util.AbstractList;
import java.util.Collection;

public class VectorDETTestInfo extends AbstractList<DETTestInfo> {
	/**
	 * When true, delete() frees the native vector; it is cleared before the native delete so that
	 * a second call cannot free the vector again.
	 */
	protected transient boolean swigCMemOwn;
	/**
	 * Native address of the vector; 0 means released, and delete() resets it to 0 whether or not
	 * it freed anything.
	 */
	private transient long swigCPtr;
	
	public VectorDETTestInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VectorDETTestInfo obj) {
		// A null wrapper maps to pointer 0.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		// Lets the collector release an owned vector that was never passed to delete() explicitly.
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				DETNativeWrapperJNI.delete_std_VectorDETTestInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Creates a new instance containing a copy of each element in given collection.
	 * 
	 * @param testInfos	a collection of <code>DETTestInfo</code> objects
	 */
	VectorDETTestInfo(Collection<DETTestInfo> testInfos) {
		// Allocates an empty owned vector first, so reserve and push_back act on this wrapper's
		// own storage.
		this();
		this.reserve(testInfos.size());
		
		for (DETTestInfo testInfo : testInfos) {
			this.push_back(testInfo);
		}
	}
	
	public DETTestInfo get(int index) {
		return jget(index);
	}
	
	public DETTestInfo set(int index, DETTestInfo element) {
		return jset(index, element);
	}
	
	public VectorDETTestInfo() {
		this(DETNativeWrapperJNI.new_std_VectorDETTestInfo__SWIG_0(), true);
	}
	  
	public VectorDETTestInfo(long n) {
		this(DETNativeWrapperJNI.new_std_VectorDETTestInfo__SWIG_1(n), true);
	}
	  
	public VectorDETTestInfo(VectorDETTestInfo other) {
		this(DETNativeWrapperJNI.new_std_VectorDETTestInfo__SWIG_2(getCPtr(other), other), true);
	}
	  
	public long capacity() {
		return DETNativeWrapperJNI.std_VectorDETTestInfo_capacity(swigCPtr, this);
	}
	  
	public void reserve(long n) {
		DETNativeWrapperJNI.std_VectorDETTestInfo_reserve(swigCPtr, this, n);
	}
	  
	public boolean isEmpty() {
		return DETNativeWrapperJNI.std_VectorDETTestInfo_isEmpty(swigCPtr, this);
	}
	  
	public void clear() {
		DETNativeWrapperJNI.std_VectorDETTestInfo_clear(swigCPtr, this);
	}
	  
	public void push_back(DETTestInfo x) {
		DETNativeWrapperJNI.std_VectorDETTestInfo_push_back(swigCPtr, this, DETTestInfo.getCPtr(x));
	}
	  
	public int size() {
		return DETNativeWrapperJNI.std_VectorDETTestInfo_size(swigCPtr, this);
	}
	  
	public void removeRange(int from, int to) {
		DETNativeWrapperJNI.std_VectorDETTestInfo_removeRange(swigCPtr, this, from, to);
	}
	  
	private DETTestInfo jget(int index) {
		long cPtr = DETNativeWrapperJNI.std_VectorDETTestInfo_jget(swigCPtr, this, index);
		// Each call builds a new DETTestInfo marked as owning its pointer (true); a 0 pointer
		// comes back as null.
		return (cPtr == 0) ? null : new DETTestInfo(cPtr, true);
	}
	  
	private DETTestInfo jset(int index, DETTestInfo value) {
		long cPtr = DETNativeWrapperJNI.std_VectorDETTestInfo_jset(swigCPtr, this, index, DETTestInfo.getCPtr(value));
		return (cPtr == 0) ? null : new DETTestInfo(cPtr, true);
	}
}
