package com.draletor.autotest;

import static android.os.Looper.getMainLooper;
import static com.draletor.autotest.SettingsScreenTest.choose;
import static com.draletor.autotest.SettingsScreenTest.click;
import static com.draletor.autotest.SettingsScreenTest.dialog;
import static com.draletor.autotest.SettingsScreenTest.enter;
import static com.draletor.autotest.SettingsScreenTest.press;
import static com.draletor.autotest.SettingsScreenTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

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
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        mActivity = TestSupport.start(SettingsActivity.class).get();
        mActivity.onFlowDevicesSelected();
        rows(mActivity);
        mActivity.findViewById(R.id.fab_flow_device_list).performClick();
        rows(mActivity);
    }

    @Test
    public void aNewDeviceKeepsItsLabelModelSerialAndCalibrationDate() {
        enter("Fan");
        assertEquals(mActivity.getString(R.string.flow_device_detail_message_duplicate_label),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        enter("Fan 2");
        ListView list = rows(mActivity);
        click(list, 2);
        choose(DETUiHelpers.getFlowDeviceValueText(FlowDevices.FLOWDEVICE_MODEL_4_FAN));
        click(list, 3);
        enter("SN-77");
        ((CompoundButton) list.getAdapter().getView(4, null, list).findViewById(R.id.label_switch)).setChecked(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(list, 5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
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
        long count = DET.getSettingsManager().getFlowDeviceCount();
        press(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(count - 1, DET.getSettingsManager().getFlowDeviceCount());
        assertTrue(mActivity.getSupportFragmentManager().findFragmentById(R.id.content_settings)
                instanceof FlowDeviceListFragment);
    }
}
