package com.draletor.detjni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the detjni stand-in: DiagnosticLogger's file output. Lines go to a file in the logs
 * directory named by the file name pattern (%Y %m %d %H %M %S: the time the file is started, %N:
 * its number in this process). A new file is started when a line would take the current one past
 * the rotation size; before that, the oldest log files are deleted so that all of them stay within
 * the total cap.
 */
final class DiagnosticLog {
    /** DiagnosticLoggerParams. */
    static final class Params {
        String logFilename = "";
        String logsDirPath = "";
        long logFileRotationSize;
        long maxTotalLogsSize;
    }

    private static Params sParams;
    private static File sFile;
    private static int sFileNumber;

    private DiagnosticLog() {
    }

    static synchronized void init(Params params) {
        sParams = new Params();
        sParams.logFilename = params.logFilename;
        sParams.logsDirPath = params.logsDirPath;
        sParams.logFileRotationSize = params.logFileRotationSize;
        sParams.maxTotalLogsSize = params.maxTotalLogsSize;
        sFile = null;
    }

    /** Appends one line; nothing is written before init. */
    static synchronized void log(String tag, String level, String text) {
        if (sParams == null) {
            return;
        }
        String stamp = format("yyyy-MM-dd HH:mm:ss.SSS", new Date());
        byte[] line = (stamp + " " + level + " [" + tag + "] " + text + "\n").getBytes(StandardCharsets.UTF_8);
        if (sFile == null || sFile.length() + line.length > sParams.logFileRotationSize) {
            sFile = newFile();
        }
        try (OutputStream out = new FileOutputStream(sFile, true)) {
            out.write(line);
        } catch (IOException e) {
            // A line that cannot be written is lost; logging must not fail the caller.
        }
    }

    /** Starts a file, first deleting the oldest log files until one more full file fits the cap. */
    private static File newFile() {
        File dir = new File(sParams.logsDirPath);
        dir.mkdirs();
        String prefix = sParams.logFilename.substring(0, Math.max(0, sParams.logFilename.indexOf('%')));
        File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File file : files) {
                total += file.length();
            }
            for (int i = 0; i < files.length && total + sParams.logFileRotationSize > sParams.maxTotalLogsSize; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        }
        Date now = new Date();
        String name = sParams.logFilename
                .replace("%Y", format("yyyy", now)).replace("%m", format("MM", now))
                .replace("%d", format("dd", now)).replace("%H", format("HH", now))
                .replace("%M", format("mm", now)).replace("%S", format("ss", now))
                .replace("%N", String.valueOf(sFileNumber++));
        return new File(dir, name);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
