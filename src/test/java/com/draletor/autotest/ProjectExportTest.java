/*
 * Walks an export from the project page. The export menu item starts ProjectExportActivity. A name
 * prompt must refuse an invalid name before accepting one, and only Test 2 is picked. Share must
 * then produce a chooser whose wrapped intent points at an XML file. The file is read back from
 * the temporary directory to confirm it holds the project and only the chosen test.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.message;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.press;
import static com.draletor.autotest.TestSupport.project;
import static com.draletor.autotest.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.draletor.teccommon.TECApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Export from the project page: the chosen tests are shared as an XML file. */
@RunWith(RobolectricTestRunner.class)
public class ProjectExportTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
        TestSupport.forgetFileProviderPaths();
    }

    @Test
    public void shareWritesXmlOfTheChosenTests() throws IOException {
        project("House 1", "Test 1", "Test 2");
        ActivityController<ProjectActivity> project = ProjectPageTest.open("House 1");
        shadowOf(project.get()).clickMenuItem(R.id.action_export_project);
        ActivityController<ProjectExportActivity> controller =
                TestSupport.startNext(project.get(), ProjectExportActivity.class);
        ProjectExportActivity activity = controller.get();

        // Row 1 of the export page opens the name prompt. "a:b" is expected to be refused with the
        // invalid-name message, and the dismissed prompt takes "Export A" next.
        click(page(activity, R.id.content_project_export), 1);
        enter("a:b");
        assertEquals(activity.getString(R.string.project_export_message_invalid_export_name), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        enter("Export A");
        // Only Test 2 is picked, so Test 1 must be missing from the XML.
        row((RecyclerView) activity.findViewById(R.id.test_list), "Test 2").performClick();
        shadowOf(activity).clickMenuItem(R.id.action_share);

        // The started intent is a chooser, and the share intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/xml", share.getType());
        assertEquals("Export A", share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("Export A.xml", uri.getLastPathSegment());
        // The file is named after the export plus .xml and is decoded as UTF-8.
        String xml = new String(Files.readAllBytes(new File(TECApp.getTemporaryDir(), "Export A.xml").toPath()), "UTF-8");
        assertTrue(xml, xml.contains("<id>House 1</id>"));
        assertTrue(xml, xml.contains("<id>Test 2</id>"));
        // The bare name is checked, not an <id> tag, so Test 1 must appear nowhere in the file.
        assertFalse(xml, xml.contains("Test 1"));
    }
}
