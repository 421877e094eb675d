/*
 * Runs the baseline with the run screen stopped and its service unbound. It then checks that the
 * baseline-end prompt raised in the meantime appears as notification 1 on the background channel.
 * It also checks that the notification's content intent goes through LaunchActivity to
 * TestExecutionActivity, where the same prompt is shown as a dialog once the screen resumes and
 * binds again.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.draletor.autotest.LaunchActivity;
import com.draletor.autotest.R;
import com.draletor.autotest.TestExecutionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestExecutionBackgroundTest {

    /**
     * Leaving the app during the baseline unbinds the screen; the prompt at the baseline's end then
     * comes as the alerting notification, and tapping it leads back to the run and its prompt.
     */
    @Test
    public void aPromptWhileAwayIsNotifiedAndTheNotificationLeadsBack() throws PendingIntent.CanceledException {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connectWithRingA();
        screen.start();
        // start() has typed in the conditions; this answer begins the baseline.
        screen.answer(DialogInterface.BUTTON_POSITIVE);
        screen.controller.pause().stop();
        Application app = RuntimeEnvironment.getApplication();
        // Exactly one released connection shows that the stopped screen dropped its binding before
        // the service itself is unbound.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // The system unbinds the service when its last client has gone.
        screen.service.unbind();
        // Allows the same 15 seconds that Screen.runTargets allows between the two baseline
        // prompts.
        screen.idle(15);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals("autoTestBackgroundChannel", notification.getChannelId());
        assertEquals(TestExecutionRunTest.TEST_ID, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(screen.getString(R.string.test_execution_baseline_stop_title),
                notification.extras.getString(Notification.EXTRA_TEXT));

        // send() fires the PendingIntent, and Robolectric records the activity it starts on the
        // application's shadow.
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, tap).setup().get();
        Intent resume = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TestExecutionActivity.class.getName(), resume.getComponent().getClassName());
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of its task gets the intent
        // instead of a second instance being created.
        assertTrue((resume.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(launcher.isFinishing());

        // The run's screen is still in its task, so it comes back to the front and binds again.
        screen.service.rebind();
        screen.controller.restart().resume();
        // idle(0) runs what the resumed, rebound screen posted, so the pending prompt is shown as
        // a dialog before its message is read.
        screen.idle(0);
        assertEquals(screen.getString(R.string.test_execution_baseline_stop_message), screen.dialogMessage());
    }
}
