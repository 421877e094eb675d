/*
 * Wraps a native vector of DETTestResults as a modifiable java.util List whose contents live
 * entirely on the native side. Only a pointer and an ownership flag are kept in Java, and each
 * method passes both the pointer and this object to DETNativeWrapperJNI. Elements cross as native
 * pointers: push_back sends DETTestResults.getCPtr(x), and jget and jset wrap returned pointers as
 * new DETTestResults objects. Release happens once, through delete(), which frees the vector only
 * when it is owned.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.DETTestResults;

import java.util.AbstractList;
import java.util.Collection;

public class VectorDETTestResults extends AbstractList<DETTestResults> {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public VectorDETTestResults(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VectorDETTestResults obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}
	
	/**
	 * Synchronized and idempotent: the first call sets the pointer to 0, so later calls and
	 * finalize() do nothing, and an unowned wrapper only drops its pointer.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				DETNativeWrapperJNI.delete_std_VectorDETTestResults(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Creates a new instance containing a copy of each element in given collection.
	 * 
	 * @param results	a collection of <code>DETTestResults</code> objects
	 */
	VectorDETTestResults(Collection<DETTestResults> results) {
		this();
		// For an empty collection this reserves 0 and the loop is skipped, leaving an empty owned
		// vector.
		this.reserve(results.size());
		
		for (DETTestResults result : results) {
			this.push_back(result);
		}
	}
	
	public DETTestResults get(int index) {
		return jget(index);
	}
	
	/**
	 * Overriding set makes the list writable in place, but add and remove by index are not
	 * overridden, so AbstractList rejects them with UnsupportedOperationException.
	 */
	public DETTestResults set(int index, DETTestResults element) {
		return jset(index, element);
	}
	
	public VectorDETTestResults() {
		this(DETNativeWrapperJNI.new_std_VectorDETTestResults__SWIG_0(), true);
	}
	  
	public VectorDETTestResults(long n) {
		this(DETNativeWrapperJNI.new_std_VectorDETTestResults__SWIG_1(n), true);
	}
	  
	public VectorDETTestResults(VectorDETTestResults other) {
		// Passes other itself along with its pointer, which keeps other reachable and unfinalized
		// while the native copy runs.
		this(DETNativeWrapperJNI.new_std_VectorDETTestResults__SWIG_2(getCPtr(other), other), true);
	}
	  
	public long capacity() {
		return DETNativeWrapperJNI.std_VectorDETTestResults_capacity(swigCPtr, this);
	}
	  
	public void reserve(long n) {
		DETNativeWrapperJNI.std_VectorDETTestResults_reserve(swigCPtr, this, n);
	}
	  
	public boolean isEmpty() {
		return DETNativeWrapperJNI.std_VectorDETTestResults_isEmpty(swigCPtr, this);
	}
	  
	public void clear() {
		DETNativeWrapperJNI.std_VectorDETTestResults_clear(swigCPtr, this);
	}
	  
	public void push_back(DETTestResults x) {
		DETNativeWrapperJNI.std_VectorDETTestResults_push_back(swigCPtr, this, DETTestResults.getCPtr(x));
	}
	  
	public int size() {
		return DETNativeWrapperJNI.std_VectorDETTestResults_size(swigCPtr, this);
	}
	  
	public void removeRange(int from, int to) {
		// Makes AbstractList's protected removeRange public and passes both bounds unchanged to
		// the native side.
		DETNativeWrapperJNI.std_VectorDETTestResults_removeRange(swigCPtr, this, from, to);
	} 
	  
	private DETTestResults jget(int index) {
		long cPtr = DETNativeWrapperJNI.std_VectorDETTestResults_jget(swigCPtr, this, index);
		return (cPtr == 0) ? null : new DETTestResults(cPtr, true);
	}
	  
	private DETTestResults jset(int index, DETTestResults value) {
		// The pointer that the native jset returns is wrapped as an owning DETTestResults, or
		// becomes null when it is 0.
		long cPtr = DETNativeWrapperJNI.std_VectorDETTestResults_jset(swigCPtr, this, index, DETTestResults.getCPtr(value));
		return (cPtr == 0) ? null : new DETTestResults(cPtr, true);
	}
}
