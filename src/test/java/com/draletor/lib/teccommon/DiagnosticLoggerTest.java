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
}
