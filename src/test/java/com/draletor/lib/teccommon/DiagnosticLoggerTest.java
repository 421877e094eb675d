package com.draletor.lib.teccommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draletor.lib.tec.LogLevels;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticLoggerTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private DiagnosticLogger start(File dir, long rotationSize) {
        DiagnosticLoggerParams params = new DiagnosticLoggerParams();
        params.setLogFilename("Test_%Y%m%d_%H%M%S_%N.log");
        params.setLogsDirPath(dir.getAbsolutePath());
        params.setLogFileRotationSize(rotationSize);
        params.setMaxTotalLogsSize(3 * params.getLogFileRotationSize());
        DiagnosticLogger.initDiagnosticLogging(params);
        return new DiagnosticLogger("Tag");
    }

    @Test
    public void aLoggedLineLandsInALogFileNamedByThePattern() throws IOException {
        File dir = mFolder.newFolder();
        start(dir, 64 * 1024).logString(LogLevels.warning, "gauge lost");

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("Test_\\d{8}_\\d{6}_\\d+\\.log"));
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("warning [Tag] gauge lost"));
    }

    /** Files rotate at the rotation size, the oldest go, and the newest holds the last line. */
    @Test
    public void filesRotateAndStayUnderTheTotalCap() throws IOException {
        File dir = mFolder.newFolder();
        DiagnosticLogger logger = start(dir, 200);
        for (int i = 0; i < 40; i++) {
            logger.logString(LogLevels.info, "line " + i);
        }

        File[] files = dir.listFiles();
        long total = 0;
        boolean lastLineKept = false;
        for (File file : files) {
            assertTrue(file.length() <= 200);
            total += file.length();
            lastLineKept |= new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("line 39\n");
        }
        assertTrue(files.length > 1);
        assertTrue(total <= 600);
        assertTrue(lastLineKept);
    }
}
