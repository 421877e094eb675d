/*
 * Holds a handle to a native test-results object, frees it through delete() or finalize() when
 * owned, and reads its leakage value through DETNativeWrapperJNI.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

public class DETTestResults {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    public DETTestResults(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(DETTestResults obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                DETNativeWrapperJNI.delete_det_DETTestResults(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * After delete() the handle is 0, and that 0 is still passed to the native getter.
     */
    public double getLeakage() { return DETNativeWrapperJNI.det_DETTestResults_getLeakage(swigCPtr, this); }

}
