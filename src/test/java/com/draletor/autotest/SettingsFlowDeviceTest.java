/*
 * Drives the flow device pages of SettingsActivity under Robolectric and checks what reaches DET
 * storage. setUp opens the flow device list and taps its add button, so every test begins on the
 * detail page of a newly created device with its label prompt showing. One test fills every row
 * and reads the device back from a restarted DET. The other cancels the prompt and checks that the
 * device is removed and the list page is back on top.
 */
package com.draletor.autotest;

import static android.os.Looper.getMainLooper;
import static com.draletor.autotest.TestSupport.choose;
import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.idle;
import static com.draletor.autotest.TestSupport.message;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETFlowDevice;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.TECDate;
import com.draletor.lib.teccommon.types.UserRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The flow device pages. Rows of the detail page: label 1, model 2, serial 3, custom calibration 4, date 5. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowDeviceTest {
    private SettingsActivity mActivity;

    @Before
    public void setUp() {
        // DET is started and its region set before the activity is launched, so the screen is
        // built with the North American defaults.
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        mActivity = TestSupport.start(SettingsActivity.class).get();
        mActivity.onFlowDevicesSelected();
        idle();
        // The add button creates the new device at once, which is why
        // cancellingANewDeviceRemovesIt can count it before cancelling.
        mActivity.findViewById(R.id.fab_flow_device_list).performClick();
        idle();
    }

    @Test
    public void aNewDeviceKeepsItsLabelModelSerialAndCalibrationDate() {
        // A device labelled Fan already exists among the defaults, so this label is refused with
        // the duplicate message and the prompt has to be answered again.
        enter("Fan");
        assertEquals(mActivity.getString(R.string.flow_device_detail_message_duplicate_label),
                message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        enter("Fan 2");
        ListView list = page(mActivity, R.id.content_settings);
        click(list, 2);
        choose(DETUiHelpers.getFlowDeviceValueText(FlowDevices.FLOWDEVICE_MODEL_4_FAN));
        click(list, 3);
        enter("SN-77");
        ((CompoundButton) list.getAdapter().getView(4, null, list).findViewById(R.id.label_switch)).setChecked(true);
        // Advances the main looper clock by one second so any delayed work posted by the switch
        // change has run before the date row is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(list, 5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 here is March, and the stored date reads back
        // with month 3.
        picker.updateDate(2020, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Leaving the detail page must come before the DET restart below, because the assertions
        // read a freshly loaded DET and pass only if the values were stored by then.
        mActivity.getSupportFragmentManager().popBackStackImmediate();

        TestSupport.startDet();
        DETFlowDevice device = DET.getSettingsManager().getFlowDevice("Fan 2");
        assertEquals(FlowDevices.FLOWDEVICE_MODEL_4_FAN, device.getModel());
        assertEquals("SN-77", device.getSerialNumber());
        assertTrue(device.hasCustomCalibration());
        TECDate date = device.getCalibrationDate();
        assertEquals(2020, date.getYear());
        assertEquals(3, date.getMonth());
        assertEquals(15, date.getDay());
    }

    @Test
    public void cancellingANewDeviceRemovesIt() {
        // The count is taken after setUp created the new device, so cancelling must bring it down
        // by exactly one.
        long count = DET.getSettingsManager().getFlowDeviceCount();
        press(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(count - 1, DET.getSettingsManager().getFlowDeviceCount());
        assertTrue(mActivity.getSupportFragmentManager().findFragmentById(R.id.content_settings)
                instanceof FlowDeviceListFragment);
    }
}
