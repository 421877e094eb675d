/*
 * Shows an editable settings screen as a sectioned list and writes the user's choices into a
 * settings manager. The nested SectionedListImpl tells the list how many sections and rows exist
 * and builds each row's view from the manager's current values. onListItemClick maps the tapped
 * section and row indexes back to the same enums, then opens an input dialog, asks the host
 * activity to navigate, or does nothing. Each dialog's OK handler calls a setter and then
 * notifyDataSetChanged, so rows are rebuilt from the new values. save() is called on the manager
 * in onPause, and the host context must implement SettingsNavigationListener by the time onAttach
 * runs.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.LabelSubLabelItem;
import com.draletor.teccommon.LabelSwitchItem;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECApp;

/**
 * Rows and sections are addressed by the ordinals of the nested enums. Both drawing and click
 * handling turn a list index back into a constant with values()[index], so the enum declaration
 * order is the display order and also decides which dialog a tap opens.
 */
public class SettingsFragment extends SectionedListFragment {

    /**
     * Holds this class's fully qualified name as a literal string, so it does not follow the class
     * automatically if the class is moved to another package or renamed.
     */
    public static final String NAME = "com.draletor.autotest.SettingsFragment";

    // --- Data Members ---

    private final DETSettingsManager mSettingsManager = DET.getSettingsManager();

    /**
     * Null until onAttach assigns it. onListItemClick dereferences it for the flow devices, test
     * purposes and wind assistant rows.
     */
    private SettingsNavigationListener mNavigationListener;

    /**
     * Assigned in onCreateView. Each dialog's OK handler calls notifyDataSetChanged on it so the
     * edited row is redrawn with the stored value.
     */
    private SectionedListAdapter mListAdapter;

    // --- SectionedListFragment Overrides ---

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first, and then the host is checked for the listener
        // interface.
        super.onAttach(context);
        try {
            // The cast fails as soon as the host does not implement the interface. The exception
            // is rethrown with the context's description in its message, so the requirement shows
            // up at attach time rather than at the first navigation tap.
            mNavigationListener = (SettingsNavigationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement SettingsNavigationListener");
        }
    }

    // --- SectionedListFragment Overrides ---

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState ) {
        // The superclass creates the view, and this method returns it unchanged after the adapter
        // is set.
        View result = super.onCreateView( inflater, container, savedInstanceState );
        // A fresh adapter wrapping a fresh SectionedListImpl is made each time the view is
        // created. After a view is recreated, the field points at the newest adapter, and
        // SECTION_COUNT is computed again for it.
        mListAdapter = new SectionedListAdapter( new SectionedListImpl() );
        setListAdapter( mListAdapter );

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on each resume rather than once, so it is put back whenever this
        // fragment becomes active again after another screen has used the activity's title.
        getActivity().setTitle( R.string.settings_title );
    }

    @Override
    public void onPause() {
        super.onPause();
        // None of the setter calls in this fragment is followed by save(). This call on each pause
        // is the only place the fragment asks the manager to save, so it covers edits from every
        // dialog and from the emulator-gauges switch.
        mSettingsManager.save();
    }

    @Override
    public void onListItemClick( ListView l, View v, int sectionIndex, int rowIndex, long id ) {

        // sectionIndex is read as an ordinal of Section. It comes from the same list whose section
        // count SectionedListImpl reports, so in a non-debuggable build the ADVANCED ordinal is
        // not reached.
        Section section = Section.values()[sectionIndex];
        switch (section) {
            case GENERAL: {
                // rowIndex is read as an ordinal of GeneralRow. Neither row opens a dialog; both
                // hand control to the host activity through the navigation listener.
                GeneralRow row = GeneralRow.values()[rowIndex];
                switch (row) {
                    case FLOW_DEVICES: {
                        mNavigationListener.onFlowDevicesSelected();
                        break;
                    }
                    case TEST_PURPOSES: {
                        mNavigationListener.onTestPurposesSelected();
                        break;
                    }
                }
                break;
            }
            case UNITS: {
                // Both unit rows open single-choice dialogs with the current unit preselected. The
                // chosen constant is stored as is.
                UnitsRow row = UnitsRow.values()[rowIndex];
                switch (row) {
                    case FLOW: {
                        // Only these three flow units are offered, in this order. The temperature
                        // dialog, by contrast, offers every TemperatureUnits constant.
                        FlowUnits[] flowUnits = {
                                FlowUnits.FLOWUNITS_CFM,
                                FlowUnits.FLOWUNITS_LPS,
                                FlowUnits.FLOWUNITS_M3H
                            };
                        // The builder's type parameter is inferred as FlowUnits from the array.
                        // Item labels come from the same DETUiHelpers method the FLOW row uses for
                        // its sub-label, so the dialog text matches what the list shows.
                        new DialogBuilders.SelectionBuilder<>( getContext(), flowUnits )
                                .setTitle( R.string.settings_units_flow_units_dialog_title )
                                .setSelectedItem( mSettingsManager.getFlowUnits() )
                                .setItemTextHelper(
                                    new DialogBuilders.ItemTextHelper<FlowUnits>() {
                                        @Override
                                        public CharSequence toItemText( FlowUnits item ) {
                                            return DETUiHelpers.getFlowUnitsValueText( item );
                                        }
                                    }
                                )
                                .setOnOkListener( new DialogBuilders.OnOkListener<FlowUnits>() {
                                    @Override
                                    public void onOk( FlowUnits selected ) {
                                        // The setter runs before notifyDataSetChanged because
                                        // createSectionRowView reads the value back from the
                                        // manager. In the other order, the row would be redrawn
                                        // with the old unit.
                                        mSettingsManager.setFlowUnits( selected );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    // Every TemperatureUnits constant is offered, in declaration order, with the
                    // current setting preselected.
                    case TEMPERATURE: {
                        // noinspection ConstantConditions
                        new DialogBuilders.SelectionBuilder<>(
                                getContext(),
                                TemperatureUnits.values() )
                                .setTitle( R.string.settings_units_temperature_units_dialog_title )
                                .setSelectedItem( mSettingsManager.getTemperatureUnits() )
                                .setItemTextHelper(
                                        new DialogBuilders.ItemTextHelper<TemperatureUnits>() {
                                            @Override
                                            public CharSequence toItemText( TemperatureUnits item ) {
                                                return DETUiHelpers.getTemperatureUnitsValueText( item );
                                            }
                                        }
                                )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<TemperatureUnits>() {
                                            @Override
                                            public void onOk( TemperatureUnits selected ) {
                                                // Same store-then-refresh order as the flow dialog,
                                                // so the TEMPERATURE row is redrawn from the new
                                                // value.
                                                mSettingsManager.setTemperatureUnits( selected );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                }
                break;
            }
            case ENVELOPE_TEST: {
                // Each numeric row builds its dialog from native getters. The minimum and maximum
                // are passed to setMinMax and are also formatted into the message, precision sets
                // the fractional digits, setValue shows the current setting and setDefault
                // supplies the native default.
                EnvelopeTestRow row = EnvelopeTestRow.values()[rowIndex];
                switch (row) {
                    case FAN_ADJUST_RATE: {
                        // Fan adjust rate is a float. Its bounds and its number of fractional
                        // digits come from DETNativeWrapper, and the two getters for the bounds
                        // are called a second time to fill the message format.
                        new DialogBuilders.FloatInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MIN(),
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MAX() )
                                .setFractionalDigits(
                                        DETNativeWrapper.getFAN_ADJUST_RATE_PRECISION() )
                                .setTitle( R.string.settings_auto_test_envelope_fan_adjust_rate_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_envelope_fan_adjust_rate_dialog_message_format,
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MIN(),
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MAX() ) )
                                .setValue( mSettingsManager.getEnvelopeFanAdjustRate() )
                                .setDefault( DETNativeWrapper.getDEFAULT_ENVELOPE_FAN_ADJUST_RATE() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Float>() {
                                    @Override
                                    public void onOk( Float value ) {
                                        // The accepted Float goes to the envelope setter, and then
                                        // the list is refreshed so the row redraws it through the
                                        // fan adjust rate format string.
                                        mSettingsManager.setEnvelopeFanAdjustRate( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case TARGET_TOLERANCE: {
                        // Target tolerance follows the same float pattern, with its own native
                        // minimum, maximum and precision and the envelope default.
                        new DialogBuilders.FloatInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getTARGET_TOLERANCE_MIN(),
                                        DETNativeWrapper.getTARGET_TOLERANCE_MAX() )
                                .setFractionalDigits(
                                        DETNativeWrapper.getTARGET_TOLERANCE_PRECISION() )
                                .setTitle( R.string.settings_auto_test_envelope_target_tolerance_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_envelope_target_tolerance_dialog_message_format,
                                        DETNativeWrapper.getTARGET_TOLERANCE_MIN(),
                                        DETNativeWrapper.getTARGET_TOLERANCE_MAX() ) )
                                .setValue( mSettingsManager.getEnvelopeTargetTolerance() )
                                .setDefault( DETNativeWrapper.getDEFAULT_ENVELOPE_TARGET_TOLERANCE() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Float>() {
                                    @Override
                                    public void onOk( Float value ) {
                                        // The new value is stored for the envelope test only; the
                                        // duct section keeps its own tolerance setting.
                                        mSettingsManager.setEnvelopeTargetTolerance( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case TARGET_SEARCH_TIME: {
                        // Search time is a whole number, so it uses IntegerInputBuilder and no
                        // fractional-digit setting is made.
                        new DialogBuilders.IntegerInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MIN(),
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MAX() )
                                .setTitle( R.string.settings_auto_test_envelope_target_search_time_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_envelope_target_search_time_dialog_message_format,
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MIN(),
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MAX() ) )
                                .setValue( mSettingsManager.getEnvelopeTargetSearchTime() )
                                .setDefault( DETNativeWrapper.getDEFAULT_ENVELOPE_TARGET_SEARCH_TIME() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Integer>() {
                                    @Override
                                    public void onOk( Integer value ) {
                                        // The Integer from the dialog is passed straight to the
                                        // envelope search-time setter, followed by a list refresh.
                                        mSettingsManager.setEnvelopeTargetSearchTime( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case HIGH_PRESSURE_LIMIT: {
                        // The high pressure limit is also an integer with native bounds. The same
                        // bounds are repeated in the dialog message.
                        new DialogBuilders.IntegerInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MIN(),
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MAX() )
                                .setTitle( R.string.settings_auto_test_envelope_high_pressure_limit_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_envelope_high_pressure_limit_dialog_message_format,
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MIN(),
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MAX() ) )
                                .setValue( mSettingsManager.getEnvelopeHighPressureLimit() )
                                .setDefault( DETNativeWrapper.getDEFAULT_ENVELOPE_HIGH_PRESSURE_LIMIT() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Integer>() {
                                    @Override
                                    public void onOk( Integer value ) {
                                        // The new limit is stored, and then the list is refreshed
                                        // so the HIGH_PRESSURE_LIMIT row shows it through its
                                        // format string.
                                        mSettingsManager.setEnvelopeHighPressureLimit( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case WIND_ASSISTANT: {
                        // This row opens no dialog. The host activity takes over, and the row's
                        // sub-label is drawn from getEnvelopeWindAssistant.
                        mNavigationListener.onWindAssistantSelected();
                        break;
                    }
                }
                break;
            }
            // These dialogs mirror the envelope ones and use the same native minimum, maximum and
            // precision getters. They read and write the duct-total-leakage settings and use that
            // test's own defaults, titles and messages.
            case DUCT_TOTAL_LEAKAGE_TEST: {
                EnvelopeTestRow row = EnvelopeTestRow.values()[rowIndex];
                switch (row) {
                    case FAN_ADJUST_RATE: {
                        // Same float bounds and precision as the envelope fan adjust rate. Only
                        // the stored setting, the default and the strings differ.
                        new DialogBuilders.FloatInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MIN(),
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MAX() )
                                .setFractionalDigits(
                                        DETNativeWrapper.getFAN_ADJUST_RATE_PRECISION() )
                                .setTitle( R.string.settings_auto_test_duct_total_leakage_fan_adjust_rate_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_duct_total_leakage_fan_adjust_rate_dialog_message_format,
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MIN(),
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MAX() ) )
                                .setValue( mSettingsManager.getDuctTotalLeakageFanAdjustRate() )
                                .setDefault( DETNativeWrapper.getDEFAULT_DUCT_TOTAL_LEAKAGE_FAN_ADJUST_RATE() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Float>() {
                                    @Override
                                    public void onOk( Float value ) {
                                        // Stores into the duct-total-leakage setting, which is
                                        // separate from the envelope value even though both
                                        // dialogs share limits.
                                        mSettingsManager.setDuctTotalLeakageFanAdjustRate( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case TARGET_TOLERANCE: {
                        // Target tolerance here uses the shared native limits but the
                        // duct-specific default.
                        new DialogBuilders.FloatInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getTARGET_TOLERANCE_MIN(),
                                        DETNativeWrapper.getTARGET_TOLERANCE_MAX() )
                                .setFractionalDigits(
                                        DETNativeWrapper.getTARGET_TOLERANCE_PRECISION() )
                                .setTitle( R.string.settings_auto_test_duct_total_leakage_target_tolerance_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_duct_total_leakage_target_tolerance_dialog_message_format,
                                        DETNativeWrapper.getTARGET_TOLERANCE_MIN(),
                                        DETNativeWrapper.getTARGET_TOLERANCE_MAX() ) )
                                .setValue( mSettingsManager.getDuctTotalLeakageTargetTolerance() )
                                .setDefault( DETNativeWrapper.getDEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_TOLERANCE() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Float>() {
                                    @Override
                                    public void onOk( Float value ) {
                                        mSettingsManager.setDuctTotalLeakageTargetTolerance( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case TARGET_SEARCH_TIME: {
                        // Search time here uses the same integer bounds as the envelope dialog and
                        // the duct-specific default.
                        new DialogBuilders.IntegerInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MIN(),
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MAX() )
                                .setTitle( R.string.settings_auto_test_duct_total_leakage_target_search_time_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_duct_total_leakage_target_search_time_dialog_message_format,
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MIN(),
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MAX() ) )
                                .setValue( mSettingsManager.getDuctTotalLeakageTargetSearchTime() )
                                .setDefault( DETNativeWrapper.getDEFAULT_DUCT_TOTAL_LEAKAGE_TARGET_SEARCH_TIME() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Integer>() {
                                    @Override
                                    public void onOk( Integer value ) {
                                        mSettingsManager.setDuctTotalLeakageTargetSearchTime( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                    case HIGH_PRESSURE_LIMIT: {
                        // The high pressure limit here uses the shared integer bounds and the
                        // duct-specific default.
                        new DialogBuilders.IntegerInputBuilder( getContext() )
                                .setMinMax(
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MIN(),
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MAX() )
                                .setTitle( R.string.settings_auto_test_duct_total_leakage_high_pressure_limit_dialog_title )
                                .setMessage( getString(
                                        R.string.settings_auto_test_duct_total_leakage_high_pressure_limit_dialog_message_format,
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MIN(),
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MAX() ) )
                                .setValue( mSettingsManager.getDuctTotalLeakageHighPressureLimit() )
                                .setDefault( DETNativeWrapper.getDEFAULT_DUCT_TOTAL_LEAKAGE_HIGH_PRESSURE_LIMIT() )
                                .setOnOkListener( new DialogBuilders.OnOkListener<Integer>() {
                                    @Override
                                    public void onOk( Integer value ) {
                                        // The new limit is stored in the duct setting and the list
                                        // is refreshed, the same as every other OK handler in this
                                        // method.
                                        mSettingsManager.setDuctTotalLeakageHighPressureLimit( value );
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                } )
                                .show();
                        break;
                    }
                }
                break;
            }
            case TECHNICIAN: {
                // Technician rows open free-text dialogs. Each combines a text class, an optional
                // variation and capitalization flags with bitwise OR to choose the soft keyboard.
                TechnicianRow row = TechnicianRow.values()[rowIndex];
                switch (row) {
                    case NAME: {
                        // The name field asks for a person-name keyboard that capitalizes each
                        // word.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_technician_name_dialog_title )
                                .setHint( R.string.settings_technician_name_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS )
                                .setValue( mSettingsManager.getTechnicianName() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTechnicianName( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case CREDENTIALS: {
                        // Credentials accept several lines and capitalize sentences. The hint
                        // reuses the row's label string rather than a separate hint string.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_technician_credentials_dialog_title )
                                .setHint( R.string.settings_technician_credentials_label )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES )
                                .setMultiLine( true )
                                .setValue( mSettingsManager.getTechnicianCredentials() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                // Whatever text the dialog returns, line breaks
                                                // included, is stored as is.
                                                mSettingsManager.setTechnicianCredentials( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case EMAIL: {
                        // The email variation requests an address-style keyboard. The onOk handler
                        // stores the text without checking its format.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_technician_email_dialog_title )
                                .setHint( R.string.settings_technician_email_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS )
                                .setValue( mSettingsManager.getTechnicianEmail() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTechnicianEmail( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                }
                break;
            }
            case TESTING_COMPANY: {
                // Testing company rows all open free-text dialogs preloaded with the stored value.
                // They differ only in title, hint, setter and keyboard input type.
                TestingCompanyRow row = TestingCompanyRow.values()[rowIndex];
                switch (row) {
                    case NAME: {
                        // The company name capitalizes each word and uses no variation.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_name_dialog_title )
                                .setHint( R.string.settings_testing_company_name_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS )
                                .setValue( mSettingsManager.getTestingCompanyName() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyName( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case ADDRESS_1: {
                        // Both address lines, the city and the state use the postal-address
                        // variation. Capitalization is per word for address and city, all
                        // characters for state, and none for ZIP.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_address_1_dialog_title )
                                .setHint( R.string.settings_testing_company_address_1_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS )
                                .setValue( mSettingsManager.getTestingCompanyAddress1() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyAddress1( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case ADDRESS_2: {
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_address_2_dialog_title )
                                .setHint( R.string.settings_testing_company_address_2_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS )
                                .setValue( mSettingsManager.getTestingCompanyAddress2() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyAddress2( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case CITY: {
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_city_dialog_title )
                                .setHint( R.string.settings_testing_company_city_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS )
                                .setValue( mSettingsManager.getTestingCompanyCity() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyCity( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case STATE: {
                        // State capitalizes every character, which suits short codes typed in
                        // letters.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_state_dialog_title )
                                .setHint( R.string.settings_testing_company_state_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                                        | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS )
                                .setValue( mSettingsManager.getTestingCompanyState() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyState( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case ZIP: {
                        // ZIP uses the postal-address variation with no capitalization flag, so
                        // letters stay as typed.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_zip_dialog_title )
                                .setHint( R.string.settings_testing_company_zip_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS )
                                .setValue( mSettingsManager.getTestingCompanyZip() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyZip( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case PHONE: {
                        // Phone uses the phone input class alone, with no text class or variation,
                        // which gives a dial-pad style keyboard.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_phone_dialog_title )
                                .setHint( R.string.settings_testing_company_phone_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_PHONE )
                                .setValue( mSettingsManager.getTestingCompanyPhone() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyPhone( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                    case WEBSITE: {
                        // Website uses the URI variation. The entered text is stored without
                        // checking it.
                        new DialogBuilders.StringInputBuilder( getContext() )
                                .setTitle( R.string.settings_testing_company_website_dialog_title )
                                .setHint( R.string.settings_testing_company_website_dialog_hint )
                                .setInputType( InputType.TYPE_CLASS_TEXT
                                        | InputType.TYPE_TEXT_VARIATION_URI )
                                .setValue( mSettingsManager.getTestingCompanyWebsite() )
                                .setOnOkListener(
                                        new DialogBuilders.OnOkListener<String>() {
                                            @Override
                                            public void onOk( String value ) {
                                                mSettingsManager.setTestingCompanyWebsite( value );
                                                mListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                )
                                .show();
                        break;
                    }
                }
                break;
            }
            case ADVANCED: {
                // Don't do anything.
                // (Don't allow implementation to inadvertently pass through.)
                AdvancedRow row = AdvancedRow.values()[rowIndex];
                // The click on this row does nothing. The switch inside the row view writes the
                // setting through its own listener, set up in createSectionRowView.
                switch (row) {
                    case EMULATOR_GAUGES: {
                        break;
                    }
                }
                break;
            }
        }
    }

    // --- Nested Classes ---

    private class SectionedListImpl extends BaseSectionedList {
        /**
         * Computed once per SectionedListImpl instance. Section has seven constants, so a
         * debuggable build shows 7 sections and any other build shows 7 - 1 = 6. Indexes 0 through
         * 5 remain visible, which drops only ADVANCED because it is declared last.
         */
        private final int SECTION_COUNT = Section.values().length - ( TECApp.isDebuggable() ? 0 : 1 );

        @Override
        public int getSectionCount() {
            // Returns the visible count, so the list never asks for ADVANCED in a non-debuggable
            // build.
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle( int sectionIndex ) {
            // The index is checked against SECTION_COUNT. An index outside that range returns
            // null, the same as GENERAL, which has no title text.
            if (sectionIndex >= 0 && sectionIndex < SECTION_COUNT) {
                Section section = Section.values()[sectionIndex];
                switch (section) {
                    case GENERAL: {
                        return null;
                    }
                    case UNITS: {
                        // getContext() here is the outer fragment's context, which a Fragment
                        // returns as null when it is not attached.
                        return getContext().getString( R.string.settings_units_header );
                    }
                    case ENVELOPE_TEST: {
                        return getContext().getString( R.string.settings_auto_test_envelope_header );
                    }
                    case DUCT_TOTAL_LEAKAGE_TEST: {
                        return getContext().getString( R.string.settings_auto_test_duct_total_leakage_header );
                    }
                    case TECHNICIAN: {
                        return getContext().getString( R.string.settings_technician_header );
                    }
                    case TESTING_COMPANY: {
                        return getContext().getString( R.string.settings_testing_company_header );
                    }
                    case ADVANCED: {
                        return getContext().getString( R.string.settings_advanced_header );
                    }
                }
            }
            return null;
        }

        @Override
        public int getSectionRowCount( int sectionIndex ) {
            // Row counts are the sizes of the row enums. For example, TESTING_COMPANY gives 8,
            // ENVELOPE_TEST gives 5 and DUCT_TOTAL_LEAKAGE_TEST gives 4 because it has no wind
            // assistant row. Out-of-range indexes give 0.
            if (sectionIndex >= 0 && sectionIndex < SECTION_COUNT) {
                Section section = Section.values()[sectionIndex];
                switch (section) {
                    case GENERAL: {
                        return GeneralRow.values().length;
                    }
                    case UNITS: {
                        return UnitsRow.values().length;
                    }
                    case ENVELOPE_TEST: {
                        return EnvelopeTestRow.values().length;
                    }
                    case DUCT_TOTAL_LEAKAGE_TEST: {
                        return DuctTotalLeakageTestRow.values().length;
                    }
                    case TECHNICIAN: {
                        return TechnicianRow.values().length;
                    }
                    case TESTING_COMPANY: {
                        return TestingCompanyRow.values().length;
                    }
                    case ADVANCED: {
                        return AdvancedRow.values().length;
                    }
                }
            }
            return 0;
        }

        @Override
        public View createSectionRowView( ViewGroup parent, int sectionIndex, int rowIndex ) {
            // Stays null only if no case matches. Every constant of each row enum has a case
            // below, so a valid section and row always produce a view.
            View result = null;

            // The inflater is taken from the parent's context, so inflated rows use the list's
            // theme.
            LayoutInflater inflater = LayoutInflater.from( parent.getContext() );

            // Unlike the two count methods, this makes no range check. Both indexes are used
            // directly as ordinals and must lie within the counts reported above, or the array
            // access throws.
            Section section = Section.values()[sectionIndex];
            switch (section) {
                case GENERAL: {
                    GeneralRow row = GeneralRow.values()[rowIndex];
                    switch (row) {
                        case FLOW_DEVICES: {
                            // A new view is inflated on each call; no existing row view is reused.
                            // attachToRoot is false so the list attaches the returned view itself,
                            // and the cast requires the layout's root to be a LabelSubLabelItem.
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            Resources resources = getResources();
                            // The count is cast to int because getQuantityString takes an int
                            // quantity. It is passed twice: once to choose the plural form and
                            // once as the format argument. In English, 1 picks the singular form
                            // and 3 the plural.
                            int flowDeviceCount = (int)mSettingsManager.getFlowDeviceCount();
                            item.init(
                                    R.string.settings_flow_devices_label,
                                    resources.getQuantityString(
                                            R.plurals.settings_flow_devices_count_format,
                                            flowDeviceCount,
                                            flowDeviceCount ) );

                            result = item;
                            break;
                        }
                        case TEST_PURPOSES: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            Resources resources = getResources();
                            // Same plural handling as the flow devices row, applied to the test
                            // purpose count.
                            int testPurposeCount = (int)mSettingsManager.getTestPurposeCount();
                            item.init(
                                    R.string.settings_test_purposes_label,
                                    resources.getQuantityString(
                                            R.plurals.settings_test_purposes_count_format,
                                            testPurposeCount,
                                            testPurposeCount ) );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
                case UNITS: {
                    UnitsRow row = UnitsRow.values()[rowIndex];
                    switch (row) {
                        case FLOW: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // The sub-label uses the same helper as the flow units dialog items,
                            // so the row and the choices read alike.
                            item.init(
                                    R.string.settings_units_flow_units_label,
                                    DETUiHelpers.getFlowUnitsValueText(
                                            mSettingsManager.getFlowUnits() ) );

                            result = item;
                            break;
                        }
                        case TEMPERATURE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // The temperature text is produced by the same helper the temperature
                            // dialog uses for its item labels.
                            item.init(
                                    R.string.settings_units_temperature_units_label,
                                    DETUiHelpers.getTemperatureUnitsValueText(
                                            mSettingsManager.getTemperatureUnits() ) );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
                case ENVELOPE_TEST: {
                    EnvelopeTestRow row = EnvelopeTestRow.values()[rowIndex];
                    switch (row) {
                        case FAN_ADJUST_RATE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // The value goes into a format string shared with the duct row of the
                            // same name. Only the label resource differs between the two sections.
                            item.init(
                                    R.string.settings_auto_test_envelope_fan_adjust_rate_label,
                                    getString(
                                            R.string.label_auto_test_fan_adjust_rate_format,
                                            mSettingsManager.getEnvelopeFanAdjustRate() ) );

                            result = item;
                            break;
                        }
                        case TARGET_TOLERANCE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_auto_test_envelope_target_tolerance_label,
                                    getString(
                                            R.string.label_auto_test_target_tolerance_format,
                                            mSettingsManager.getEnvelopeTargetTolerance() ) );

                            result = item;
                            break;
                        }
                        case TARGET_SEARCH_TIME: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // Search time is formatted as an integer through its shared format
                            // string, and the duct section reuses that string.
                            item.init(
                                    R.string.settings_auto_test_envelope_target_search_time_label,
                                    getString(
                                            R.string.label_auto_test_target_search_time_format,
                                            mSettingsManager.getEnvelopeTargetSearchTime() ) );

                            result = item;
                            break;
                        }
                        case HIGH_PRESSURE_LIMIT: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_auto_test_envelope_high_pressure_limit_label,
                                    getString(
                                            R.string.label_auto_test_high_pressure_limit_format,
                                            mSettingsManager.getEnvelopeHighPressureLimit() ) );

                            result = item;
                            break;
                        }
                        case WIND_ASSISTANT: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // The wind assistant sub-label is produced by a helper from the
                            // envelope setting. This row changes through the host's screen, not a
                            // dialog here.
                            item.init(
                                    R.string.settings_auto_test_envelope_wind_assistant_label,
                                    DETUiHelpers.getWindAssistantSettingsValueText(
                                            mSettingsManager.getEnvelopeWindAssistant() ) );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
                case DUCT_TOTAL_LEAKAGE_TEST: {
                    // In this method the duct section's rows are read as DuctTotalLeakageTestRow,
                    // the same enum getSectionRowCount uses for this section's size.
                    DuctTotalLeakageTestRow row = DuctTotalLeakageTestRow.values()[rowIndex];
                    switch (row) {
                        case FAN_ADJUST_RATE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // The value comes from the duct getter and goes through the same
                            // format string the envelope row uses.
                            item.init(
                                    R.string.settings_auto_test_duct_total_leakage_fan_adjust_rate_label,
                                    getString(
                                            R.string.label_auto_test_fan_adjust_rate_format,
                                            mSettingsManager.getDuctTotalLeakageFanAdjustRate() ) );

                            result = item;
                            break;
                        }
                        case TARGET_TOLERANCE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_auto_test_duct_total_leakage_target_tolerance_label,
                                    getString(
                                            R.string.label_auto_test_target_tolerance_format,
                                            mSettingsManager.getDuctTotalLeakageTargetTolerance() ) );

                            result = item;
                            break;
                        }
                        case TARGET_SEARCH_TIME: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_auto_test_duct_total_leakage_target_search_time_label,
                                    getString(
                                            R.string.label_auto_test_target_search_time_format,
                                            mSettingsManager.getDuctTotalLeakageTargetSearchTime() ) );

                            result = item;
                            break;
                        }
                        case HIGH_PRESSURE_LIMIT: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_auto_test_duct_total_leakage_high_pressure_limit_label,
                                    getString(
                                            R.string.label_auto_test_high_pressure_limit_format,
                                            mSettingsManager.getDuctTotalLeakageHighPressureLimit() ) );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
                case TECHNICIAN: {
                    TechnicianRow row = TechnicianRow.values()[rowIndex];
                    switch (row) {
                        case NAME: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // Text settings are shown exactly as stored, with no format string.
                            item.init(
                                    R.string.settings_technician_name_label,
                                    mSettingsManager.getTechnicianName() );

                            result = item;
                            break;
                        }
                        case CREDENTIALS: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // Multi-line credentials are passed to the sub-label as is; how extra
                            // lines are displayed is up to LabelSubLabelItem.
                            item.init(
                                    R.string.settings_technician_credentials_label,
                                    mSettingsManager.getTechnicianCredentials() );

                            result = item;
                            break;
                        }
                        case EMAIL: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_technician_email_label,
                                    mSettingsManager.getTechnicianEmail() );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
                case TESTING_COMPANY: {
                    TestingCompanyRow row = TestingCompanyRow.values()[rowIndex];
                    switch (row) {
                        case NAME: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // Company fields, like the technician fields, show the stored string
                            // directly. The row's label resource is the only thing that varies.
                            item.init(
                                    R.string.settings_testing_company_name_label,
                                    mSettingsManager.getTestingCompanyName() );

                            result = item;
                            break;
                        }
                        case ADDRESS_1: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_testing_company_address_1_label,
                                    mSettingsManager.getTestingCompanyAddress1() );

                            result = item;
                            break;
                        }
                        case ADDRESS_2: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_testing_company_address_2_label,
                                    mSettingsManager.getTestingCompanyAddress2() );

                            result = item;
                            break;
                        }
                        case CITY: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_testing_company_city_label,
                                    mSettingsManager.getTestingCompanyCity() );

                            result = item;
                            break;
                        }
                        case STATE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_testing_company_state_label,
                                    mSettingsManager.getTestingCompanyState() );

                            result = item;
                            break;
                        }

                        case ZIP: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_testing_company_zip_label,
                                    mSettingsManager.getTestingCompanyZip() );

                            result = item;
                            break;
                        }

                        case PHONE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            // The phone number is shown as entered, with no formatting applied
                            // here.
                            item.init(
                                    R.string.settings_testing_company_phone_label,
                                    mSettingsManager.getTestingCompanyPhone() );

                            result = item;
                            break;
                        }

                        case WEBSITE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item,
                                    parent,
                                    false );
                            item.init(
                                    R.string.settings_testing_company_website_label,
                                    mSettingsManager.getTestingCompanyWebsite() );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
                case ADVANCED: {
                    AdvancedRow row = AdvancedRow.values()[rowIndex];
                    switch (row) {
                        case EMULATOR_GAUGES: {
                            // This is the only row that uses the switch layout, so the cast here
                            // is to LabelSwitchItem rather than LabelSubLabelItem.
                            LabelSwitchItem item = (LabelSwitchItem) inflater.inflate(
                                    R.layout.teccommon_view_label_switch_item,
                                    parent,
                                    false );
                            // The switch starts from the stored flag. The listener writes each
                            // toggle straight to the manager and does not refresh the list,
                            // because the switch already shows its new state; the value is saved
                            // with the rest in onPause.
                            item.init(
                                    R.string.settings_advanced_emulator_gauges_label,
                                    mSettingsManager.getEmulatorGaugesEnabled(),
                                    new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(
                                                CompoundButton buttonView,
                                                boolean isChecked ) {
                                            mSettingsManager.setEmulatorGaugesEnabled( isChecked );
                                        }
                                    } );

                            result = item;
                            break;
                        }
                    }
                    break;
                }
            }

            // Returns the inflated row, which is null only for an index pair that no case covers.
            return result;
        }
    }

    /**
     * Ordinals are section indexes in display order, shared by drawing and click handling.
     * ADVANCED must stay last, because SECTION_COUNT hides a section by lowering the count by one,
     * which removes only the final index.
     */
    private enum Section {
        GENERAL,
        UNITS,
        ENVELOPE_TEST,
        DUCT_TOTAL_LEAKAGE_TEST,
        TECHNICIAN,
        TESTING_COMPANY,
        ADVANCED
    }

    /**
     * Row ordinals for GENERAL. Both rows show a pluralized count and navigate to another screen
     * when tapped.
     */
    private enum GeneralRow {
        FLOW_DEVICES,
        TEST_PURPOSES
    }

    /**
     * Row ordinals for UNITS. Both rows open single-choice dialogs.
     */
    private enum UnitsRow {
        FLOW,
        TEMPERATURE
    }

    /**
     * Five rows for the envelope section. WIND_ASSISTANT is the only one that navigates instead of
     * opening a numeric dialog.
     */
    private enum EnvelopeTestRow {
        FAN_ADJUST_RATE,
        TARGET_TOLERANCE,
        TARGET_SEARCH_TIME,
        HIGH_PRESSURE_LIMIT,
        WIND_ASSISTANT
    }

    /**
     * Row ordinals for the technician section, each backed by one string setting.
     */
    private enum TechnicianRow {
        NAME,
        CREDENTIALS,
        EMAIL
    }

    /**
     * Eight rows, each a single string setting edited in a text dialog with its own keyboard input
     * type.
     */
    private enum TestingCompanyRow {
        NAME,
        ADDRESS_1,
        ADDRESS_2,
        CITY,
        STATE,
        ZIP,
        PHONE,
        WEBSITE
    }

    /**
     * The only row in ADVANCED, which appears only in debuggable builds and is edited through a
     * switch instead of a dialog.
     */
    private enum AdvancedRow {
        EMULATOR_GAUGES
    }

    /**
     * The same first four constants as EnvelopeTestRow, in the same order, without WIND_ASSISTANT.
     * getSectionRowCount and createSectionRowView use it for the duct-total-leakage section.
     */
    private enum DuctTotalLeakageTestRow {
        FAN_ADJUST_RATE,
        TARGET_TOLERANCE,
        TARGET_SEARCH_TIME,
        HIGH_PRESSURE_LIMIT
    }
}
