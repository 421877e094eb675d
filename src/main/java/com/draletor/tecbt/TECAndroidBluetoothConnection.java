/*
 * Pairs one GATT client with the server ID it is registered under, and turns service,
 * characteristic and descriptor UUID strings into GATT objects. Each lookup builds on the one
 * above it and returns null as soon as a level is missing.
 */
package com.draletor.tecbt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * A connected device: its server ID (the MAC address) and its GATT client. UUIDs are passed as
 * strings, in either case.
 */
public class TECAndroidBluetoothConnection {
    private final String mServerID;
    private final BluetoothGatt mGatt;

    /**
     * Package-private, so connections are only created inside this package, as
     * TECAndroidBluetoothConnections.add does.
     */
    TECAndroidBluetoothConnection(String serverID, BluetoothGatt gatt) {
        mServerID = serverID;
        mGatt = gatt;
    }

    public String getServerID() {
        return mServerID;
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    /**
     * Services are known only after service discovery has finished.
     */
    public boolean containsService(String serviceUUID) {
        // UUID.fromString throws IllegalArgumentException on a malformed string instead of
        // returning false.
        return mGatt.getService(UUID.fromString(serviceUUID)) != null;
    }

    /**
     * @return the characteristic, or null if the service or the characteristic is missing.
     */
    public BluetoothGattCharacteristic getBluetoothGattCharacteristic(String serviceUUID, String charUUID) {
        // A null service ends the lookup before the characteristic UUID is parsed.
        BluetoothGattService service = mGatt.getService(UUID.fromString(serviceUUID));
        if (service == null)
            return null;
        return service.getCharacteristic(UUID.fromString(charUUID));
    }

    /**
     * @return the descriptor, or null if it or anything it belongs to is missing.
     */
    public BluetoothGattDescriptor getDescriptor(String serviceUUID, String charUUID, String descriptorUUID) {
        // Reuses the characteristic lookup, so a missing service or characteristic returns null
        // before the descriptor UUID is parsed.
        BluetoothGattCharacteristic characteristic = getBluetoothGattCharacteristic(serviceUUID, charUUID);
        if (characteristic == null)
            return null;
        return characteristic.getDescriptor(UUID.fromString(descriptorUUID));
    }
}
