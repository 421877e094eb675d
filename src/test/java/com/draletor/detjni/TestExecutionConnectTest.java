package com.draletor.detjni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draletor.autotest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestExecutionConnectTest {

    /**
     * The gauge button finds the simulated gauge, which is taken at once; its readings arrive every
     * second and follow the fan slider.
     */
    @Test
    public void connectedGaugeReadsThePressureTheFanMakes() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.click(R.id.gauge_button);
        screen.idle(2);
        assertEquals(SimulatedGauge.ID, screen.text(R.id.gauge_button));
        double still = Double.parseDouble(screen.text(R.id.channel_a_value));
        assertEquals(SimulatedGauge.BUILDING_BASELINE, still, 0.5);

        SeekBar slider = screen.activity.findViewById(R.id.fan_speed_slider);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 180, true);
        screen.idle(1);
        // The default test depressurizes: at 18 % the open fan pulls about 55 Pa out of the building.
        double pressure = Double.parseDouble(screen.text(R.id.channel_a_value));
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
        screen.click(R.id.gauge_button);
        screen.idle(2);
        Notification notification = shadowOf((NotificationManager) screen.activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals(screen.getString(R.string.test_execution_status_text_monitoring),
                notification.extras.getString(Notification.EXTRA_TEXT));

        screen.controller.pause().stop();
        screen.service.unbind();
        screen.service.rebind();
        screen.controller.restart().resume();
        screen.idle(0);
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
        screen.click(R.id.gauge_button);
        screen.idle(2);
        screen.click(R.id.sample_button);
        screen.idle(Settings.DEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD - 1);
        assertFalse(screen.activity.findViewById(R.id.clear_button).isEnabled());
        screen.idle(1);
        assertTrue(screen.activity.findViewById(R.id.clear_button).isEnabled());
    }
}
