package com.draletor.autotest;

import static com.draletor.autotest.ProjectListTest.press;
import static com.draletor.autotest.ProjectListTest.project;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.navigation.NavigationView;
import com.draletor.lib.DETNativeWrapper;
import com.draletor.teccommon.TECApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The drawer's error report: a zip of app info, settings, projects and logs, offered to email. */
@RunWith(RobolectricTestRunner.class)
public class ProjectErrorReportTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
        ProjectListTest.forgetFileProviderPaths();
    }

    @Test
    public void reportZipHoldsTheProjectsAndSettings() throws IOException {
        project("House 1", "Test 1");
        MainActivity main = ProjectListTest.startMain().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_report_error, 0);
        press(DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("application/zip", intent.getType());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("AutoTestData.zip", uri.getLastPathSegment());
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(TECApp.getTemporaryDir(), "AutoTestData.zip"))) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                entries.add(entry.getName());
            }
        }
        assertTrue(entries.toString(), entries.contains("appInfo.xml"));
        assertTrue(entries.toString(), entries.contains(DETNativeWrapper.getSETTINGS_FILENAME()));
        assertTrue(entries.toString(), entries.contains("projects/House 1/project.properties"));
        assertTrue(entries.toString(), entries.contains("projects/House 1/tests/Test 1.properties"));
    }
}
