/*
 * Shows the settings of one project as a sectioned list with rows for the project id, building
 * customer and tests, and offers a menu action to export the project. It takes the host's project
 * or asks the host to create one; a project with an empty id opens an id prompt at once, and
 * cancelling that prompt tells the host to close. New ids are checked by the project manager, with
 * error dialogs that lead back to the prompt. Row clicks go to the host's navigation listener, and
 * the project is saved on pause once it has an id.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECUiUtils;

public class ProjectDetailFragment extends SectionedListFragment {
    public static final String NAME = "com.draletor.autotest.ProjectDetailFragment";

    private ProjectNavigationListener mNavigationListener;
    private ProjectProvider mProjectProvider;
    private DETProjectView mProject;

    /**
     * The declaration order of these enums defines the list layout, because section and row
     * indexes are used directly as ordinals.
     */
    private enum Section {
        PROJECT_SETTINGS,
    }

    private enum ProjectSettingsRow {
        PROJECT_ID,
        BUILDING_CUSTOMER,
        TESTS,
    }

    private SectionedListAdapter mListAdapter;
    private MenuItem mExportProjectItem;

    @Override
    public void onAttach(Context context) {
        // The host must implement both interfaces; a failed cast is rethrown with a message naming
        // the missing one.
        super.onAttach(context);

        try {
            mNavigationListener = (ProjectNavigationListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProjectNavigationListener");
        }

        try {
            mProjectProvider = (ProjectProvider)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProjectProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inform the activity that we want options.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Uses the host's existing project if there is one; otherwise a new one is created, which
        // has an empty id and so triggers the prompt in onActivityCreated.
        if (mProjectProvider.hasProject())
            mProject = mProjectProvider.getProject();
        else
            mProject = mProjectProvider.createProject();

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // mListAdapter is kept so the rows can be redrawn after the project id changes.
        setListAdapter(mListAdapter = new SectionedListAdapter(new SectionedListImpl()));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Add the menu items as configured in res/menu/fragment_project_detail.xml.
        menuInflater.inflate(R.menu.fragment_project_detail, menu);

        // Kept so export can disable it while the export screen starts; it stays null until the
        // menu is created.
        mExportProjectItem = menu.findItem(R.id.action_export_project);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cancelling the prompt for a new project ends in the host's onCreateProjectCanceled, so
        // an unnamed project is not left on screen.
        if (mProject.getProjectId().isEmpty()) {
            editProjectId("", new Runnable() {
                @Override
                public void run() {
                    mNavigationListener.onCreateProjectCanceled();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // If a projectId has been set, save the project data.
        String projectId = mProject.getProjectId();
        // An empty id is skipped, so a project abandoned before it was named is not written out.
        if (!projectId.isEmpty())
            mProject.save();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables export on returning from the export screen; the null check covers a resume
        // before the menu exists.
        if (mExportProjectItem != null)
            mExportProjectItem.setEnabled(true);
    }

    //region Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_export_project:
                // Prevent clicks while we're exporting the project data.
                mExportProjectItem.setEnabled(false);

                // Save the project, just to be sure.
                mProject.save();

                // Launch the project export activity.  Pass the projectId so the activity can restore it.
                Intent intent = new Intent(getContext(), ProjectExportActivity.class);
                // ProjectExportActivity reads this "projectId" extra to look up the same project,
                // which is why the project is saved first.
                intent.putExtra("projectId", mProject.getProjectId());
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    //endregion

    private void onEditProjectId() {
        // Editing an existing id passes no cancel handler, so cancelling just keeps the old id.
        editProjectId(mProject.getProjectId(), null);
    }

    /**
     * OK sends the text on for validation, and the same cancelHandler is carried through every
     * retry, so cancelling at any step has the same effect.
     */
    private void editProjectId(final String initialText, final Runnable cancelHandler) {
        new DialogBuilders.StringInputBuilder(getContext())
            .setTitle(R.string.project_detail_edit_project_id_title)
            .setValue(initialText)
            .setHint(R.string.project_detail_edit_project_id_placeholder)
            .setOnOkListener(new DialogBuilders.OnOkListener<String>() {
                @Override
                public void onOk(String value) {
                    validateAndSaveProjectId(value, cancelHandler);
                }
            })
            .setOnCancelListener(new DialogBuilders.OnCancelListener() {
                @Override
                public void onCancel() {
                    if (cancelHandler != null)
                        cancelHandler.run();
                }
            })
            .show();
    }

    private void validateAndSaveProjectId(final String projectId, final Runnable cancelHandler) {
        String message = null;
        // The current id is passed as the one to exclude, so re-entering the project's own id is
        // not reported as a duplicate; any result not listed leaves message null and the id is
        // accepted.
        switch (DET.getProjectManager().validateProjectId(projectId, mProject.getProjectId())) {
            default:
                break;
            case VALIDATIONRESULT_INVALID:
                message = getString(R.string.project_detail_message_invalid_project_id);
                break;
            case VALIDATIONRESULT_DUPLICATE:
                message = getString(R.string.project_detail_message_duplicate_project_id);
                break;
            case VALIDATIONRESULT_EMPTY:
                message = getString(R.string.project_detail_message_empty_project_id);
                break;
        }
        if (message == null) {
            // Order matters: set the id, persist it, then let the host refresh the title and
            // redraw the list so the id row shows the new value.
            mProject.setProjectId(projectId);
            mProject.save();
            mNavigationListener.onProjectIdUpdated();
            mListAdapter.notifyDataSetChanged();
        } else {
            // For a rejected id, OK reopens the prompt with the rejected text for correction and
            // Cancel runs the handler; the dialog cannot be dismissed any other way, so one of the
            // two paths always runs.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.project_detail_edit_project_id_title)
                .setMessage(message)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editProjectId(projectId, cancelHandler);
                    }
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelHandler != null)
                            cancelHandler.run();
                    }
                })
                .setCancelable(false);
            TECUiUtils.addKeyHandlers(builder.show());
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int section, int row, long id) {
        // section and row index the enums directly, so they must be in range.
        switch (Section.values()[section]) {
            case PROJECT_SETTINGS:
                switch (ProjectSettingsRow.values()[row]) {
                    case PROJECT_ID:
                        onEditProjectId();
                        break;
                    case BUILDING_CUSTOMER:
                        mNavigationListener.onBuildingCustomerSelected();
                        break;
                    case TESTS:
                        mNavigationListener.onProjectTestsSelected();
                        break;
                }
                break;
        }
    }

    private class SectionedListImpl extends BaseSectionedList {
        /**
         * Computed once from the enum and used to bound the section checks below.
         */
        private final int SECTION_COUNT = Section.values().length;

        //region BaseSectionedList
        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section) {
            // Out-of-range sections give a null title here and zero rows below rather than
            // throwing.
            if (section >= 0 && section < SECTION_COUNT) {
                switch (Section.values()[section]) {
                    case PROJECT_SETTINGS:
                        return getContext().getString(R.string.project_detail_project_settings_header);
                }
            }
            return null;
        }

        @Override
        public int getSectionRowCount(int section) {
            if (section >= 0 && section < SECTION_COUNT) {
                switch (Section.values()[section]) {
                    case PROJECT_SETTINGS:
                        // One row per ProjectSettingsRow constant, so three rows.
                        return ProjectSettingsRow.values().length;
                }
            }
            return 0;
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Unlike the methods above there is no range check: an index outside the enums fails
            // at the values() lookup, and a section that matches no case falls through to the
            // exception at the end.
            switch (Section.values()[section]) {
                case PROJECT_SETTINGS:
                    switch (ProjectSettingsRow.values()[row]) {
                        case PROJECT_ID: {
                            // The id row shows the current project id as its sub label, which is
                            // empty for a new project.
                            View view = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView)view.findViewById(R.id.label)).setText(R.string.project_detail_project_id_label);
                            ((TextView)view.findViewById(R.id.sub_label)).setText(mProject.getProjectId());
                            return view;
                        }
                        case BUILDING_CUSTOMER: {
                            View view = inflater.inflate(R.layout.teccommon_view_label_item, parent, false);
                            ((TextView)view.findViewById(R.id.label)).setText(R.string.project_detail_building_customer_label);
                            return view;
                        }
                        case TESTS: {
                            View view = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            ((TextView)view.findViewById(R.id.label)).setText(R.string.project_detail_tests_label);
                            TextView textView = view.findViewById(R.id.sub_label);
                            // The test count is narrowed to int for the plurals lookup; count both
                            // picks the plural form and fills the format, so a count of 1 gives
                            // the singular text showing 1.
                            int count = (int)mProject.getTestCount();
                            textView.setText(getResources().getQuantityString(R.plurals.project_detail_tests_count_format, count, count));
                            return view;
                        }
                    }
                    break;
            }
            throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
        }
        //endregion
    }
}
