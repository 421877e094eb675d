/*
 * Registers a connection under its server ID when a device connects, finds it again by server ID
 * or by GATT client, and drops it on remove. All access goes through this object's lock.
 */
package com.draletor.tecbt;

import android.bluetooth.BluetoothGatt;

import java.util.HashMap;
import java.util.Map;

/**
 * The connected devices by server ID. The GATT, scan and operation threads all use it, so every
 * method is synchronized.
 */
public class TECAndroidBluetoothConnections {
    /**
     * HashMap itself is not synchronized; every read and write of it happens inside a synchronized
     * method of this class.
     */
    private final Map<String, TECAndroidBluetoothConnection> mConnections = new HashMap<>();

    /**
     * Replaces any earlier connection under the same server ID.
     */
    public synchronized void add(String serverID, BluetoothGatt gatt) {
        mConnections.put(serverID, new TECAndroidBluetoothConnection(serverID, gatt));
    }

    /**
     * @return the connection, or null if none is registered under serverID.
     */
    public synchronized TECAndroidBluetoothConnection get(String serverID) {
        return mConnections.get(serverID);
    }

    /**
     * Finds the connection of a GATT client: by the client object, or else by its device address,
     * which is the server ID.
     *
     * @return the connection, or null if none belongs to gatt.
     */
    public synchronized TECAndroidBluetoothConnection get(BluetoothGatt gatt) {
        // The scan compares by identity, so the registered client object is found first; the
        // address lookup below covers a different client object for the same device.
        for (TECAndroidBluetoothConnection connection : mConnections.values()) {
            if (connection.getGatt() == gatt)
                return connection;
        }
        return mConnections.get(gatt.getDevice().getAddress());
    }

    public synchronized void remove(String serverID) {
        // Removing an unknown server ID leaves the map unchanged.
        mConnections.remove(serverID);
    }
}
