/*
 * Holds the running Application in a static field set in onCreate, so static helpers anywhere can
 * reach a Context, the build facts in mAppProperties, and the logs and temporary directories.
 * onCreate also makes sure both directories exist. Two helpers bind the whole process's network
 * traffic to a Wi-Fi network through ConnectivityManager, or release that binding. Every static
 * getter dereferences sInstance, so none may be called before onCreate has run.
 */
package com.draletor.teccommon;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base application class. The subclass sets mAppProperties before calling super.onCreate(); from
 * then on the static getters describe the running app and give the shared directories.
 */
public class TECApp extends Application {
    /**
     * Set once in onCreate and null before that.
     */
    private static TECApp sInstance;

    /**
     * Set by the subclass before super.onCreate(), which reads it.
     */
    protected AppProperties mAppProperties;

    /**
     * Version and build facts of the app, fixed when the app is built.
     */
    public static class AppProperties {
        private final String mVersionName;
        private final int mVersionBuild;
        /**
         * Build time in milliseconds since the epoch.
         */
        private final long mTimestamp;
        private final boolean mIsDebug;

        public AppProperties(String versionName, int versionBuild, long timestamp, boolean isDebug) {
            mVersionName = versionName;
            mVersionBuild = versionBuild;
            mTimestamp = timestamp;
            mIsDebug = isDebug;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Created here, so the subclass can hand the logs directory to its logger right away.
        getLogsDir().mkdirs();
        // mkdirs returns false when the directory already exists; the result is ignored, because
        // only the directory's presence matters.
        getTemporaryDir().mkdirs();
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * For example "1.9.5 (6)": the version name followed by the build number.
     */
    public static String getAppVersion() {
        AppProperties properties = sInstance.mAppProperties;
        // Locale.US keeps the build number in ASCII digits whatever the device locale.
        return String.format(Locale.US, "%s (%d)", properties.mVersionName, properties.mVersionBuild);
    }

    /**
     * The build date as yyyy-MM-dd in UTC, so it reads the same on every device.
     */
    public static String getAppBuildDate() {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. Locale.US fixes the digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(sInstance.mAppProperties.mTimestamp));
    }

    public static boolean isDebuggable() {
        return sInstance.mAppProperties.mIsDebug;
    }

    /**
     * Log files; the directory goes into error reports.
     */
    public static File getLogsDir() {
        // Lies under internal files storage, which is private to the app.
        return new File(sInstance.getFilesDir(), "logs");
    }

    /**
     * Scratch files, such as report attachments. It lies under the cache directory, which the
     * app's FileProvider shares.
     */
    public static File getTemporaryDir() {
        return new File(sInstance.getCacheDir(), "tmp");
    }

    /**
     * Sends the process's traffic over Wi-Fi, where the gauges are, even when that network has no
     * internet access and the system would prefer another one. Without a Wi-Fi network nothing
     * changes.
     */
    public static void bindProcessToWifi() {
        ConnectivityManager cm = (ConnectivityManager) sInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the first network with Wi-Fi transport; if there are several, the order that
        // getAllNetworks gives decides.
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // The binding applies to the process's network traffic until unbindProcessFromWifi
                // clears it.
                cm.bindProcessToNetwork(network);
                return;
            }
        }
    }

    public static void unbindProcessFromWifi() {
        ConnectivityManager cm = (ConnectivityManager) sInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null removes the binding, so traffic follows the system's default network again.
        cm.bindProcessToNetwork(null);
    }
}
