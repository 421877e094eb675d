/*
 * Runs a DET test execution inside a foreground Android service so it keeps going while no
 * activity is attached, and mirrors its state in one notification. A client starts and binds
 * through startAndBindService, then calls initTest to obtain an ExecutionApi. Commands flow from
 * that API through ExecutionManagerAdapter to the DET execution manager, and events flow back
 * through the same adapter to whichever DETTestEventHandler is attached at the time. The adapter
 * caches the latest model, fan speed and pending dialog, so a client that attaches again gets them
 * replayed. dispose must be called to stop the execution, save the test, cancel the notification
 * and stop the service.
 */
package com.draletor.autotest;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETFlowDeviceConfigUpdateType;
import com.draletor.lib.det.DETGaugeInfo;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestEventHandler;
import com.draletor.lib.det.DETTestExecutionManager;
import com.draletor.lib.det.DETTestExecutionMessage;
import com.draletor.lib.det.DETTestExecutionMessageOption;
import com.draletor.lib.det.DETTestExecutionModel;
import com.draletor.lib.det.DETTestExecutionSource;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.EnvironmentValueType;
import com.draletor.lib.std.VectorEnvironmentInput;
import com.draletor.lib.std.VectorFlowDeviceConfigs;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.teccommon.types.ChannelState;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;

/**
 * Service used to run tests in the background.  It is started as a foreground service and
 * then bound; the bound client calls initTest() to get access to the ExecutionApi.
 */
public class TestExecutionService extends Service
{
	/**
	 * Returned from both onBind and onRebind, so every bound client reaches this same service
	 * instance through getService.
	 */
	private final IBinder mBinder = new TestExecutionBinder();
	/**
	 * Created together with the service, so getStatus and getTest can already be called in
	 * onCreate; both return null until a test exists.
	 */
	private final ExecutionManagerAdapter mExecutionAdapter = new ExecutionManagerAdapter();

	/**
	 * mStarted is set by the first onStartCommand and cleared by dispose, so teardown runs at most
	 * once per start. mBound picks the notification builder that showNotification uses.
	 */
	private boolean mStarted, mBound;
	/**
	 * Acquired in onCreate and released in onDestroy, so Wi-Fi multicast packets are received for
	 * the whole lifetime of the service.
	 */
	private WifiManager.MulticastLock mMulticastLock;
	/**
	 * Main-looper handler used to replay cached events after a client attaches again.
	 */
	private Handler mMainHandler;

	/**
	 * The foreground notification and every later notify share this ID, so each post replaces the
	 * previous one instead of stacking.
	 */
	private static final int NOTIFICATION = 1;
	private NotificationManager mNotificationManager;

	/**
	 * Alerting builder, configured in onCreate with DEFAULT_ALL and setOnlyAlertOnce(false), so
	 * each post can sound or vibrate again. It is used for interactive events while no client is
	 * bound.
	 */
	private NotificationCompat.Builder mNotificationBuilder;
	/**
	 * Quieter status builder used for the foreground notification, for status updates and for
	 * events while a client is bound.
	 */
	private NotificationCompat.Builder mUpdateNotificationBuilder;

	class TestExecutionBinder extends Binder
	{
		TestExecutionService getService()
		{
			return TestExecutionService.this;
		}
	}

	/**
	 * Returns the started component, or null if either the start or the bind fails; each failure
	 * is logged. The caller's ServiceConnection then receives the binder.
	 */
	public static ComponentName startAndBindService(Context context,
	                                                ServiceConnection connection)
	{
		Intent serviceIntent = new Intent(context, TestExecutionService.class);

		ComponentName startServiceResult;
		// On API 26 and up the service must be started as a foreground service and must call
		// startForeground soon afterwards, which onCreate does.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			startServiceResult = context.startForegroundService(serviceIntent);
		else
			startServiceResult = context.startService(serviceIntent);

		if (startServiceResult != null)
		{
			// BIND_ABOVE_CLIENT asks the system to treat the service as more important than the
			// binding client when memory is short. BIND_AUTO_CREATE creates the service if it does
			// not exist yet.
			if (context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE |
			    Context.BIND_ABOVE_CLIENT))
				return startServiceResult;

			AppLog.error("Could not bind to TestExecutionService");
		}
		else
			AppLog.error("Could not start TestExecutionService");

		return null;
	}

	@Override public void onCreate()
	{
		super.onCreate();
		mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		mMainHandler = new Handler(Looper.getMainLooper());
		// The application context is used to look up the Wi-Fi service rather than the service
		// context.
		WifiManager wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		mMulticastLock = wifiManager.createMulticastLock(TestExecutionService.class.getName());
		mMulticastLock.acquire();
		mNotificationBuilder = new NotificationCompat.Builder(this, "autoTestBackgroundChannel");
		// Color applies to small icon only; right now all notifications show the same small icon
		int color = ContextCompat.getColor(this, R.color.teccommon_color_primary);
		mNotificationBuilder.setSmallIcon(R.drawable.ic_run_test)
		                    .setColor(color)
		                    .setPriority(NotificationCompat.PRIORITY_HIGH)
		                    .setOnlyAlertOnce(false)
		                    .setDefaults(Notification.DEFAULT_ALL)
		                    .setCategory(NotificationCompat.CATEGORY_SERVICE);
		mUpdateNotificationBuilder = new NotificationCompat.Builder(this,
		   "autoTestChannel");
		mUpdateNotificationBuilder.setSmallIcon(R.drawable.ic_run_test)
		                    .setColor(color)
		                    .setPriority(NotificationCompat.PRIORITY_HIGH)
		                    .setCategory(NotificationCompat.CATEGORY_SERVICE);
		// Before any model update, getStatus returns null and no test is loaded, so this first
		// notification shows the app name with no content text.
		Notification notification = createNotification(mUpdateNotificationBuilder,
		   mExecutionAdapter.getStatus());
		// Called during creation so the foreground deadline is met even before onStartCommand
		// arrives.
		startForeground(NOTIFICATION, notification);
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId)
	{
		AppLog.info("TestExecutionService onStartCommand: %b", mStarted);
		super.onStartCommand(intent, flags, startId);
		// Only the first start binds the process to Wi-Fi and re-posts the foreground
		// notification; later start commands are only logged.
		if (!mStarted)
		{
			mStarted = true;
			TECApp.bindProcessToWifi();
			Notification notification = createNotification(mUpdateNotificationBuilder, null);
			startForeground(NOTIFICATION, notification);
		}
		// Don't want the Service re-created if it gets killed
		return START_NOT_STICKY;
	}

	/**
	 * onBind and onRebind both go through handleBind. onRebind is only delivered because onUnbind
	 * returns true.
	 */
	@Override public IBinder onBind(Intent intent)
	{
		handleBind();
		return mBinder;
	}

	@Override public void onRebind(Intent intent)
	{
		handleBind();
		super.onRebind(intent);
	}

	private void handleBind()
	{
		// Marking the service as bound makes showNotification use the quieter builder, because the
		// attached client shows the dialog itself.
		mBound = true;
		updateNotification();
	}

	/**
	 * Dropping the handler stops the adapter from calling into a client that has gone, while its
	 * cached events stay for replay. Returning true requests onRebind when a client binds again.
	 */
	@Override public boolean onUnbind(Intent intent)
	{
		mExecutionAdapter.clearTestEventHandler();
		mBound = false;
		// Skipped after dispose, because the notification has been cancelled there and posting it
		// again would bring it back.
		if (mStarted)
			updateNotification();
		return true;
	}

	@Override public void onDestroy()
	{
		AppLog.info("TestExecutionService onDestroy");
		super.onDestroy();
		if (mMulticastLock != null)
			mMulticastLock.release();
		// Undoes the bindProcessToWifi call made on the first onStartCommand.
		TECApp.unbindProcessFromWifi();
	}

	//
	// API called from activity
	//
	ExecutionApi initTest(String projectId, String testId, DETTestEventHandler testEventHandler)
	{
		// Only the first call uses projectId and testId to create the execution manager. Later
		// calls, for example from a recreated activity, only attach the new handler and replay the
		// cached state.
		mExecutionAdapter.initTest(projectId, testId, testEventHandler);
		// Refreshed so the notification title changes from the app name to the test id.
		updateNotification();
		return mExecutionAdapter;
	}

	void dispose()
	{
		AppLog.info("TestExecutionService dispose");
		// Guarded so that a second call, or a call before onStartCommand, does nothing.
		if (mStarted)
		{
			mStarted = false;
			mExecutionAdapter.dispose();
			// Both builders post under NOTIFICATION with no tag.
			mNotificationManager.cancel(NOTIFICATION);
			// While clients remain bound, the service is not destroyed until they also unbind.
			stopSelf();
		}
	}

	/** Adapter class used to proxy the test event handler's API, both directions: */
	private class ExecutionManagerAdapter extends DETTestEventHandler
	implements ExecutionApi
	{
		private DETProjectView mProject;
		private DETTestView mTest;

		/**
		 * Null until the first initTest and again after dispose. The ExecutionApi methods call it
		 * without a null check, so clients may use them only between those two points.
		 */
		private DETTestExecutionManager mTestExecutionManager;
		private DETTestEventHandler mTestEventHandler;

		/**
		 * Cached copies of the latest events, replayed by initializeTestEventHandler to a client
		 * that attaches later.
		 */
		private String mModelStructureJson;
		private DETTestExecutionModel mTestExecutionModel;
		private String mModelStateJson;
		private float mLastFanSpeed;
		/**
		 * Pending interactive or report event. While it is non-null, status updates do not replace
		 * its notification.
		 */
		private Runnable mLastDialogEvent;

		void initTest(String projectId, String testId, DETTestEventHandler testEventHandler)
		{
			if (mTestExecutionManager == null)
			{
				mProject = DET.getProjectManager().getProject(projectId);
				// The test is looked up from the project that was just fetched, so testId has to
				// belong to projectId.
				mTest = mProject.getTest(testId);
				// The handler is set before initialize, so events raised during initialization
				// already reach the client.
				mTestEventHandler = testEventHandler;
				// Passing this makes the adapter the single receiver of all manager events; it
				// caches them and forwards them.
				mTestExecutionManager = DET.getTestExecutionManager(mTest, this);
				mTestExecutionManager.initialize();
			}
			else
			{
				initializeTestEventHandler(testEventHandler);
			}
		}

		void dispose()
		{
			if (mTestExecutionManager != null)
			{
				// The manager field is nulled before saving, so a repeated dispose neither
				// disposes nor saves a second time.
				DET.disposeTestExecutionManager(mTestExecutionManager);
				mTestExecutionManager = null;
				mTest.save();
			}
		}

		//
		// Execution Manager API
		//

		@Override public DETProjectView getProject()
		{
			return mProject;
		}

		@Override public DETTestView getTest()
		{
			return mTest;
		}

		@Override public FlowUnits getFlowUnits()
		{
			return mTestExecutionManager.getFlowUnits();
		}

		@Override public TemperatureUnits getTemperatureUnits()
		{
			return mTestExecutionManager.getTemperatureUnits();
		}

		@Override public void onSelectGauge()
		{
			mTestExecutionManager.onSelectGauge();
		}

		@Override public void handleGaugeSelected(String gaugeId)
		{
			mTestExecutionManager.handleGaugeSelected(gaugeId);
			// Clearing the event once the answer is forwarded means a later client is not shown
			// the answered dialog again, and status updates to the notification resume.
			mLastDialogEvent = null;
		}

		@Override public void onSelectFlowDevice()
		{
			mTestExecutionManager.onSelectFlowDevice();
		}

		@Override public void handleFlowDeviceSelected(String flowDeviceName)
		{
			mTestExecutionManager.handleFlowDeviceSelected(flowDeviceName);
			mLastDialogEvent = null;
		}

		@Override public void onSelectFlowDeviceConfig()
		{
			mTestExecutionManager.onSelectFlowDeviceConfig();
		}

		@Override public void handleFlowDeviceConfigSelected(FlowDeviceConfigs flowDeviceConfig)
		{
			mTestExecutionManager.handleFlowDeviceConfigSelected(flowDeviceConfig);
			mLastDialogEvent = null;
		}

		@Override public void onStopFan()
		{
			mTestExecutionManager.onStopFan();
			// Caching 0 makes a replay report the fan as stopped.
			mLastFanSpeed = 0.0f;
		}

		@Override public void onFanSpeedChanged(float fanSpeed)
		{
			mTestExecutionManager.onFanSpeedChanged(fanSpeed);
			// Cached so that a client attaching again receives the last fan speed it or another
			// client requested.
			mLastFanSpeed = fanSpeed;
		}

		@Override public void onStartStop()
		{
			mTestExecutionManager.onStartStop();
		}

		@Override public void handleTestStopped()
		{
			mTestExecutionManager.handleTestStopped();
			mLastDialogEvent = null;
		}

		@Override public void handleTestEnded()
		{
			mTestExecutionManager.handleTestEnded();
			mLastDialogEvent = null;
		}

		@Override public void handleTestContinued()
		{
			mTestExecutionManager.handleTestContinued();
			mLastDialogEvent = null;
		}

		@Override public void onClear()
		{
			mTestExecutionManager.onClear();
		}

		@Override public void onSample()
		{
			mTestExecutionManager.onSample();
		}

		@Override public void handleSelectCanceled()
		{
			mTestExecutionManager.handleSelectCanceled();
			mLastDialogEvent = null;
		}

		@Override public void handleUpdateFlowDeviceConfigCanceled()
		{
			mTestExecutionManager.handleUpdateFlowDeviceConfigCanceled();
			mLastDialogEvent = null;
		}


		@Override public void handleBaselineCanceled()
		{
			mTestExecutionManager.handleBaselineCanceled();
			mLastDialogEvent = null;
		}

		@Override public void handleUserInputCanceled()
		{
			mTestExecutionManager.handleUserInputCanceled();
			mLastDialogEvent = null;
		}

		@Override public void handleAdjustTargetPressures()
		{
			mTestExecutionManager.handleAdjustTargetPressures();
			mLastDialogEvent = null;
		}

		@Override public void handleAdjustTargetPressuresCanceled()
		{
			mTestExecutionManager.handleAdjustTargetPressuresCanceled();
			mLastDialogEvent = null;
		}

		@Override public void setEnvironmentValue(EnvironmentValueType type, float value)
		{
			// Forwarded unchanged; environment values are not cached here.
			mTestExecutionManager.setEnvironmentValue(type, value);
		}

		@Override public void handleMessageOptionSelected(DETTestExecutionSource source,
		                                                  DETTestExecutionMessageOption option)
		{
			mTestExecutionManager.handleMessageOptionSelected(source, option);
			mLastDialogEvent = null;
		}

		@Override public void clearDialogEvent()
		{
			// Lets the client drop the pending event without sending any answer to the manager.
			mLastDialogEvent = null;
		}

		//
		// Helper methods for managing state
		//

		String getStatus()
		{
			// Null before the first model update; createNotification then shows no content text.
			if (mTestExecutionModel == null)
				return null;
			return TestExecutionActivity.getStatusBarText(TestExecutionService.this,
			   mTestExecutionModel);
		}

		void clearTestEventHandler()
		{
			// Called from onUnbind; later events are still cached but are not forwarded until
			// initTest attaches a new handler.
			mTestEventHandler = null;
		}

		private void initializeTestEventHandler(DETTestEventHandler testEventHandler)
		{
			mTestEventHandler = testEventHandler;
			// Posted to the main looper so the replay runs after initTest has returned the
			// ExecutionApi. It delivers structure, then model, then fan speed, then the pending
			// dialog.
			mMainHandler.post(() -> {
				if (mModelStructureJson != null)
					mTestEventHandler.onModelInitializedEvent(mModelStructureJson);
				if (mTestExecutionModel != null)
					mTestEventHandler.onModelUpdatedEvent(mTestExecutionModel, mModelStateJson);
				mTestEventHandler.onFanSpeedChangeEvent(mLastFanSpeed);
				// Read into a local so the runnable that was checked for null is the same one that
				// runs, even if a handle call clears the field meanwhile.
				Runnable dialogEvent = mLastDialogEvent;
				if (dialogEvent != null)
					dialogEvent.run();
			});
		}

		//
		// TestEventHandler receiver
		//

		@Override public void onModelInitializedEvent(String modelStructureJson)
		{
			// Kept so a client that attaches later can rebuild the model view before it gets any
			// state update.
			mModelStructureJson = modelStructureJson;
			if (mTestEventHandler != null)
				mTestEventHandler.onModelInitializedEvent(modelStructureJson);
		}

		@Override public void onModelUpdatedEvent(DETTestExecutionModel testExecutionModel,
		                                          String modelStateJson)
		{
			mTestExecutionModel = testExecutionModel;
			mModelStateJson = modelStateJson;
			// Never update the notification if it is holding an interactive or report event!
			if (mLastDialogEvent == null)
				updateNotification();
			if (mTestEventHandler != null)
				mTestEventHandler.onModelUpdatedEvent(mTestExecutionModel, mModelStateJson);
		}

		/**
		 * Pressure and flow readings are only forwarded, not cached, so a client that attaches
		 * later sees only new readings.
		 */
		@Override public void onChannelAPressureEvent(ChannelState state, double pressure)
		{
			if (mTestEventHandler != null)
				mTestEventHandler.onChannelAPressureEvent(state, pressure);
		}

		@Override public void onChannelBPressureEvent(ChannelState state, double pressure)
		{
			if (mTestEventHandler != null)
				mTestEventHandler.onChannelBPressureEvent(state, pressure);
		}

		@Override public void onChannelBFlowEvent(ChannelState state, double flow)
		{
			if (mTestEventHandler != null)
				mTestEventHandler.onChannelBFlowEvent(state, flow);
		}

		/**
		 * Progress is not cached either; the next model update or progress event brings a new
		 * client up to date.
		 */
		@Override public void onProgressEvent(float percentCompleted)
		{
			if (mTestEventHandler != null)
				mTestEventHandler.onProgressEvent(percentCompleted);
		}

		@Override public void onFanSpeedChangeEvent(float fanDrive)
		{
			// Fan speed reported by the manager overwrites any value set from the client side.
			mLastFanSpeed = fanDrive;
			if (mTestEventHandler != null)
				mTestEventHandler.onFanSpeedChangeEvent(fanDrive);
		}

		@Override public void onSelectGaugeEvent(String selectedGauge, DETGaugeInfo gaugeInfo)
		{
			// The gauge title resource becomes the notification text, and the runnable delivers
			// the selection dialog now or on replay.
			processEvent(R.string.test_execution_select_gauge_title,
			             () -> {
			                 if (mTestEventHandler != null)
			                 mTestEventHandler.onSelectGaugeEvent(selectedGauge, gaugeInfo);
			             });
		}

		@Override public void onSelectFlowDeviceEvent(VectorString flowDevices,
		                                              int selectedIdx)
		{
			processEvent(R.string.test_execution_select_flow_device_title,
			             () -> {
			                 if (mTestEventHandler != null)
			                     mTestEventHandler.onSelectFlowDeviceEvent(flowDevices,
			                         selectedIdx);
			             });
		}

		@Override public void onSelectFlowDeviceConfigEvent(VectorFlowDeviceConfigs
		                                                    flowDeviceConfigs, int selectedIdx)
		{
			processEvent(R.string.test_execution_select_flow_device_config_title,
			             () -> mTestEventHandler.onSelectFlowDeviceConfigEvent(
			                    flowDeviceConfigs, selectedIdx));
		}

		@Override public void onUpdateFlowDeviceConfigEvent(
		  DETFlowDeviceConfigUpdateType updateType, FlowDeviceConfigs flowDeviceConfigs)
		{
			processEvent(R.string.test_execution_update_flow_device_config_title,
			             () -> mTestEventHandler.onUpdateFlowDeviceConfigEvent(updateType,
			                    flowDeviceConfigs));

		}

		@Override public void onBaselineStartEvent()
		{
			processEvent(R.string.test_execution_baseline_start_title,
			             () -> mTestEventHandler.onBaselineStartEvent());
		}

		@Override public void onBaselineEndEvent()
		{
			processEvent(R.string.test_execution_baseline_stop_title,
			             () -> mTestEventHandler.onBaselineEndEvent());
		}

		@Override public void onTestComplete()
		{
			processEvent(R.string.test_execution_test_complete_title,
			             () -> mTestEventHandler.onTestComplete());
		}

		/**
		 * Forwarded only; mLastDialogEvent is left as it is until a handle or clear call.
		 */
		@Override public void onDismissOpenDialog()
		{
			if (mTestEventHandler != null)
				mTestEventHandler.onDismissOpenDialog();
		}

		@Override public void onShowAdjustTargetPressuresMessage()
		{
			processEvent(R.string.test_execution_adjust_target_pressures_title,
			             () -> mTestEventHandler.onShowAdjustTargetPressuresMessage());
		}

		@Override public void onShowInformationMessage(DETTestExecutionMessage message)
		{
			processEvent(R.string.test_execution_information_notification,
			             () -> mTestEventHandler.onShowInformationMessage(message));
		}

		@Override public void onShowWarningMessage(DETTestExecutionMessage message)
		{
			processEvent(R.string.test_execution_warning_notification,
			             () -> mTestEventHandler.onShowWarningMessage(message));
		}

		@Override public void onShowStopTestConfirmation(DETTestExecutionMessage message)
		{
			processEvent(R.string.test_execution_stop_test_notification,
			             () -> mTestEventHandler.onShowStopTestConfirmation(message));
		}

		@Override public void onShowStopEndTestConfirmation(String title,
		   DETTestExecutionMessage message)
		{
			processEvent(R.string.test_execution_stop_test_notification,
			             () -> mTestEventHandler.onShowStopEndTestConfirmation(title, message));

		}

		@Override public void onUserInput(VectorEnvironmentInput environmentInputs)
		{
			processEvent(R.string.test_execution_environmental_conditions_title,
			             () -> mTestEventHandler.onUserInput(environmentInputs));
		}

		@Override public void onShowMessage(DETTestExecutionSource source, String title,
		                      String message, String button1, String button2, String button3)
		{
			// Message titles arrive as strings and go straight to the notification without a
			// resource lookup.
			processEvent(title, () -> mTestEventHandler.onShowMessage(source, title,
			                              message, button1, button2, button3));
		}

		@Override public void onShowMessage(DETTestExecutionSource source, String title,
		                                    String message, String button1, String button2)
		{
			processEvent(title, () -> mTestEventHandler.onShowMessage(source, title, message,
			                                                         button1, button2));
		}

		@Override public void onShowMessage(DETTestExecutionSource source, String title,
		                                    String message, String button)
		{
			processEvent(title, () -> mTestEventHandler.onShowMessage(source, title, message,
			                                                         button));
		}

		/**
		 * Forwarded only, and neither cached nor shown as a notification, so a client that is not
		 * attached does not receive it.
		 */
		@Override public void onShowReport()
		{
			if (mTestEventHandler != null)
				mTestEventHandler.onShowReport();
		}

		private void processEvent(int titleId, Runnable dialogEvent)
		{
			// Resolves the resource through the outer service's getString.
			processEvent(getString(titleId), dialogEvent);
		}

		/**
		 * Every interactive or report event is shown as a notification and kept as the pending
		 * dialog event, so a client that attaches later gets it replayed. It is then delivered at
		 * once if a client is attached. Each handle*() or cancel call clears it once the user has
		 * answered, also when the answer comes during the delivery.
		 */
		private void processEvent(String title, Runnable dialogEvent)
		{
			showNotification(title);
			// Assigning before run is what lets a handle call made inside run clear the event;
			// assigning after run would keep an answered dialog for replay.
			mLastDialogEvent = dialogEvent;
			if (mTestEventHandler != null)
				dialogEvent.run();
		}
	}

	/** Interface to make available to Activity class. */
	interface ExecutionApi
	{
		/**
		 * Implemented by ExecutionManagerAdapter. Command methods forward to the execution
		 * manager, and the handle and cancel methods also clear the pending dialog event.
		 */
		DETProjectView getProject();
		DETTestView getTest();
		FlowUnits getFlowUnits();
		TemperatureUnits getTemperatureUnits();
		void onSelectGauge();
		void handleGaugeSelected(String gaugeId);
		void onSelectFlowDevice();
		void handleFlowDeviceSelected(String flowDeviceName);
		void onSelectFlowDeviceConfig();
		void handleFlowDeviceConfigSelected(FlowDeviceConfigs flowDeviceConfig);
		void onStopFan();
		void onFanSpeedChanged(float fanDrive);
		void onStartStop();
		void handleTestStopped();
		void handleTestEnded();
		void handleTestContinued();
		void onClear();
		void onSample();
		void handleSelectCanceled();
		void handleUpdateFlowDeviceConfigCanceled();
		void handleBaselineCanceled();
		void handleUserInputCanceled();
		void handleAdjustTargetPressures();
		void handleAdjustTargetPressuresCanceled();
		void setEnvironmentValue(EnvironmentValueType variable, float value);
		void handleMessageOptionSelected(DETTestExecutionSource source,
		                                 DETTestExecutionMessageOption option);
		void clearDialogEvent();
	}

	private void showNotification(String title)
	{
		// With no client bound the alerting builder is used, so the user is told about an event
		// that needs an answer; a bound client shows it itself.
		Notification notification = createNotification(mBound ? mUpdateNotificationBuilder :
		                                               mNotificationBuilder, title);
		mNotificationManager.notify(NOTIFICATION, notification);
	}

	private void updateNotification()
	{
		// Always uses the quieter builder, so status refreshes do not sound or vibrate.
		Notification notification = createNotification(mUpdateNotificationBuilder,
		   mExecutionAdapter.getStatus());
		mNotificationManager.notify(NOTIFICATION, notification);
	}

	private Notification createNotification(NotificationCompat.Builder builder, String contentText)
	{
		// The builders are shared and reused, so each call overwrites the title, text and content
		// intent left by the previous one.
		DETTestView test = mExecutionAdapter.getTest();
		// Until a test is loaded, the app name is used as the title.
		String title = (test == null ? getString(R.string.app_name) : test.getTestId());
		builder.setContentTitle(title).setContentText(contentText);
		// Create explicit intent for activity in your app
		Intent intent = new Intent(this, LaunchActivity.class);
		// Tapping the notification opens LaunchActivity with the resumeTestExecution extra set to
		// true.
		intent.putExtra("resumeTestExecution", true);
		builder.setContentIntent(
		  PendingIntent.getActivity(this, 0, intent,
		    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		return builder.build();
	}
}
