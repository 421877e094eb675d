/*
 * Turns the test library's enum settings and measured numbers into localized display strings, plus
 * one icon drawable, for the app's screens. Every method is static and keeps no state. Each one
 * resolves resources through the application context returned by TECApp.getContext(), so that
 * context must exist before any call. Enum-driven methods switch on their argument and pick a
 * string resource; a constant with no case is logged through AppLog.error and gets a plain
 * fallback built from the enum's toString() or from String.format in the default locale. Length,
 * area and volume formatters pick feet-based resources for CFM and metric ones for LPS and M3H, so
 * the chosen flow units also decide the measurement system. Methods that compare a TestStandard
 * give the two ISO 9972 envelope standards their own wording.
 */
package com.draletor.autotest;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.draletor.lib.det.types.AirHandlerMode;
import com.draletor.lib.det.types.BuildingPreparation;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.det.types.WindClass;
import com.draletor.lib.teccommon.types.ChannelState;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.GaugeModel;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Holds only static helpers and no fields. Every enum passed to one of its switches must be
 * non-null, because a Java switch on a null enum reference throws NullPointerException before any
 * case, including default, is tried.
 */
public final class DETUiHelpers {

    /**
     * Picks one of nine format resources from the pair of units and air handler mode, then fills
     * it with value. A mode with no case in the inner switch leaves it without returning, and the
     * break after it sends control to the shared log and fallback below.
     */
    public static String getAirHandlerFlowText(float value, FlowUnits units, AirHandlerMode mode) {
        switch (units) {
            case FLOWUNITS_CFM:
                switch (mode) {
                    case AIRHANDLERMODE_UNSPECIFIED:
                        // Context.getString(id, args) fills the resource's format specifiers from
                        // the boxed float, so the number's layout and unit text come from the
                        // resource, not from this method.
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_cfm_unspecified, value);
                    case AIRHANDLERMODE_COOLING:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_cfm_cooling, value);
                    case AIRHANDLERMODE_HEATING:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_cfm_heating, value);
                }
                break;
            case FLOWUNITS_LPS:
                switch (mode) {
                    case AIRHANDLERMODE_UNSPECIFIED:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_lps_unspecified, value);
                    case AIRHANDLERMODE_COOLING:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_lps_cooling, value);
                    case AIRHANDLERMODE_HEATING:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_lps_heating, value);
                }
                break;
            case FLOWUNITS_M3H:
                switch (mode) {
                    case AIRHANDLERMODE_UNSPECIFIED:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_m3h_unspecified, value);
                    case AIRHANDLERMODE_COOLING:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_m3h_cooling, value);
                    case AIRHANDLERMODE_HEATING:
                        return TECApp.getContext().getString(
                                R.string.label_air_handler_format_m3h_heating, value);
                }
                break;
        }

        // Reached for units outside the three listed, or for a mode with no inner case. The
        // fallback prints the value with one decimal, followed by the toString() text of both
        // enums, so the screen still shows the number.
        AppLog.error("Unhandled flow units/mode: %s:%s", units, mode);
        return String.format(Locale.getDefault(), "%1.1f %s %s", value, units, mode);
    }

    /**
     * Maps the three air handler modes to their labels. Any other mode is logged and shown as
     * mode.toString().
     */
    public static String getAirHandlerModeValueText(AirHandlerMode mode) {
        switch (mode) {
            case AIRHANDLERMODE_UNSPECIFIED:
                return TECApp.getContext().getString(R.string.airhandlermode_unspecified);
            case AIRHANDLERMODE_COOLING:
                return TECApp.getContext().getString(R.string.airhandlermode_cooling);
            case AIRHANDLERMODE_HEATING:
                return TECApp.getContext().getString(R.string.airhandlermode_heating);
        }

        AppLog.error("Unhandled air handler mode: %s", mode);
        return mode.toString();
    }

    /**
     * Formats a single air handler flow rate. The unit is chosen only by the units argument;
     * flowRate is passed as given, with no conversion between CFM, L/s and m³/h.
     */
    public static String getAirHandlerFlowRateValueText(float flowRate, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_air_handler_flow_rate_format_cfm, flowRate);
            case FLOWUNITS_LPS:
                return TECApp.getContext().getString(
                        R.string.label_air_handler_flow_rate_format_lps, flowRate);
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_air_handler_flow_rate_format_m3h, flowRate);
        }

        AppLog.error("Unhandled flow units: %s", units);
        // "%1.1f" keeps exactly one decimal, so 1234.56f prints as 1234.6. The decimal separator
        // follows the default locale and is a comma in many European locales.
        return String.format(Locale.getDefault(), "%1.1f %s", flowRate, units);
    }

    /**
     * Formats a low-to-high flow rate range. Both bounds go to one resource in that order; low is
     * not checked against high, so a reversed pair prints reversed.
     */
    public static String getAirHandlerFlowRateRangeText(float low, float high, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_air_handler_flow_rate_range_format_cfm, low, high);
            case FLOWUNITS_LPS:
                return TECApp.getContext().getString(
                        R.string.label_air_handler_flow_rate_range_format_lps, low, high);
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_air_handler_flow_rate_range_format_m3h, low, high);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(),  "%1.1f - %1.1f %s", low, high, units);
    }

    /**
     * Altitude follows the flow units: CFM selects the feet resource, while LPS and M3H share the
     * metres resource. No conversion happens here, so altitude must already be in the unit the
     * chosen resource shows.
     */
    public static String getAltitudeValueText(int altitude, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_altitude_format_ft, altitude);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_altitude_format_m, altitude);
        }

        AppLog.error("Unhandled flow units: %s", units);
        // %d prints the integer as is, so an altitude of 300 becomes "300" followed by the units
        // name.
        return String.format(Locale.getDefault(), "%d %s", altitude, units);
    }

    /**
     * Takes doubles, unlike the float-based range helpers, and uses the same feet/metres split as
     * getAltitudeValueText.
     */
    public static String getAltitudeRangeText(double low, double high, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_altitude_range_format_ft, low, high);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_altitude_range_format_m, low, high);
        }

        AppLog.error("Unhandled flow units: %s", units);
        // "%1.0f" drops the fraction and rounds half up, so a low of 1234.5 prints as 1235 and a
        // high of 1500.2 as 1500.
        return String.format(Locale.getDefault(),  "%1.0f - %1.0f %s", low, high, units);
    }

    /**
     * Compares with == instead of switching, so a null standard is accepted and gets the enclosure
     * surface area label. Only the 2015 ISO 9972 and 2018 DIN EN ISO 9972 multi-point standards
     * get the envelope area label.
     */
    public static String getEnclosureSurfaceAreaLabelText(TestStandard standard) {
        if (standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015
                    || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
            return TECApp.getContext().getString(R.string.test_detail_envelope_area_label);
        } else {
            return TECApp.getContext().getString(R.string.test_detail_enclosure_surface_area_label);
        }
    }

    /**
     * Uses the same two-standard test as getEnclosureSurfaceAreaLabelText, so a field's label and
     * its dialog title name the same kind of area. A standard added to one condition must also be
     * added to the other.
     */
    public static String getEnclosureSurfaceAreaDialogTitle(TestStandard standard) {
        if (standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015
                || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
           return TECApp.getContext().getString(R.string.test_detail_envelope_area_dialog_title);
        } else {
            return TECApp.getContext().getString(R.string.test_detail_enclosure_surface_area_dialog_title);
        }
    }

    /**
     * CFM selects square feet; LPS and M3H select square metres. The area is shown exactly as
     * passed in.
     */
    public static String getEnclosureSurfaceAreaValueText(float area, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_enclosure_surface_area_format_ft2, area);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_enclosure_surface_area_format_m2, area);
        }

        AppLog.error("Unhandled flow units: %s", units);
        // The fallback for an unlisted unit keeps one decimal and appends the units name in place
        // of an area unit.
        return String.format(Locale.getDefault(), "%1.1f %s", area, units);
    }

    /**
     * Range form of the enclosure area, with the same unit split. Both bounds are shown in
     * whatever unit the caller already used.
     */
    public static String getEnclosureSurfaceAreaRangeText(float low, float high, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_enclosure_surface_area_range_format_ft2, low, high);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_enclosure_surface_area_range_format_m2, low, high);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(),  "%1.1f - %1.1f %s", low, high, units);
    }

    /**
     * Maps the four building preparation choices to labels. The not-specified choice has its own
     * label, so only a constant with no case reaches the fallback.
     */
    public static String getBuildingPreparationValueText(BuildingPreparation preparation) {
        switch (preparation) {
            case BUILDINGPREPARATION_NOT_SPECIFIED:
                return TECApp.getContext().getString(R.string.buildingpreparation_not_specified);
            case BUILDINGPREPARATION_METHOD_1:
                return TECApp.getContext().getString(R.string.buildingpreparation_method_1);
            case BUILDINGPREPARATION_METHOD_2:
                return TECApp.getContext().getString(R.string.buildingpreparation_method_2);
            case BUILDINGPREPARATION_METHOD_3:
                return TECApp.getContext().getString(R.string.buildingpreparation_method_3);
        }

        AppLog.error("Unhandled building preparation: %s", preparation);
        return preparation.toString();
    }

    /**
     * Makes a three-way choice. The 2015 ISO 9972 standard gets the internal volume label, the
     * 2018 DIN EN ISO 9972 standard gets the air volume label, and any other standard, including
     * null, gets the building volume label.
     */
    public static String getBuildingVolumeLabelText(TestStandard standard) {
        if(standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015) {
            return TECApp.getContext().getString(R.string.test_detail_internal_volume_label);
        } else if (standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
            return TECApp.getContext().getString(R.string.test_detail_air_volume_label);
        } else {
            return TECApp.getContext().getString(R.string.test_detail_building_volume_label);
        }
    }
    
    /**
     * Groups both ISO 9972 standards under the internal volume title. For the 2018 DIN standard,
     * the dialog title and the label from getBuildingVolumeLabelText therefore use different
     * wording.
     */
    public static String getBuildingVolumeDialogTitle(TestStandard standard) {
        if(standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
            return TECApp.getContext().getString(R.string.test_detail_internal_volume_dialog_title);
        } else {
            return TECApp.getContext().getString(R.string.test_detail_building_volume_dialog_title);
        }
    }

    /**
     * Volume is shown in cubic feet for CFM and in cubic metres for LPS and M3H, as given, with no
     * conversion.
     */
    public static String getBuildingVolumeValueText(float volume, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_building_volume_format_ft3, volume);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_building_volume_format_m3, volume);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(), "%1.1f %s", volume, units);
    }

    /**
     * Range form of the building volume, with the same unit split. Low and high are passed to the
     * resource in that order.
     */
    public static String getBuildingVolumeRangeText(float low, float high, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_building_volume_range_format_ft3, low, high);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_building_volume_range_format_m3, low, high);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(),  "%1.1f - %1.1f %s", low, high, units);
    }

    /**
     * Conditioned floor area uses square feet for CFM and square metres for the two metric flow
     * units.
     */
    public static String getConditionedFloorAreaValueText(float area, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_conditioned_floor_area_format_ft2, area);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_conditioned_floor_area_format_m2, area);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(), "%1.1f %s", area, units);
    }

    /**
     * Range form of the conditioned floor area. Its fallback uses the same one-decimal range
     * pattern as the other area and volume ranges.
     */
    public static String getConditionedFloorAreaRangeText(float low, float high, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_conditioned_floor_area_range_format_ft2, low, high);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_conditioned_floor_area_range_format_m2, low, high);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(),  "%1.1f - %1.1f %s", low, high, units);
    }

    /**
     * Net floor area has its own resources, separate from conditioned floor area, but the same
     * unit split and fallback.
     */
    public static String getNetFloorAreaValueText(float area, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_net_floor_area_format_ft2, area);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_net_floor_area_format_m2, area);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(), "%1.1f %s", area, units);
    }

    /**
     * Range form of the net floor area. Both bounds print with the precision set by the selected
     * resource.
     */
    public static String getNetFloorAreaRangeText(float low, float high, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(
                        R.string.label_net_floor_area_range_format_ft2, low, high);
            case FLOWUNITS_LPS:
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(
                        R.string.label_net_floor_area_range_format_m2, low, high);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return String.format(Locale.getDefault(),  "%1.1f - %1.1f %s", low, high, units);
    }

    /**
     * Maps each of the nineteen listed flow device configurations to its own label resource, one
     * case per constant. A configuration with no case is logged and shown as config.toString().
     */
    public static String getFlowDeviceConfigValueText(FlowDeviceConfigs config) {
        switch (config) {
            case FLOWDEVICECONFIG_OPEN_FAN:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_open_fan);
            case FLOWDEVICECONFIG_RING_A:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_a);
            case FLOWDEVICECONFIG_RING_B:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_b);
            case FLOWDEVICECONFIG_RING_C:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_c);
            case FLOWDEVICECONFIG_RING_D:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_d);
            case FLOWDEVICECONFIG_RING_E:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_e);
            case FLOWDEVICECONFIG_RING_1:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_1);
            case FLOWDEVICECONFIG_RING_2:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_2);
            case FLOWDEVICECONFIG_RING_3:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_3);
            case FLOWDEVICECONFIG_RING_4:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_ring_4);
            case FLOWDEVICECONFIG_POSITION_E1:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_position_e1);
            case FLOWDEVICECONFIG_POSITION_E2:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_position_e2);
            case FLOWDEVICECONFIG_POSITION_E3:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_position_e3);
            case FLOWDEVICECONFIG_PLATE_14:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_plate_14);
            case FLOWDEVICECONFIG_PLATE_20:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_plate_20);
            case FLOWDEVICECONFIG_DISK_1:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_disk_1);
            case FLOWDEVICECONFIG_DISK_2:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_disk_2);
            case FLOWDEVICECONFIG_DISK_3:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_disk_3);
            case FLOWDEVICECONFIG_DISK_4:
                return TECApp.getContext().getString(R.string.flowdeviceconfig_disk_4);
        }

        AppLog.error("Unhandled flow device config: %s", config);
        return config.toString();
    }

    /**
     * Covers the same seven flow devices as getFlowDeviceIconSelector. A device added to one of
     * these methods needs a case in the other, or it gets a raw name here or no icon there.
     */
    public static String getFlowDeviceValueText(FlowDevices device) {
        switch (device) {
            case FLOWDEVICE_MODEL_3_FAN:
                return TECApp.getContext().getString(R.string.flowdevice_model_3_fan);
            case FLOWDEVICE_DUCT_BLASTER_B_FAN:
                return TECApp.getContext().getString(R.string.flowdevice_duct_blaster_b_fan);
            case FLOWDEVICE_MODEL_4_FAN:
                return TECApp.getContext().getString(R.string.flowdevice_model_4_fan);
            case FLOWDEVICE_MODEL_3_220V_FAN:
                return TECApp.getContext().getString(R.string.flowdevice_model_3_220v_fan);
            case FLOWDEVICE_EXHAUST_FAN_METER:
                return TECApp.getContext().getString(R.string.flowdevice_exhaust_fan_meter);
            case FLOWDEVICE_TRUEFLOW_AH_METER:
                return TECApp.getContext().getString(R.string.flowdevice_trueflow_ah_meter);
            case FLOWDEVICE_MICRO_LEAKAGE_METER:
                return TECApp.getContext().getString(R.string.flowdevice_micro_leakage_meter);
        }

        AppLog.error("Unhandled flow device: %s", device);
        return device.toString();
    }

    /**
     * Gives the display name of each of the three flow units. Any other value is logged and falls
     * back to its enum text.
     */
    public static String getFlowUnitsValueText(FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return TECApp.getContext().getString(R.string.flowunits_cfm);
            case FLOWUNITS_LPS:
                return TECApp.getContext().getString(R.string.flowunits_lps);
            case FLOWUNITS_M3H:
                return TECApp.getContext().getString(R.string.flowunits_m3h);
        }

        AppLog.error("Unhandled flow units: %s", units);
        return units.toString();
    }

    /**
     * Loads the device's selector drawable through ContextCompat.getDrawable using the application
     * context. Unlike the text helpers, an unhandled device returns null after logging, so a
     * caller's result can be null.
     */
    public static Drawable getFlowDeviceIconSelector(FlowDevices device) {
        switch (device) {
            case FLOWDEVICE_MODEL_3_FAN:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_model3_icon);
            case FLOWDEVICE_DUCT_BLASTER_B_FAN:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_ductblaster_icon);
            case FLOWDEVICE_MODEL_4_FAN:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_model4_icon);
            case FLOWDEVICE_MODEL_3_220V_FAN:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_model3_220_icon);
            case FLOWDEVICE_EXHAUST_FAN_METER:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_exhaust_icon);
            case FLOWDEVICE_TRUEFLOW_AH_METER:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_trueflow_icon);
            case FLOWDEVICE_MICRO_LEAKAGE_METER:
                return ContextCompat.getDrawable(TECApp.getContext(), R.drawable.selector_flow_device_micro_leakage_meter_icon);
        }

        AppLog.error("Unhandled flow device: %s", device);
        return null;
    }

    /**
     * Maps the five gauge models to labels. GAUGEMODEL_UNKNOWN has its own label, so an unknown
     * gauge does not reach the logged fallback.
     */
    public static String getGaugeModelValueText(GaugeModel model) {
        switch (model) {
            case GAUGEMODEL_UNKNOWN:
                return TECApp.getContext().getString(R.string.gaugemodel_unknown);
            case GAUGEMODEL_DG500:
                return TECApp.getContext().getString(R.string.gaugemodel_dg500);
            case GAUGEMODEL_DG700:
                return TECApp.getContext().getString(R.string.gaugemodel_dg700);
            case GAUGEMODEL_DG1000:
                return TECApp.getContext().getString(R.string.gaugemodel_dg1000);
            case GAUGEMODEL_DG1000i:
                return TECApp.getContext().getString(R.string.gaugemodel_dg1000i);
        }

        AppLog.error("Unhandled gauge model: %s", model);
        return model.toString();
    }

    /**
     * Labels the three reporting pressures. These are the same three that
     * getLeakageTargetMetricValueText turns into the integers 50, 10 and 4.
     */
    public static String getReportingPressureValueText(ReportingPressure pressure) {
        switch (pressure) {
            case REPORTINGPRESSURE_50:
                return TECApp.getContext().getString(R.string.reportingpressure_50);
            case REPORTINGPRESSURE_10:
                return TECApp.getContext().getString(R.string.reportingpressure_10);
            case REPORTINGPRESSURE_4:
                return TECApp.getContext().getString(R.string.reportingpressure_4);
        }

        AppLog.error("Unhandled reporting pressure mode: %s", pressure);
        return pressure.toString();
    }

    /**
     * Labels the default and custom target pressure modes. Any other mode is logged and shown by
     * name.
     */
    public static String getTargetPressuresModeValueText(TargetPressuresMode mode) {
        switch (mode) {
            case TARGETPRESSURESMODE_DEFAULT:
                return TECApp.getContext().getString(R.string.targetpressuresmode_default);
            case TARGETPRESSURESMODE_CUSTOM:
                return TECApp.getContext().getString(R.string.targetpressuresmode_custom);
        }

        AppLog.error("Unhandled target pressure mode: %s", mode);
        return mode.toString();
    }

    /**
     * Labels Fahrenheit and Celsius. Unlike every other enum helper here, an unmatched unit
     * returns toString() without an AppLog.error entry, so it leaves no trace in the log.
     */
    public static String getTemperatureUnitsValueText(TemperatureUnits units) {
        switch (units) {
            case TEMPERATUREUNITS_FAHRENHEIT:
                return TECApp.getContext().getString(R.string.temperatureunits_fahrenheit);
            case TEMPERATUREUNITS_CELSIUS:
                return TECApp.getContext().getString(R.string.temperatureunits_celsius);
        }

        return units.toString();
    }

    /**
     * Labels the pressurize, depressurize and dual test modes.
     */
    public static String getTestModeValueText(TestMode mode) {
        switch (mode) {
            case TESTMODE_PRESSURIZE:
                return TECApp.getContext().getString(R.string.testmode_pressurize);
            case TESTMODE_DEPRESSURIZE:
                return TECApp.getContext().getString(R.string.testmode_depressurize);
            case TESTMODE_DUAL:
                return TECApp.getContext().getString(R.string.testmode_dual);
        }

        AppLog.error("Unhandled test mode: %s", mode);
        return mode.toString();
    }
    
    /**
     * Labels the duct and envelope test types.
     */
    public static String getTestTypeValueText(TestType type) {
        switch (type) {
            case TESTTYPE_DUCT:
                return TECApp.getContext().getString(R.string.testtype_duct);
            case TESTTYPE_ENVELOPE:
                return TECApp.getContext().getString(R.string.testtype_envelope);
        }

        AppLog.error("Unhandled test type: %s", type);
        return type.toString();
    }

    /**
     * Picks the fan adjust rate dialog title by test type. Duct tests use the total leakage
     * wording.
     */
    public static String getFanAdjustRateDialogTitle(TestType type) {
        switch (type) {
            case TESTTYPE_DUCT:
                return TECApp.getContext().getString(R.string.dialog_title_fan_adjust_rate_duct_total_leakage_test);
            case TESTTYPE_ENVELOPE:
                return TECApp.getContext().getString(R.string.dialog_title_fan_adjust_rate_envelope_test);
        }

        AppLog.error("Unhandled test type: %s", type);
        return type.toString();
    }

    /**
     * Label counterpart of getFanAdjustRateDialogTitle, with the same two cases. A new test type
     * needs a case in both, and in getTestTypeValueText.
     */
    public static String getFanAdjustRateLabelText(TestType type) {
        switch (type) {
            case TESTTYPE_DUCT:
                return TECApp.getContext().getString(R.string.label_fan_adjust_rate_duct_total_leakage_test);
            case TESTTYPE_ENVELOPE:
                return TECApp.getContext().getString(R.string.label_fan_adjust_rate_envelope_test);
        }

        AppLog.error("Unhandled test type: %s", type);
        return type.toString();
    }

    /**
     * Maps the eight listed test standards to their names. The two CGSB 149.10 constants share one
     * year but get separate resources, the second marked for EnerGuide.
     */
    public static String getTestStandardValueText(TestStandard standard) {
        switch (standard) {
            case TESTSTANDARD_ASTM_E779_MULTI_POINT_ENVELOPE_2010:
                return TECApp.getContext().getString(R.string.teststandard_astm_e779_multi_point_envelope);
            case TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015:
                return TECApp.getContext().getString(R.string.teststandard_iso_9972_multi_point_envelope);
            case TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018:
                return TECApp.getContext().getString(R.string.teststandard_din_en_iso_9972_multi_point_envelope);
            case TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016:
                return TECApp.getContext().getString(R.string.teststandard_resnet_380_total_duct_leakage);
            case TESTSTANDARD_RESNET_380_ONE_POINT_ENVELOPE_2016:
                return TECApp.getContext().getString(R.string.teststandard_resnet_380_one_point_envelope);
            case TESTSTANDARD_RESNET_380_MULTI_POINT_ENVELOPE_2016:
                return TECApp.getContext().getString(R.string.teststandard_resnet_380_multi_point_envelope);
            case TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986:
                return TECApp.getContext().getString(R.string.teststandard_cgsb_149_10_multi_point_envelope);
            case TESTSTANDARD_CGSB_149_10_MULTI_POINT_ENVELOPE_1986_ENERGUIDE:
                return TECApp.getContext().getString(R.string.teststandard_cgsb_149_10_multi_point_envelope_energuide);
        }

        AppLog.error("Unhandled test standard: %s", standard);
        return standard.toString();
    }

    /**
     * Labels wind classes 0 through 8 plus not-specified. Any constant without a case is logged
     * and shown by its enum name.
     */
    public static String getWindClassValueText(WindClass windClass) {
        switch (windClass) {
            case WINDCLASS_NOT_SPECIFIED:
                return TECApp.getContext().getString(R.string.windclass_not_specified);
            case WINDCLASS_0_CALM:
                return TECApp.getContext().getString(R.string.windclass_0_calm);
            case WINDCLASS_1_LIGHT_AIR:
                return TECApp.getContext().getString(R.string.windclass_1_light_air);
            case WINDCLASS_2_LIGHT_BREEZE:
                return TECApp.getContext().getString(R.string.windclass_2_light_breeze);
            case WINDCLASS_3_GENTLE_BREEZE:
                return TECApp.getContext().getString(R.string.windclass_3_gentle_breeze);
            case WINDCLASS_4_MODERATE_BREEZE:
                return TECApp.getContext().getString(R.string.windclass_4_moderate_breeze);
            case WINDCLASS_5_FRESH_BREEZE:
                return TECApp.getContext().getString(R.string.windclass_5_fresh_breeze);
            case WINDCLASS_6_STRONG_BREEZE:
                return TECApp.getContext().getString(R.string.windclass_6_strong_breeze);
            case WINDCLASS_7_MODERATE_GALE:
                return TECApp.getContext().getString(R.string.windclass_7_moderate_gale);
            case WINDCLASS_8_FRESH_GALE:
                return TECApp.getContext().getString(R.string.windclass_8_fresh_gale);
        }

        AppLog.error("Unhandled wind class: %s", windClass);
        return windClass.toString();
    }

    /**
     * Settings-screen wording for the three wind assistant values; OFF and ON read as the
     * always-off and always-on settings.
     */
    public static String getWindAssistantSettingsValueText(WindAssistant assistant) {
        switch (assistant) {
            case WINDASSISTANT_OFF:
                return TECApp.getContext().getString(R.string.windassistant_settings_always_off);
            case WINDASSISTANT_SUGGEST:
                return TECApp.getContext().getString(R.string.windassistant_settings_suggest);
            case WINDASSISTANT_ON:
                return TECApp.getContext().getString(R.string.windassistant_settings_always_on);
        }

        AppLog.error("Unhandled wind assistant: %s", assistant);
        return assistant.toString();
    }

    /**
     * Test-screen wording for the same three values. It uses a separate set of resources from
     * getWindAssistantSettingsValueText, so both methods must cover the same constants.
     */
    public static String getWindAssistantTestValueText(WindAssistant assistant) {
        switch (assistant) {
            case WINDASSISTANT_OFF:
                return TECApp.getContext().getString(R.string.windassistant_test_off);
            case WINDASSISTANT_SUGGEST:
                return TECApp.getContext().getString(R.string.windassistant_test_suggest);
            case WINDASSISTANT_ON:
                return TECApp.getContext().getString(R.string.windassistant_test_on);
        }

        AppLog.error("Unhandled wind assistant: %s", assistant);
        return assistant.toString();
    }

    /**
     * Builds the heading for a leakage target metric. It first turns the reporting pressure into
     * an integer format argument, then the metric switch picks a resource, and the flow metrics
     * choose it by units and by whether the standard is one of the two ISO 9972 standards. Both
     * standard comparisons use ==, so a null standard gets the non-ISO wording.
     */
    public static String getLeakageTargetMetricValueText(LeakageTargetMetric metric, FlowUnits units, ReportingPressure pressure, TestStandard standard) {
        int iPressure;
        // Only the three known reporting pressures produce a number; any other non-null value
        // leaves iPressure at 0. A null pressure throws here, because the default case does not
        // catch null.
        switch (pressure) {
            case REPORTINGPRESSURE_50:
                iPressure = 50;
                break;
            case REPORTINGPRESSURE_10:
                iPressure = 10;
                break;
            case REPORTINGPRESSURE_4:
                iPressure = 4;
                break;
            default:
                iPressure = 0;
                break;
        }

        // Units not handled by a metric fall through to the next metric's case.
        switch (metric) {
            // The flow-at-25 resources take no iPressure argument, so the reporting pressure does
            // not change these headings.
            case LEAKAGETARGETMETRIC_FLOW_AT_25:
                switch (units) {
                    case FLOWUNITS_CFM:
                        return TECApp.getContext().getString((R.string.leakagetargetmetric_flowat25_cfm));
                    case FLOWUNITS_LPS:
                        return TECApp.getContext().getString((R.string.leakagetargetmetric_flowat25_lps));
                    case FLOWUNITS_M3H:
                        return TECApp.getContext().getString((R.string.leakagetargetmetric_flowat25_m3h));
                }
            // Formats iPressure into the heading, so with REPORTINGPRESSURE_10 the chosen resource
            // receives 10. The iso_9972 resource variants are used for either ISO standard.
            case LEAKAGETARGETMETRIC_FLOW_AT_50:
                switch (units) {
                    case FLOWUNITS_CFM:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_format_cfm_iso_9972
                                : R.string.leakagetargetmetric_flowat50_format_cfm, iPressure);
                    case FLOWUNITS_LPS:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_format_lps_iso_9972
                                : R.string.leakagetargetmetric_flowat50_format_lps, iPressure);
                    case FLOWUNITS_M3H:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string. leakagetargetmetric_flowat50_format_m3h_iso_9972
                                : R.string. leakagetargetmetric_flowat50_format_m3h, iPressure);
                }
            // Flow at 25 per 100 area, selected by units alone, with no pressure or standard
            // involved.
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA:
                switch (units) {
                    case FLOWUNITS_CFM:
                        return TECApp.getContext().getString(R.string.leakagetargetmetric_flowat25_per_100_area_cfm);
                    case FLOWUNITS_LPS:
                        return TECApp.getContext().getString(R.string.leakagetargetmetric_flowat25_per_100_area_lps);
                    case FLOWUNITS_M3H:
                        return TECApp.getContext().getString(R.string.leakagetargetmetric_flowat25_per_100_area_m3h);
                }
            // Flow at 25 as a percent of air handler flow, selected by units alone.
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW:
                switch (units) {
                    case FLOWUNITS_CFM:
                        return TECApp.getContext().getString(R.string.leakagetargetmetric_flowat25_percent_air_handler_flow_cfm);
                    case FLOWUNITS_LPS:
                        return TECApp.getContext().getString(R.string.leakagetargetmetric_flowat25_percent_air_handler_flow_lps);
                    case FLOWUNITS_M3H:
                        return TECApp.getContext().getString(R.string.leakagetargetmetric_flowat25_percent_air_handler_flow_m3h);
                }
            // ACH50 ignores units and returns in every branch, so the fallthrough chain stops
            // here. For example, FLOW_AT_25 with units outside CFM, LPS and M3H passes unmatched
            // through the next three inner switches and returns an ACH50 heading. The 2015 ISO
            // standard gets the n50 format, the 2018 DIN standard the nL50 format, and any other
            // standard the ach50 format, each filled with iPressure.
            case LEAKAGETARGETMETRIC_ACH50:
                if (standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015) {
                    return TECApp.getContext().getString(R.string.leakagetargetmetric_n50_format, iPressure);
                } else if (standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
                    return TECApp.getContext().getString(R.string.leakagetargetmetric_nL50_format, iPressure);
                } else {
                    return TECApp.getContext().getString(R.string.leakagetargetmetric_ach50_format, iPressure);
                }
            // Flow at 50 per surface area uses the same units and ISO choice as FLOW_AT_50. Units
            // with no case continue into the floor-area case.
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA:
                switch (units) {
                    case FLOWUNITS_CFM:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_per_surface_area_format_cfm_iso_9972
                                : R.string.leakagetargetmetric_flowat50_per_surface_area_format_cfm, iPressure);
                    case FLOWUNITS_LPS:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_per_surface_area_format_lps_iso_9972
                                : R.string.leakagetargetmetric_flowat50_per_surface_area_format_lps, iPressure);
                    case FLOWUNITS_M3H:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_per_surface_area_format_m3h_iso_9972
                                : R.string.leakagetargetmetric_flowat50_per_surface_area_format_m3h, iPressure);
                }
            // Flow at 50 per floor area. Units with no case continue into LEAKAGETARGETMETRIC_NONE
            // and return its label.
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA:
                switch (units) {
                    case FLOWUNITS_CFM:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_per_floor_area_format_cfm_iso_9972
                                : R.string.leakagetargetmetric_flowat50_per_floor_area_format_cfm, iPressure);
                    case FLOWUNITS_LPS:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_per_floor_area_format_lps_iso_9972
                                : R.string.leakagetargetmetric_flowat50_per_floor_area_format_lps, iPressure);
                    case FLOWUNITS_M3H:
                        return TECApp.getContext().getString((standard == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015 || standard == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018)
                                ? R.string.leakagetargetmetric_flowat50_per_floor_area_format_m3h_iso_9972
                                : R.string.leakagetargetmetric_flowat50_per_floor_area_format_m3h, iPressure);
                }
            // Returns the none label whatever the units are, and also ends the fallthrough from
            // the two per-area cases above.
            case LEAKAGETARGETMETRIC_NONE:
                return TECApp.getContext().getString(R.string.leakagetargetmetric_none);
        }

        // Reached only for a metric constant with no case above, because every listed case either
        // returns or falls through to one that does.
        AppLog.error("Unhandled leakage target metric/flow units: %s:%s", metric, units);
        return String.format(Locale.getDefault(), "%s:%s", metric, units);
    }

    // Get a formatted metric value.  The displayed value is typically a float,
    // but may be suppressed if it matches a reserved "state" (e.g. DISCONNECTED)

    public static String getFlowValueText(ChannelState channelState, double flow) {
        // The default case is listed first, but case order does not affect matching. Any state
        // other than LOW, DISCONNECTED and INVALID shows the number; for example, a flow of 12.34
        // shows "12.3" in an English locale, while those three states replace the number with
        // their label.
        switch (channelState) {
            default:
                return String.format(Locale.getDefault(), "%1.1f", flow);
            case METERVALUE_LOW:
                return TECApp.getContext().getString(R.string.metervalue_low);
            case METERVALUE_DISCONNECTED:
                return TECApp.getContext().getString(R.string.metervalue_disconnected);
            case METERVALUE_INVALID:
                return TECApp.getContext().getString(R.string.metervalue_invalid);
        }
    }

    /**
     * Only DISCONNECTED hides the reading. Unlike getFlowValueText, LOW and INVALID states still
     * print the pressure with one decimal.
     */
    public static String getPressureValueText(ChannelState channelState, double pressure) {
        if (channelState == ChannelState.METERVALUE_DISCONNECTED) {
            return TECApp.getContext().getString(R.string.metervalue_disconnected);
        } else {
            return String.format(Locale.getDefault(), "%1.1f", pressure);
        }
    }

    // Format a leakage target value; the number of fraction digits depends
    // on the metric, and no value is shown for LEAKAGETARGETMETRIC_NONE.

    public static String getLeakageTargetText(float leakageTarget,
                                              LeakageTargetMetric metric) {

        // Flow metrics get a fixed single decimal. Per-area, percent and air-change metrics use
        // NumberFormat for one or two decimals with locale grouping.
        switch (metric) {
            case LEAKAGETARGETMETRIC_FLOW_AT_25:
            case LEAKAGETARGETMETRIC_FLOW_AT_50:
                // "%.1f" does not group thousands, so 1234.56f prints as 1234.6.
                return String.format(Locale.getDefault(), "%.1f", leakageTarget);
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA:
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW:
            case LEAKAGETARGETMETRIC_ACH50:
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA:
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA:
                // NumberFormat.getInstance() follows the default locale and groups thousands, so
                // 1234.5f formats as "1,234.5" in a US locale and with other separators elsewhere.
                NumberFormat numberFormat = NumberFormat.getInstance();
                // With at least one and at most two fraction digits, 3f becomes "3.0", 0.25f stays
                // "0.25" and 2.456f rounds to "2.46".
                numberFormat.setMinimumFractionDigits(1);
                numberFormat.setMaximumFractionDigits(2);

                return numberFormat.format(leakageTarget);
            case LEAKAGETARGETMETRIC_NONE:
                // LEAKAGETARGETMETRIC_NONE shows no number at all, matching the none heading from
                // getLeakageTargetMetricValueText.
                return "";
        }

        // Reached only for a metric with no case above; it logs and then formats like the flow
        // metrics, with one decimal and no grouping.
        AppLog.error("Unhandled leakage target metric: %s", metric);
        return String.format(Locale.getDefault(), "%.1f", leakageTarget);
    }

}
