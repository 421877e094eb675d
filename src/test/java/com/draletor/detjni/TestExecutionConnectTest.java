package com.draletor.detjni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draletor.autotest.R;
import com.draletor.autotest.TestSupport;
import com.draletor.tecbt.TECAndroidBluetooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestExecutionConnectTest {

    /**
     * The gauge button finds the gauge through the Bluetooth scan and connects to it through
     * TECAndroidBluetooth. Each second the screen shows the channels the gauge notified; they
     * follow the fan speed written to the gauge from the slider.
     */
    @Test
    public void readingsComeOverBluetoothAndFollowTheFanSpeedWritten() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connect();
        screen.idle(1);
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedGauge.ADDRESS))
                .getBluetoothGatts().get(0);
        BluetoothGattCharacteristic channels = gatt.getService(UUID.fromString(TECAndroidBluetooth.epServiceUUID))
                .getCharacteristic(UUID.fromString(TECAndroidBluetooth.epChannelsUUID));
        double still = Double.parseDouble(screen.text(R.id.channel_a_value));
        assertEquals(littleEndian(channels.getValue()), still, 0.05);
        assertEquals(SimulatedGauge.BUILDING_BASELINE, still, 0.5);

        SeekBar slider = screen.activity.findViewById(R.id.fan_speed_slider);
        slider.setProgress(180);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 180, true);
        screen.idle(1);
        assertEquals(18f, littleEndian(shadowOf(gatt).getLatestWrittenBytes()), 0f);
        // The default test depressurizes: at 18 % the open fan pulls about 55 Pa out of the building.
        double pressure = Double.parseDouble(screen.text(R.id.channel_a_value));
        assertEquals(littleEndian(channels.getValue()), pressure, 0.05);
        assertTrue(String.valueOf(pressure), pressure < -45 && pressure > -65);
        assertTrue(Double.parseDouble(((TextView) screen.activity.findViewById(R.id.flow_value)).getText().toString()) > 0);
    }

    /** With the phone's Bluetooth off the gauge the scan found cannot be connected: the screen says so. */
    @Test
    public void withBluetoothOffTheGaugeCannotBeConnected() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        screen.click(R.id.gauge_button);
        TestSupport.idleUntil(Duration.ofMillis(100), () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(screen.getString(R.string.test_execution_warning_connect_error), screen.dialogMessage());
        assertEquals(screen.getString(R.string.test_execution_gauge_button_connect_title), screen.text(R.id.gauge_button));
    }

    private static float littleEndian(byte[] value) {
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }
}
