/*
 * Runs the screen for one test in progress. It draws live readings, a status bar, device buttons
 * and a chart page in a WebView, and shows the dialogs the test engine asks for. Binding to
 * TestExecutionService waits until both onStart and the page load have happened. Each connection
 * calls initTest with the project and test ids and the single TestEventHandler, and gets back an
 * ExecutionApi. Engine events then arrive on that handler, which stores the latest model,
 * refreshes the widgets and pushes JSON into the page. Button presses and dialog answers go back
 * through mExecutionApi. mExecutionApi, mProject and mTest are nulled whenever the service is
 * unbound or lost.
 */
package com.draletor.autotest;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETConnectionState;
import com.draletor.lib.det.DETFlowDeviceConfigUpdateType;
import com.draletor.lib.det.DETGaugeInfo;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestEventHandler;
import com.draletor.lib.det.DETTestExecutionMessage;
import com.draletor.lib.det.DETTestExecutionMessageOption;
import com.draletor.lib.det.DETTestExecutionModel;
import com.draletor.lib.det.DETTestExecutionSource;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.BarometricPressureSource;
import com.draletor.lib.det.types.EnvironmentInput;
import com.draletor.lib.det.types.EnvironmentValueType;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.std.VectorEnvironmentInput;
import com.draletor.lib.std.VectorFlowDeviceConfigs;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.teccommon.types.ChannelState;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.GaugeModel;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.InputValidators;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TestExecutionActivity extends AppCompatActivity {
	/**
	 * Registered as a field initializer because AndroidX requires result launchers to be
	 * registered before the activity reaches the started state. The result code and data are
	 * ignored, so any return from the report screen, whether confirmed or backed out of, marks the
	 * test for continuation.
	 */
	private final ActivityResultLauncher<Intent> mShowReport = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			// The service may not be bound yet; the test is continued once it connects.
			mContinueOnReportClosed = true;
		}
	});

	/**
	 * Set by the report launcher callback and consumed exactly once in onServiceConnected, which
	 * calls handleTestContinued and clears it. While the report screen is on top, onStop has
	 * unbound the service, so the flag carries the request across the rebind.
	 */
	private boolean mContinueOnReportClosed = false;

	/**
	 * Static and package-visible so the mapping can be reused without an activity instance. The
	 * four cruise states format the model's current target pressure into their string. Any status
	 * not listed, including an explicit disconnected state, falls to the disconnected text.
	 */
	static String getStatusBarText(Context context, DETTestExecutionModel statusBarTextViewModel) {
		String text;
		switch (statusBarTextViewModel.getStatusText()) {
			case STATUSBARTEXT_BASELINE:
				text = context.getString(R.string.test_execution_status_text_baseline);
				break;
			case STATUSBARTEXT_BASELINE_AUTOZEROING:
				text = context.getString(R.string.test_execution_status_text_baseline_autozeroing);
				break;
			case STATUSBARTEXT_BASELINE_SAMPLING:
				text = context.getString(R.string.test_execution_status_text_baseline_sampling);
				break;
			case STATUSBARTEXT_CRUISE:
				text = context.getString(R.string.test_execution_status_text_cruise_format, statusBarTextViewModel.getCurrentTargetPressure());
				break;
			case STATUSBARTEXT_CRUISE_SEEKING:
				text = context.getString(R.string.test_execution_status_text_cruise_seeking_format, statusBarTextViewModel.getCurrentTargetPressure());
				break;
			case STATUSBARTEXT_CRUISE_AUTOZEROING:
				text = context.getString(R.string.test_execution_status_text_cruise_autozeroing_format, statusBarTextViewModel.getCurrentTargetPressure());
				break;
			case STATUSBARTEXT_CRUISE_SAMPLING:
				text = context.getString(R.string.test_execution_status_text_cruise_sampling_format, statusBarTextViewModel.getCurrentTargetPressure());
				break;
			case STATUSBARTEXT_MONITORING:
				text = context.getString(R.string.test_execution_status_text_monitoring);
				break;
			case STATUSBARTEXT_MONITORING_LOW_BATTERY:
				text = context.getString(R.string.test_execution_status_text_monitoring_low_battery);
				break;
			case STATUSBARTEXT_RECONNECTING:
				text = context.getString(R.string.test_execution_status_text_reconnecting);
				break;
			default:
				text = context.getString(R.string.test_execution_status_text_disconnected);
				break;
		}
		return text;
	}

	/**
	 * The slider works in tenths of a fan-speed unit. A slider position of 455 is sent as 455 /
	 * 10.0 = 45.5, and an incoming speed of 45.5 is shown as position 455. The maximum of 1000
	 * therefore corresponds to a fan speed of 100.0.
	 */
	private static final int MAX_FAN_SPEED = 1000;
	private static final float FAN_SPEED_SCALE = 10.0f;

	/**
	 * Identify the test to run. They come from the launching intent on first creation and from the
	 * saved instance state after recreation, and they are passed to initTest on every service
	 * connection.
	 */
	private String mProjectId;
	private String mTestId;
	private TextView mGaugeButton;
	private TextView mGaugeLabel;
	private TextView mFlowDeviceButton;
	private TextView mFlowDeviceLabel;
	private TextView mFlowDeviceConfigButton;
	private TextView mChAValueLabel;
	private TextView mChAAdjustedLabel;
	private ImageView mWindAssistantImageView;
	private TextView mChBValueLabel;
	private TextView mFlowValueLabel;
	private TextView mFlowLabel;
	/**
	 * Custom subclass declared below, so the status bar can draw a progress overlay behind its
	 * text.
	 */
	private TECProgressTextView mStatusTextLabel;
	private Button mStopFanButton;
	private SeekBar mFanSpeedSlider;
	private Button mStartStopButton;
	private Button mClearButton;
	private Button mSampleButton;
	private WebView mTestReadingsWebView;
	/**
	 * Kept as a field so onFanSpeedChangeEvent can ask whether the user is currently dragging the
	 * slider.
	 */
	private SeekBarChangeListener mFanSpeedSliderChangeListener;
	private DETTestEventHandler mTestEventHandler;
	/**
	 * The latest model delivered by onModelUpdatedEvent. It stays null until the first update
	 * arrives, which is why dispose checks it for null before asking whether a test is running.
	 */
	private DETTestExecutionModel mTestExecutionModel;
	private DETProjectView mProject;
	private DETTestView mTest;
	private TemperatureUnits mTemperatureUnits;
	private FlowUnits mFlowUnits;
	/**
	 * True between onStart and onStop. It is one of the two gates checked by startAndBindService.
	 */
	private boolean mStarted = false;
	/**
	 * True only while a connection delivered by onServiceConnected is held. onStop uses it to
	 * decide whether unbindService is needed.
	 */
	private boolean mBound = false;
	private ServiceConnection mServiceConnection;
	/**
	 * The service object is not cleared on unbind, unlike mExecutionApi. dispose can therefore
	 * still reach the last connected service after onStop.
	 */
	private TestExecutionService mTestExecutionService;
	private TestExecutionService.ExecutionApi mExecutionApi;
	/**
	 * Set once the readings page has loaded. It is the second gate in startAndBindService.
	 */
	private boolean mTestReadingsLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLog.info("TestExecutionActivity onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_execution);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.teccommon_ic_action_close);
		}

		mGaugeButton = findViewById(R.id.gauge_button);
		mGaugeLabel = findViewById(R.id.gauge_label);
		mFlowDeviceButton = findViewById(R.id.flow_device_button);
		mFlowDeviceLabel = findViewById(R.id.flow_device_label);
		mFlowDeviceConfigButton = findViewById(R.id.flow_device_config_button);
		mChAValueLabel = findViewById(R.id.channel_a_value);
		mChAAdjustedLabel = findViewById(R.id.channel_a_adjusted_label);
		TextView chALabel = findViewById(R.id.channel_a_label);
		mWindAssistantImageView = findViewById(R.id.wind_assistant_image_view);
		mChBValueLabel = findViewById(R.id.channel_b_value);
		mFlowValueLabel = findViewById(R.id.flow_value);
		mFlowLabel = findViewById(R.id.flow_label);
		mStatusTextLabel = findViewById(R.id.status_text);
		mStopFanButton = findViewById(R.id.stop_fan_button);
		mFanSpeedSlider = findViewById(R.id.fan_speed_slider);
		mStartStopButton = findViewById(R.id.start_stop_button);
		mClearButton = findViewById(R.id.clear_button);
		mSampleButton = findViewById(R.id.sample_button);
		mTestReadingsWebView = findViewById(R.id.test_readings);
		// JavaScript must be enabled because the event handler calls script functions in the page
		// through evaluateJavascript. File access is needed because the page is loaded from a
		// local file URI. The wide viewport and overview mode settings make the page scale to the
		// view's width.
		final WebSettings webSettings = mTestReadingsWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowFileAccess(true);
		// onPageFinished triggers binding, so engine events that call into the page only start
		// after the page has loaded. The two error callbacks only log and do not block binding.
		mTestReadingsWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				mTestReadingsLoaded = true;
				startAndBindService();
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				AppLog.error("onReceivedError: errorCode=%d, description=%s, failingUrl=%s",
						error.getErrorCode(), error.getDescription(), request.getUrl());
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				AppLog.error("onReceivedError: request=%s, error=%s", request, errorResponse);
			}
		});
		// The page path comes from the resource manager and is turned into a file URI before
		// loading.
		final Uri uri = Uri.fromFile(new File(DET.getResourcesManager().getResourcePath("test-readings.html")));
		mTestReadingsWebView.loadUrl(uri.toString());
		mFanSpeedSlider.setMax(MAX_FAN_SPEED);
		// Only changes made by the user are forwarded to the engine. Programmatic setProgress
		// calls from onFanSpeedChangeEvent report fromUser as false, so engine updates are not
		// echoed back. For example, dragging to 620 sends a fan speed of 62.0.
		mFanSpeedSliderChangeListener = new SeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					mExecutionApi.onFanSpeedChanged(progress / FAN_SPEED_SCALE);
				}
			}
		};
		mFanSpeedSlider.setOnSeekBarChangeListener(mFanSpeedSliderChangeListener);
		// Saved state takes precedence over the intent. The getString default is the field's
		// current value, which is still null at this point.
		if (savedInstanceState != null) {
			mProjectId = savedInstanceState.getString("projectId", mProjectId);
			mTestId = savedInstanceState.getString("testId", mTestId);
		}
		else {
			final Intent intent = getIntent();
			mProjectId = intent.getStringExtra("projectId");
			mTestId = intent.getStringExtra("testId");
		}
		setTitle(getString(R.string.test_execution_title_format, mTestId));
		// All three readouts start in the disconnected form with a zero value until the first
		// channel events arrive.
		mChAValueLabel.setText(DETUiHelpers.getPressureValueText(ChannelState.METERVALUE_DISCONNECTED, 0.0));
		mChBValueLabel.setText(DETUiHelpers.getPressureValueText(ChannelState.METERVALUE_DISCONNECTED, 0.0));
		mFlowValueLabel.setText(DETUiHelpers.getFlowValueText(ChannelState.METERVALUE_DISCONNECTED, 0.0));
		// A single handler instance is created and reused across every reconnection, so any dialog
		// it tracks survives a rebind.
		mTestEventHandler = new TestEventHandler();
		mServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName className, IBinder service) {
				mBound = true;
				TestExecutionService.TestExecutionBinder binder = (TestExecutionService.TestExecutionBinder)service;
				mTestExecutionService = binder.getService();
				// initTest runs on every connection, including reconnects after onStop and
				// onStart. The returned API and the project and test views obtained from it are
				// valid only until the next unbind or disconnect.
				mExecutionApi = mTestExecutionService.initTest(mProjectId, mTestId, mTestEventHandler);
				mProject = mExecutionApi.getProject();
				mTest = mExecutionApi.getTest();
				// Envelope tests label channel A with the building text. Every other test type
				// uses the duct text.
				chALabel.setText(mTest.getTestType() == TestType.TESTTYPE_ENVELOPE ? R.string.test_execution_channel_a_label_building : R.string.test_execution_channel_a_label_duct);
				mTemperatureUnits = mExecutionApi.getTemperatureUnits();
				mFlowUnits = mExecutionApi.getFlowUnits();
				// The flow label follows the configured units. Any units other than litres per
				// second or cubic metres per hour, including unexpected values, get the CFM label.
				switch (mFlowUnits) {
					case FLOWUNITS_LPS:
						mFlowLabel.setText(R.string.test_execution_flow_label_text_lps);
						break;
					case FLOWUNITS_M3H:
						mFlowLabel.setText(R.string.test_execution_flow_label_text_m3h);
						break;
					case FLOWUNITS_CFM:
					default:
						mFlowLabel.setText(R.string.test_execution_flow_label_text_cfm);
						break;
				}
				// Continue the test if the report was closed while the service was not bound.
				if (mContinueOnReportClosed) {
					mExecutionApi.handleTestContinued();
					mContinueOnReportClosed = false;
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName className) {
				// The system calls this when the service's process goes away, which is separate
				// from a voluntary unbind in onStop.
				mBound = false;
				// Need to eliminate stale references to the service.
				mExecutionApi = null;
				mProject = null;
				mTest = null;
			}
		};
	}

	/**
	 * The first onStart usually comes before the page finishes loading, in which case
	 * onPageFinished does the binding. After a stop and restart the page is already loaded, so
	 * this call performs the rebind.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mStarted = true;
		startAndBindService();
	}

	/**
	 * Dismissing dialogs first stops a dialog from outliving the binding its buttons rely on.
	 * Unbinding here means every trip to the background, including opening the report screen,
	 * requires a fresh connection and initTest when the activity returns.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Remove any open dialogs while we are in the background.
		mTestEventHandler.onDismissOpenDialog();
		mStarted = false;
		if (mBound) {
			unbindService(mServiceConnection);
			mBound = false;
			// Prevent stale references to the service.
			mExecutionApi = null;
			mProject = null;
			mTest = null;
		}
	}

	/**
	 * The result of dispose is not used here, because the activity is finishing regardless.
	 */
	@Override
	protected void onDestroy() {
		AppLog.info("TestExecutionActivity onDestroy");
		super.onDestroy();
		if (isFinishing()) {
			// Only dispose when finishing, not when the system destroys us for other reasons.
			dispose();
		}
	}

	/**
	 * The ids are saved only when both are known. Otherwise a recreated activity falls back to
	 * reading them from the intent again.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (mProjectId != null && mTestId != null) {
			outState.putString("projectId", mProjectId);
			outState.putString("testId", mTestId);
		}
	}

	/**
	 * The home button, shown as a close icon, behaves like back. The screen is finished only if
	 * dispose allows it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (dispose()) {
				finish();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back navigation is swallowed while a test is running, because dispose then returns false
	 * after showing its warning.
	 */
	@Override
	public void onBackPressed() {
		if (dispose()) {
			super.onBackPressed();
		}
	}

	/**
	 * Called from both onStart and onPageFinished. Whichever of the two conditions becomes true
	 * second performs the start and bind, so the order in which they happen does not matter.
	 */
	private void startAndBindService() {
		if (mStarted && mTestReadingsLoaded) {
			TestExecutionService.startAndBindService(this, mServiceConnection);
		}
	}

	/**
	 * Returns false, and shows a non-cancelable warning, when the latest model reports a running
	 * test. Callers must then keep the screen open. Otherwise it disposes the last connected
	 * service, if there ever was one, and returns true so the caller may close the screen.
	 */
	private boolean dispose() {
		if (mTestExecutionModel != null && mTestExecutionModel.isTestRunning()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.test_execution_warning_title)
					.setMessage(R.string.test_execution_close_error_test_running)
					.setCancelable(false)
					.setPositiveButton(R.string.teccommon_dialog_ok_button_text, null);
			TECUiUtils.addKeyHandlers(builder.show());
			return false;
		}
		if (mTestExecutionService != null) {
			mTestExecutionService.dispose();
		}
		return true;
	}

	/**
	 * Requires a non-null mTestExecutionModel. It is called only from onModelUpdatedEvent, right
	 * after the model is assigned. Every enabled state and visibility on screen is taken from the
	 * model rather than computed locally.
	 */
	private void updateTestStateUi() {
		mGaugeButton.setText(getGaugeButtonText());
		mGaugeButton.setEnabled(mTestExecutionModel.getGaugeButtonEnabled());
		mGaugeLabel.setText(getGaugeModelLabelText());
		updateConnectionTypeIcon();

		mFlowDeviceButton.setText(mTestExecutionModel.getFlowDeviceButtonText());
		mFlowDeviceButton.setEnabled(mTestExecutionModel.getFlowDeviceButtonEnabled());
		mFlowDeviceLabel.setText(DETUiHelpers.getFlowDeviceValueText(mTestExecutionModel.getFlowDeviceModel()));
		mFlowDeviceConfigButton.setText(DETUiHelpers.getFlowDeviceConfigValueText(mTestExecutionModel.getFlowDeviceConfig()));
		mFlowDeviceConfigButton.setEnabled(mTestExecutionModel.getFlowDeviceConfigButtonEnabled());
		TECUiUtils.setVisible(mChAAdjustedLabel, mTestExecutionModel.getChannelAAdjustedVisible());
		TECUiUtils.setVisible(mWindAssistantImageView, mTestExecutionModel.getWindAssistantIconVisible());
		TECUiUtils.setVisible(mChBValueLabel, mTestExecutionModel.getChannelBVisible());
		TECUiUtils.setVisible(mFlowValueLabel, mTestExecutionModel.getFlowVisible());
		mStatusTextLabel.setText(getStatusBarText());
		mStatusTextLabel.setBackgroundColor(getStatusTextBackgroundColor());
		mStopFanButton.setEnabled(mTestExecutionModel.getStopFanButtonEnabled());
		mFanSpeedSlider.setEnabled(mTestExecutionModel.getFanSpeedSliderEnabled());
		mStartStopButton.setText(getStartStopButtonText());
		mStartStopButton.setEnabled(mTestExecutionModel.getStartStopButtonEnabled());
		mClearButton.setEnabled(mTestExecutionModel.getClearButtonEnabled());
		mSampleButton.setEnabled(mTestExecutionModel.getSampleButtonEnabled());
	}

	/**
	 * A connected local gauge shows the Bluetooth icon and a connected remote gauge shows the
	 * Wi-Fi icon. With no connection, both are hidden. INVISIBLE is used instead of GONE so the
	 * icons keep their space and the header layout does not shift.
	 */
	private void updateConnectionTypeIcon() {
		if (mTestExecutionModel.isConnected()) {
			if (mTestExecutionModel.isLocal()) {
				findViewById(R.id.imageViewBluetooth).setVisibility(View.VISIBLE);
				findViewById(R.id.imageViewWifi).setVisibility(View.INVISIBLE);
			}
			else {
				findViewById(R.id.imageViewBluetooth).setVisibility(View.INVISIBLE);
				findViewById(R.id.imageViewWifi).setVisibility(View.VISIBLE);
			}
		}
		else {
			findViewById(R.id.imageViewBluetooth).setVisibility(View.INVISIBLE);
			findViewById(R.id.imageViewWifi).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * An unknown gauge model shows the generic gauge label instead of a model name.
	 */
	private String getGaugeModelLabelText() {
		GaugeModel gaugeModel = mTestExecutionModel.getGaugeModel();
		if (gaugeModel == GaugeModel.GAUGEMODEL_UNKNOWN) {
			return getString(R.string.test_execution_gauge_label);
		}
		return DETUiHelpers.getGaugeModelValueText(gaugeModel);
	}

	/**
	 * The model reports three connection states as the string form of their enum constants, and
	 * these are swapped for localized button titles. Any other text, such as a gauge identifier,
	 * is shown unchanged.
	 */
	private String getGaugeButtonText() {
		String gaugeButtonText = mTestExecutionModel.getGaugeButtonText();
		if (gaugeButtonText.equals(DETConnectionState.CONNECTIONSTATE_SEARCHING.toString())) {
			return getString(R.string.test_execution_gauge_button_searching_title);
		}
		if (gaugeButtonText.equals(DETConnectionState.CONNECTIONSTATE_CONNECTING.toString())) {
			return getString(R.string.test_execution_gauge_button_connecting_title);
		}
		if (gaugeButtonText.equals(DETConnectionState.CONNECTIONSTATE_DISCONNECTED.toString())) {
			return getString(R.string.test_execution_gauge_button_connect_title);
		}
		return gaugeButtonText;
	}

	private String getStatusBarText() {
		return getStatusBarText(this, mTestExecutionModel);
	}

	/**
	 * Only green and yellow have their own colours. Any other model value uses dark gray.
	 */
	private int getStatusTextBackgroundColor() {
		int resId;
		switch (mTestExecutionModel.getStatusTextBackgroundColor()) {
			case STATUSBARBGCOLOR_GREEN:
				resId = R.color.test_execution_status_bar_green;
				break;
			case STATUSBARBGCOLOR_YELLOW:
				resId = R.color.test_execution_status_bar_yellow;
				break;
			default:
				resId = R.color.test_execution_status_bar_dark_gray;
				break;
		}
		return ContextCompat.getColor(this, resId);
	}

	/**
	 * Only the START value gets the start label. Every other value shows the stop label.
	 */
	private String getStartStopButtonText() {
		String text;
		switch (mTestExecutionModel.getStartStopButtonText()) {
			case STARTSTOPBUTTONTEXT_START:
				text = getString(R.string.test_execution_start_stop_button_text_start_test);
				break;
			default:
				text = getString(R.string.test_execution_start_stop_button_text_stop_test);
				break;
		}
		return text;
	}

	/**
	 * Each of these handlers has the View-argument signature used by layout onClick attributes and
	 * forwards directly to the execution API. They therefore depend on the service being bound
	 * when they run.
	 */
	@SuppressWarnings("unused")
	public void onGaugeButton(View target) {
		mExecutionApi.onSelectGauge();
	}

	@SuppressWarnings("unused")
	public void onFlowDeviceButton(View target) {
		mExecutionApi.onSelectFlowDevice();
	}

	@SuppressWarnings("unused")
	public void onFlowDeviceConfigButton(View target) {
		mExecutionApi.onSelectFlowDeviceConfig();
	}

	@SuppressWarnings("unused")
	public void onStopFan(View target) {
		mExecutionApi.onStopFan();
	}

	@SuppressWarnings("unused")
	public void onStartStop(View target) {
		mExecutionApi.onStartStop();
	}

	@SuppressWarnings("unused")
	public void onClear(View target) {
		mExecutionApi.onClear();
	}

	@SuppressWarnings("unused")
	public void onSample(View target) {
		mExecutionApi.onSample();
	}

	/**
	 * A text view that paints a filled rectangle over its own drawing to show progress as a
	 * fraction of its width. With a width of 400 px and progress 0.25, the rectangle spans from
	 * the left edge to x = 100 at full height.
	 */
	public static class TECProgressTextView extends AppCompatTextView {
		private float mProgress = 0.0f;
		private Rect mProgressRect;
		private Paint mProgressPaint;

		public TECProgressTextView(Context context) {
			super(context);
			init();
		}

		@SuppressWarnings("unused")
		public TECProgressTextView(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}

		@SuppressWarnings("unused")
		public TECProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			init();
		}

		/**
		 * Shared by all three constructors, so the rectangle and paint exist however the view is
		 * inflated. The rectangle's left and top stay at zero, and onDraw updates only its right
		 * and bottom.
		 */
		private void init() {
			mProgressRect = new Rect();
			mProgressPaint = new Paint();
			mProgressPaint.setColor(0x3f000000);
			mProgressPaint.setStyle(Paint.Style.FILL);
		}

		/**
		 * Values outside the range 0.0 to 1.0 are rejected with an exception. invalidate schedules
		 * a redraw so the new width appears.
		 */
		public void setProgress(float progress) {
			if (progress < 0.0f || progress > 1.0f) {
				throw new IllegalArgumentException("Progress must be <= 0.0 and >= 1.0");
			}
			mProgress = progress;
			invalidate();
		}

		/**
		 * The overlay is drawn after super.onDraw so it sits on top of the background and text. A
		 * progress of zero draws nothing.
		 */
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (mProgress > 0.0f) {
				mProgressRect.right = (int)(mProgress * getWidth());
				mProgressRect.bottom = getHeight();
				canvas.drawRect(mProgressRect, mProgressPaint);
			}
		}
	}

	/**
	 * Tracks whether the user's finger is on the slider, between the start and stop of a touch.
	 * Subclasses supply onProgressChanged. The activity reads isTrackingTouch to ignore engine
	 * speed updates during a drag.
	 */
	abstract static class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		private boolean mIsTrackingTouch = false;

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			mIsTrackingTouch = true;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			mIsTrackingTouch = false;
		}

		boolean isTrackingTouch() {
			return mIsTrackingTouch;
		}
	}

	/**
	 * Receives engine events and turns them into widget updates, script calls into the readings
	 * page, and dialogs whose buttons report the user's choice back through mExecutionApi.
	 * mAlertDialog holds the most recently shown dialog so onDismissOpenDialog can close it. The
	 * multi-gauge selection dialog is not assigned to it.
	 */
	private class TestEventHandler extends DETTestEventHandler {
		private AlertDialog mAlertDialog;
		/**
		 * Once set, every later model update is ignored, so only one crash report UI can be shown.
		 */
		private boolean mHandlingCrash = false;

		public TestEventHandler() {
		}

		// Quotes the text as a JavaScript string literal.
		private String toJavascriptString(String value) {
			return value == null ? "'null'" : JSONObject.quote(value);
		}

		@Override
		public void onModelInitializedEvent(String parametersJSON) {
			// evaluateJavascript reports the script's result as JSON text. A function that returns
			// nothing yields "null", so any other result is treated as an error message and
			// logged.
			mTestReadingsWebView.evaluateJavascript(String.format("onModelInitializedEvent(%s);", toJavascriptString(parametersJSON)),
					result -> {
						// Any result other than "null" is an error reported by the script.
						if (result != null && !result.equals("null")) {
							AppLog.error(result);
						}
			});
		}

		@Override
		public void onModelUpdatedEvent(DETTestExecutionModel testExecutionModel, String parametersJSON) {
			// The model is stored before updateTestStateUi reads it. Any exception from the
			// refresh or the script call is caught, and the activity finishes when the crash
			// dialog is dismissed.
			if (!mHandlingCrash) {
				try {
					mTestExecutionModel = testExecutionModel;
					updateTestStateUi();
					mTestReadingsWebView.evaluateJavascript(String.format("onModelUpdatedEvent(%s);", toJavascriptString(parametersJSON)),
							result -> {
								// Any result other than "null" is an error reported by the script.
								if (result != null && !result.equals("null")) {
									AppLog.error(result);
								}
					});
				} catch (Exception e) {
					// Allow only one crash UI to display.
					mHandlingCrash = true;
					AppLog.error(e, "Exception thrown processing model updated event");
					ErrorReportFeedback.reportCrash(TestExecutionActivity.this, dialog -> TestExecutionActivity.this.finish());
				}
			}
		}

		@Override
		public void onChannelAPressureEvent(ChannelState state, double value) {
			// The channel state is passed along with the value so the helper can render
			// non-measuring states instead of a number.
			mChAValueLabel.setText(DETUiHelpers.getPressureValueText(state, value));
		}

		@Override
		public void onChannelBPressureEvent(ChannelState state, double value) {
			mChBValueLabel.setText(DETUiHelpers.getPressureValueText(state, value));
		}

		@Override
		public void onChannelBFlowEvent(ChannelState state, double value) {
			mFlowValueLabel.setText(DETUiHelpers.getFlowValueText(state, value));
		}

		@Override
		public void onProgressEvent(float progress) {
			// The engine must send a value between 0.0 and 1.0, or setProgress throws.
			mStatusTextLabel.setProgress(progress);
		}

		@Override
		public void onFanSpeedChangeEvent(float fanSpeed) {
			// Skipped while the user is dragging, so the thumb does not jump under their finger.
			// For example, an incoming 37.5 moves the slider to position 375.
			if (!mFanSpeedSliderChangeListener.isTrackingTouch()) {
				mFanSpeedSlider.setProgress((int)(fanSpeed * FAN_SPEED_SCALE));
			}
		}

		@Override
		public void onSelectGaugeEvent(String serialNumberFilter, DETGaugeInfo info) {
			// With exactly one gauge it is selected without asking. With several, a list is shown.
			// With none, nothing is shown, and neither a selection nor a cancel is reported.
			final VectorString gaugeIds = info.getGaugeIds();
			if (gaugeIds.size() == 1) {
				mExecutionApi.handleGaugeSelected(gaugeIds.get(0));
			} else if (gaugeIds.size() > 1) {
				// Each entry gets a Bluetooth icon for a local gauge and a Wi-Fi icon otherwise.
				// Busy gauges are shown through the busy format string, but the id reported on
				// selection is still the raw id at the same index.
				final Item[] items = new Item[gaugeIds.size()];

				for (int i = 0; i < items.length; ++i) {
					int iconResId;
					if (info.isLocal(gaugeIds.get(i))) {
						iconResId = R.drawable.ic_bluetooth;
					} else {
						iconResId = R.drawable.ic_wifi;
					}
					if (info.isBusy(gaugeIds.get(i))) {
						items[i] = new Item(getString(R.string.test_execution_select_gauge_busy_format, gaugeIds.get(i)), iconResId);
					} else {
						items[i] = new Item(gaugeIds.get(i), iconResId);
					}
				}

				// The default view comes from the superclass, which shows each Item's toString
				// text. The icon is then added on the left. The padding converts 5 dp to pixels
				// with rounding: at density 2.0, 5 × 2.0 + 0.5 = 10.5 truncates to 10 px.
				ArrayAdapter<Item> adapter = new ArrayAdapter<Item>(TestExecutionActivity.this,
						android.R.layout.select_dialog_item, android.R.id.text1, items) {
					@NonNull
					@Override
					public View getView(int position, View convertView, @NonNull ViewGroup parent) {
						// Use the super class to create the view
						View view = super.getView(position, convertView, parent);
						TextView textView = view.findViewById(android.R.id.text1);

						// Add the icon
						textView.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);
						textView.setCompoundDrawablePadding((int) (5 * getResources().getDisplayMetrics().density + 0.5f));
						return view;
					}
				};

				// A mutable holder is needed because lambdas can only capture effectively final
				// locals. A list click sets it before the dialog auto-dismisses, so the dismiss
				// listener reports a cancel only when the dialog closed without a selection.
				AtomicBoolean selectionMade = new AtomicBoolean(false);

				AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
				builder.setTitle(getString(R.string.test_execution_select_gauge_title));
				builder.setAdapter(adapter, (dialog, which) -> {
					selectionMade.set(true);
					mExecutionApi.handleGaugeSelected(gaugeIds.get(which));
				});
				builder.setOnDismissListener(dialog -> {
					if (!selectionMade.get()) {
						mExecutionApi.handleSelectCanceled();
					}
				});
				builder.show();
			}
		}

		@Override
		public void onSelectFlowDeviceEvent(VectorString flowDeviceNameList, int defaultFlowDeviceIndex) {
			// defaultFlowDeviceIndex must be a valid index into the list, because it picks the
			// initially selected name. OK reports the chosen name and cancel reports
			// handleSelectCanceled.
			String[] names = flowDeviceNameList.toArray(new String[0]);
			DialogBuilders.SelectionBuilder<String> builder = new DialogBuilders.SelectionBuilder<>(TestExecutionActivity.this, names);
			builder.setTitle(R.string.test_execution_select_flow_device_title)
					.setSelectedItem(flowDeviceNameList.get(defaultFlowDeviceIndex))
					.setOnOkListener(name -> mExecutionApi.handleFlowDeviceSelected(name))
					.setOnCancelListener(() -> mExecutionApi.handleSelectCanceled());
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onSelectFlowDeviceConfigEvent(VectorFlowDeviceConfigs configValues, int defaultIndex) {
			// Items are shown through the config text helper but reported back as the config
			// values themselves. defaultIndex must be a valid index.
			FlowDeviceConfigs[] configVals = configValues.toArray(new FlowDeviceConfigs[0]);
			DialogBuilders.SelectionBuilder<FlowDeviceConfigs> builder = new DialogBuilders.SelectionBuilder<>(TestExecutionActivity.this, configVals);
			builder.setTitle(R.string.test_execution_select_flow_device_config_title)
					.setSelectedItem(configValues.get(defaultIndex))
					.setItemTextHelper(DETUiHelpers::getFlowDeviceConfigValueText)
					.setOnOkListener(config -> mExecutionApi.handleFlowDeviceConfigSelected(config))
					.setOnCancelListener(() -> mExecutionApi.handleSelectCanceled());
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onUpdateFlowDeviceConfigEvent(DETFlowDeviceConfigUpdateType updateType, FlowDeviceConfigs nextConfig) {
			// The dialog is non-cancelable, so the user must either continue with the proposed
			// nextConfig or end the test.
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setTitle(R.string.test_execution_update_flow_device_config_title)
					.setMessage(toUpdateFlowDeviceConfigMessage(updateType, nextConfig))
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_alert_continue_button_title, (dialog, which) -> mExecutionApi.handleFlowDeviceConfigSelected(nextConfig))
					.setNegativeButton(R.string.test_execution_alert_end_test_button_title,(dialog, which) -> mExecutionApi.handleUpdateFlowDeviceConfigCanceled());
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onBaselineStartEvent() {
			// Continue and stop are the only two ways out of this dialog, and they are reported as
			// continued or baseline-canceled.
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setTitle(R.string.test_execution_baseline_start_title)
					.setMessage(R.string.test_execution_baseline_start_message)
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_alert_continue_button_title, (dialog, which) -> mExecutionApi.handleTestContinued())
					.setNegativeButton(R.string.test_execution_alert_stop_test_button_title,(dialog, which) -> mExecutionApi.handleBaselineCanceled());
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onBaselineEndEvent() {
			// Uses the same two responses as the baseline start dialog, with the stop title and
			// message.
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setTitle(R.string.test_execution_baseline_stop_title)
					.setMessage(R.string.test_execution_baseline_stop_message)
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_alert_continue_button_title, (dialog, which) -> mExecutionApi.handleTestContinued())
					.setNegativeButton(R.string.test_execution_alert_stop_test_button_title,(dialog, which) -> mExecutionApi.handleBaselineCanceled());
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onTestComplete() {
			// The report here is opened with a plain startActivity, not the result launcher, so
			// coming back from it does not set mContinueOnReportClosed. Both answers clear the
			// dialog event. The yes answer needs mProject and mTest, which are only set while
			// bound.
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setTitle(R.string.test_execution_test_complete_title)
					.setMessage(R.string.test_execution_test_complete_message)
					.setCancelable(false)
					.setPositiveButton(R.string.teccommon_dialog_yes_button_text, (dialog, which) -> {
						Intent intent = new Intent(TestExecutionActivity.this, TestReportActivity.class);
						intent.putExtra("projectId", mProject.getProjectId());
						intent.putExtra("testId", mTest.getTestId());
						startActivity(intent);
						mExecutionApi.clearDialogEvent();
					})
					.setNegativeButton(R.string.teccommon_dialog_no_button_text,
							(dialog, which) -> mExecutionApi.clearDialogEvent());
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onDismissOpenDialog() {
			// The dismiss listener is cleared first so a forced dismissal, for example in onStop,
			// is not reported to the engine as a user cancel. The reference is kept after
			// dismissal.
			if (mAlertDialog != null) {
				// Do not trigger the dialog's dismiss listener.
				mAlertDialog.setOnDismissListener(null);
				mAlertDialog.dismiss();
			}
		}

		@Override
		public void onShowAdjustTargetPressuresMessage() {
			// Offers three outcomes: adjust the targets, continue without adjusting, or stop the
			// test. Each maps to its own API call.
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setTitle(R.string.test_execution_adjust_target_pressures_title)
					.setMessage(R.string.test_execution_adjust_target_pressures_message)
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_adjust_target_pressures_adjust_button_title, (dialog, which) -> {
						mExecutionApi.handleAdjustTargetPressures();
					})
					.setNeutralButton(R.string.test_execution_adjust_target_pressures_dont_adjust_button_title, (dialog, which) -> {
						mExecutionApi.handleTestContinued();
					})
					.setNegativeButton(R.string.test_execution_alert_stop_test_button_title, (dialog, which) -> {
						mExecutionApi.handleAdjustTargetPressuresCanceled();
					});
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onShowInformationMessage(DETTestExecutionMessage message) {
			// Has no title and a single OK button, which continues the test.
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setMessage(toExecutionMessage(message))
					.setCancelable(false)
					.setPositiveButton(R.string.teccommon_dialog_ok_button_text, (dialog, which) -> {
						mExecutionApi.handleTestContinued();
					});
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onShowWarningMessage(DETTestExecutionMessage message) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			// Same as the information message, but with the warning title.
			builder.setTitle(R.string.test_execution_warning_title)
					.setMessage(toExecutionMessage(message))
					.setCancelable(false)
					.setPositiveButton(R.string.teccommon_dialog_ok_button_text, (dialog, which) -> {
						mExecutionApi.handleTestContinued();
					});
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onShowStopTestConfirmation(DETTestExecutionMessage message) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			// Continue resumes the test and stop reports handleTestStopped.
			builder.setTitle(R.string.test_execution_stop_test_confirmation_title)
					.setMessage(toExecutionMessage(message))
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_alert_continue_button_title, (dialog, which) -> {
						mExecutionApi.handleTestContinued();
					})
					.setNegativeButton(R.string.test_execution_alert_stop_test_button_title, (dialog, which) -> {
						mExecutionApi.handleTestStopped();
					});
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onShowStopEndTestConfirmation(String title, DETTestExecutionMessage message) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			// The title comes from the engine. The positive choice ends the test and the negative
			// choice stops it, which are separate API calls.
			builder.setTitle(title)
					.setMessage(toExecutionMessage(message))
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_alert_end_test_button_title, (dialog, which) -> {
						mExecutionApi.handleTestEnded();
					})
					.setNegativeButton(R.string.test_execution_alert_stop_test_button_title, (dialog, which) -> {
						mExecutionApi.handleTestStopped();
					});
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onUserInput(VectorEnvironmentInput inputs) {
			// Builds a form with one row per requested input and collects the values on Continue.
			// View ids come from an incrementing counter because ConstraintSet refers to views
			// only by id, so every label, spinner and field needs a distinct one.
			Resources resources = getResources();
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			AtomicInteger nextId = new AtomicInteger(100);
			ConstraintLayout layout = new ConstraintLayout(builder.getContext());
			layout.setId(nextId.getAndIncrement());
			ConstraintSet constraintSet = new ConstraintSet();
			List<EditText> fields = new ArrayList<>();

			// Use the theme's default dialog padding for the custom view.
			final int[] attrs = {R.attr.dialogPreferredPadding};
			// The padding comes from the dialog theme's dialogPreferredPadding, with a fallback of
			// 50 px if the attribute is missing. The TypedArray must be recycled after use.
			TypedArray typedArray = builder.getContext().obtainStyledAttributes(attrs);
			int padding = typedArray.getDimensionPixelOffset(0, 50);
			typedArray.recycle();
			layout.setPadding(padding, 0, padding, 0);
			// fieldIndex counts form rows, while i walks the inputs. They can drift apart because
			// a barometric source input consumes the input after it.
			int fieldIndex = 0;
			for (int i = 0; i < inputs.size(); ++i) {
				final EnvironmentInput environmentInput = inputs.get(i);
				final EnvironmentValueType type = environmentInput.getType();
				if (type == EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE) {
					BarometricPressureSource barometricPressureSource = BarometricPressureSource.BAROMETICPRESSURESOURCE_NONE;
					if (environmentInput.hasValue()) {
						// The stored float is cast to an int and converted back to the enum.
						// Without a value, the source stays at NONE.
						barometricPressureSource = BarometricPressureSource.swigToEnum((int)environmentInput.getValue());
					}
					int barometricPressureSourceValue = Integer.MIN_VALUE;
					// A barometric pressure source also means that the next input ought to be a barometric pressure source value.
					if (barometricPressureSource != BarometricPressureSource.BAROMETICPRESSURESOURCE_NONE && i + 1 < inputs.size()) {
						final EnvironmentInput barometricPressureSourceValueInput = inputs.get(++i);
						if (barometricPressureSourceValueInput.hasValue()) {
							barometricPressureSourceValue = (int)barometricPressureSourceValueInput.getValue();
						}
					}
					addChoiceInputField(layout, constraintSet, nextId, fields, barometricPressureSource, barometricPressureSourceValue);
				}
				else {
					addInputField(layout, constraintSet, nextId, fields, type, environmentInput.hasValue() ? environmentInput.getValue() : Float.NaN);
				}
				// Rows are chained vertically. The first is pinned to the top of the layout, and
				// each later row sits below the previous one with a margin.
				if (fieldIndex == 0) {
					constraintSet.connect(fields.get(fieldIndex).getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP);
				}
				else {
					constraintSet.connect(fields.get(fieldIndex).getId(), ConstraintSet.TOP, fields.get(fieldIndex - 1).getId(), ConstraintSet.BOTTOM,
							resources.getDimensionPixelOffset(R.dimen.test_execution_environmental_conditions_field_margin_top));
				}
				// Rows before the end get a Next IME action. The last row is pinned to the
				// layout's bottom so the layout wraps all rows. This check uses i after any
				// consumed input, as in the example above.
				if (i < inputs.size() - 1) {
					fields.get(fieldIndex).setImeOptions(EditorInfo.IME_ACTION_NEXT);
				}
				else {
					constraintSet.connect(fields.get(fieldIndex).getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM);
				}
				++fieldIndex;
			}
			constraintSet.applyTo(layout);
			// The buttons get null listeners here and real ones after show. An AlertDialog button
			// listener set through the builder always dismisses the dialog, so replacing the
			// button's own click listener keeps the form open when input is invalid.
			builder.setTitle(R.string.test_execution_environmental_conditions_title)
					.setMessage(R.string.test_execution_environmental_conditions_message)
					.setView(layout)
					.setCancelable(false)
					.setPositiveButton(R.string.test_execution_alert_continue_button_title, null)
					.setNegativeButton(R.string.test_execution_alert_stop_test_button_title, null);
			mAlertDialog = TECUiUtils.showSoftKeyboard(builder.show());
			mAlertDialog = TECUiUtils.addKeyHandlers(mAlertDialog);
			// Every field with validators is checked. Each invalid field gets an error, but only
			// the first one takes focus. Fields without a validator list, such as the disabled
			// standard-pressure field, are always accepted.
			mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
				boolean isValid = true;
				for (EditText field : fields) {
					InputValidators.ValidatorList validatorList = (InputValidators.ValidatorList)field.getTag(R.id.input_field_validators_tag);
					if (validatorList != null) {
						if (!validatorList.isValid(field.getText())) {
							field.setError(getString(R.string.test_execution_environmental_conditions_field_invalid_message));
							if (isValid) {
								field.requestFocus();
							}
							isValid = false;
						}
					}
				}
				if (isValid) {
					// For the choice row, the source is sent first as its enum ordinal, then the
					// field's value under whichever type tag the spinner last set. Text is parsed
					// with the device locale, matching how the fields were prefilled. Every field
					// is sent, including ones that have no validators.
					for (EditText field: fields) {
						BarometricPressureSource source = (BarometricPressureSource)field.getTag(R.id.input_field_barometric_pressure_source_tag);
						if (source != null) {
							mExecutionApi.setEnvironmentValue(EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE, source.ordinal());
						}
						float value = TECUtils.parseInLocale(field.getText().toString()).floatValue();
						mExecutionApi.setEnvironmentValue((EnvironmentValueType)field.getTag(R.id.input_field_type_tag), value);
					}
					mAlertDialog.dismiss();
					mExecutionApi.handleTestContinued();
				}
			});
			// Cancel closes the form without sending any values.
			mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> {
				mAlertDialog.dismiss();
				mExecutionApi.handleUserInputCanceled();
			});
		}

		/**
		 * Adds a label and an EditText row for one value type, tags the field with that type, and
		 * attaches validators plus a prefilled value. For a type none of the cases handle, the
		 * label stays blank and no validator is attached, but the field is still added, tagged and
		 * later sent.
		 */
		private void addInputField(ConstraintLayout layout, ConstraintSet constraintSet, AtomicInteger nextId, List<EditText> fields,
		                           EnvironmentValueType type, float value) {
			Resources resources = getResources();
			InputValidators.ValidatorList validatorList = null;
			int labelResId = 0;
			// The two named ISO multi-point envelope standards accept temperatures with one
			// decimal place. Every other standard accepts whole numbers only.
			boolean isISO = mTest.getTestStandard() == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 ||
					mTest.getTestStandard() == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018;
			TextView label = new TextView(layout.getContext());
			label.setId(nextId.getAndIncrement());
			TextViewCompat.setTextAppearance(label, android.R.style.TextAppearance_Widget_TextView_SpinnerItem);
			layout.addView(label);
			EditText field = new EditText(layout.getContext());
			field.setId(nextId.getAndIncrement());
			field.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
			field.setTag(R.id.input_field_type_tag, type);
			field.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.test_execution_environmental_conditions_field_padding));
			field.setEms(4);
			field.setSingleLine();
			switch (type) {
				case VALUETYPE_PRETEST_INDOOR_TEMPERATURE:
				case VALUETYPE_POSTTEST_INDOOR_TEMPERATURE:
					if (mTemperatureUnits == TemperatureUnits.TEMPERATUREUNITS_FAHRENHEIT) {
						validatorList = new InputValidators.ValidatorList(false, true);
						if (isISO) {
							validatorList.add(new InputValidators.MinMaxFloatInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MAX()))
									.add(new InputValidators.FractionalDigitsInputValidator(1));
							// NaN means no stored value, so the field is left empty. The default
							// locale is used, so 21.46 shows as "21.5", or "21,5" in comma
							// locales, which parseInLocale later reads back.
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%1.1f", value));
							}
						} else {
							validatorList.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MAX()));
							if (!Float.isNaN(value)) {
								// The cast truncates toward zero, so 21.9 shows as 21.
								field.setText(String.format(Locale.getDefault(), "%d", (int)value));
							}
						}
						labelResId = R.string.test_execution_environmental_conditions_field_indoor_temperature_label_fahrenheit;
					} else {
						validatorList = new InputValidators.ValidatorList(false, true);
						if (isISO) {
							validatorList.add(new InputValidators.MinMaxFloatInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MAX()))
									.add(new InputValidators.FractionalDigitsInputValidator(1));
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%1.1f", value));
							}
						} else {
							validatorList.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MAX()));
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%d", (int)value));
							}
						}
						labelResId = R.string.test_execution_environmental_conditions_field_indoor_temperature_label_celsius;
					}
					break;
				// Outdoor temperatures follow the same rules as indoor ones, with their own
				// labels.
				case VALUETYPE_PRETEST_OUTDOOR_TEMPERATURE:
				case VALUETYPE_POSTTEST_OUTDOOR_TEMPERATURE:
					if (mTemperatureUnits == TemperatureUnits.TEMPERATUREUNITS_FAHRENHEIT) {
						validatorList = new InputValidators.ValidatorList(false, true);
						if (isISO) {
							validatorList.add(new InputValidators.MinMaxFloatInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MAX()))
									.add(new InputValidators.FractionalDigitsInputValidator(1));
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%1.1f", value));
							}
						} else {
							validatorList.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_FAHRENHEIT_MAX()));
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%d", (int)value));
							}
						}
						labelResId = R.string.test_execution_environmental_conditions_field_outdoor_temperature_label_fahrenheit;
					} else {
						validatorList = new InputValidators.ValidatorList(false, true);
						if (isISO) {
							validatorList.add(new InputValidators.MinMaxFloatInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MAX()))
									.add(new InputValidators.FractionalDigitsInputValidator(1));
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%1.1f", value));
							}
						} else {
							validatorList.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MIN(), DETNativeWrapper.getAIR_TEMPERATURE_CELSIUS_MAX()));
							if (!Float.isNaN(value)) {
								field.setText(String.format(Locale.getDefault(), "%d", (int)value));
							}
						}
						labelResId = R.string.test_execution_environmental_conditions_field_outdoor_temperature_label_celsius;
					}
					break;
				case VALUETYPE_PRETEST_BAROMETRIC_PRESSURE:
					// Barometric pressure is always a whole number, within the native minimum and
					// maximum.
					validatorList = new InputValidators.ValidatorList(false, true)
							.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getBAROMETRIC_PRESSURE_MIN(), DETNativeWrapper.getBAROMETRIC_PRESSURE_MAX()));
					if (!Float.isNaN(value)) {
						field.setText(String.format(Locale.getDefault(), "%d", (int)value));
					}
					labelResId = R.string.test_execution_environmental_conditions_field_barometric_pressure_label;
					break;
				case VALUETYPE_ALTITUDE:
					// Altitude units follow the flow units. CFM projects use feet and all others
					// use meters.
					if (mFlowUnits == FlowUnits.FLOWUNITS_CFM) {
						validatorList = new InputValidators.ValidatorList(false, true)
							.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getALTITUDE_FEET_MIN(), DETNativeWrapper.getALTITUDE_FEET_MAX()));
						labelResId = R.string.test_execution_environmental_conditions_field_altitude_label_feet;
					}
					else {
						validatorList = new InputValidators.ValidatorList(false, true)
							.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getALTITUDE_METERS_MIN(), DETNativeWrapper.getALTITUDE_METERS_MAX()));
						labelResId = R.string.test_execution_environmental_conditions_field_altitude_label_meters;
					}
					if (!Float.isNaN(value)) {
						field.setText(String.format(Locale.getDefault(), "%d", (int)value));
					}
					else {
						// Fall back to the project's building altitude if it is set.
						double altitude = mProject.getBuildingAltitude();
						// A building altitude of exactly 0.0 is treated as unset and leaves the
						// field empty.
						if (altitude != 0.0) {
							field.setText(String.format(Locale.getDefault(), "%d", (int)altitude));
						}
					}
					break;
			}
			// The validator list also supplies input filters, and it is stored in a tag for the
			// Continue button's check. A field without one is skipped by that check.
			if (validatorList != null) {
				label.setText(labelResId);
				field.setFilters(validatorList.getFilters());
				field.setTag(R.id.input_field_validators_tag, validatorList);
			}
			layout.addView(field);
			// The label stretches from the layout start to the field's start, with a margin, and
			// is baseline-aligned with the field. The field wraps its content and is pinned to the
			// end. Vertical placement is left to onUserInput.
			constraintSet.constrainHeight(label.getId(), ConstraintSet.WRAP_CONTENT);
			constraintSet.constrainWidth(label.getId(), ConstraintSet.MATCH_CONSTRAINT);
			constraintSet.connect(label.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START);
			constraintSet.connect(label.getId(), ConstraintSet.BASELINE, field.getId(), ConstraintSet.BASELINE);
			constraintSet.connect(label.getId(), ConstraintSet.END, field.getId(), ConstraintSet.START,
					resources.getDimensionPixelOffset(R.dimen.test_execution_environmental_conditions_field_margin_start));
			constraintSet.constrainHeight(field.getId(), ConstraintSet.WRAP_CONTENT);
			constraintSet.constrainWidth(field.getId(), ConstraintSet.WRAP_CONTENT);
			constraintSet.connect(field.getId(), ConstraintSet.END, layout.getId(), ConstraintSet.END);
			// The order of the list matches the row order. onUserInput relies on the last element
			// being the row it just added.
			fields.add(field);
		}

		/**
		 * Adds a row where a spinner chooses the barometric source: standard, manual value, or
		 * altitude. The single EditText is reconfigured on every selection. The field is created
		 * before the listener so the listener can capture it. Its tags, filters, text and enabled
		 * state are all set in onItemSelected, not here.
		 */
		private void addChoiceInputField(ConstraintLayout layout, ConstraintSet constraintSet, AtomicInteger nextId, List<EditText> fields,
		                                 BarometricPressureSource barometricPressureSource, int barometricPressureSourceValue) {
			Resources resources = getResources();
			EditText field = new EditText(layout.getContext());
			Spinner spinner = new Spinner(layout.getContext());
			spinner.setId(nextId.getAndIncrement());
			List<String> sources = new ArrayList<>();
			sources.add(getString(R.string.test_execution_environmental_conditions_field_standard_pressure_label));
			sources.add(getString(R.string.test_execution_environmental_conditions_field_manual_pressure_label));
			if (mFlowUnits == FlowUnits.FLOWUNITS_CFM) {
				sources.add(getString(R.string.test_execution_environmental_conditions_field_altitude_label_feet));
			}
			else {
				sources.add(getString(R.string.test_execution_environmental_conditions_field_altitude_label_meters));
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<>(layout.getContext(), R.layout.view_left_simple_spinner_item, sources);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			// setSelection(swigValue() - 1) here and values()[position + 1] in the listener are
			// inverses only while each source's swig value equals its ordinal. Position 0
			// corresponds to the constant just after the first one.
			if (barometricPressureSource != BarometricPressureSource.BAROMETICPRESSURESOURCE_NONE) {
				// Select the matching value if provided.
				spinner.setSelection(barometricPressureSource.swigValue() - 1);
			}
			// A Spinner reports its initial selection once laid out, so the field gets its first
			// configuration through this listener as well.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					BarometricPressureSource source = BarometricPressureSource.values()[position + 1];
					EnvironmentValueType type = null;
					String text = "";
					boolean enabled = true;
					InputValidators.ValidatorList validatorList = null;
					switch (source) {
						// The standard source shows the native standard pressure as a whole number
						// and disables the field. It has no validators, so it always passes the
						// Continue check.
						case BAROMETICPRESSURESOURCE_STANDARD: {
							type = EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE;
							text = String.format(Locale.getDefault(), "%d", (int)DETNativeWrapper.getSTANDARD_BAROMETRIC_PRESSURE());
							enabled = false;
							break;
						}
						case BAROMETICPRESSURESOURCE_VALUE: {
							type = EnvironmentValueType.VALUETYPE_PRETEST_BAROMETRIC_PRESSURE;
							validatorList = new InputValidators.ValidatorList(false, true)
									.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getBAROMETRIC_PRESSURE_MIN(), DETNativeWrapper.getBAROMETRIC_PRESSURE_MAX()));
							// The value passed in is restored only for the source it was recorded
							// with, so switching from altitude to manual does not carry an
							// altitude into the pressure field.
							if (source == barometricPressureSource && barometricPressureSourceValue != Integer.MIN_VALUE) {
								text = String.format(Locale.getDefault(), "%d", barometricPressureSourceValue);
							}
							break;
						}
						case BAROMETICPRESSURESOURCE_ALTITUDE: {
							type = EnvironmentValueType.VALUETYPE_ALTITUDE;
							if (mFlowUnits == FlowUnits.FLOWUNITS_CFM) {
								validatorList = new InputValidators.ValidatorList(false, true)
									.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getALTITUDE_FEET_MIN(), DETNativeWrapper.getALTITUDE_FEET_MAX()));
							}
							else {
								validatorList = new InputValidators.ValidatorList(false, true)
									.add(new InputValidators.MinMaxIntInputValidator(DETNativeWrapper.getALTITUDE_METERS_MIN(), DETNativeWrapper.getALTITUDE_METERS_MAX()));
							}

							// For altitude, a recorded value is used first. Otherwise the
							// project's building altitude is used when it is not 0.0, as in
							// addInputField.
							if (source == barometricPressureSource && barometricPressureSourceValue != Integer.MIN_VALUE) {
								text = String.format(Locale.getDefault(), "%d", barometricPressureSourceValue);
							}
							else {
								// Fall back to the project's building altitude if it is set.
								double altitude = mProject.getBuildingAltitude();
								if (altitude != 0.0) {
									text = String.format(Locale.getDefault(), "%d", (int)altitude);
								}
							}
							break;
						}
					}
					// Old errors and filters must be cleared on every switch. Otherwise a previous
					// source's range filter could block or flag the new text. An empty filter
					// array removes them all.
					field.setError(null);
					field.setTag(R.id.input_field_barometric_pressure_source_tag, source);
					field.setTag(R.id.input_field_type_tag, type);
					if (validatorList == null) {
						field.setFilters(new InputFilter[0]);
						field.setTag(R.id.input_field_validators_tag, null);
					}
					else {
						field.setFilters(validatorList.getFilters());
						field.setTag(R.id.input_field_validators_tag, validatorList);
						field.requestFocus();
					}
					// The text is set after the filters because filters apply to setText. Only
					// editable sources request focus.
					field.setText(text);
					field.setEnabled(enabled);
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {}
			});
			// The layout constraints mirror addInputField, with the spinner in the label's place,
			// baseline-aligned to the field.
			layout.addView(spinner);
			field.setId(nextId.getAndIncrement());
			field.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
			field.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.test_execution_environmental_conditions_field_padding));
			field.setEms(4);
			field.setSingleLine();
			layout.addView(field);
			constraintSet.constrainHeight(spinner.getId(), ConstraintSet.WRAP_CONTENT);
			constraintSet.constrainWidth(spinner.getId(), ConstraintSet.MATCH_CONSTRAINT);
			constraintSet.connect(spinner.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START);
			constraintSet.connect(spinner.getId(), ConstraintSet.BASELINE, field.getId(), ConstraintSet.BASELINE);
			constraintSet.connect(spinner.getId(), ConstraintSet.END, field.getId(), ConstraintSet.START,
					resources.getDimensionPixelOffset(R.dimen.test_execution_environmental_conditions_field_margin_start));
			constraintSet.constrainHeight(field.getId(), ConstraintSet.WRAP_CONTENT);
			constraintSet.constrainWidth(field.getId(), ConstraintSet.WRAP_CONTENT);
			constraintSet.connect(field.getId(), ConstraintSet.END, layout.getId(), ConstraintSet.END);
			fields.add(field);
		}

		/**
		 * The positive button is always present. Negative and neutral buttons appear only for
		 * non-empty text, so the shorter overloads, which pass null, show one or two buttons. The
		 * message source is passed back with the chosen option so the engine can route the answer.
		 */
		@Override
		public void onShowMessage(DETTestExecutionSource source, String title, String message,
		                          String positiveText, String negativeText, String neutralText) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TestExecutionActivity.this);
			builder.setTitle(title)
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton(positiveText, (dialog, which) -> mExecutionApi.handleMessageOptionSelected(source, DETTestExecutionMessageOption.MESSAGEOPTION_POSITIVE));
			if (!TextUtils.isEmpty(negativeText)) {
				builder.setNegativeButton(negativeText, (dialog, which) -> mExecutionApi.handleMessageOptionSelected(source, DETTestExecutionMessageOption.MESSAGEOPTION_NEGATIVE));
			}
			if (!TextUtils.isEmpty(neutralText)) {
				builder.setNeutralButton(neutralText, (dialog, which) -> mExecutionApi.handleMessageOptionSelected(source, DETTestExecutionMessageOption.MESSAGEOPTION_NEUTRAL));
			}
			mAlertDialog = TECUiUtils.addKeyHandlers(builder.show());
		}

		@Override
		public void onShowMessage(DETTestExecutionSource source, String title, String message,
		                          String positiveText, String negativeText) {
			onShowMessage(source, title, message, positiveText, negativeText, null);
		}

		@Override
		public void onShowMessage(DETTestExecutionSource source, String title, String message, String positiveText) {
			onShowMessage(source, title, message, positiveText, null, null);
		}

		/**
		 * Opened through the result launcher, unlike onTestComplete. Returning from the report
		 * therefore continues the test after the service reconnects. Requires mProject and mTest,
		 * so the service must be bound.
		 */
		@Override
		public void onShowReport() {
			Intent intent = new Intent(TestExecutionActivity.this, TestReportActivity.class);
			intent.putExtra("projectId", mProject.getProjectId());
			intent.putExtra("testId", mTest.getTestId());
			mShowReport.launch(intent);
		}

		/**
		 * Picks a localized prompt for moving to a larger or smaller ring or fan configuration.
		 * Any pairing not listed, such as open fan with the smaller-ring type, falls back to the
		 * two enum names joined by a colon, for example
		 * "UPDATECONFIGTYPE_ADJUST_TO_SMALLER_RING:FLOWDEVICECONFIG_OPEN_FAN".
		 */
		private String toUpdateFlowDeviceConfigMessage(DETFlowDeviceConfigUpdateType updateType, FlowDeviceConfigs nextConfig) {
			switch (updateType) {
				case UPDATECONFIGTYPE_ADJUST_TO_LARGER_RING:
					switch (nextConfig) {
						case FLOWDEVICECONFIG_OPEN_FAN:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_open_fan);
						case FLOWDEVICECONFIG_RING_A:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_a);
						case FLOWDEVICECONFIG_RING_B:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_b);
						case FLOWDEVICECONFIG_RING_C:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_c);
						case FLOWDEVICECONFIG_RING_D:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_d);
						case FLOWDEVICECONFIG_RING_1:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_1);
						case FLOWDEVICECONFIG_RING_2:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_2);
						case FLOWDEVICECONFIG_RING_3:
							return getString(R.string.test_execution_update_message_max_fan_adjust_config_ring_3);
						default:
							break;
					}
					break;
				case UPDATECONFIGTYPE_ADJUST_TO_SMALLER_RING:
					switch (nextConfig) {
						case FLOWDEVICECONFIG_RING_A:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_a);
						case FLOWDEVICECONFIG_RING_B:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_b);
						case FLOWDEVICECONFIG_RING_C:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_c);
						case FLOWDEVICECONFIG_RING_D:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_d);
						case FLOWDEVICECONFIG_RING_1:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_1);
						case FLOWDEVICECONFIG_RING_2:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_2);
						case FLOWDEVICECONFIG_RING_3:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_3);
						case FLOWDEVICECONFIG_RING_E:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_e);
						case FLOWDEVICECONFIG_RING_4:
							return getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_4);
						default:
							break;
					}
					break;
				default:
					break;
			}
			return updateType + ":" + nextConfig.toString();
		}

		/**
		 * Maps each engine message to its localized text. Any message not listed falls through the
		 * switch and is shown by its enum name.
		 */
		private String toExecutionMessage(DETTestExecutionMessage message) {
			switch (message) {
				case MESSAGE_INTERNAL_ERROR:
					return getString(R.string.test_execution_warning_internal_error);
				case MESSAGE_CONNECT_ERROR:
					return getString(R.string.test_execution_warning_connect_error);
				case MESSAGE_CANCELED:
					return getString(R.string.test_execution_warning_test_stopped);
				case MESSAGE_LOST_COMM:
					return getString(R.string.test_execution_warning_lost_comm);
				case MESSAGE_WRONG_SIGN_ON_BUILDING_PRESSURE_PAUSE:
					return getString(R.string.test_execution_warning_wrong_sign_on_building_pressure_pause);
				case MESSAGE_WRONG_SIGN_ON_BUILDING_PRESSURE_STOP:
					return getString(R.string.test_execution_warning_wrong_sign_on_building_pressure_stop);
				case MESSAGE_WRONG_SIGN_ON_DUCT_PRESSURE_PAUSE:
					return getString(R.string.test_execution_warning_wrong_sign_on_duct_pressure_pause);
				case MESSAGE_WRONG_SIGN_ON_DUCT_PRESSURE_STOP:
					return getString(R.string.test_execution_warning_wrong_sign_on_duct_pressure_stop);
				case MESSAGE_WRONG_SIGN_ON_FAN_PRESSURE_PAUSE:
					return getString(R.string.test_execution_warning_wrong_sign_on_fan_pressure_pause);
				case MESSAGE_WRONG_SIGN_ON_FAN_PRESSURE_STOP:
					return getString(R.string.test_execution_warning_wrong_sign_on_fan_pressure_stop);
				case MESSAGE_FLOW_TOO_SMALL_TO_MEASURE_STOP:
					return getString(R.string.test_execution_warning_flow_too_small_to_measure_stop);
				case MESSAGE_FLOW_TOO_SMALL_TO_MEASURE_END_STOP:
					return getString(R.string.test_execution_warning_flow_too_small_to_measure_end_stop);
				case MESSAGE_MAX_FAN_SPEED_LOW_BUILDING_PRESSURE:
					return getString(R.string.test_execution_warning_at_full_fan_speed_but_less_than_2_pascals_building);
				case MESSAGE_MAX_FAN_SPEED_LOW_DUCT_PRESSURE:
					return getString(R.string.test_execution_warning_at_full_fan_speed_but_less_than_2_pascals_duct);
				case MESSAGE_NOT_DETECTING_BUILDING_PRESSURE_PAUSE:
					return getString(R.string.test_execution_warning_not_detecting_building_pressure_pause);
				case MESSAGE_NOT_DETECTING_BUILDING_PRESSURE_STOP:
					return getString(R.string.test_execution_warning_not_detecting_building_pressure_stop);
				case MESSAGE_NOT_DETECTING_DUCT_PRESSURE_PAUSE:
					return getString(R.string.test_execution_warning_not_detecting_duct_pressure_pause);
				case MESSAGE_NOT_DETECTING_DUCT_PRESSURE_STOP:
					return getString(R.string.test_execution_warning_not_detecting_duct_pressure_stop);
				case MESSAGE_NOT_DETECTING_FAN_PRESSURE_PAUSE:
					return getString(R.string.test_execution_warning_not_detecting_fan_pressure_pause);
				case MESSAGE_NOT_DETECTING_FAN_PRESSURE_STOP:
					return getString(R.string.test_execution_warning_not_detecting_fan_pressure_stop);
				case MESSAGE_NOT_DETECTING_BUILDING_OR_FAN_PRESSURE:
					return getString(R.string.test_execution_warning_not_detecting_building_or_fan_pressure);
				case MESSAGE_NOT_DETECTING_DUCT_OR_FAN_PRESSURE:
					return getString(R.string.test_execution_warning_not_detecting_duct_or_fan_pressure);
				case MESSAGE_MAXIMUM_ALLOWABLE_BUILDING_PRESSURE_EXCEEDED:
					return getString(R.string.test_execution_warning_maximum_allowable_building_pressure_exceeded);
				case MESSAGE_MAXIMUM_ALLOWABLE_DUCT_PRESSURE_EXCEEDED:
					return getString(R.string.test_execution_warning_maximum_allowable_duct_pressure_exceeded);
				case MESSAGE_CANNOT_REACH_TARGET_BUILDING_PRESSURE_OPEN_FAN:
					return getString(R.string.test_execution_warning_cannot_reach_target_building_pressure_open_fan);
				case MESSAGE_CANNOT_REACH_TARGET_DUCT_PRESSURE_OPEN_FAN:
					return getString(R.string.test_execution_warning_cannot_reach_target_duct_pressure_open_fan);
				case MESSAGE_CANNOT_REACH_TARGET_BUILDING_PRESSURE:
					return getString(R.string.test_execution_warning_cannot_reach_target_building_pressure);
				case MESSAGE_CANNOT_REACH_TARGET_DUCT_PRESSURE:
					return getString(R.string.test_execution_warning_cannot_reach_target_duct_pressure);
				case MESSAGE_STOP_TEST_CONFIRMATION:
					return getString(R.string.test_execution_confirmation_warning_stop_test);
				case MESSAGE_OVER_PRESSURE_BUILDING_CONFIRMATION:
					return getString(R.string.test_execution_confirmation_warning_over_pressure_building);
				case MESSAGE_OVER_PRESSURE_DUCT_CONFIRMATION:
					return getString(R.string.test_execution_confirmation_warning_over_pressure_duct);
				case MESSAGE_CRUISE_LOCK_TIMEOUT_BUILDING:
					return getString(R.string.test_execution_confirmation_warning_cruise_lock_timeout_building);
				case MESSAGE_CRUISE_LOCK_TIMEOUT_DUCT:
					return getString(R.string.test_execution_confirmation_warning_cruise_lock_timeout_duct);
			}
			return message.toString();
		}

		/**
		 * A row in the gauge list. ArrayAdapter shows toString, which is the text, and the
		 * adapter's getView reads the icon drawable resource id.
		 */
		public class Item {
			public final String text;
			public final int icon;

			public Item(String text, Integer icon) {
				this.text = text;
				this.icon = icon;
			}

			@Override
			public String toString() {
				return text;
			}
		}
	}
}
