/*
 * Exercises the link between TestExecutionActivity and SimulatedGauge over Robolectric's shadowed
 * Bluetooth: scan and connect, notified readings shown on screen, fan-speed writes, reconnecting,
 * and closing the GATT on failure or when leaving. Most tests build a TestExecutionRunTest.Screen,
 * which turns Bluetooth on and switches the gauge on, and then inspect the GATT objects recorded
 * for the gauge's address. Work on TECAndroidBluetooth's threads is waited for with
 * TestSupport.idleUntil, which polls in real time. The last test builds a TECAndroidBluetooth
 * directly, with no screen.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draletor.autotest.R;
import com.draletor.autotest.TestSupport;
import com.draletor.tecbt.TECAndroidBluetooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.Set;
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
        // The first GATT the phone opened to the gauge's address.
        BluetoothGatt gatt = gatts().get(0);
        BluetoothGattCharacteristic channels = gatt.getService(UUID.fromString(TECAndroidBluetooth.epServiceUUID))
                .getCharacteristic(UUID.fromString(TECAndroidBluetooth.epChannelsUUID));
        // The screen's text must agree within 0.05 with the float last stored in the channels
        // characteristic. With the fan still, it must match the building's baseline within 0.5.
        double still = Double.parseDouble(screen.text(R.id.channel_a_value));
        assertEquals(littleEndian(channels.getValue()), still, 0.05);
        assertEquals(SimulatedGauge.BUILDING_BASELINE, still, 0.5);

        SeekBar slider = screen.activity.findViewById(R.id.fan_speed_slider);
        slider.setProgress(180);
        // The listener is called by hand with fromUser true, as a drag by the user would, so the
        // screen treats it as a speed the user chose.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 180, true);
        screen.idle(1);
        // Progress 180 must reach the gauge as the little-endian float 18, the same factor of ten
        // that Screen.fanAsShown uses between gauge speed and slider progress.
        assertEquals(18f, littleEndian(shadowOf(gatt).getLatestWrittenBytes()), 0f);
        // The default test depressurizes: at 18 % the open fan pulls about 55 Pa out of the building.
        double pressure = Double.parseDouble(screen.text(R.id.channel_a_value));
        assertEquals(littleEndian(channels.getValue()), pressure, 0.05);
        // The pressure is the assertion's message, so a failure shows the value that was read.
        assertTrue(String.valueOf(pressure), pressure < -45 && pressure > -65);
        assertTrue(Double.parseDouble(((TextView) screen.activity.findViewById(R.id.flow_value)).getText().toString()) > 0);
    }

    /**
     * The only gauge found is picked at once: that answers the prompt, so the notification shows
     * the run's status, and coming back to the screen does not search or connect again.
     */
    @Test
    public void aGaugePickedAtOnceIsNoLongerPending() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connect();
        // Notification 1 carries the monitoring status text only once the prompt has been answered
        // by picking the gauge.
        Notification notification = shadowOf((NotificationManager) screen.activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals(screen.getString(R.string.test_execution_status_text_monitoring),
                notification.extras.getString(Notification.EXTRA_TEXT));

        screen.controller.pause().stop();
        screen.service.unbind();
        screen.service.rebind();
        screen.controller.restart().resume();
        screen.idle(0);
        // After the stop, rebind and resume, the button still shows the gauge id rather than a
        // search in progress.
        assertEquals(SimulatedGauge.ID, screen.text(R.id.gauge_button));
    }

    /**
     * After a second search and connect the gauge still reads once a second: a sample takes the
     * whole time-average period.
     */
    @Test
    public void secondConnectKeepsOneReadingASecond() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connectWithRingA();
        // A second connect, after connectWithRingA has already connected once.
        screen.connect();
        screen.click(R.id.sample_button);
        // One second short of the averaging period the sample is still running, so Clear stays
        // disabled. The last second completes it: with a period of N seconds, Clear is enabled
        // after exactly N.
        screen.idle(Settings.DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD - 1);
        assertFalse(screen.activity.findViewById(R.id.clear_button).isEnabled());
        screen.idle(1);
        assertTrue(screen.activity.findViewById(R.id.clear_button).isEnabled());
    }

    /** With the phone's Bluetooth off the gauge the scan found cannot be connected: the screen says so. */
    @Test
    public void withBluetoothOffTheGaugeCannotBeConnected() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        // Bluetooth is switched off after Screen has turned it on, so the scan still finds the
        // gauge but connecting fails.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        screen.click(R.id.gauge_button);
        TestSupport.idleUntil(Duration.ofMillis(100), () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(screen.getString(R.string.test_execution_warning_connect_error), screen.dialogMessage());
        assertEquals(screen.getString(R.string.test_execution_gauge_button_connect_title), screen.text(R.id.gauge_button));
        // Three GATT objects are recorded for the gauge's address, and every one of them must have
        // ended closed.
        assertEquals(3, gatts().size());
        for (BluetoothGatt gatt : gatts()) {
            assertTrue(shadowOf(gatt).isClosed());
        }
    }

    /** The gauge drops the link, switched off or out of reach: the phone closes its side. */
    @Test
    public void aLinkTheGaugeDropsIsClosed() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connect();
        screen.idle(1);
        BluetoothGatt gatt = gatts().get(0);
        // The disconnection is raised from the gauge side. Closing is asserted at once, without
        // idling, so the phone closes inside the callback.
        shadowOf(gatt).notifyDisconnection(SimulatedGauge.ADDRESS);
        assertTrue(shadowOf(gatt).isClosed());
    }

    /** Leaving the screen closes the link, even when the phone cannot write the session's last keep-alive. */
    @Test
    public void leavingClosesTheLinkWhenTheKeepAliveWriteFails() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connect();
        BluetoothGatt gatt = gatts().get(0);
        // Every characteristic write now fails with a busy status, including the one made on
        // leaving.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
        screen.activity.onBackPressed();
        TestSupport.idleUntil(Duration.ofMillis(100), () -> shadowOf(gatt).isClosed());
    }

    /**
     * Stopping the gauge scan while it waits for the phone's Bluetooth to come on ends it (with
     * Bluetooth scanning for apps off in the location settings, as well).
     */
    @Test
    public void theScanStopsWhileBluetoothIsOff() throws InterruptedException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false);
        // A snapshot of the existing threads, so only a TECScan thread started by this scan is
        // matched.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Context context = RuntimeEnvironment.getApplication();
        TECAndroidBluetooth link = new TECAndroidBluetooth(context, context.getSystemService(BluetoothManager.class));
        link.startScan();
        // A new thread named TECScan in TIMED_WAITING shows the scan is waiting for Bluetooth to
        // come on.
        TestSupport.idleUntil(Duration.ZERO, () -> Thread.getAllStackTraces().keySet().stream().anyMatch(thread ->
                !before.contains(thread) && thread.getName().equals("TECScan")
                        && thread.getState() == Thread.State.TIMED_WAITING));

        // stopScan runs on its own thread so that, if it blocks, the 5000 ms join times out and
        // the assertion fails instead of the test hanging.
        Thread stop = new Thread(link::stopScan);
        stop.start();
        stop.join(5000);
        assertFalse(stop.isAlive());
    }

    private static List<BluetoothGatt> gatts() {
        // Every GATT Robolectric recorded for the gauge's remote device, in the order they were
        // created.
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedGauge.ADDRESS)).getBluetoothGatts();
    }

    private static float littleEndian(byte[] value) {
        // Decodes the first four bytes as a little-endian float; any further bytes are ignored.
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }
}
