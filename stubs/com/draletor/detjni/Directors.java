package com.draletor.detjni;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.DETNativeHelper;

import java.lang.ref.WeakReference;

/**
 * Part of the detjni stand-in: the Java objects connected as directors, and the std::function
 * objects (VoidFunction) that native code hands to them. A VoidFunction handle names a Runnable.
 */
final class Directors {
    private static WeakReference<DETNativeHelper> sNativeHelper = new WeakReference<>(null);

    private Directors() {
    }

    static void connect(DETNativeHelper helper) {
        sNativeHelper = new WeakReference<>(helper);
    }

    /** A new VoidFunction handle whose call() runs task. */
    static long function(Runnable task) {
        return Handles.put(task);
    }

    /** Queues task on the UI thread through the connected DETNativeHelper. */
    static void runOnUiThread(Runnable task) {
        DETNativeHelper helper = sNativeHelper.get();
        if (helper == null) {
            throw new IllegalStateException("No DETNativeHelper connected");
        }
        DETNativeWrapperJNI.det_SwigDirector_det_DETNativeHelper_queueFunctionOnUiThread(helper, function(task));
    }

    /** The app's scratch directory, asked from the connected DETNativeHelper. */
    static String tempDirPath() {
        return DETNativeWrapperJNI.det_SwigDirector_det_DETNativeHelper_getTempDirPath(sNativeHelper.get());
    }
}
