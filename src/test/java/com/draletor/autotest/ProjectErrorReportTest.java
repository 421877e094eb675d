/*
 * Exercises the drawer's error report and feedback items against Robolectric's package manager.
 * Before each test, setUp calls startDet and then forgetFileProviderPaths. The report starts only
 * after the positive button of its confirmation dialog is pressed. The tests then read the started
 * intent and open the zip it names in the app's temporary directory. emailApp registers a fake
 * mail activity and turns on activity checking, which the plain-text fallback and the no-email
 * messages depend on.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.message;
import static com.draletor.autotest.TestSupport.press;
import static com.draletor.autotest.TestSupport.project;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;
import com.draletor.lib.DETNativeWrapper;
import com.draletor.teccommon.TECApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The drawer's error report, a zip of app info, settings, projects and logs, and its feedback
 * message: both go to an email app, and say so when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectErrorReportTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
        TestSupport.forgetFileProviderPaths();
    }

    /**
     * performIdentifierAction runs an item's handler directly, so the drawer never has to be
     * opened.
     */
    private static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void reportZipHoldsTheProjectsAndSettings() throws IOException {
        project("House 1", "Test 1");
        MainActivity main = TestSupport.startMain().get();
        drawer(main).performIdentifierAction(R.id.nav_report_error, 0);
        press(DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("application/zip", intent.getType());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The zip is expected under this name in the temporary directory; the next lines read it
        // from there rather than through the content URI.
        assertEquals("AutoTestData.zip", uri.getLastPathSegment());
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(TECApp.getTemporaryDir(), "AutoTestData.zip"))) {
            // Collections.list turns the zip's Enumeration into a list so a for-each can walk it.
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                entries.add(entry.getName());
            }
        }
        // The whole entry list is the failure message, so a missing entry shows what the zip did
        // hold.
        assertTrue(entries.toString(), entries.contains("appInfo.xml"));
        assertTrue(entries.toString(), entries.contains(DETNativeWrapper.getSETTINGS_FILENAME()));
        // Entries use forward-slash paths under projects/<project id>/, with each test as
        // tests/<test id>.properties.
        assertTrue(entries.toString(), entries.contains("projects/House 1/project.properties"));
        assertTrue(entries.toString(), entries.contains("projects/House 1/tests/Test 1.properties"));
    }

    /** An email app takes intents that match filter; an intent that no app takes fails, as on a phone. */
    private static void emailApp(IntentFilter filter) throws IntentFilter.MalformedMimeTypeException {
        // This activity exists only in the shadow package manager and is never launched.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Implicit intents started as activities carry CATEGORY_DEFAULT, so a filter without it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(mail);
        packageManager.addIntentFilterForActivity(mail, filter);
        // With checkActivities on, starting an intent that nothing resolves throws, instead of
        // Robolectric accepting any intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void aReportWhoseZipFailsGoesOutAsPlainText() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        emailApp(new IntentFilter(Intent.ACTION_SEND, "*/*"));
        assertTrue(DETManager.getSettingsFile().delete());
        drawer(main).performIdentifierAction(R.id.nav_report_error, 0);
        press(DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("text/plain", intent.getType());
        assertNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void feedbackOpensAMailtoMessageToSupport() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        emailApp(filter);
        drawer(main).performIdentifierAction(R.id.nav_submit_feedback, 0);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The mailto: URI carries no address; the support address travels in EXTRA_EMAIL.
        assertEquals("mailto:", intent.getDataString());
        assertArrayEquals(new String[]{main.getString(R.string.support_email_address)},
                intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void withoutAnEmailAppFeedbackAndReportSaySo() {
        MainActivity main = TestSupport.startMain().get();
        // Activity checking is on but no mail activity is registered, so every send intent fails
        // to resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(main).performIdentifierAction(R.id.nav_submit_feedback, 0);
        assertEquals(main.getString(R.string.submit_feedback_email_not_available_message), message(dialog()));
        // The feedback message is dismissed before the report item is used, so the next dialog
        // checked belongs to the report.
        press(DialogInterface.BUTTON_POSITIVE);

        drawer(main).performIdentifierAction(R.id.nav_report_error, 0);
        // The report still asks for confirmation first; the missing email app is reported only
        // after that.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.report_error_email_not_available_message), message(dialog()));
    }
}
