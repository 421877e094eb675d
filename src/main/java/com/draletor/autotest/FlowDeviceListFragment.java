/*
 * Shows the flow devices held by the settings manager as a selectable list and lets the user open
 * one, create one, or select several and delete them after confirming. The adapter builds its item
 * list index by index from the settings manager, so adapter positions and manager indices match.
 * Row taps pass the item's label to the host activity through the navigation listener captured in
 * onAttach, and the floating action button asks it to create a device. A multi-choice helper runs
 * the contextual action mode, which hides the button while active and routes delete to
 * onDeleteClicked. That method removes each chosen entry from both lists at the same position, and
 * onPause saves the settings.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETFlowDevice;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.teccommon.MultiChoiceHelper;
import com.draletor.teccommon.TECUiUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom fragment to display a list of flow device settings
 */
public class FlowDeviceListFragment extends Fragment {
    public static final String NAME = FlowDeviceListFragment.class.getName();

    /**
     * Fetched once when the fragment is constructed; the adapter's positions mirror this manager's
     * device indices, and deletions must be applied to both.
     */
    private final DETSettingsManager mSettingsManager = DET.getSettingsManager();
    private View mRootView;
    private FlowDeviceItemAdapter mFlowDeviceItemAdapter;
    /**
     * Assigned in onAttach, which throws if the host activity does not implement the interface;
     * row taps and the floating button both call into it.
     */
    private SettingsNavigationListener mNavigationListener;

    private interface FlowDeviceItemListener {
        void onClick(String label);
    }

    private static class FlowDeviceItemViewHolder extends MultiChoiceHelper.ViewHolder {
        private final TextView mLabelView;
        private final TextView mModelView;
        private ImageView mRowIcon;
        /**
         * Label of the item last bound to this holder; bind overwrites it, so a recycled holder
         * reports the row it currently shows.
         */
        private String mLabel;
        private FlowDeviceItemListener mListener;

        FlowDeviceItemViewHolder(View itemView) {
            super(itemView);
            mLabelView = itemView.findViewById(R.id.label);
            mModelView = itemView.findViewById(R.id.sub_label);
            mRowIcon = itemView.findViewById(R.id.row_icon);
            mRowIcon.setVisibility(View.VISIBLE);
            // The tint is set once per holder with SRC_IN, so each icon drawable set later in bind
            // takes the tint colour while keeping its own shape.
            mRowIcon.setColorFilter(
                    ContextCompat.getColor(itemView.getContext(),
                            R.color.flow_device_list_flow_device_icon),
                    PorterDuff.Mode.SRC_IN);
            // Registered once per holder; it reads mListener and mLabel at click time, and does
            // nothing if no listener was set.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onClick(mLabel);
                    }
                }
            });
        }

        void bind(FlowDeviceItem flowDeviceItem, MultiChoiceHelper multiChoiceHelper,
                  int position) {
            // Passes the helper and position to the base holder before the text and icon are
            // filled in.
            super.bind(multiChoiceHelper, position);

            mLabel = flowDeviceItem.getLabel();
            mLabelView.setText(mLabel);
            mModelView.setText(DETUiHelpers.getFlowDeviceValueText(flowDeviceItem.getModel()));
            mRowIcon.setImageDrawable(DETUiHelpers.getFlowDeviceIconSelector(flowDeviceItem.getModel()));
        }

        void setFlowDeviceItemListener(FlowDeviceItemListener listener) {
            mListener = listener;
        }
    }

    /**
     * Holds the label and model read from a device when the list is built; it is not refreshed
     * until the adapter rebuilds its list.
     */
    private static class FlowDeviceItem {
        private final String mLabel;
        private final FlowDevices mModel;

        FlowDeviceItem(DETFlowDevice flowDevice) {
            mLabel = flowDevice.getLabel();
            mModel = flowDevice.getModel();
        }

        String getLabel() {
            return mLabel;
        }

        FlowDevices getModel() {
            return mModel;
        }
    }

    /**
     * Adapter class that converts model reps for flow devices to their corresponding
     * view reps.
     */
    private class FlowDeviceItemAdapter extends RecyclerView.Adapter<FlowDeviceItemViewHolder> {
        private List<FlowDeviceItem> mFlowDeviceItems;
        private final MultiChoiceHelper mMultiChoiceHelper;

        FlowDeviceItemAdapter(FragmentActivity activity) {
            // The item list must exist before the RecyclerView asks for the count, so it is built
            // before the selection helper is set up.
            setItemsImpl();
            mMultiChoiceHelper = new MultiChoiceHelper((AppCompatActivity) activity, this);
            mMultiChoiceHelper.setMultiChoiceModeListener(
                    new FlowDeviceListModeListener(mMultiChoiceHelper));
        }

        @Override
        public int getItemCount() {
            return mFlowDeviceItems.size();
        }

        @Override
        public FlowDeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
            FlowDeviceItemViewHolder holder = new FlowDeviceItemViewHolder(itemView);
            // Each new holder forwards the tapped row's label, not its position, to the host
            // activity.
            holder.setFlowDeviceItemListener(new FlowDeviceItemListener() {
                @Override
                public void onClick(String label) {
                    mNavigationListener.onFlowDeviceSelected(label);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(FlowDeviceItemViewHolder holder, int position) {
            holder.bind(mFlowDeviceItems.get(position), mMultiChoiceHelper, position);
        }

        /** Replaces the existing list of flow device items. */
        void setItems() {
            // A full rebuild, so every visible row is rebound rather than animated individually.
            setItemsImpl();
            notifyDataSetChanged();
        }

        /**
         * Builds the flow device item list from the flow devices stored in the
         * settings manager.
         */
        private void setItemsImpl() {
            // A fresh list each time, filled in manager index order 0 to count minus one; it is
            // empty when the manager holds no devices.
            mFlowDeviceItems = new ArrayList<>();
            for (int i = 0; i < mSettingsManager.getFlowDeviceCount(); ++i) {
                mFlowDeviceItems.add(new FlowDeviceItem(mSettingsManager.getFlowDeviceAtIndex(i)));
            }
        }

        /**
         * Removes only from the adapter's list and animates the removal; later items shift down
         * one position, so the caller must remove the same index from the settings manager to keep
         * both in step.
         */
        FlowDeviceItem deleteItem(int position) {
            FlowDeviceItem item = mFlowDeviceItems.remove(position);
            notifyItemRemoved(position);
            return item;
        }
    }

    private class FlowDeviceListModeListener
            implements MultiChoiceHelper.MultiChoiceModeListener {
        private final MultiChoiceHelper mMultiChoiceHelper;

        private FlowDeviceListModeListener(MultiChoiceHelper multiChoiceHelper) {
            mMultiChoiceHelper = multiChoiceHelper;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.fragment_flow_device_list_context, menu);

            // The button lives in the activity's layout, so it is looked up there;
            // onDestroyActionMode shows it again.
            FloatingActionButton fab = getActivity().findViewById(R.id.fab_flow_device_list);
            fab.hide();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            updateSelectedCountDisplay(mode);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int menuId = item.getItemId();
            if (menuId == R.id.action_delete) {
                FlowDeviceListFragment.this.onDeleteClicked(mode, mMultiChoiceHelper.getCheckedItemPositions());
                return true;
            }

            // Any other action item only shows a toast with its title and reports the click as
            // unhandled.
            Toast.makeText(getActivity(), "Clicked " + item.getTitle(), Toast.LENGTH_LONG).show();
            return false;
        }

        @Override
        public void onItemCheckedStateChanged(
                ActionMode mode, int position, long id, boolean checked) {
            updateSelectedCountDisplay(mode);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            FloatingActionButton fab = getActivity().findViewById(R.id.fab_flow_device_list);
            fab.show();
        }

        private void updateSelectedCountDisplay(ActionMode mode) {
            // Set the menu title to contain the number of selected items.
            final int checkedCount = mMultiChoiceHelper.getCheckedItemCount();
            // Called on prepare and on each check change, so the title tracks selection; with
            // three rows checked the format string receives 3.
            mode.setTitle(getString(R.string.selected_count_format, checkedCount));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mNavigationListener = (SettingsNavigationListener) context;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the host, so a wrongly wired activity fails at attach
            // time rather than on the first tap.
            throw new ClassCastException(context.toString()
                    + " must implement SettingsNavigationListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_flow_device_list,
                container, false);

        // The RecyclerView uses the platform content id in this layout; updateEmptyView toggles it
        // against the view with the platform empty id.
        RecyclerView recyclerView = mRootView.findViewById(android.R.id.content);

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getActivity(), linearLayoutManager.getOrientation()));

        // The adapter reads the settings manager here, so the list reflects the devices present
        // when the view is created.
        mFlowDeviceItemAdapter = new FlowDeviceItemAdapter(getActivity());
        recyclerView.setAdapter(mFlowDeviceItemAdapter);

        updateEmptyView();

        return mRootView;
    }

    private void updateEmptyView() {
        View content = mRootView.findViewById(android.R.id.content);
        View empty = mRootView.findViewById(android.R.id.empty);

        // Exactly one of the list and the empty placeholder is visible at a time.
        if (mFlowDeviceItemAdapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The button belongs to the activity's layout, so it is looked up once the activity has
        // been created.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab_flow_device_list);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNavigationListener.onCreateFlowDevice();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.flow_device_list_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists changes such as the deletions made in this fragment whenever it leaves the
        // foreground.
        mSettingsManager.save();
    }

    private void onDeleteClicked(
            final ActionMode actionMode, final SparseBooleanArray checkedItemPositions) {
        // Counts only checked positions below the current item count; positions missing from the
        // array read as false. With rows 1 and 3 of 5 checked, deleteCount is 2 and picks the
        // plural form of the confirmation message.
        int numItems = mFlowDeviceItemAdapter.getItemCount();
        int deleteCount = 0;
        for (int i = 0; i < numItems; ++i) {
            if (checkedItemPositions.get(i)) {
                deleteCount++;
            }
        }

        // Show an "Are you sure" dialog box.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final Resources resources = getResources();
        builder
                .setMessage(resources.getQuantityString(
                        R.plurals.flow_device_list_multiple_delete_confirmation,
                        deleteCount, deleteCount))
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Ends the selection mode, which also brings the floating button
                                // back, before the list is changed.
                                actionMode.finish();
                                // A separate count of rows actually removed, used for the deleted
                                // notification.
                                int deleteCount = 0;
                                // Go backwards to avoid list item indices being recomputed.
                                for (int i = checkedItemPositions.size() - 1; i >= 0; --i) {
                                    int key = checkedItemPositions.keyAt(i);
                                    // Entries can be present with a false value after being
                                    // unchecked, so the value is tested and not just the key.
                                    if (checkedItemPositions.get(key)) {
                                        mFlowDeviceItemAdapter.deleteItem(key);
                                        // Same index as the adapter removal, keeping the manager's
                                        // indices aligned with the adapter's positions.
                                        mSettingsManager.removeFlowDeviceAtIndex(key);
                                        deleteCount++;
                                    }
                                }
                                Toast.makeText(getContext(),
                                        resources.getQuantityString(
                                                R.plurals.flow_device_list_multiple_deleted_notification,
                                                deleteCount, deleteCount),
                                        Toast.LENGTH_SHORT).show();
                                // Shows the placeholder if the last devices were removed.
                                updateEmptyView();
                            }
                        })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);
        TECUiUtils.addKeyHandlers(builder.show());
    }
}
