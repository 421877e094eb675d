package com.draletor.detjni;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.tecbt.TECAndroidBluetooth;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the gauge and its blower fan, a Bluetooth LE device near the phone, in place of the
 * real device, which is not part of this project. It lives under Robolectric's Bluetooth shadows:
 * it advertises as a gauge (manufacturer data 1658 starting with 1, its name, the EP service),
 * answers the GATT connection that the phone opens to its address, and offers the EP service that
 * TECAndroidBluetooth uses. While the phone subscribes to the channels it notifies them once a
 * second of the main looper's clock: two little-endian floats, building and fan pressure. It takes
 * the fan speed (a little-endian float, percent), FZ (the fan stops) and KA (the session's
 * keep-alive, which changes nothing here) written to it, and gives its calibration date and
 * firmware version when read. A phone with Bluetooth off cannot connect to it.
 *
 * The fan blows into a simulated building whose leakage follows Q = C·ΔPⁿ, so the building
 * pressure (channel A) follows the fan speed. The fan's flow passes its flow device
 * configuration, whose coefficient K gives the fan pressure (channel B) as Q = K·√P. A
 * depressurizing fan makes the building pressure negative. Readings carry a small noise. What a
 * person does by hand at the fan, fitting a ring and turning the fan round to depressurize, the
 * run sets here directly.
 */
final class SimulatedGauge {
    /** The gauge's Bluetooth name, which the gauge list shows. */
    static final String ID = "Simulated gauge";
    static final String ADDRESS = "00:1A:7D:DA:71:13";
    private static final String CALIBRATION_DATE = "2026-03-02";
    private static final String FIRMWARE_VERSION = "1.4.0";
    private static final int MANUFACTURER_ID = 1658;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long NOTIFY_MS = 1000;

    /** The simulated building: Q = C·ΔPⁿ with Q in m³/h and ΔP in Pa. */
    static final double BUILDING_C = 95.0;
    static final double BUILDING_N = 0.62;
    /** The building pressure with the fan off (stack effect), Pa. */
    static final double BUILDING_BASELINE = -0.6;

    /** The fan pressure at full speed in every configuration, Pa. */
    static final double FAN_PRESSURE_MAX = 1000.0;
    /** Below this fan pressure the flow is too small to measure in the configuration, Pa. */
    static final double FAN_PRESSURE_MIN = 10.0;

    private static final double NOISE = 0.2;

    /** The gauge switched on last, with the adapter of the phone it is near. */
    private static SimulatedGauge sNearby;

    private final Random mNoise = new Random(7);
    private double mDirection = 1.0;
    private double mFanSpeed;
    private double mK = coefficient(FlowDeviceConfigs.FLOWDEVICECONFIG_OPEN_FAN);

    private final BluetoothAdapter mAdapter;
    private final BluetoothGattService mService;
    private final BluetoothGattCharacteristic mChannels;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNotify = this::notifyChannels;
    /** The connection that subscribed to the channels, while it does. */
    private volatile Connection mSubscriber;

    /**
     * Switches the gauge on near the phone, whose Bluetooth adapter is Robolectric's: it advertises
     * from now on and takes the connections opened to its address.
     */
    static SimulatedGauge switchOn() {
        sNearby = new SimulatedGauge(BluetoothAdapter.getDefaultAdapter());
        return sNearby;
    }

    /** The gauge switched on near this phone at the address, or null. */
    static SimulatedGauge at(String address) {
        SimulatedGauge gauge = sNearby;
        return gauge != null && gauge.mAdapter == BluetoothAdapter.getDefaultAdapter() && ADDRESS.equals(address)
                ? gauge : null;
    }

    private SimulatedGauge(BluetoothAdapter adapter) {
        mAdapter = adapter;
        mService = new BluetoothGattService(UUID.fromString(TECAndroidBluetooth.epServiceUUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mChannels = characteristic(TECAndroidBluetooth.epChannelsUUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(TECAndroidBluetooth.epBatteryUUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        characteristic(TECAndroidBluetooth.epFanSpeedUUID, write);
        characteristic(TECAndroidBluetooth.epFZUUID, write);
        characteristic(TECAndroidBluetooth.epKAUUID, write);
        characteristic(TECAndroidBluetooth.epCalibrationDateUUID, BluetoothGattCharacteristic.PROPERTY_READ)
                .setValue(CALIBRATION_DATE.getBytes(StandardCharsets.US_ASCII));
        characteristic(TECAndroidBluetooth.epFirmwareVersionUUID, BluetoothGattCharacteristic.PROPERTY_READ)
                .setValue(FIRMWARE_VERSION.getBytes(StandardCharsets.US_ASCII));

        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(ID);
        shadowOf(device).setGattConnectionInterceptor(this::onConnection);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(advertising()), -60, 0));
    }

    /** A characteristic of the EP service; one that notifies has the descriptor that turns it on. */
    private BluetoothGattCharacteristic characteristic(String uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        mService.addCharacteristic(characteristic);
        return characteristic;
    }

    /** The advertising data: flags, the name, the EP service and the manufacturer data. */
    private static byte[] advertising() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        field(data, ScanRecord.DATA_TYPE_FLAGS, new byte[] {0x06});
        field(data, ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE, ID.getBytes(StandardCharsets.US_ASCII));
        UUID service = UUID.fromString(TECAndroidBluetooth.epServiceUUID);
        field(data, ScanRecord.DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE, ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits()).array());
        field(data, ScanRecord.DATA_TYPE_MANUFACTURER_SPECIFIC_DATA, new byte[] {(byte) MANUFACTURER_ID, (byte) (MANUFACTURER_ID >> 8), 1});
        return data.toByteArray();
    }

    private static void field(ByteArrayOutputStream data, int type, byte[] value) {
        data.write(value.length + 1);
        data.write(type);
        data.write(value, 0, value.length);
    }

    /** A phone opened a GATT connection to the gauge; the gauge answers it unless the phone's Bluetooth is off. */
    private void onConnection(BluetoothGatt gatt) {
        Connection connection = new Connection(gatt, shadowOf(gatt).getGattCallback());
        shadowOf(gatt).setGattCallback(connection);
        shadowOf(gatt).addDiscoverableService(mService);
        for (BluetoothGattCharacteristic characteristic : mService.getCharacteristics()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                shadowOf(gatt).allowCharacteristicNotification(characteristic);
            }
        }
        if (mAdapter.isEnabled()) {
            shadowOf(gatt).notifyConnection(ADDRESS);
        } else {
            connection.onConnectionStateChange(gatt, BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    /** Sends the readings to the subscribed phone, and again a second later. */
    private void notifyChannels() {
        Connection connection = mSubscriber;
        if (connection == null) {
            return;
        }
        byte[] value = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putFloat((float) readBuildingPressure()).putFloat((float) readFanPressure()).array();
        mChannels.setValue(value);
        connection.mPhone.onCharacteristicChanged(connection.mGatt, mChannels, value);
        mHandler.postDelayed(mNotify, NOTIFY_MS);
    }

    /**
     * One GATT connection, seen from the gauge: it handles each request before the phone's
     * callback hears of it.
     */
    private final class Connection extends BluetoothGattCallback {
        final BluetoothGatt mGatt;
        final BluetoothGattCallback mPhone;

        Connection(BluetoothGatt gatt, BluetoothGattCallback phone) {
            mGatt = gatt;
            mPhone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && mSubscriber == this) {
                mSubscriber = null;
                mHandler.removeCallbacks(mNotify);
            }
            mPhone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mPhone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getCharacteristic() == mChannels) {
                boolean on = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                mSubscriber = on ? this : null;
                mHandler.removeCallbacks(mNotify);
                if (on) {
                    mHandler.postDelayed(mNotify, NOTIFY_MS);
                }
            }
            mPhone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String uuid = characteristic.getUuid().toString();
            byte[] value = characteristic.getValue();
            if (uuid.equalsIgnoreCase(TECAndroidBluetooth.epFanSpeedUUID)) {
                setFanSpeed(ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getFloat());
            } else if (uuid.equalsIgnoreCase(TECAndroidBluetooth.epFZUUID)) {
                setFanSpeed(0);
            }
            mPhone.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value,
                int status) {
            mPhone.onCharacteristicRead(gatt, characteristic, value, status);
        }
    }

    /** The fan speed, percent, that the gauge drives the fan at. */
    synchronized double fanSpeed() {
        return mFanSpeed;
    }

    private synchronized void setFanSpeed(double percent) {
        mFanSpeed = Math.max(0.0, Math.min(100.0, percent));
    }

    /** By hand: the fan turned round to depressurize the building, or back to pressurize it. */
    synchronized void setDepressurize(boolean depressurize) {
        mDirection = depressurize ? -1.0 : 1.0;
    }

    /** By hand: the flow device configuration fitted on the fan. */
    synchronized void setConfig(FlowDeviceConfigs config) {
        mK = coefficient(config);
    }

    /** The flow through the fan and the building, m³/h. */
    private double flow() {
        return mFanSpeed / 100.0 * mK * Math.sqrt(FAN_PRESSURE_MAX);
    }

    /** Channel A: the building pressure, Pa. */
    private synchronized double readBuildingPressure() {
        return mDirection * Math.pow(flow() / BUILDING_C, 1.0 / BUILDING_N) + BUILDING_BASELINE + noise();
    }

    /** Channel B: the fan pressure, Pa. */
    private synchronized double readFanPressure() {
        double flow = flow();
        return flow * flow / (mK * mK) + noise();
    }

    private double noise() {
        return (mNoise.nextDouble() * 2.0 - 1.0) * NOISE;
    }

    /** The flow, m³/h, that a fan pressure stands for in a configuration. */
    static double flow(FlowDeviceConfigs config, double fanPressure) {
        return coefficient(config) * Math.sqrt(Math.max(0.0, fanPressure));
    }

    /** The configurations of a flow device, from the largest flow to the smallest. */
    static List<FlowDeviceConfigs> configs(FlowDevices model) {
        switch (model) {
            case FLOWDEVICE_DUCT_BLASTER_B_FAN:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_OPEN_FAN, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_1,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_2, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_3,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_4);
            case FLOWDEVICE_EXHAUST_FAN_METER:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_POSITION_E1, FlowDeviceConfigs.FLOWDEVICECONFIG_POSITION_E2,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_POSITION_E3);
            case FLOWDEVICE_TRUEFLOW_AH_METER:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_PLATE_20, FlowDeviceConfigs.FLOWDEVICECONFIG_PLATE_14);
            case FLOWDEVICE_MICRO_LEAKAGE_METER:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_1, FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_2,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_3, FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_4);
            default:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_OPEN_FAN, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_A,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_B, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_C,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_D, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_E);
        }
    }

    /** K of a configuration: its flow in m³/h is K·√(fan pressure in Pa). */
    private static double coefficient(FlowDeviceConfigs config) {
        switch (config) {
            case FLOWDEVICECONFIG_OPEN_FAN: return 200.0;
            case FLOWDEVICECONFIG_RING_A: return 60.0;
            case FLOWDEVICECONFIG_RING_B: return 20.0;
            case FLOWDEVICECONFIG_RING_C: return 6.0;
            case FLOWDEVICECONFIG_RING_D: return 2.0;
            case FLOWDEVICECONFIG_RING_E: return 0.6;
            case FLOWDEVICECONFIG_RING_1: return 15.0;
            case FLOWDEVICECONFIG_RING_2: return 5.0;
            case FLOWDEVICECONFIG_RING_3: return 1.5;
            case FLOWDEVICECONFIG_RING_4: return 0.5;
            case FLOWDEVICECONFIG_POSITION_E1: return 8.0;
            case FLOWDEVICECONFIG_POSITION_E2: return 3.0;
            case FLOWDEVICECONFIG_POSITION_E3: return 1.0;
            case FLOWDEVICECONFIG_PLATE_20: return 40.0;
            case FLOWDEVICECONFIG_PLATE_14: return 20.0;
            case FLOWDEVICECONFIG_DISK_1: return 1.2;
            case FLOWDEVICECONFIG_DISK_2: return 0.4;
            case FLOWDEVICECONFIG_DISK_3: return 0.12;
            default: return 0.04;
        }
    }
}
