/*
 * Shows a project's building and customer details as a sectioned list and lets the user edit each
 * field. onAttach takes the project source and the navigation callbacks from the hosting context.
 * onCreateView reads the project and wraps SectionedListImpl in a SectionedListAdapter, which
 * builds headers and rows by mapping each index to an enum ordinal. Tapping a row opens an input
 * dialog filled with the current value; OK writes the new value to the project and refreshes the
 * adapter. Header buttons request a location or copy the building address into the customer
 * fields, and onPause saves the project.
 */
package com.draletor.autotest;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DETProjectView;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;

/**
 * The hosting context must implement both ProjectNavigationListener and ProjectProvider. mProject
 * and mListAdapter stay null until onCreateView runs, so the list and click callbacks depend on
 * that call having happened first.
 */
public class BuildingCustomerDetailFragment extends SectionedListFragment {

    /**
     * Holds the fully qualified class name as a literal string, so it does not follow the class if
     * it is renamed or moved.
     */
    public static final String NAME =
            "com.draletor.autotest.BuildingCustomerDetailFragment";

    /**
     * Declaration order sets the section index, since every lookup uses Section.values()[section]
     * or ordinal(). FOOTER has no rows and exists only so its header can carry the copy-address
     * button.
     */
    private enum Section {
        BUILDING_ADDRESS, CUSTOMER_ADDRESS, FOOTER
    }
    
    /**
     * Declaration order is both the display order and the row index. A value added here needs a
     * case in createSectionRowView, which otherwise throws, and in onListItemClick, which
     * otherwise ignores the tap.
     */
    private enum BuildingAddressRow {
        ADDRESS_1, ADDRESS_2, CITY, STATE, ZIP, YEAR_BUILT, LOCATION
    }

    /**
     * Row indices for the customer section, in display order, with NAME as row 0; the same rule
     * about adding values applies as for BuildingAddressRow.
     */
    private enum CustomerAddressRow {
        NAME,
        ADDRESS_1, ADDRESS_2, CITY, STATE, ZIP,
        PHONE, EMAIL
    }

    /**
     * Fetched from mProjectProvider in onCreateView. Every row view reads it, every dialog
     * callback writes to it, and onPause saves it.
     */
    private DETProjectView mProject;

    /**
     * Set in onAttach from the hosting context and used only to report location requests.
     */
    private ProjectNavigationListener mNavigationListener;
    /**
     * Set in onAttach; it is read only in onCreateView to obtain mProject.
     */
    private ProjectProvider mProjectProvider;

    /**
     * Serves as the data source for the adapter. Each callback receives raw section and row
     * indices and turns them back into enum values to decide what to show.
     */
    private class SectionedListImpl extends BaseSectionedList {
        /**
         * Computed once per instance; the value is 3 while Section has three values.
         */
        private final int SECTION_COUNT = Section.values().length;
        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section) {
            // An index outside Section.values() throws ArrayIndexOutOfBoundsException. FOOTER
            // falls to the default branch and gets a null title, so only its button identifies it.
            switch (Section.values()[section]) {
                case BUILDING_ADDRESS:
                    return getContext().getString(R.string.building_customer_detail_building_address_header);
                case CUSTOMER_ADDRESS:
                    return getContext().getString(R.string.building_customer_detail_customer_address_header);
                default:
                    return null;
            }
        }

        @Override
        public View createSectionHeaderView(ViewGroup parent, int section) {
            // Starts from the base header view and appends a button to its banner_layout, so the
            // header layout must contain a LinearLayout with that id or the cast or addView fails.
            View view = super.createSectionHeaderView(parent, section);
            // The building header gets a button that asks the host to determine the location.
            if (section == Section.BUILDING_ADDRESS.ordinal()) {
                Button button = new Button(getContext());
                button.setText(R.string.building_customer_detail_determine_location_button_title);
                button.setOnClickListener((source) -> onDetermineLocation());
                ((LinearLayout) view.findViewById(R.id.banner_layout)).addView(button);
            } else if (section == Section.FOOTER.ordinal()) {
                Button button = new Button(getContext());
                button.setText(R.string.building_customer_detail_copy_building_address_button_title);
                button.setOnClickListener((source) -> onCopyBuildingAddress());
                ((LinearLayout) view.findViewById(R.id.banner_layout)).addView(button);
            }
            return view;
        }

        @Override
        public int getSectionRowCount(int section) {
            // FOOTER returns 0, so that section shows its header but no rows.
            switch (Section.values()[section]) {
                case BUILDING_ADDRESS:
                    return BuildingAddressRow.values().length;
                case CUSTOMER_ADDRESS:
                    return CustomerAddressRow.values().length;
                default:
                    return 0;
            }
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            // Rows are inflated against the parent with attachToRoot false, so they get the
            // parent's layout params while the adapter stays in charge of attaching them.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (Section.values()[section]) {
                case BUILDING_ADDRESS:
                    // Each text row below follows the same pattern: a fixed label, and the
                    // project's current value as the sub label.
                    switch (BuildingAddressRow.values()[row]) {
                        case ADDRESS_1: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_building_address_1_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getBuildingAddress1());
                            return view;
                        }
                        case ADDRESS_2: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_building_address_2_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getBuildingAddress2());
                            return view;
                        }
                        case CITY: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_building_city_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getBuildingCity());
                            return view;
                        }
                        case STATE: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_building_state_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getBuildingState());
                            return view;
                        }
                        case ZIP: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_building_zip_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getBuildingZip());
                            return view;
                        }
                        case YEAR_BUILT: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_building_year_built_label);
                            // The year needs conversion and a sentinel check, so unlike the other
                            // rows it is not set directly from the getter.
                            TextView subLabel = view.findViewById(R.id.sub_label);
                            int yearBuilt = mProject.getBuildingYearBuilt();
                            // The invalid-year sentinel appears as an empty sub label; any other
                            // value is printed in decimal, so 1987 appears as "1987".
                            if (yearBuilt == DETNativeWrapper.getINVALID_YEAR_BUILT()) {
                                subLabel.setText("");
                            } else {
                                subLabel.setText(String.valueOf(yearBuilt));
                            }
                            return view;
                        }
                        case LOCATION: {
                            // The location row uses the single-label layout and shows no value; it
                            // acts only as a link to the location display.
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_item, parent, false);
                            TextView label = view.findViewById(R.id.label);
                            label.setText(R.string.building_customer_detail_building_location_label);
                            // A timestamp of zero or less means no location has been recorded, so
                            // the label is greyed out. isEnabled applies the same test so the row
                            // cannot be tapped either.
                            if (mProject.getBuildingLocationTimestamp() <= 0) {
                                label.setEnabled(false);
                            }
                            return view;
                        }
                    }
                    // This break is reached only when a BuildingAddressRow value has no case
                    // above, which leads to the exception below.
                    break;
                case CUSTOMER_ADDRESS:
                    switch (CustomerAddressRow.values()[row]) {
                        case NAME: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_name_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerName());
                            return view;
                        }
                        case ADDRESS_1: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_address_1_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerAddress1());
                            return view;
                        }
                        case ADDRESS_2: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_address_2_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerAddress2());
                            return view;
                        }
                        case CITY: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_city_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerCity());
                            return view;
                        }
                        case STATE: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_state_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerState());
                            return view;
                        }
                        case ZIP: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_zip_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerZip());
                            return view;
                        }
                        case PHONE: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_phone_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerPhone());
                            return view;
                        }
                        case EMAIL: {
                            View view = inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView) view.findViewById(R.id.label)).setText(
                                    R.string.building_customer_detail_customer_email_label);
                            ((TextView) view.findViewById(R.id.sub_label)).setText(
                                    mProject.getCustomerEmail());
                            return view;
                        }
                    }
                    // This break is reached only when a CustomerAddressRow value has no case
                    // above.
                    break;
            }

            // Thrown for any index pair that no case matched, including rows requested for FOOTER,
            // which reports zero rows.
            throw new IllegalArgumentException(
                    "Unknown section:" + section + " row:" + row);
        }

        @Override
        public boolean isEnabled(int section, int row) {
            // The building location row is disabled until a location timestamp exists, matching
            // the greyed label from createSectionRowView, so appearance and clickability stay in
            // step.
            if (section == Section.BUILDING_ADDRESS.ordinal() &&
                    row == BuildingAddressRow.LOCATION.ordinal()) {
                if (mProject.getBuildingLocationTimestamp() <= 0) {
                    return false;
                }
            }
            // Every other row defers to the base class.
            return super.isEnabled(section, row);
        }
    }

    /**
     * Created in onCreateView. Dialog callbacks and onCopyBuildingAddress call
     * notifyDataSetChanged on it so the rows are rebuilt from mProject after each edit.
     */
    private SectionedListAdapter mListAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Check if the activity implements ProjectNavigationListener
        try {
            // A failed cast is rethrown with a message that names the interface the host lacks, so
            // the cause shows up at attach time and not at the first use.
            mNavigationListener = (ProjectNavigationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ProjectNavigationListener");
        }
        // Check if the activity implements ProjectProvider
        try {
            // The same check is made for the project source.
            mProjectProvider = (ProjectProvider) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ProjectProvider");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The project must be in place before the adapter is set, because building row views reads
        // mProject straight away.
        mProject = mProjectProvider.getProject();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A fresh adapter is created each time the view is recreated, and the field is replaced so
        // that callbacks refresh the list currently shown.
        setListAdapter(mListAdapter = new SectionedListAdapter(new SectionedListImpl()));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Edits made through dialogs change only the in-memory project, so saving on every pause
        // keeps them when the user leaves the screen.
        mProject.save();
    }

    @Override
    public void onListItemClick(ListView l, View v, int section, int row, long id) {
        // FOOTER has no case here because it has no rows to tap.
        switch (Section.values()[section]) {
            case BUILDING_ADDRESS:
                switch (BuildingAddressRow.values()[row]) {
                    case ADDRESS_1:
                        // The string dialogs all follow one pattern: show the current value, and
                        // on OK store the entered string and refresh the list. Only the title,
                        // hint and keyboard input type differ between them.
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_building_address_1_dialog_title)
                                .setHint(R.string.building_customer_detail_building_address_1_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getBuildingAddress1())
                                .setOnOkListener((value) -> {
                                    mProject.setBuildingAddress1(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case ADDRESS_2:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_building_address_2_dialog_title)
                                .setHint(R.string.building_customer_detail_building_address_2_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getBuildingAddress2())
                                .setOnOkListener((value) -> {
                                    mProject.setBuildingAddress2(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case CITY:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_building_city_dialog_title)
                                .setHint(R.string.building_customer_detail_building_city_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getBuildingCity())
                                .setOnOkListener((value) -> {
                                    mProject.setBuildingCity(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case STATE:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_building_state_dialog_title)
                                .setHint(R.string.building_customer_detail_building_state_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                                .setValue(mProject.getBuildingState())
                                .setOnOkListener((value) -> {
                                    mProject.setBuildingState(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case ZIP:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_building_zip_dialog_title)
                                .setHint(R.string.building_customer_detail_building_zip_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
                                .setValue(mProject.getBuildingZip())
                                .setOnOkListener((value) -> {
                                    mProject.setBuildingZip(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case YEAR_BUILT:
                        // The builder is kept in a variable because whether it gets a starting
                        // value is decided after it is configured.
                        DialogBuilders.IntegerInputBuilder builder = new DialogBuilders.IntegerInputBuilder(getContext());
                        builder.setTitle(R.string.building_customer_detail_building_year_built_dialog_title)
                                .setHint(R.string.building_customer_detail_building_year_built_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_NUMBER)
                                .setOnOkListener((year) -> {
                                    mProject.setBuildingYearBuilt(year);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .setOnClearListener(() -> {
                                    mProject.setBuildingYearBuilt(DETNativeWrapper.getINVALID_YEAR_BUILT());
                                    mListAdapter.notifyDataSetChanged();
                                });
                        int year = mProject.getBuildingYearBuilt();
                        // The dialog is filled only with a real year, so the sentinel number never
                        // appears as editable text and an unset year opens empty.
                        if (year != DETNativeWrapper.getINVALID_YEAR_BUILT()) {
                            builder.setValue(year);
                        }
                        builder.show();
                        break;
                    case LOCATION:
                        // This is reachable only when isEnabled allows it, which means a location
                        // timestamp greater than zero exists.
                        onDisplayLocation();
                        break;
                }
                break;
            case CUSTOMER_ADDRESS:
                switch (CustomerAddressRow.values()[row]) {
                    case NAME:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_name_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_name_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getCustomerName())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerName(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case ADDRESS_1:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_address_1_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_address_1_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getCustomerAddress1())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerAddress1(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case ADDRESS_2:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_address_2_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_address_2_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getCustomerAddress2())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerAddress2(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case CITY:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_city_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_city_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                .setValue(mProject.getCustomerCity())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerCity(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case STATE:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_state_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_state_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                                .setValue(mProject.getCustomerState())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerState(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case ZIP:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_zip_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_zip_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
                                .setValue(mProject.getCustomerZip())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerZip(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case PHONE:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_phone_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_phone_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_PHONE)
                                .setValue(mProject.getCustomerPhone())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerPhone(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    case EMAIL:
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.building_customer_detail_customer_email_dialog_title)
                                .setHint(R.string.building_customer_detail_customer_email_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                                .setValue(mProject.getCustomerEmail())
                                .setOnOkListener((value) -> {
                                    mProject.setCustomerEmail(value);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                }
                break;
        }
    }

    /**
     * Passes false to the host, which distinguishes the header button from the location row's call
     * in onDisplayLocation.
     */
    private void onDetermineLocation() {
        mNavigationListener.onLocationSelected(false);
    }

    /**
     * Passes true to the host and is called only from the enabled location row.
     */
    private void onDisplayLocation() {
        mNavigationListener.onLocationSelected(true);
    }

    /**
     * Overwrites the five customer address fields with the building values without asking, and
     * leaves the name, phone and email unchanged. Like the dialog edits, the change is saved only
     * at the next onPause.
     */
    private void onCopyBuildingAddress() {
        mProject.setCustomerAddress1(mProject.getBuildingAddress1());
        mProject.setCustomerAddress2(mProject.getBuildingAddress2());
        mProject.setCustomerCity(mProject.getBuildingCity());
        mProject.setCustomerState(mProject.getBuildingState());
        mProject.setCustomerZip(mProject.getBuildingZip());
        mListAdapter.notifyDataSetChanged();
    }

}
