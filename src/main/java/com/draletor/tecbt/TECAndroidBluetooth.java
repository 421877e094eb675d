/*
 * Runs a Bluetooth LE client on two background threads. A scan thread restarts a filtered scan
 * every 30 seconds and passes matching advertisements to the client callback. An operation thread
 * takes queued Operations one at a time, starts each GATT request and waits up to five seconds for
 * it to finish. The instance is the GATT callback for every connection: it passes most events to
 * the current operation, but decodes characteristic notifications itself as little-endian floats.
 * Operations share the connection table. A connect queues discovery, then notification
 * subscriptions, then a calibration-date read, and the callback and handle must be set before
 * scanning or connecting.
 */
package com.draletor.tecbt;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.core.content.ContextCompat;

import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * The same object serves as the GATT callback given to connectGatt and as the Runnable of the
 * operation thread, so GATT events and queued work meet here through currentOp.
 */
public class TECAndroidBluetooth extends BluetoothGattCallback implements Runnable  {
    final private static String TAG = "TECAndroidBluetooth";

    /**
     * Descriptor on each notifying characteristic; writing ENABLE_NOTIFICATION_VALUE to it makes
     * the device start sending changes for that characteristic.
     */
    protected static final String CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";
    private static final Logger LOGGER
            = Logger.getLogger(TECAndroidBluetooth.class.getName());

    /**
     * Every characteristic lookup in this class is made under this service, and it is also one of
     * the scan filters.
     */
    public static final String epServiceUUID = "EC899999-A39F-4335-AF26-578910B7B906";
    /**
     * Notifications on this characteristic carry two little-endian floats, in bytes 0 to 3 and 4
     * to 7, which are reported as ch0 and ch1.
     */
    public static final String epChannelsUUID = "EC890000-A39F-4335-AF26-578910B7B906";
    /**
     * Used here only as a scan filter, never for characteristic access.
     */
    public static final String gaugeServiceUUID = "3C24A00D-8BF2-4792-BBBA-6871185F02A5";
    /**
     * Written as a 4-byte little-endian float without waiting for a write response.
     */
    public static final String epFanSpeedUUID = "EC890001-A39F-4335-AF26-578910B7B906";
    /**
     * Notifications carry one little-endian float in bytes 0 to 3.
     */
    public static final String epBatteryUUID = "EC890002-A39F-4335-AF26-578910B7B906";
    /**
     * Read after each successful connection and on request; non-empty values are passed on
     * unparsed.
     */
    public static final String epCalibrationDateUUID = "EC890003-A39F-4335-AF26-578910B7B906";
    /**
     * Read on request; the raw bytes go to the client callback whatever the read status.
     */
    public static final String epFirmwareVersionUUID = "EC890004-A39F-4335-AF26-578910B7B906";
    /**
     * Written as the single byte 1 without response.
     */
    public static final String epFZUUID = "EC890005-A39F-4335-AF26-578910B7B906";
    /**
     * Written with a response: 1 from setKA, or 0 ahead of a disconnect for a lost connection.
     */
    public static final String epKAUUID = "EC890006-A39F-4335-AF26-578910B7B906";
    public static final String epVersionUUID = "EC890007-A39F-4335-AF26-578910B7B906";

    /**
     * Opaque value returned as the first argument of every client callback, so the receiver can
     * tell instances apart.
     */
    private long mHandle;

    private TECAndroidBluetoothCallback mTECAndroidBluetoothCallback;

    /**
     * Open links, looked up by server ID from operations and by BluetoothGatt from GATT callbacks;
     * a link is added only after a successful connect.
     */
    private TECAndroidBluetoothConnections mTECAndroidBluetoothConnections = new TECAndroidBluetoothConnections();
    /**
     * While false, scan results pass only when their first manufacturer-data byte is 1. The setter
     * can only turn this on.
     */
    private boolean mAllowSingleChannelDevice = false;

    /**
     * Lower mPriority is taken first, so the connect chain (priority 1) runs ahead of reads,
     * writes and disconnects (priority 2). The order among equal priorities is not defined by
     * PriorityBlockingQueue.
     */
    private final BlockingQueue<Operation> operations = new PriorityBlockingQueue<>();
    /**
     * Set by the operation thread and read by GATT callbacks on other threads; until the first
     * take it is null.
     */
    private Operation currentOp = null;

    /**
     * Started by the constructor; it blocks in take until the first operation is queued.
     */
    Thread mOperationThread;

    private final Context mContext;
    /**
     * Static, so every instance shares the manager passed last to a constructor.
     */
    private static BluetoothManager sBluetoothManager;

    /**
     * Callable from any thread, including from inside the current operation's callbacks. An
     * operation added that way waits until the current one has finished or timed out.
     */
    private void addOp(Operation op) {
        AppLog.v(TAG, "tec_connection addOp operations ("+op.getClass().getSimpleName()+") size=" + operations.size());
        operations.add(op);
    }

    /**
     * The operation thread starts here, so queued work can run as soon as the callback is set.
     */
    public TECAndroidBluetooth(Context context, BluetoothManager bluetoothManager)
    {
        mContext = context;
        sBluetoothManager = bluetoothManager;
        mOperationThread = new Thread(this, "TECAndroidBluetooth");
        mOperationThread.start();
    }

    @Override
    public void run() {
        // Only an interrupt ends the loop: one during take or waitForFinish sets the flag again
        // and leaves.
        while (!Thread.currentThread().isInterrupted() ) {
            try {
                currentOp = operations.take();
                AppLog.v(TAG, "tec_connection operations ("+currentOp.getClass().getSimpleName()+") size=" + operations.size());
                // doOp only starts an asynchronous request, or finishes at once when there is
                // nothing to do. The result arrives later on a Bluetooth thread through the
                // handlers below.
                currentOp.doOp();
                // Blocks until notifyFinish or five seconds. After a timeout the next operation
                // becomes current, and a late callback for the old request is delivered to that
                // new operation.
                currentOp.waitForFinish();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /**
     * Both values are read by every report path, including scan results, so this call should come
     * before startScan or connect.
     */
    public void setTECAndroidBluetoothCallback(long handle, TECAndroidBluetoothCallback callback)
    {
        mHandle = handle;
        mTECAndroidBluetoothCallback = callback;
    }

    /**
     * A second call while the scan thread runs only sets the running flag again.
     */
    public void startScan()
    {
        AppLog.v(TAG, "tec_scan startScan ");
        m_tecScan.start();
    }

    /**
     * Blocks until the scan thread has stopped its last scan and ended; it relies on startScan
     * having created that thread.
     */
    public void stopScan()
    {
        AppLog.v(TAG, "tec_scan stopScan ");
        m_tecScan.stop();
    }

    /**
     * There is no matching call to clear the flag.
     */
    public void setAllowSingleChannelDevice()
    {
        mAllowSingleChannelDevice = true;
    }

    /**
     * Queues attempt 1; ConnnectOperation retries up to attempt 3 before reporting failure.
     */
    public void connect(String serverID) {
        AppLog.v(TAG, "tec_connection connect " + serverID);
        addOp(new ConnnectOperation(serverID,1));
    }

    /**
     * The reason selects the path: connectionLost (0) first writes byte 0 to the KA
     * characteristic, and that write's callback queues the disconnect. Any other value queues the
     * disconnect at once.
     */
    public void disconnect(String serverID, int reason)
    {
        AppLog.v(TAG, "tec_connection disconnect " + serverID);

        // Compared with the enum's stored int, so callers pass the raw value and not the enum.
        if( reason == BTDisconnectInfo.connectionLost.info())
            addOp(new WriteKAOperation(serverID, true));
        else
            addOp(new DisconnectOperation(serverID));
    }

    /**
     * Writes byte 1 and queues nothing after it.
     */
    public void setKA(String serverID){
        addOp(new WriteKAOperation(serverID, false));
    }

    /**
     * The percentage is sent as given, with no range check here.
     */
    public void setFanspeed(String serverID, float percentSpeed)
    {
        AppLog.v(TAG, "setFanspeed uuid=" + serverID + " percentSpeed="+percentSpeed);
        addOp(new SetFanspeedOperation(serverID, percentSpeed));
    }

    public void setFZ(String serverID)
    {
        AppLog.v(TAG, "setFZ uuid=" + serverID);
        addOp(new SetFZOperation(serverID));
    }

    /**
     * The result comes asynchronously through onGetFirmwareVersionResult.
     */
    public void getFirmwareVersion(String serverID)
    {
        addOp(new GetFirmwareVersion(serverID));
    }

    /**
     * The result comes through onGetCalibrationDateResult, and only when the read succeeds with a
     * non-empty value.
     */
    public void getCalibrationDate(String serverID)
    {
        addOp(new GetCalibrationDate(serverID));
    }

    /**
     * Read results go to the current operation; only the two read subclasses act on them.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        AppLog.v(TAG, "onCharacteristicRead " + status);
        currentOp.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        AppLog.v(TAG, "tec_connection onCharacteristicWrite (" + currentOp.getClass().getSimpleName() + ") status="+status);
        currentOp.onCharacteristicWrite(gatt, characteristic, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        currentOp.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        currentOp.onServicesDiscovered(gatt, status);
    }

    /**
     * Notifications bypass the queue and currentOp. They are matched to a link by the
     * BluetoothGatt object and decoded here, so they can arrive while any operation runs.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        AppLog.v(TAG, "onCharacteristicChanged");

        // A null lookup means the link was removed or never added, and the event is only logged.
        TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(gatt);
        if( connection != null)
        {
            if( characteristic.getUuid().compareTo(UUID.fromString(epChannelsUUID)) == 0)
            {
                // Two views over the same value, each bounded to its four bytes, so each getFloat
                // reads its own channel.
                ByteBuffer b0 = ByteBuffer.wrap(characteristic.getValue(), 0, 4);
                ByteBuffer b1 = ByteBuffer.wrap(characteristic.getValue(), 4, 4);

                // ByteBuffer is big-endian by default. With little-endian order, bytes 00 00 80 3F
                // decode as 1.0f.
                b0.order(ByteOrder.LITTLE_ENDIAN);
                b1.order(ByteOrder.LITTLE_ENDIAN);

                float ch0 = b0.getFloat();
                float ch1 = b1.getFloat();

                mTECAndroidBluetoothCallback.onChannelsUpdate(mHandle, connection.getServerID(), ch0, ch1);
            }
            else if( characteristic.getUuid().compareTo(UUID.fromString(epBatteryUUID)) == 0)
            {
                // Same decoding as a channel value: bytes 00 00 C8 42 give 100.0f.
                ByteBuffer batteryBuffer = ByteBuffer.wrap(characteristic.getValue(), 0, 4);
                batteryBuffer.order(ByteOrder.LITTLE_ENDIAN);

                float battery = batteryBuffer.getFloat();

                mTECAndroidBluetoothCallback.onBatteryUpdate(mHandle, connection.getServerID(), battery);
            }
            else
                AppLog.v(TAG, "tec_connection onCharacteristicChanged characteristic UUID doesn't match");
        }
        else
            AppLog.v(TAG, "tec_connection onCharacteristicChanged connection=null");
    }

    /**
     * Turns on notifications for one EP characteristic by writing its configuration descriptor. It
     * finishes in onDescriptorWrite, and for the channels subscription it also reports the
     * connection result.
     */
    private class EnableNotificationDescriptorOperation extends Operation
    {
        private String mCharacteristic;
        private boolean m_bSendOnConnectionResult;
        private String mMsg;

        public EnableNotificationDescriptorOperation(String serverID, String characteristic, boolean bSendOnConnectionResult, String msg)
        {
            super(serverID);
            // Priority 1 keeps the subscription ahead of ordinary operations queued during the
            // connect.
            mPriority = 1;
            mCharacteristic = characteristic;
            m_bSendOnConnectionResult =   bSendOnConnectionResult;
            mMsg = msg;
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "tec_connection EnableNotificationDescriptorOperation.doOp " + mMsg);

            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());

            // The link was added by the successful connect, and the rassert below covers a
            // characteristic without the descriptor.
            BluetoothGattDescriptor descriptor = connection.getDescriptor(epServiceUUID, mCharacteristic, CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID);
            TECUtils.rassert(descriptor != null, "BluetoothGattDescriptor is null " + mMsg);
            // Value and write go through the same descriptor object the GATT returned for the
            // connection.
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            connection.getGatt().writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            AppLog.v(TAG, "tec_connection EnableNotificationDescriptorOperation.onDescriptorWrite " + mMsg);
            // Only the channels subscription is created with this flag true. The connection is
            // therefore reported once, after channel notifications are enabled (1 if that write
            // failed), and a calibration-date read is queued behind it.
            if (m_bSendOnConnectionResult) {
                addOp(new GetCalibrationDate(getServerID()));
                mTECAndroidBluetoothCallback.onConnectionResult(mHandle, gatt.getDevice().getAddress(),
                        status == BluetoothGatt.GATT_SUCCESS ? 0 : 1);
            }
            notifyFinish();
        }
    }

    private class DiscoverOperation extends Operation
    {
        public DiscoverOperation(String serverID)
        {
            super(serverID);
            mPriority = 1;
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "tec_connection DiscoverOperation.doOp");
            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());

            connection.getGatt().discoverServices();
        }

        /**
         * Notification setup has two halves. The local setCharacteristicNotification switch takes
         * effect at once. The descriptor write is a GATT request, so it is queued as its own
         * operation and waits its turn behind the current one.
         */
        private void enableNotifications(BluetoothGatt gatt, TECAndroidBluetoothConnection connection, String characteristic, boolean bSendOnConnectionResult, String msg)
        {
            // The characteristic must exist under the EP service; the rassert covers a false
            // return.
            boolean bRetval = gatt.setCharacteristicNotification(connection.getBluetoothGattCharacteristic(epServiceUUID, characteristic), true);

            TECUtils.rassert(bRetval, "tec_connection setCharacteristicNotification failed");

            // Queued rather than written here, because the discover operation is still current
            // until notifyFinish below.
            addOp(new EnableNotificationDescriptorOperation(getServerID(), characteristic, bSendOnConnectionResult, msg));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            AppLog.v(TAG, "tec_connection DiscoverOperation.onServicesDiscovered");
            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(gatt);

            // Without the EP service, no notifications are enabled; the connection is reported as
            // failed and released.
            TECUtils.rassert(connection.containsService(epServiceUUID), "tec_connection Missing epService");
            if( connection.containsService(epServiceUUID))
            {
                // Channels carry the connection-result flag and battery does not, so one result is
                // reported per connect. Both are queued at priority 1.
                enableNotifications(gatt, connection, epChannelsUUID, true, "epChannels");
                enableNotifications(gatt, connection, epBatteryUUID, false, "epBattery");
            }
            else {
                AppLog.e(TAG, "tec_connection DiscoverOperation.onServicesDiscovered connection is missing EP Service");
                mTECAndroidBluetoothConnections.remove(getServerID());
                gatt.close();
                mTECAndroidBluetoothCallback.onConnectionResult(mHandle, getServerID(), 1);
            }
            AppLog.v(TAG, "tec_connection DiscoverOperation.onServicesDiscovered end ");
            notifyFinish();
        }
    }

    /**
     * One connection attempt; m_index_attempt counts attempts from 1. Success queues discovery,
     * and failure either queues the next attempt or reports result 1.
     */
    private class ConnnectOperation extends Operation
    {
        int m_index_attempt;

        public ConnnectOperation(String serverID, int index_attempt)
        {
            super(serverID);
            // Priority 1 lets retries and the rest of the connect chain run before priority-2
            // work.
            mPriority = 1;
            m_index_attempt =   index_attempt;
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "tec_connection (verbose)ConnnectOperation.doOp " + getServerID());
            BluetoothAdapter bluetoothAdapter = sBluetoothManager.getAdapter();
            TECUtils.rassert(bluetoothAdapter != null, "bluetoothAdapter is null");
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(getServerID());
            // autoConnect is false, so this is a direct connection attempt, over LE. The result
            // arrives in onConnectionStateChange.
            device.connectGatt(mContext, false, TECAndroidBluetooth.this, BluetoothDevice.TRANSPORT_LE);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            AppLog.v(TAG, "tec_connection ConnnectOperation.onConnectionStateChange");

            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // Only from here on can other operations find the link by server ID.
                mTECAndroidBluetoothConnections.add(getServerID(), gatt);

                addOp(new DiscoverOperation(getServerID()));
            } else {
                // m_index_attempt starts at 1 and a retry happens while it is at most 2, giving
                // three attempts in total. After the third failure the failed GATT client is closed
                // too and the client receives result 1; success is reported elsewhere as 0.
                if( m_index_attempt <= 2) {
                    AppLog.v(TAG, "tec_connection connection failed so reattempt connection " + getServerID());
                    gatt.close();
                    addOp(new ConnnectOperation(getServerID(), ++m_index_attempt));
                }
                else {
                    gatt.close();
                    mTECAndroidBluetoothCallback.onConnectionResult(mHandle, getServerID(), 1);
                }
            }

            notifyFinish();
        }
    }

    private enum BTDisconnectInfo {
        connectionLost(0),
        lostBTConnection(1);

        private int m_info;

        public int info() {
            return m_info;
        }

        BTDisconnectInfo(int info) {
            m_info = info;
        }
    }

    /**
     * Disconnects one link and finishes when the link reports STATE_DISCONNECTED, after removing
     * it from the table and closing its GATT client.
     */
    private class DisconnectOperation extends Operation
    {
        BluetoothGatt gatt;

        public DisconnectOperation(String serverID)
        {
            super(serverID);
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "tec_connection DisconnectOperation.doOp ServerID="+getServerID());
            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());
            // Without a known link there is no callback to wait for, so the operation finishes at
            // once.
            if( connection != null) {
                gatt = connection.getGatt();
                gatt.disconnect();
            }
            else
            {
                notifyFinish();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            AppLog.v(TAG, "tec_connection DisconnectOperation.onConnectionStateChange ServerID="+getServerID());

            // Other states are only logged; the operation keeps waiting until a disconnected state
            // or the five-second timeout.
            if( newState == BluetoothGatt.STATE_DISCONNECTED) {
                AppLog.v(TAG, "tec_connection DisconnectOperation.onConnectionStateChange BluetoothGatt.STATE_DISCONNECTED");
                mTECAndroidBluetoothConnections.remove(getServerID());
                gatt.close();

                notifyFinish();
            }
            else
            {
                AppLog.v(TAG, "tec_connection DisconnectOperation.onConnectionStateChange Unknown State");
            }
        }
    }

    /**
     * Starts a read of one EP characteristic. Subclasses supply the result handling and the
     * notifyFinish call in onCharacteristicRead.
     */
    private class GetCharacteristicOperation extends Operation
    {
        private String m_characteristicUUID;

        public GetCharacteristicOperation(String serverID, String characteristicUUID)
        {
            super(serverID);
            m_characteristicUUID = characteristicUUID;
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "GetCharacteristicOperation.doOp: " + m_characteristicUUID);

            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());
            if( connection != null) {
                // The returned boolean is not checked; if no callback follows, the operation ends
                // by timeout.
                BluetoothGattCharacteristic bluetoothGattCharacteristic = connection.getBluetoothGattCharacteristic(epServiceUUID, m_characteristicUUID);
                connection.getGatt().readCharacteristic(bluetoothGattCharacteristic);
            }
            else
            {
                notifyFinish();
            }
        }
    }

    /**
     * Reads the calibration date and passes non-empty raw bytes to the client.
     */
    private class GetCalibrationDate extends  GetCharacteristicOperation
    {
        public GetCalibrationDate(String serverID)
        {
            super(serverID, epCalibrationDateUUID);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            AppLog.v(TAG, "tec_connection GetCalibrationDate.onCharacteristicRead: " + status);
            // A failed read, or a successful one with an empty value, reports nothing, but the
            // operation still finishes.
            if( status == BluetoothGatt.GATT_SUCCESS) {
                byte[] bytes = characteristic.getValue();
                if( bytes.length > 0)
                    mTECAndroidBluetoothCallback.onGetCalibrationDateResult(mHandle, getServerID(), bytes);
                else
                    AppLog.v(TAG, "tec_connections GetCalibrationDate.onCharacteristicRead bytes are empty");
            }
            notifyFinish();
        }
    }

    /**
     * Reads the firmware version and reports the raw bytes without checking status or length.
     */
    private class GetFirmwareVersion extends GetCharacteristicOperation
    {
        public GetFirmwareVersion(String serverID)
        {
            super(serverID, epFirmwareVersionUUID);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            AppLog.v(TAG, "GetFirmwareVersion.onCharacteristicRead");
            // On a failed read the value is whatever the characteristic object holds.
            mTECAndroidBluetoothCallback.onGetFirmwareVersionResult(mHandle, getServerID(), characteristic.getValue());
            notifyFinish();
        }
    }

    /**
     * Writes the fan speed and finishes on the write callback, or at once when the link is
     * unknown.
     */
    private class SetFanspeedOperation extends Operation
    {
        private float mPercentSpeed;

        public SetFanspeedOperation(String serverID, float percentSpeed)
        {
            super(serverID);
            mPercentSpeed = percentSpeed;
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "SetFanspeedOperation.doOp percentSpeed=" + mPercentSpeed);

            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());
            if( connection != null) {
                AppLog.v(TAG, "SetFanspeedOperation.doOp connection != null");
                // Four bytes, little-endian: 50.0f is written as 00 00 48 42.
                ByteBuffer byteBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putFloat(mPercentSpeed);

                BluetoothGattCharacteristic bluetoothGattCharacteristic = connection.getBluetoothGattCharacteristic(epServiceUUID, epFanSpeedUUID);
                bluetoothGattCharacteristic.setValue(byteBuffer.array());
                // No-response write type; the operation still waits for onCharacteristicWrite or
                // the five-second timeout.
                bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                boolean bResult = connection.getGatt().writeCharacteristic(bluetoothGattCharacteristic);
                if (!bResult) {
                    AppLog.v(TAG, "SetFanspeedOperation writeCharacteristic returned false");
                }
            }
            else
            {
                notifyFinish();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            AppLog.v(TAG, "SetFanspeedOperation.onCharacteristicWrite");

            notifyFinish();
        }
    }

    /**
     * Sends a one-byte FZ command to the link, with the same finishing rules as the fan-speed
     * write.
     */
    private class SetFZOperation extends Operation
    {
        public SetFZOperation(String serverID)
        {
            super(serverID);
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "SetFZOperation.doOp");

            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());
            if( connection != null) {
                AppLog.v(TAG, "SetFZOperation.doOp connection != null");
                // A single byte has no byte order, so the order setting changes nothing.
                ByteBuffer byteBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.put((byte)0x01);

                BluetoothGattCharacteristic bluetoothGattCharacteristic = connection.getBluetoothGattCharacteristic(epServiceUUID, epFZUUID);
                bluetoothGattCharacteristic.setValue(byteBuffer.array());
                bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                boolean bResult = connection.getGatt().writeCharacteristic(bluetoothGattCharacteristic);
                if (!bResult) {
                    AppLog.v(TAG, "SetFZOperation writeCharacteristic returned false");
                }
            }
            else
            {
                notifyFinish();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            AppLog.v(TAG, "SetFZOperation.onCharacteristicWrite");

            notifyFinish();
        }
    }

    /**
     * Writes the KA characteristic. With disconnect intent it writes 0 and queues a
     * DisconnectOperation from the write callback; otherwise it writes 1.
     */
    private class WriteKAOperation extends Operation
    {
        private boolean m_bDisconnectIntent;

        public WriteKAOperation(String serverID, boolean bDisconnectIntent)
        {
            super(serverID);
            m_bDisconnectIntent = bDisconnectIntent;
        }

        @Override
        public void doOp() {
            AppLog.v(TAG, "WriteKAOperation.doOp");

            TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(getServerID());
            if( connection != null) {
                BluetoothGattCharacteristic bluetoothGattCharacteristic = connection.getBluetoothGattCharacteristic(epServiceUUID, epKAUUID);
                // Disconnect intent comes only from disconnect with reason connectionLost.
                if( m_bDisconnectIntent)
                    bluetoothGattCharacteristic.setValue(new byte[]{0x00});
                else
                    bluetoothGattCharacteristic.setValue(new byte[]{0x01});
                BluetoothGatt gatt = connection.getGatt();
                boolean bResult = gatt.writeCharacteristic(bluetoothGattCharacteristic);
                if (!bResult) {
                    AppLog.v(TAG, "tec_connection writeCharacteristic m_bluetoothGattCharacteristicEpKAUUID returned false");
                    // No write callback follows, so the disconnect is queued from here.
                    onCharacteristicWrite(gatt, bluetoothGattCharacteristic, BluetoothGatt.GATT_FAILURE);
                }
            }
            else
            {
                notifyFinish();
            }
        }

        /**
         * Runs both for a real write callback and for the failure path in doOp, so the disconnect
         * is queued either way.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            AppLog.v(TAG, "WriteKAOperation.onCharacteristicWrite " + status);

            // The disconnect is queued whatever the status, so the link is released even when the
            // KA write failed.
            if( m_bDisconnectIntent)
                addOp(new DisconnectOperation(getServerID()));

            notifyFinish();
        }
    }
    
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Names are built for the log line only; unknown status or state values appear as numbers.
        String strStatus = Integer.toString(status);
        if( BluetoothGatt.GATT_SUCCESS == status)
            strStatus = "GATT_SUCCESS";

        String strNewState = Integer.toString(newState);
        if( BluetoothProfile.STATE_CONNECTED == newState)
            strNewState = "STATE_CONNECTED";
        else if( BluetoothProfile.STATE_CONNECTING == newState)
            strNewState = "STATE_CONNECTING";
        else if( BluetoothProfile.STATE_DISCONNECTING == newState)
            strNewState = "STATE_DISCONNECTING";
        else if( BluetoothProfile.STATE_DISCONNECTED == newState)
            strNewState = "STATE_DISCONNECTED";
        AppLog.v(TAG, "tec_connection onConnectionStateChange status=" + strStatus + " newState=" + strNewState);
        // Connection-state events go to the current operation only. An operation that does not
        // override this handler releases a link that drops (Operation.onConnectionStateChange).
        currentOp.onConnectionStateChange(gatt, status, newState);
    }

    /**
     * Logs at info level, while logd logs at verbose.
     */
    public void log(String tag, String message)
    {
        AppLog.i(tag, message);
    }

    public void logd(String tag, String message)
    {
        AppLog.v(tag, message);
    }

    /**
     * Base of every queued request. doOp starts it, and a GATT callback, or the early-exit path in
     * doOp, calls notifyFinish to release the operation thread.
     */
    public abstract class Operation extends BluetoothGattCallback implements Comparable<Operation> {
        /**
         * Defaults to 2; the connect chain lowers it to 1 so it sorts first.
         */
        protected Integer mPriority = 2;
        private String mServerID;
        CountDownLatch mWaitForOperationFinished;

        public Operation(String serverID)
        {
            // A latch with count 1 is one-shot: the first notifyFinish releases the waiter, later
            // calls do nothing, and an operation cannot be run twice.
            mWaitForOperationFinished = new CountDownLatch(1);
            mServerID = serverID;
        }

        public String getServerID()
        {
            return mServerID;
        }

        public abstract void doOp();

        /**
         * Returns after at most five seconds in every case; a timeout is only logged, and the
         * thread moves on.
         */
        public void waitForFinish() throws InterruptedException {
            if( mWaitForOperationFinished.await(5, TimeUnit.SECONDS) == false)
                AppLog.v(TAG, "tec_connection await timed out ("+ currentOp.getClass().getSimpleName()+")");
        }

        public void notifyFinish()
        {
            mWaitForOperationFinished.countDown();
        }

        /**
         * A link that drops while this operation waits for something else is released as
         * DisconnectOperation does, and the operation finishes, since its callback won't come.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                TECAndroidBluetoothConnection connection = mTECAndroidBluetoothConnections.get(gatt);
                if (connection != null)
                    mTECAndroidBluetoothConnections.remove(connection.getServerID());
                gatt.close();
                notifyFinish();
            }
        }

        @Override
        public int compareTo(Operation operation) {
            return  mPriority.compareTo(operation.mPriority);
        }
    }

    //--------------------------------------------------------------------------------------------
    private TECScan m_tecScan = new TECScan();
    /**
     * One callback instance is used for every scan, because BluetoothLeScanner.stopScan stops the
     * scan started with that same callback object.
     */
    TECScanCallback m_tecScanCallback = new TECScanCallback();

    /**
     * Scan callback that moves result handling to its own single worker thread, so results are
     * handled one at a time in arrival order, away from the Bluetooth callback thread.
     */
    private class TECScanCallback extends ScanCallback {

        private final ExecutorService m_threadPool;

        public TECScanCallback() {
            super();
            // One worker keeps result processing serial.
            m_threadPool = Executors.newFixedThreadPool(1);
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            m_threadPool.execute(new Runnable() {
                public void run() {
                    String deviceName = result.getScanRecord().getDeviceName();
                    String address = result.getDevice().getAddress();

                    final int manufaturerID = 1658;
                    // Looks up the manufacturer-specific data under this ID; null means the
                    // advertisement has none.
                    byte manufacturerBytes[] = result.getScanRecord().getManufacturerSpecificData(manufaturerID);

                    // Results missing the name, the address or the manufacturer data are dropped
                    // without a report.
                    if (manufacturerBytes != null && address != null && deviceName != null) {
                        // Reads only the first byte; any non-null data has at least that byte once
                        // this test is reached through the flag being false.
                        if( mAllowSingleChannelDevice || manufacturerBytes[0] == 1) {
                            mTECAndroidBluetoothCallback.onScanResult(mHandle, address, deviceName, manufacturerBytes);
                        }
                    }
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }

    /**
     * Cycles the LE scan on its own thread. Each pass starts a scan, waits 30 seconds and stops
     * it, and repeats while the running flag is set.
     */
    public class TECScan implements Runnable {
        private Thread m_thread = null;
        private AtomicBoolean m_bRunning = new AtomicBoolean(false);

        public void start()
        {
            // The flag is set first, so a thread still running keeps cycling instead of ending.
            m_bRunning.set(true);

            if(m_thread == null) {
                m_thread = new Thread(this, "TECScan");
                m_thread.start();
            }
        }
        /**
         * Clearing the flag and then interrupting wakes run from its sleep at once, so it stops
         * the scan and exits without finishing the 30 seconds.
         */
        public void stop() {
            m_bRunning.set(false);
            // m_thread must exist here, which needs start to have been called first.
            m_thread.interrupt();
            try {
                m_thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            m_thread = null;
            AppLog.v(TAG, "TECScan stop");
        }

        private BluetoothLeScanner getBluetoothLeScanner() {
            BluetoothAdapter bluetoothAdapter = sBluetoothManager.getAdapter();
            BluetoothLeScanner bluetoothLeScanner = null;

            if (bluetoothAdapter != null) {
                // The adapter returns no scanner while Bluetooth is off, so this polls every 250
                // ms until one is available, or until stop interrupts it (null then).
                while (bluetoothLeScanner == null) {
                    bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                    if (bluetoothLeScanner == null) {
                        AppLog.v(TAG, "bluetoothLeScanner is null");
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // stop interrupted the wait: give up, and keep the interrupt for run.
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            }
            else
            {
                AppLog.v(TAG, "bluetoothAdapter is null");
            }

            return bluetoothLeScanner;
        }

        /**
         * An advertisement passes when it matches any one of the three filters: either service
         * UUID or manufacturer data under the ID.
         */
        private List<ScanFilter> buildScanFilter() {
            List<ScanFilter> scanFilters = new ArrayList<>();

            ScanFilter scanFilterGaugeServiceUUID = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(gaugeServiceUUID))
                    .build();

            ScanFilter scanFilterEpServiceUUID = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(epServiceUUID))
                    .build();

            final int manufaturerID = 1658;
            // A zero mask compares no bits, so any data under the ID matches; the data must still
            // be given with the mask.
            byte[] mask = new byte[] {0};
            // Data and mask are each one byte, so the mask has the same length as the data.
            ScanFilter scanFilterManufaturerData = new ScanFilter.Builder()
                    .setManufacturerData(manufaturerID, new byte[] {0}, mask)
                    .build();

            // Order does not matter, since a list of filters matches on any of them.
            scanFilters.add(scanFilterGaugeServiceUUID);
            scanFilters.add(scanFilterEpServiceUUID);
            scanFilters.add(scanFilterManufaturerData);

            return scanFilters;
        }

        /**
         * Does nothing when no scanner is available or the needed permission is missing. No error
         * reaches the client, and the next cycle tries again.
         */
        private void startScan() {
            BluetoothLeScanner bluetoothLeScanner = getBluetoothLeScanner();

            if (bluetoothLeScanner != null) {
                List<ScanFilter> scanFilters = buildScanFilter();
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                // Android 12 and later need BLUETOOTH_SCAN, and earlier versions need
                // ACCESS_FINE_LOCATION. The SecurityException catch covers a permission revoked
                // after this check.
                if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)||
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    try {
                        bluetoothLeScanner.startScan(scanFilters, scanSettings, m_tecScanCallback);
                        AppLog.v(TAG,"Scanner started");
                    } catch (SecurityException e) {
                        AppLog.v(TAG,"Could not start scanner", e);
                    }
                }
            }
        }

        private void stopScan() {
            BluetoothLeScanner bluetoothLeScanner = getBluetoothLeScanner();
            if (bluetoothLeScanner != null)
            {
                bluetoothLeScanner.stopScan(m_tecScanCallback);
            }
        }

        /**
         * One pass per cycle: scan, wait, stop. Stopping and restarting the scan every 30 seconds
         * keeps each scan bounded.
         */
        public void run() {
            while(m_bRunning.get()) {
                startScan();
                try {
                    // With the interrupt flag kept, getBluetoothLeScanner in stopScan either
                    // returns a ready scanner at once or gives up on its first sleep, and the loop
                    // then sees the cleared flag and ends.
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Kept, so that stopScan's wait for a scanner ends too.
                    Thread.currentThread().interrupt();
                }
                stopScan();
            }
        }
    }

}
