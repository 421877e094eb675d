/*
 * Shows the projects held by DET's project manager as a sortable RecyclerView list. Tapping a row
 * opens that project, each row has a duplicate button, a floating button starts a new project, and
 * a multi-select mode deletes projects. ProjectItemAdapter turns each DETProjectInfo into a
 * ProjectItem, sorts the items with the current SortType's comparator and binds them through
 * ProjectItemViewHolder. The holder's click listeners read the project id from the view tag and
 * pass it through ProjectItemListener back to the fragment. Navigation goes to the host activity,
 * which must implement ProjectListListener, while deletion and duplication call the project
 * manager directly and then refresh the adapter. The list is reloaded on each resume and on a
 * local PROJECT_LIST_UPDATED broadcast, which is only listened for between onResume and onPause.
 */
package com.draletor.autotest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectInfo;
import com.draletor.lib.det.DETProjectManager;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorDETProjectInfo;
import com.draletor.teccommon.MultiChoiceHelper;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * This is the Fragment for the project list.
 *
 * It is represented by a list in which each element can be clicked to open the panel
 * for that project.
 *
 */
public class ProjectListFragment extends Fragment {

    /**
     * The string name of this Fragment
     */
    public static final String NAME = ProjectListFragment.class.getName();

    /**
     * Passes navigation operations from the ProjectListFragment to its host activity.
     */
    interface ProjectListListener {
        /**
         * Called when the floating action button is tapped.
         */
        void onCreateProject();
        /**
         * Receives the id of the tapped row, which the row listener reads back from the row view's
         * tag.
         */
        void onProjectSelected(String projectId);
    }

    /**
     * This holds information on a DETProjectInfo item.
     */
    private static class ProjectItem {

        /**
         * Serves as the row label and as the key for label sorting, opening, duplicating and
         * deleting.
         */
        private final String projectId;
        /**
         * Creation time stored as an int; it is formatted by TECUtils.getTimestampString for
         * display and compared directly by the date sort types.
         */
        private final int createTimestamp;

        /**
         * Keeps only the id and timestamp rather than the DETProjectInfo itself.
         */
        ProjectItem(DETProjectInfo projectInfo) {
            projectId = projectInfo.getProjectId();
            createTimestamp = projectInfo.getCreateTimestamp();
        }
    }

    /**
     * This holds the list of ProjectItems and populates the ViewHolder
     *
     * * It is responsible for creating, updating, and deleting ProjectItems.
     *
     *
     */
    private class ProjectItemAdapter extends RecyclerView.Adapter<ProjectItemViewHolder> {

        /**
         * Shared by every view holder this adapter creates; it forwards row taps and duplicate
         * taps to the fragment.
         */
        private final ProjectItemViewListener mViewListener;
        /**
         * Tracks checked positions and whether selection mode is active; bind and
         * ProjectsModeListener both read it.
         */
        private final MultiChoiceHelper mMultiChoiceHelper;
        /**
         * Kept so that setItems sorts freshly loaded data with the order the user last picked, not
         * only the one passed at construction.
         */
        private Comparator<ProjectItem> mComparator;
        /**
         * Replaced wholesale by setItemsImpl and shrunk in place by deleteItem; its indexes are
         * the adapter positions used for selection and deletion.
         */
        private List<ProjectItem> mProjectItems;

        ProjectItemAdapter(FragmentActivity activity,
                           VectorDETProjectInfo projects,
                           Comparator<ProjectItem> comparator) {
            // Must be assigned before setItemsImpl sorts with it. With a null comparator,
            // Collections.sort falls back to natural ordering, which ProjectItem does not
            // implement, so any list of two or more projects would throw.
            mComparator = comparator;
            setItemsImpl(projects);
            // Routes row taps to opening the project and accessory taps to the duplicate dialog.
            ProjectItemListener itemListener = new ProjectItemListener() {
                @Override
                public void onClick(String id) {
                    onOpenProject(id);
                }

                @Override
                public void onDuplicate(String id) {
                    onDuplicateProject(id);
                }
            };
            mViewListener = new ProjectItemViewListener(itemListener);
            // The cast requires the host to be an AppCompatActivity; any other FragmentActivity
            // makes this throw ClassCastException.
            mMultiChoiceHelper = new MultiChoiceHelper((AppCompatActivity)activity, this);
            mMultiChoiceHelper.setMultiChoiceModeListener(
                    new ProjectsModeListener(mMultiChoiceHelper));
        }

        @Override
        public int getItemCount() {
            return mProjectItems.size();
        }

        @Override
        public ProjectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row reuses the shared label and sub-label layout, with its icon made visible
            // and tinted.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
            ImageView iconView = view.findViewById(R.id.row_icon);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(getResources()
                    .getDrawable(R.drawable.selector_project_list_item_icon));
            // SRC_IN keeps the drawable's shape but paints it entirely in the tint colour.
            iconView.setColorFilter(ContextCompat.getColor(view.getContext(),
                        R.color.project_list_project_icon),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            return new ProjectItemViewHolder(view, mViewListener);
        }

        @Override
        public void onBindViewHolder(ProjectItemViewHolder holder, int position) {
            // Hands the item, the selection helper and the position to the holder, which also
            // passes the last two to its base class.
            holder.bind(mProjectItems.get(position), mMultiChoiceHelper, position);
        }

        /**
         * Create a project item list for use by the adapter
         *
         * @param projectInfoList List of current project information
         */
        void setItems(VectorDETProjectInfo projectInfoList) {
            // Rebuilds and re-sorts the list, then notifies a full change because the new list may
            // differ anywhere.
            setItemsImpl(projectInfoList);
            notifyDataSetChanged();
        }

        /**
         * Removes one row and notifies only that position. Callers removing several rows must go
         * from the highest position down, as onDeleteClicked does, because each removal shifts
         * every later row up by one.
         */
        ProjectItem deleteItem(int position) {
            ProjectItem removed = mProjectItems.remove(position);
            notifyItemRemoved(position);
            return removed;
        }

        private void setItemsImpl(VectorDETProjectInfo projects) {
            // A fresh list each time, so it always reflects the manager's current projects, not
            // earlier in-place removals.
            mProjectItems = new LinkedList<>();
            for (DETProjectInfo project : projects) {
                mProjectItems.add(new ProjectItem(project));
            }
            Collections.sort(mProjectItems, mComparator);
        }

        /**
         * Stores the comparator so later reloads keep this order, then re-sorts the existing items
         * in place.
         */
        void updateSort(Comparator<ProjectItem> comparator) {
            mComparator = comparator;
            Collections.sort(mProjectItems, comparator);
            notifyDataSetChanged();
        }
    }

    /**
     * Selectable sorting methods and associated orders
     */
    private enum SortType {

        /**
         * Integer.compare yields -1, 0 or 1, so negating it reverses the order. For timestamps 100
         * and 200 it gives -1, flipped to 1, which puts 200 first.
         */
        DATE_DESCENDING(R.drawable.ic_action_sort_date_descending,
                new Comparator<ProjectItem>() {
                    @Override
                    public int compare(ProjectItem p1, ProjectItem p2) {
                        return Integer.compare(p1.createTimestamp, p2.createTimestamp) * (-1);
                    }
                }),

        DATE_ASCENDING(R.drawable.ic_action_sort_date_ascending,
                new Comparator<ProjectItem>() {
                    @Override
                    public int compare(ProjectItem p1, ProjectItem p2) {
                        return Integer.compare(p1.createTimestamp, p2.createTimestamp);
                    }
                }),

        /**
         * Default sort. String.compareTo is case-sensitive, so an id starting with 'Z' sorts
         * before one starting with 'a'.
         */
        LABEL_ASCENDING(R.drawable.ic_action_sort_label_ascending,
                new Comparator<ProjectItem>() {
                    @Override
                    public int compare(ProjectItem p1, ProjectItem p2) {
                        return p1.projectId.compareTo(p2.projectId);
                    }
                }),

        /**
         * Negates the label comparison so ids run from last to first.
         */
        LABEL_DESCENDING(R.drawable.ic_action_sort_label_descending,
                new Comparator<ProjectItem>() {
                    @Override
                    public int compare(ProjectItem p1, ProjectItem p2) {
                        return p1.projectId.compareTo(p2.projectId) * (-1);
                    }
                });

        /**
         * Drawable shown on the sort menu item, so the icon reflects the active order.
         */
        private final int mIconId;
        private final Comparator<ProjectItem> mComparator;

        SortType(int iconId, Comparator<ProjectItem> comparator) {
            this.mIconId = iconId;
            this.mComparator = comparator;
        }

        int getIcon() { return mIconId; }

        Comparator<ProjectItem> getComparator() { return mComparator; }
    }

    /**
     * Holds the two click listeners shared by every row; each reads the project id back from the
     * clicked view's tag, which bind sets.
     */
    private static class ProjectItemViewListener {

        /**
         * These anonymous listeners only read mListener when clicked, after the constructor has
         * assigned it, even though the field initializers themselves run first.
         */
        final View.OnClickListener viewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on bind having set a tag on the view before any click.
                mListener.onClick(v.getTag().toString());
            }
        };

        final View.OnClickListener accessoryOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDuplicate(v.getTag().toString());
            }
        };

        final ProjectItemListener mListener;

        ProjectItemViewListener(ProjectItemListener listener) {
            this.mListener = listener;
        }
    }

    /**
     * Lets the static listener and holder classes reach the fragment's actions without holding the
     * fragment.
     */
    private interface ProjectItemListener {
        void onClick(String projectId);
        void onDuplicate(String projectId);
    }

    /**
     * Looks up its sub-views once at creation and fills them for each position in bind.
     */
    private static class ProjectItemViewHolder extends MultiChoiceHelper.ViewHolder {

        private final TextView mProjectIdView;
        private final TextView mCreationTimestampView;
        private ImageView mAccessoryIcon;

        ProjectItemViewHolder(View itemView, ProjectItemViewListener listener) {
            super(itemView);
            mProjectIdView = itemView.findViewById(R.id.label);
            mCreationTimestampView = itemView.findViewById(R.id.sub_label);

            // The row listener is handed to the base holder, while the accessory icon below gets
            // its own listener directly.
            setOnClickListener(listener.viewOnClickListener);

            mAccessoryIcon = itemView.findViewById(R.id.accessory_icon);
            mAccessoryIcon.setImageResource(R.drawable.ic_action_duplicate);
            mAccessoryIcon.setColorFilter(ContextCompat.getColor(
                    itemView.getContext(),
                    R.color.borderless_button_color),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            mAccessoryIcon.setOnClickListener(listener.accessoryOnClickListener);
        }

        void bind(ProjectItem item, MultiChoiceHelper multiChoiceHelper, int position) {
            super.bind(multiChoiceHelper, position);
            String projectId = item.projectId;

            //Tag holds projectId for passing
            itemView.setTag(projectId);

            mProjectIdView.setText(projectId);
            // Turns the stored int timestamp into display text for the sub-label.
            mCreationTimestampView.setText(TECUtils.getTimestampString(item.createTimestamp));

            // Hide the duplicate button while items are being selected.
            if (multiChoiceHelper.isMultiChoiceActive()) {
                // GONE rather than INVISIBLE, so the icon takes no space in the row while
                // selecting.
                mAccessoryIcon.setVisibility(View.GONE);
            } else {
                mAccessoryIcon.setVisibility(View.VISIBLE);
            }

            // The duplicate button's tag holds the projectId to duplicate.
            mAccessoryIcon.setTag(projectId);
        }
    }

    /**
     * Drives the selection action mode: it locks the drawer and hides the FAB while active, keeps
     * the title showing the checked count, and handles the delete action.
     */
    private class ProjectsModeListener implements MultiChoiceHelper.MultiChoiceModeListener {

        private final MultiChoiceHelper mMultiChoiceHelper;

        private ProjectsModeListener(MultiChoiceHelper multiChoiceHelper) {
            mMultiChoiceHelper = multiChoiceHelper;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.fragment_project_list_context, menu);

            // Locking the drawer closed and hiding the FAB blocks navigation and project creation
            // while rows are selected; onDestroyActionMode undoes both.
            FragmentActivity activity = getActivity();
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            ((FloatingActionButton) activity.findViewById(R.id.fab_project_list)).hide();

            // Rebinds all rows so bind re-checks isMultiChoiceActive for the duplicate icons.
            mProjectItemAdapter.notifyDataSetChanged();

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            updateSelectedCountDisplay(mode);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // Only opens a confirmation dialog; nothing is deleted until the user confirms.
                onDeleteClicked(mode, mMultiChoiceHelper.getCheckedItemPositions());
                return true;
            }
            // Any other menu item only shows a toast and reports the click as unhandled.
            Toast.makeText(getActivity(), "Clicked " + item.getTitle(), Toast.LENGTH_LONG).show();
            return false;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
                                              boolean checked) {
            updateSelectedCountDisplay(mode);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            FragmentActivity activity = getActivity();
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((FloatingActionButton) activity.findViewById(R.id.fab_project_list)).show();

            // Rebinds rows so bind shows the duplicate icons again.
            mProjectItemAdapter.notifyDataSetChanged();
        }

        private void updateSelectedCountDisplay(ActionMode mode) {
            final int checkedCount = mMultiChoiceHelper.getCheckedItemCount();
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so 1 picks the singular form and 3 picks the plural with 3 filled in.
            mode.setTitle(getResources().getQuantityString(
                    R.plurals.project_list_selected_count_format,
                    checkedCount,
                    checkedCount));
        }
    }

    /**
     * The host activity, set in onAttach; every navigation request goes through it.
     */
    private ProjectListListener mNavigationListener;
    /**
     * Kept so updateEmptyView can find the list and its empty placeholder after onCreateView.
     */
    private View mRootView;

    private ProjectItemAdapter mProjectItemAdapter;
    /**
     * Created in onCreate but registered only while the fragment is resumed.
     */
    private BroadcastReceiver mProjectListUpdateReceiver;

    /**
     * Starts at label ascending for each new fragment instance and moves to the next SortType on
     * each sort tap.
     */
    private SortType mSortType = SortType.LABEL_ASCENDING;

    /**
     * Called when this ProjectListFragment is attached to its context.
     * @param context The context for this Fragment
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails at attach time with a descriptive message if the host lacks the interface,
            // rather than on the first tap.
            mNavigationListener = (ProjectListListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ProjectListListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Specify that this Fragment adds items to the Options Menu.
        setHasOptionsMenu(true);

        // On a matching broadcast, reloads the whole list and toggles the empty view; the action
        // check repeats the filter used at registration.
        mProjectListUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(),
                        "com.draletor.autotest.PROJECT_LIST_UPDATED")) {
                    DETProjectManager projectManager = DET.getProjectManager();
                    mProjectItemAdapter.setItems(projectManager.getProjectList());
                    updateEmptyView();
                }
            }
        };
    }

    /**
     * Called to create this ProjectListFragment view
     * @param inflater inflates the fragment layout
     * @param container from parent
     * @param savedInstanceState used to recreate a fragment from a previous state
     * @return the root view is returned
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_project_list, container, false);

        // The RecyclerView uses the framework content id, and updateEmptyView looks it up by that
        // same id next to android.R.id.empty.
        RecyclerView recyclerView = mRootView.findViewById(android.R.id.content);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                layoutManager.getOrientation()));

        // The adapter starts with the current list in the current sort order; the empty view is
        // only updated later, by onResume and the other refresh paths.
        DETProjectManager projectManager = DET.getProjectManager();
        VectorDETProjectInfo projects = projectManager.getProjectList();

        mProjectItemAdapter = new ProjectItemAdapter(getActivity(),
                projects,
                mSortType.getComparator());

        recyclerView.setAdapter(mProjectItemAdapter);

        return mRootView;
    }

    /**
     * Shows the list when there is at least one project and the placeholder when there are none;
     * it is called after each reload and after deletion.
     */
    private void updateEmptyView() {
        View content = mRootView.findViewById(android.R.id.content);
        View empty = mRootView.findViewById(android.R.id.empty);

        if (mProjectItemAdapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is called to set up a button (FAB) to initiate the addition of a new project
     * @param savedInstanceState used to recreate a fragment from a previous state
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The FAB belongs to the activity layout, so it is looked up from the activity once the
        // activity's views exist.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab_project_list);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCreateProject();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the sort item in code with the current sort type's icon; onSortClicked later swaps
        // the icon on this same item.
        MenuItem item = menu.add(0, R.id.action_sort, 0, R.string.action_sort);
        item.setIcon(mSortType.getIcon()).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        DETProjectManager projectManager = DET.getProjectManager();
        // Reloads on every resume so changes made while this fragment was paused appear when it
        // returns.
        mProjectItemAdapter.setItems(projectManager.getProjectList());
        updateEmptyView();
        // Registered after the reload and unregistered in onPause, so broadcasts are handled only
        // while resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                mProjectListUpdateReceiver,
                new IntentFilter("com.draletor.autotest.PROJECT_LIST_UPDATED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                mProjectListUpdateReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sort item is handled here; any other item goes to the default handling.
        if (item.getItemId() != R.id.action_sort) {
            return super.onOptionsItemSelected(item);
        } else {
            onSortClicked(item);
            return true;
        }
    }

    private void onSortClicked(MenuItem item) {
        // Moves to the next SortType in declaration order and wraps around. From LABEL_ASCENDING
        // (ordinal 2) it goes to (2+1)%4 = 3, LABEL_DESCENDING, and from there to (3+1)%4 = 0,
        // DATE_DESCENDING.
        SortType[] values = SortType.values();
        // Flip to the next sort type
        int index = (mSortType.ordinal() + 1) % values.length;
        mSortType = values[index];
        // Re-sorts the existing rows and stores the comparator so later reloads keep the new
        // order.
        mProjectItemAdapter.updateSort(mSortType.getComparator());
        item.setIcon(mSortType.getIcon());
    }

    private void onDeleteClicked(final ActionMode actionMode,
                                 final SparseBooleanArray checked) {
        // Counts true entries for positions inside the current list to build the confirmation
        // text; two checked rows out of five give a count of 2.
        int count = 0;
        for (int i = 0; i < mProjectItemAdapter.getItemCount(); i++) {
            if (checked.get(i)) {
                count++;
            }
        }
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        final Resources resources = getResources();
        alertDialogBuilder.setMessage(resources.getQuantityString(
                R.plurals.project_list_multiple_delete_confirmation, count, count))
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ends the action mode before any project is removed.
                                actionMode.finish();
                                DETProjectManager projectManager = DET.getProjectManager();
                                int deletionCount = 0;
                                // Walks the checked keys from highest to lowest so each removal
                                // leaves the positions still to remove in place. With positions 1
                                // and 3 checked, removing 3 first keeps row 1 at index 1.
                                for (int i = checked.size() - 1; i >= 0; --i) {
                                    int itemPosition = checked.keyAt(i);
                                    // A key can be stored with a false value, so only entries that
                                    // are true are deleted.
                                    if (checked.get(itemPosition)) {
                                        ProjectItem item =
                                                mProjectItemAdapter.deleteItem(itemPosition);
                                        // The row leaves the adapter first, and the project
                                        // manager then deletes the project by the removed item's
                                        // id.
                                        projectManager.deleteProject(item.projectId);
                                        deletionCount += 1;
                                    }
                                }

                                // Uses the count from the deletion loop, not the confirmation
                                // count, to word the result.
                                Toast.makeText(getContext(), resources.getQuantityString(
                                        R.plurals.project_list_multiple_deleted_notification,
                                        deletionCount,
                                        deletionCount),
                                        Toast.LENGTH_SHORT).show();

                                // Shows the empty placeholder if the last project was deleted.
                                updateEmptyView();
                            }

                        }
                )
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);
        // Because the dialog is not cancelable, only its buttons close it; Cancel only closes the
        // dialog, so the action mode and selection stay in place.
        TECUiUtils.addKeyHandlers(alertDialogBuilder.show());
    }

    private void onCreateProject() {
        mNavigationListener.onCreateProject();
    }

    private void onOpenProject(String id) {
        mNavigationListener.onProjectSelected(id);
    }

    /**
     * Opens the duplicate dialog prefilled with the source id itself, for the user to edit into a
     * new id.
     */
    private void onDuplicateProject(String id) {
        duplicateProject(id, id);
    }

    /**
     * The dialog is prefilled with defaultDstProjectId, so after a failed validation it reopens
     * showing the rejected id.
     */
    private void duplicateProject(final String srcProjectId, final String defaultDstProjectId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Construct a placeholder view for the EditText subview.
        final View editTextContainer = LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_edit_item_id, null);
        final EditText projectIdEditText = editTextContainer.findViewById(R.id.item_id);
        projectIdEditText.setText(defaultDstProjectId);
        projectIdEditText.setHint(R.string.project_list_duplicate_project_placeholder);
        // Puts the cursor after the prefilled text so typing appends to it.
        projectIdEditText.setSelection(defaultDstProjectId.length());

        builder.setTitle(R.string.project_list_duplicate_project_title)
                .setView(editTextContainer)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The entered text is only validated when OK is pressed.
                                validateProjectIdAndDuplicate(srcProjectId,
                                        projectIdEditText.getText().toString());
                            }
                        })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);

        TECUiUtils.addKeyHandlers(builder.show());
    }

    private void validateProjectIdAndDuplicate(String srcProjectId, String dstProjectId) {
        String errorMessage = null;
        DETProjectManager projectManager = DET.getProjectManager();

        // Each listed failure maps to a message; a result not named in the switch leaves
        // errorMessage null, so the duplication goes ahead.
        ValidationResult result = projectManager.validateProjectId(dstProjectId, "");
        switch (result) {
            case VALIDATIONRESULT_EMPTY:
                errorMessage = getString(R.string.project_detail_message_empty_project_id);
                break;
            case VALIDATIONRESULT_INVALID:
                errorMessage = getString(R.string.project_detail_message_invalid_project_id);
                break;
            case VALIDATIONRESULT_DUPLICATE:
                errorMessage = getString(R.string.project_detail_message_duplicate_project_id);
                break;
        }

        if (errorMessage == null) {
            // Duplicates and then reloads the whole list so the new project appears in its sorted
            // position.
            projectManager.duplicateProject(srcProjectId, dstProjectId);
            mProjectItemAdapter.setItems(projectManager.getProjectList());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.project_detail_edit_project_id_title)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.teccommon_dialog_ok_button_text,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reopens the input dialog with the rejected id so it can be
                                    // corrected; this can repeat until a valid id is entered or
                                    // the user cancels.
                                    duplicateProject(srcProjectId, dstProjectId);
                                }
                            })
                    .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                    .setCancelable(false);

            TECUiUtils.addKeyHandlers(builder.show());
        }
    }

}
