package com.draletor.teccommon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TECUtils {
    private TECUtils() {}
    public static class ObjectHolder<T> {
        public ObjectHolder() {}
        public ObjectHolder(T value) { this.value = value; }
        public T value;
    }

    /**
     * Test if a string is null or empty
     *
     * @param str String to test
     * @return true if null or length is 0
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null) || (str.length() == 0);
    }

    /**
     * Recursively delete file or directory.
     *
     * @param file File to delete
     * @throws IOException on I/O error
     */
    public static void delete(File file) throws IOException {
        // listFiles returns null for a plain file, which ends the recursion. Children go first
        // because a directory must be empty before it can be deleted. The first failure throws and
        // leaves everything after it in place.
        File[] files = file.listFiles();
        if (files != null) {
            for (File c : files)
                delete(c);
        }
        if (!file.delete())
            throw new IOException("Delete failed: " + file.getAbsolutePath());
    }

    /**
     * Copy a file to a new destination.
     *
     * @param source File to copy from
     * @param destination File to copy to
     * @throws IOException on I/O error
     */
    public static void copyFile(File source, File destination) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            // This overload opens and closes the source itself. The InputStream overload leaves
            // closing the stream to its caller.
            copyFile(in, destination);
        }
    }

    /**
     * Copy a InputStream to a destination file.
     *
     * @param in Source stream to copy from
     * @param destination File to copy to
     * @throws IOException on I/O error
     */
    public static void copyFile(InputStream in, File destination) throws IOException {
        // Refuses to overwrite an existing file, and creates any missing parent folders.
        if (destination.exists())
            throw new IOException("Destination file exists: " + destination.getAbsolutePath());

        File destFolder = destination.getAbsoluteFile().getParentFile();
        if (!destFolder.exists() && !destFolder.mkdirs())
            throw new IOException("Could not create destination folder: " + destFolder.getAbsolutePath());

        try (OutputStream out = new FileOutputStream(destination)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1)
                out.write(buf, 0, len);

            out.flush();

        } catch (IOException e) {
            // Any read or write failure is reported against the destination path, with the
            // original exception as cause.
            throw new IOException("Could not copy to destination: " + destination.getAbsolutePath(), e);
        }
    }

    public static String loadFile(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {

            byte buf[] = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Always decoded as UTF-8, whatever the platform default. The whole file is held in
            // memory.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static String formatDecimal(
            double value, int fracDigits, boolean padFracZero, boolean thousandsSep) {

        // Uses the default locale. For example, 1234.5 with 2 digits, padding and grouping gives
        // "1,234.50" in a US locale, but "1.234,50" in a German one.
        NumberFormat format = DecimalFormat.getInstance();
        format.setMaximumFractionDigits(fracDigits);
        if (padFracZero) {
            format.setMinimumFractionDigits(fracDigits);
        }
        format.setGroupingUsed(thousandsSep);
        return format.format(value);
    }

    /**
     * Try to parse a character string as a Number in the device's current
     * locale.
     * <p>
     * If it fails, 'null' will be returned.
     *
     * @param text
     *            The String to parse
     * @return A Number for the given string according to the device's current
     *            locale, or null if the parse failed.
     */
    public static Number parseInLocale(CharSequence text) {
        Number value;
        NumberFormat format = NumberFormat.getInstance();
        try {
            // Parsing stops at the first unusable character, so "12abc" gives 12. Only input with
            // no leading number gives null.
            value = format.parse(text.toString());
        } catch (ParseException e) {
            value = null;
        }
        return value;
    }

    /**
     * Return a human readable date string for a specified year, month and day
     *
     * @param year
     * @param month 0=January
     * @param day
     * @return locale-specific date string, relative to the current locale
     */
    public static String getCalibrationDateString(int year, int month, int day) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // The calendar starts at the current time. Only year, month and day are replaced, and
        // out-of-range days roll over into the next month.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Return a human readable timestamp for the specified seconds since epoch
     *
     * @param secondsTimestamp Seconds since epoch.
     * @return Human-readable timestamp.
     */
    public static String getTimestampString(int secondsTimestamp) {
        // Widen before multiplying. For example, 1,700,000,000 s × 1000 would overflow int, whose
        // maximum is 2,147,483,647.
        long millisTimestamp = secondsTimestamp * 1000L;
        // Produces yyyy-MM-dd HH:mm:ss in the default time zone.
        return String.format(Locale.getDefault(), "%1$tF %1$tT", new Date(millisTimestamp));
    }

    /**
     * Release assert: checked in every build. A failed check is logged as an error and the caller
     * carries on, so it must still cope with the failure itself.
     *
     * @param condition the condition expected to hold
     * @param message   logged when it does not
     */
    public static void rassert(boolean condition, String message) {
        if (!condition)
            AppLog.error("Assertion failed: %s", message);
    }
}
