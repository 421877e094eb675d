/*
 * Logs one formatted error through AppLog, then joins the text of every file in
 * TECApp.getLogsDir(). It passes only if the formatted message appears somewhere in that text,
 * whichever file it landed in.
 */
package com.draletor.teccommon;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    /**
     * The app installs its native logger behind AppLog when it starts; a message logged through
     * AppLog must end up in a file of the logs directory that error reports collect.
     */
    @Test
    public void messageReachesLogFile() throws IOException {
        AppLog.error("AppLogTest error %d: %s", 42, "gauge lost");

        StringBuilder logs = new StringBuilder();
        // listFiles gives null when the directory is missing; the text then stays empty and the
        // assertion fails.
        File[] files = TECApp.getLogsDir().listFiles();
        if (files != null) {
            for (File file : files)
                logs.append(TECUtils.loadFile(file.getAbsolutePath()));
        }
        // The gathered log text is the failure message, so a failing run shows what was actually
        // written.
        assertTrue(logs.toString(), logs.toString().contains("AppLogTest error 42: gauge lost"));
    }
}
