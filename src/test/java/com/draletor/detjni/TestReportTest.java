/*
 * Runs a test to completion on the shared Screen and takes the intent launched by the Yes answer.
 * It opens the report activity from that intent and reads the HTML file its WebView loaded. The
 * page must contain the project id and the flow at 50 Pa read back from the stored run data. The
 * html helper reaches the WebView by reflection and turns the last loaded URL's path into a local
 * file to read.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.draletor.autotest.TestReportActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TestReportTest {

    /** Yes at test complete opens the report, whose page names the project and gives the flow at 50 Pa. */
    @Test
    public void reportHoldsTheProjectAndTheFlowAt50() throws Exception {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connectWithRingA();
        screen.runToCompletion();
        screen.answer(DialogInterface.BUTTON_POSITIVE);

        // The Yes answer starts the report activity rather than showing it, so its intent is taken
        // from the shadow's queue of started activities.
        String html = html(shadowOf(screen.activity).getNextStartedActivity());

        // The expected value comes from the stored run JSON at passes[0].results.flowAt50, so the
        // check follows whatever the run produced instead of a fixed number.
        JSONObject results = new JSONObject(ProjectStore.get(TestExecutionRunTest.PROJECT_ID)
                .tests.get(TestExecutionRunTest.TEST_ID).runData).getJSONArray("passes").getJSONObject(0)
                .getJSONObject("results");
        assertTrue(html.contains(TestExecutionRunTest.PROJECT_ID));
        // Locale.US fixes the decimal point and %.1f rounds to one place, so a stored 1234.56 must
        // appear as "1234.6".
        assertTrue(html.contains(String.format(Locale.US, "%.1f", results.getDouble("flowAt50"))));
    }

    /** Opens the report activity by the intent; returns the HTML report it loaded. */
    static String html(Intent intent) throws Exception {
        TestReportActivity report = Robolectric.buildActivity(TestReportActivity.class, intent).setup().get();
        // The WebView is taken from the mGenerationWebView field by reflection; setAccessible lets
        // it be read whatever its declared access.
        Field field = TestReportActivity.class.getDeclaredField("mGenerationWebView");
        field.setAccessible(true);
        String url = shadowOf((WebView) field.get(report)).getLastLoadedUrl();
        // The activity is finished before the file is read, so the report file must still exist
        // after its activity ends.
        report.finish();
        // Only the path of the URL is used, so this works for a URL that points at a local file.
        return new String(Files.readAllBytes(Paths.get(Uri.parse(url).getPath())), StandardCharsets.UTF_8);
    }
}
