/*
 * Formats log messages and routes them by level to the installed facade, or to logcat when none is
 * installed. There are two call styles: fatal, error, warning and info take a format string,
 * arguments and an optional throwable and go through format, while v, i and e take a tag and a
 * finished message. Both styles end in write, which reads the facade once and turns the Android
 * priority into a facade method.
 */
package com.draletor.teccommon;

import android.util.Log;

import java.util.Locale;

/**
 * Application log. Messages are formatted here and handed to the facade that the app installs
 * with initDiagnosticLogging, at the matching level. Until a facade is installed they go to
 * logcat, so logging is safe at any time, including from TECApp.onCreate.
 */
public final class AppLog {
    /**
     * Used only for logcat output while no facade is installed.
     */
    private static final String TAG = "AppLog";

    /**
     * Volatile because the Bluetooth worker and scan threads log as well as the UI thread.
     */
    private static volatile DiagnosticLoggerFacade sFacade;

    private AppLog() {
    } // prevent instantiation

    /**
     * The sink for formatted messages, one method per level. Verbose messages arrive as fine.
     */
    public interface DiagnosticLoggerFacade {
        void fatal(String msg);

        void error(String msg);

        void warning(String msg);

        void info(String msg);

        void fine(String msg);
    }

    public static void initDiagnosticLogging(DiagnosticLoggerFacade facade) {
        // Can be called again to replace the facade, or with null to send messages back to logcat.
        sFacade = facade;
    }

    public static boolean isInitialized() {
        return sFacade != null;
    }

    public static void fatal(String fmt, Object... args) {
        // Log.ASSERT is the priority that write turns into facade.fatal.
        write(Log.ASSERT, format(null, fmt, args));
    }

    public static void fatal(Throwable t, String fmt, Object... args) {
        write(Log.ASSERT, format(t, fmt, args));
    }

    public static void error(String fmt, Object... args) {
        write(Log.ERROR, format(null, fmt, args));
    }

    public static void error(Throwable t, String fmt, Object... args) {
        write(Log.ERROR, format(t, fmt, args));
    }

    public static void warning(String fmt, Object... args) {
        write(Log.WARN, format(null, fmt, args));
    }

    public static void warning(Throwable t, String fmt, Object... args) {
        write(Log.WARN, format(t, fmt, args));
    }

    public static void info(String fmt, Object... args) {
        write(Log.INFO, format(null, fmt, args));
    }

    public static void info(Throwable t, String fmt, Object... args) {
        write(Log.INFO, format(t, fmt, args));
    }

    /**
     * Log-style calls take a tag and a finished message, which is not formatted again.
     */
    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag + ": " + msg);
    }

    public static void v(String tag, String msg, Throwable t) {
        // The stack trace follows the message on new lines, as in format.
        write(Log.VERBOSE, tag + ": " + msg + "\n" + Log.getStackTraceString(t));
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag + ": " + msg);
    }

    /**
     * A message without arguments is used as it is, since it may hold a literal '%' (for
     * example script error text). The stack trace of t, if any, is appended on its own lines.
     */
    private static String format(Throwable t, String fmt, Object... args) {
        // Example: format(null, "%d%%", 5) gives "5%", while format(null, "100%") returns "100%"
        // unchanged where String.format would throw. Locale.US keeps the decimal point fixed, so
        // "%.1f" with 2.5 gives "2.5" on any device locale.
        String msg = args.length > 0 ? String.format(Locale.US, fmt, args) : fmt;
        if (t != null)
            msg += "\n" + Log.getStackTraceString(t);
        return msg;
    }

    private static void write(int priority, String msg) {
        // The facade is read once into a local, so a concurrent initDiagnosticLogging cannot
        // change it between the null check and the call.
        DiagnosticLoggerFacade facade = sFacade;
        if (facade == null) {
            // Without a facade, the priority is kept and every message goes out under the AppLog
            // tag.
            Log.println(priority, TAG, msg);
            return;
        }
        switch (priority) {
            case Log.ASSERT:
                facade.fatal(msg);
                break;
            case Log.ERROR:
                facade.error(msg);
                break;
            case Log.WARN:
                facade.warning(msg);
                break;
            case Log.INFO:
                facade.info(msg);
                break;
            // Log.VERBOSE lands here, so messages from v arrive as fine; Log.DEBUG would too.
            default:
                facade.fine(msg);
                break;
        }
    }
}
