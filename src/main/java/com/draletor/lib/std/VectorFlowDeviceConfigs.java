/*
 * Wraps a native vector of FlowDeviceConfigs enum values as a java.util List. Elements are stored
 * natively as ints: push_back and jset send swigValue(), and jget and jset map returned ints back
 * with FlowDeviceConfigs.swigToEnum. Because the elements are enum constants, there are no
 * per-element wrapper objects or ownership flags. Only the vector itself is owned, through
 * swigCPtr and swigCMemOwn, and delete() frees it at most once.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;

import java.util.AbstractList;
import java.util.Collection;

public class VectorFlowDeviceConfigs extends AbstractList<FlowDeviceConfigs> {
	protected transient boolean swigCMemOwn;
	/**
	 * 0 after delete(), as delete() resets it whether or not it freed the vector.
	 */
	private transient long swigCPtr;
	
	public VectorFlowDeviceConfigs(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VectorFlowDeviceConfigs obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Ownership is given up before the native delete, so the vector is freed at most once.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				DETNativeWrapperJNI.delete_std_VectorFlowDeviceConfigs(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Creates a new instance containing a copy of each element in given collection.
	 * 
	 * @param configs	a collection of <code>FlowDeviceConfigs</code> values
	 */
	VectorFlowDeviceConfigs(Collection<FlowDeviceConfigs> configs) {
		this();
		// Reserving configs.size() in advance means the pushes that follow do not regrow the
		// vector.
		this.reserve(configs.size());
		
		for (FlowDeviceConfigs config : configs) {
			this.push_back(config);
		}
	}
	
	public FlowDeviceConfigs get(int index) {
		return jget(index);
	}
	
	public FlowDeviceConfigs set(int index, FlowDeviceConfigs element) {
		// Unlike the pointer-element vectors, this list never holds a wrapper object per element,
		// only enum constants.
		return jset(index, element);
	}
	
	public VectorFlowDeviceConfigs() {
		this(DETNativeWrapperJNI.new_std_VectorFlowDeviceConfigs__SWIG_0(), true);
	}
	  
	public VectorFlowDeviceConfigs(long n) {
		this(DETNativeWrapperJNI.new_std_VectorFlowDeviceConfigs__SWIG_1(n), true);
	}
	  
	public VectorFlowDeviceConfigs(VectorFlowDeviceConfigs other) {
		this(DETNativeWrapperJNI.new_std_VectorFlowDeviceConfigs__SWIG_2(getCPtr(other), other), true);
	}
	  
	public long capacity() {
		return DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_capacity(swigCPtr, this);
	}
	  
	public void reserve(long n) {
		DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_reserve(swigCPtr, this, n);
	}
	  
	public boolean isEmpty() {
		return DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_isEmpty(swigCPtr, this);
	}
	  
	public void clear() {
		DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_clear(swigCPtr, this);
	}
	  
	public void push_back(FlowDeviceConfigs x) {
		// A null x throws NullPointerException at x.swigValue() before the native call is made.
		DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_push_back(swigCPtr, this, x.swigValue());
	}
	  
	public int size() {
		return DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_size(swigCPtr, this);
	}
	  
	public void removeRange(int from, int to) {
		DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_removeRange(swigCPtr, this, from, to);
	} 
	  
	private FlowDeviceConfigs jget(int index) {
		// Converts the native int back to a constant with swigToEnum.
		return FlowDeviceConfigs.swigToEnum(DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_jget(swigCPtr, this, index));
	}
	  
	private FlowDeviceConfigs jset(int index, FlowDeviceConfigs value) {
		// Sends the new value as its int and returns swigToEnum of the int that the native call
		// returns.
		return FlowDeviceConfigs.swigToEnum(DETNativeWrapperJNI.std_VectorFlowDeviceConfigs_jset(swigCPtr, this, index, value.swigValue()));
	}
}
