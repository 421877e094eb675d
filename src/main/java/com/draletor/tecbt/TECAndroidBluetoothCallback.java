/*
 * Declares the native methods through which Bluetooth results reach the native library. Every call
 * carries the handle, and every result except a scan result also carries the server ID of the
 * device.
 */
package com.draletor.tecbt;

/**
 * Results of TECAndroidBluetooth, passed back to the native library. The native side creates the
 * callback and implements its methods; handle is the native object the results belong to, as
 * given to setTECAndroidBluetoothCallback. serverID is the device's MAC address. The methods are
 * called from the GATT, scan and operation threads.
 */
public class TECAndroidBluetoothCallback {

    /**
     * Scan results carry no server ID; the device is named by its address, as a connection's
     * server ID is.
     */
    public native void onScanResult(long handle, String address, String deviceName, byte[] manufacturerData);

    /**
     * @param result 0 when connected, 1 when every connection attempt failed.
     */
    public native void onConnectionResult(long handle, String serverID, int result);

    /**
     * Both channel values of one update arrive together in a single call.
     */
    public native void onChannelsUpdate(long handle, String serverID, float ch0, float ch1);

    public native void onBatteryUpdate(long handle, String serverID, float battery);

    /**
     * The value arrives as a byte array; nothing decodes it on the Java side.
     */
    public native void onGetCalibrationDateResult(long handle, String serverID, byte[] value);

    public native void onGetFirmwareVersionResult(long handle, String serverID, byte[] value);
}
