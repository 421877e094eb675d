/*
 * DETManager sets up the native DET library once per process and gives the app access to it.
 * getInstance builds the singleton. Its constructor registers a locale-change receiver, and
 * initialize wipes and re-extracts the resource archive from assets before passing app info, a
 * UI-thread helper, an event handler, the current locale and three directory paths to
 * DET.initialize. Later system locale changes are forwarded to DET's resources manager. start can
 * only be reached through the instance, so DET.initialize has already run when it is called.
 */
package com.draletor.autotest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETEvent;
import com.draletor.lib.det.DETEventHandler;
import com.draletor.lib.det.DETNativeHelper;
import com.draletor.lib.std.VoidFunction;
import com.draletor.lib.teccommon.TECLocale;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;
import com.draletor.teccommon.TECUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * This class wraps DET library initialize and provide application access to
 * it.
 */

public final class DETManager {

    private static DETManager sInstance;

    /**
     * Bound to the main looper and shared with NativeHelper, so functions the native side queues
     * run on the UI thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final NativeHelper mNativeHelper = new NativeHelper(mUiHandler);
    private final EventHandler mEventHandler = new EventHandler();
    /**
     * On a system locale change, rebuilds the TECLocale and pushes it to DET's resources manager,
     * so language and number separators follow the device setting without restarting.
     */
    private final BroadcastReceiver mLocaleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                TECLocale locale = getTECLocale();
                DET.getResourcesManager().setLocale(locale);
            }
        }
    };

    /**
     * Placed under the code cache directory; install rebuilds it on every initialization, so
     * nothing here needs to persist between runs.
     */
    public static File getResourcesDir() {
        return new File(TECApp.getContext().getCodeCacheDir(), "resources");
    }

    /**
     * getDir creates the private directory if it is missing, so callers can write into it
     * directly.
     */
    public static File getSettingsDir() {
        return TECApp.getContext().getDir("settings", Context.MODE_PRIVATE);
    }

    public static File getSettingsFile() {
        return new File(getSettingsDir(), DETNativeWrapper.getSETTINGS_FILENAME());
    }

    public static File getProjectsDir() {
        return TECApp.getContext().getDir("projects", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first callers build and initialize only one manager.
     */
    public static synchronized DETManager getInstance() {
        if (sInstance == null) {
            // Kept only once initialize has succeeded, so a later call tries again.
            DETManager manager = new DETManager();
            manager.initialize();
            sInstance = manager;
        }
        return sInstance;
    }

    private DETManager() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        TECApp.getContext().registerReceiver(mLocaleBroadcastReceiver, filter);
    }
    
    private void initialize() {
        String resourcesDirPath = getResourcesDir().getAbsolutePath();
        String settingsDirPath = getSettingsDir().getAbsolutePath();
        String projectsDirPath = getProjectsDir().getAbsolutePath();

        this.install();
        TECLocale locale = getTECLocale();
        DET.initialize(App.getInfo(), mNativeHelper, mEventHandler, locale, resourcesDirPath, settingsDirPath, projectsDirPath);
    }

    /**
     * Example: for en-US this yields language "en", country "US", grouping ',' and decimal '.';
     * for de-DE the separators are '.' and ','.
     */
    private TECLocale getTECLocale() {
        Locale locale = Locale.getDefault();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        return new TECLocale(locale.getLanguage(), locale.getCountry(),
                             symbols.getGroupingSeparator(), symbols.getDecimalSeparator());
    }

    /**
     * Deletes any existing resources directory first, so no file from an earlier archive is left
     * behind. A failure to delete, create or copy is logged as fatal and thrown as
     * IllegalStateException, which aborts initialize and leaves sInstance null.
     */
    private void install() {
        // Create or re-create the directory that holds the resources.
        File resourcesDir = getResourcesDir();
        if (resourcesDir.exists()) {
            try {
                TECUtils.delete(resourcesDir);
            } catch (IOException e) {
                AppLog.fatal(e, "Could not delete resources directory: %s",
                             resourcesDir.getAbsoluteFile());
                throw new IllegalStateException(
                        "Could not delete resources directory: " + resourcesDir.getAbsoluteFile(), e);
            }
        }
        if (!resourcesDir.mkdirs()) {
            AppLog.fatal("Could not create resources directory: %s", resourcesDir.getAbsoluteFile());
            throw new IllegalStateException(
                    "Could not create resources directory: " + resourcesDir.getAbsoluteFile());
        }

        // Copy the resource archive into the resources directory.
        AssetManager assetManager = TECApp.getContext().getAssets();
        String resourcesArchiveFilename = DETNativeWrapper.getRESOURCES_ARCHIVE_FILENAME();
        // try-with-resources closes the asset stream even when the copy fails; the archive keeps
        // its asset filename inside the resources directory.
        try (InputStream is = assetManager.open(resourcesArchiveFilename)) {
            TECUtils.copyFile(is, new File(resourcesDir, DETNativeWrapper.getRESOURCES_ARCHIVE_FILENAME()));
        } catch (IOException e) {
            AppLog.fatal(e, "Could not copy resources archive: %s", resourcesArchiveFilename);
            throw new IllegalStateException("Could not copy resources archive: " + resourcesArchiveFilename, e);
        }

    }

    public void start() {
        DET.start();
    }

    /**
     * Static, so it holds only the handler and no reference to the manager.
     */
    private static class NativeHelper extends DETNativeHelper {

        private final Handler mUiHandler;

        NativeHelper(Handler uiHandler) {
            mUiHandler = uiHandler;
        }

        @Override
        public void queueFunctionOnUiThread(final VoidFunction func) {
            // post returns at once; func runs later on the main thread, in order with other work
            // posted there.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    func.call();
                }
            });
        }


        @Override
        public String getTempDirPath() {
            return TECApp.getTemporaryDir().getAbsolutePath();
        }
    }

    /**
     * Events from DET are accepted and dropped with no action.
     */
    private class EventHandler extends DETEventHandler {
        @Override
        public void onEvent(DETEvent event) {
        }
    }
}
