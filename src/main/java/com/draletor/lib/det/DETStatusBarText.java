/*
 * Maps the native integer codes for the status bar message to Java constants and back. All eleven
 * constants use the no-argument constructor, so they take codes 0 through 10 in declaration order,
 * equal to their ordinals. Because of this, swigToEnum normally returns the constant by index, and
 * only a code outside that set triggers the scan and the exception.
 */
package com.draletor.lib.det;

public enum DETStatusBarText {
    STATUSBARTEXT_DISCONNECTED,
    STATUSBARTEXT_RECONNECTING,
    STATUSBARTEXT_MONITORING,
    STATUSBARTEXT_MONITORING_LOW_BATTERY,
    STATUSBARTEXT_BASELINE,
    STATUSBARTEXT_BASELINE_AUTOZEROING,
    STATUSBARTEXT_BASELINE_SAMPLING,
    STATUSBARTEXT_CRUISE,
    STATUSBARTEXT_CRUISE_SEEKING,
    STATUSBARTEXT_CRUISE_AUTOZEROING,
    STATUSBARTEXT_CRUISE_SAMPLING;

    public final int swigValue() {
        return swigValue;
    }

    public static DETStatusBarText swigToEnum( int swigValue ) {
        DETStatusBarText[] swigValues = DETStatusBarText.class.getEnumConstants();
        // Index straight in when the code is in range and matches; for example, 7 returns CRUISE
        // and 10 returns CRUISE_SAMPLING.
        if( (swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue) ) {
            return swigValues[swigValue];
        }
        int i = 0;
        // Linear search for codes that are not positions; 11 or any negative code finds nothing.
        for( i = 0 ; i < swigValues.length; i++ ) {
            if( swigValues[i].swigValue == swigValue ) {
                return swigValues[i];
            }
        }
        // An unknown native code is reported rather than mapped to a default constant.
        throw new IllegalArgumentException( "No enum " + DETStatusBarText.class + " with value " + swigValue );
    }

    private DETStatusBarText() {
        // Numbering comes from the shared counter, from DISCONNECTED at 0 to CRUISE_SAMPLING at
        // 10.
        this.swigValue = SwigNext.next++;
    }

    private DETStatusBarText( int swigValue ) {
        this.swigValue = swigValue;
        // An explicit code restarts numbering one past it for any implicit constants that follow.
        SwigNext.next = swigValue+1;
    }

    private DETStatusBarText( DETStatusBarText swigEnum ) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Enum constructors cannot touch the enum's own static fields, so the counter lives here.
    private static class SwigNext {
        private static int next = 0;
    }

}
