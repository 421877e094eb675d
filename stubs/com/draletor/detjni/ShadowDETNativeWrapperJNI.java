package com.draletor.detjni;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.*;
import com.draletor.lib.det.types.*;
import com.draletor.lib.std.*;
import com.draletor.lib.tec.*;
import com.draletor.lib.teccommon.*;
import com.draletor.lib.teccommon.types.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
// region imports-core
// endregion imports-core
// region imports-settings
// endregion imports-settings
// region imports-projects
// endregion imports-projects
// region imports-execution
// endregion imports-execution

/**
 * Stand-in for the native core library detjni, which is not part of this project. Robolectric uses
 * this class as the shadow of DETNativeWrapperJNI: each native method that the app reaches is
 * implemented here in Java. Objects live in {@link Handles} behind the long handles that the SWIG
 * proxies hold.
 */
@Implements(DETNativeWrapperJNI.class)
public class ShadowDETNativeWrapperJNI {
    /** Replaces the static block, which loads the native library and exits when it is missing. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    // region core
    // endregion core

    // region settings
    // endregion settings

    // region projects
    // endregion projects

    // region execution
    // endregion execution
}
