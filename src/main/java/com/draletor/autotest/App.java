/*
 * Sets up the application once per process: app properties, file-based diagnostic logging,
 * notification channels, and finally the DETManager. onCreate fixes the order: properties are
 * assigned before super.onCreate is called, logging is configured before the first AppLog message,
 * and DETManager starts last. getInfo separately builds a static description of the app version
 * and the device.
 */
package com.draletor.autotest;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;

import com.draletor.lib.tec.LogLevels;
import com.draletor.lib.teccommon.DiagnosticLogger;
import com.draletor.lib.teccommon.DiagnosticLoggerParams;
import com.draletor.lib.teccommon.TECAppInfo;
import com.draletor.lib.teccommon.types.OperatingSystem;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;

public class App extends TECApp {
	private static final String APP_NAME_SHORT = "AutoTest";

	/**
	 * The OS string is the release followed by the SDK level in parentheses, for example "13
	 * (33)"; the device string is manufacturer and model joined by a colon.
	 */
	public static TECAppInfo getInfo() {
		return TECAppInfo.createInstance(TECApp.getAppVersion(),
				TECApp.getAppBuildDate(),
				OperatingSystem.OS_ANDROID,
				Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")",
				Build.MANUFACTURER + ":" + Build.MODEL);
	}

	/**
	 * Created in onCreate; the AppLog facade reads it on every call.
	 */
	private DiagnosticLogger mLogger;

	@Override
	public void onCreate() {
		// Taken from the installed application's flags rather than from BuildConfig.DEBUG.
		boolean isDebug = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
		// Assigned before super.onCreate() so the base class's onCreate already has the properties
		// when it runs.
		mAppProperties = new AppProperties(BuildConfig.VERSION_NAME,
										   BuildConfig.VERSION_BUILD,
										   BuildConfig.TIMESTAMP,
										   isDebug);
		super.onCreate();

		// Initialize app logging.
		DiagnosticLoggerParams params = new DiagnosticLoggerParams();
		// Log filenames start with the short app name.
		params.setLogFilename(APP_NAME_SHORT+"_%Y%m%d_%H%M%S_%N.log");
		params.setLogsDirPath(getLogsDir().getAbsolutePath());
		// Files rotate at 1024*64 = 65536 bytes, and the total cap is five files' worth: 327680
		// bytes.
		params.setLogFileRotationSize(1024L*64);
		params.setMaxTotalLogsSize(5L*params.getLogFileRotationSize());
		// The global logging parameters are set before the named logger is created and before
		// AppLog is routed to it.
		DiagnosticLogger.initDiagnosticLogging(params);
		mLogger= new DiagnosticLogger(APP_NAME_SHORT);
		// Routes AppLog calls through mLogger at the matching level.
		AppLog.initDiagnosticLogging(new AppLog.DiagnosticLoggerFacade() {
			public void fatal(String msg)   { mLogger.logString(LogLevels.fatal, msg); }
			public void error(String msg)   { mLogger.logString(LogLevels.error, msg); }
			public void warning(String msg) { mLogger.logString(LogLevels.warning, msg); }
			public void info(String msg)    { mLogger.logString(LogLevels.info, msg); }
			public void fine(String msg)    { mLogger.logString(LogLevels.fine, msg); }
		});
		AppLog.info(getClass().getSimpleName()+" onCreate");

		createNotificationChannels();

		DETManager.getInstance().start();
	}

	private void createNotificationChannels() {
		// Notification channels exist only from API level 26 (O), so older versions skip this
		// step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// If no manager is returned, no channels are created and no error is reported.
			if (notificationManager != null) {
				// Visible channel, at low importance.
				NotificationChannel mainVisibleNotificationChannel =
						NotificationChannelHelper.newChannel("autoTestChannel",
								getString(R.string.auto_test_notification_channel_name),
								NotificationManager.IMPORTANCE_LOW);
				mainVisibleNotificationChannel.setDescription(
						getString(R.string.auto_test_notification_channel_description));
				mainVisibleNotificationChannel.enableLights(true);
				mainVisibleNotificationChannel.setLightColor(Color.RED);
				mainVisibleNotificationChannel.enableVibration(true);
				mainVisibleNotificationChannel.setShowBadge(false);
				// Re-creating a channel with an existing id on a later launch does not add a
				// duplicate.
				notificationManager.createNotificationChannel(mainVisibleNotificationChannel);

				// Background channel, at high importance despite its name.
				NotificationChannel mainBackgroundNotificationChannel =
						NotificationChannelHelper.newChannel("autoTestBackgroundChannel",
								getString(R.string.auto_test_background_notification_channel_name),
								NotificationManager.IMPORTANCE_HIGH);
				mainBackgroundNotificationChannel.setDescription(
						getString(R.string.auto_test_background_notification_channel_description));
				mainBackgroundNotificationChannel.enableLights(true);
				mainBackgroundNotificationChannel.setLightColor(Color.RED);
				mainBackgroundNotificationChannel.enableVibration(true);
				mainBackgroundNotificationChannel.setShowBadge(false);
				notificationManager.createNotificationChannel(mainBackgroundNotificationChannel);
			}
		}
	}
}
