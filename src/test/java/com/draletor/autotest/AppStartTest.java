/*
 * Drives the app from the launcher intent through MainActivity's chain of start-up dialogs. It
 * checks that leaving and returning, or recreating the activity, in the middle of that chain still
 * leaves exactly one dialog showing, and that each drawer item opens its screen. Robolectric does
 * not launch the activities the app starts. So the tests take the next started intent from the
 * shadow and build that activity themselves. Each title is read through dialogTitle, and each
 * dialog is answered with press.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.draletor.teccommon.WebViewActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starting the app from its launcher icon, the start-up dialogs and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        // Called before every test, so each test begins from what startDet sets up rather than
        // from what a previous test left.
        TestSupport.startDet();
    }

    /**
     * alertTitle is the title view of an AppCompat alert dialog. If the current dialog has no such
     * view, findViewById returns null and getText throws a NullPointerException.
     */
    private static String dialogTitle() {
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void theLauncherLeadsThroughTheStartUpDialogsToTheProjectList() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is the one the launcher icon fires, so the
        // manifest's launcher entry is covered rather than an intent built by hand.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // LaunchActivity is expected only to forward: it must start MainActivity and be finishing
        // afterwards.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The forwarded intent is reused, so whatever LaunchActivity put on it reaches
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Expected order is region, data consent, consent confirmation, then welcome. The positive
        // button moves past each of the first three, and the negative button closes the welcome
        // dialog.
        assertEquals(context.getString(R.string.region_selection_title), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.data_consent_title), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.data_consent_agree_confirmation_title), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.welcome_message_title), dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);

        // With the chain done, no dialog shows and the list's empty view is visible, because this
        // test created no projects.
        assertFalse(dialog().isShowing());
        assertEquals(context.getString(R.string.project_list_title), main.getTitle().toString());
        assertTrue(main.findViewById(android.R.id.empty).isShown());
    }

    /**
     * ShadowDialog keeps every dialog ever shown, dismissed ones included, so only those still
     * showing are counted; the list size alone would overcount.
     */
    private static long showingDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    /** Leaving the app while the consent confirmation shows, e.g. for the terms page, and coming back. */
    @Test
    public void comingBackDuringTheStartUpDialogsShowsOneDialogAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = TestSupport.start(MainActivity.class);
        // Two positive presses pass the region and consent dialogs, which leaves the consent
        // confirmation on screen.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // Runs the full leave-and-return lifecycle. If resuming showed the current dialog again
        // without dropping the old one, two would show and the count check would fail.
        main.pause().stop().restart().start().resume();
        assertEquals(1, showingDialogs());
        assertEquals(context.getString(R.string.data_consent_agree_confirmation_title), dialogTitle());

        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, showingDialogs());
        assertEquals(context.getString(R.string.welcome_message_title), dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, showingDialogs());
        // Closing the welcome dialog is expected to end in a permission request; only its presence
        // is checked, not which permission.
        assertNotNull(shadowOf(main.get()).getLastRequestedPermission());
    }

    @Test
    public void turningThePhoneDuringTheRegionDialogShowsItOnceOnTheNewScreen() {
        ActivityController<MainActivity> main = TestSupport.start(MainActivity.class);
        // recreate destroys and rebuilds the activity as a rotation does. idle then runs queued
        // main-looper work, so a dialog the new instance posts is shown before the count.
        main.recreate();
        TestSupport.idle();
        assertEquals(1, showingDialogs());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.region_selection_title), dialogTitle());
    }

    /**
     * Fires a drawer item, builds the activity its started intent names, and checks that the new
     * screen is not finishing at once. Each call takes the next started intent from the shadow's
     * queue, so each sees the intent from its own item.
     */
    private static Class<?> openFromDrawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(loadClass(started), started).setup().get();
        assertFalse(screen.isFinishing());
        return screen.getClass();
    }

    /**
     * A missing class becomes an AssertionError, so the test fails instead of having to declare a
     * checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theDrawerOpensAboutHelpAndSettings() {
        MainActivity main = TestSupport.start(MainActivity.class).get();

        // Help is expected to open the shared WebViewActivity rather than a screen of this app.
        assertEquals(AboutActivity.class, openFromDrawer(main, R.id.nav_about));
        assertEquals(WebViewActivity.class, openFromDrawer(main, R.id.nav_help));
        assertEquals(SettingsActivity.class, openFromDrawer(main, R.id.nav_settings));
    }
}
