/*
 * Shows the air handler settings of the test supplied by the hosting context as a list with one
 * section and two rows, flow rate and mode, and lets the user edit each one through a dialog.
 * onAttach keeps the host as a TestProvider, and onCreateView then fetches the test and installs
 * an adapter backed by SectionedListImpl, which reads the current values from the test each time a
 * row view is built. Each dialog's OK handler writes the new value into the test and refreshes the
 * list, and onPause saves the test.
 */
package com.draletor.autotest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.AirHandlerMode;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;

public class AirHandlerDetailFragment extends SectionedListFragment {
	public static final String NAME=AirHandlerDetailFragment.class.getName();

	/**
	 * Set in onAttach; onCreateView relies on it, so onAttach must run first.
	 */
	private TestProvider mTestProvider;
	/**
	 * Shared by the click handlers, the row views and onPause; null until onCreateView runs.
	 */
	private DETTestView mTest;
	private SectionedListAdapter mListAdapter;

	// SECTIONS
	private enum Section {
		AIR_HANDLER
	}

	/**
	 * Declaration order is display order, because row indexes are used directly as ordinals in
	 * onListItemClick and createSectionRowView.
	 */
	private enum AirHandlerRow {
		FLOW_RATE,
		AIR_HANDLER_MODE
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			mTestProvider = (TestProvider) context;
		} catch(ClassCastException e) {
			// Rethrown with a message naming the host context, so a host that is not a
			// TestProvider fails at attach time rather than later.
			throw new ClassCastException(context.toString() + " must implement TestProvider");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Fetched before the adapter is created, so row views built by the adapter always see a
		// non-null test.
		mTest = mTestProvider.getTest();
		View result = super.onCreateView(inflater, container, savedInstanceState);
		mListAdapter = new SectionedListAdapter(new SectionedListImpl());
		setListAdapter(mListAdapter);
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Save the test in case it was modified.
		mTest.save();
	}

	@Override
	public void onListItemClick(ListView listView, View view, int section, int row, long id) {
		// The section index is taken as an enum ordinal; an index outside Section.values() throws
		// ArrayIndexOutOfBoundsException.
		switch (Section.values()[section]) {
		case AIR_HANDLER:
			switch (AirHandlerRow.values()[row]) {
			case FLOW_RATE:
				// The float dialog is bounded by the native flow-rate min and max and by its
				// precision in fractional digits; its message shows that range in the test's flow
				// units, and its default is 0.0f.
				new DialogBuilders.FloatInputBuilder(getContext())
						.setMinMax(DETNativeWrapper.getAIR_HANDLER_FLOW_RATE_MIN(),
								   DETNativeWrapper.getAIR_HANDLER_FLOW_RATE_MAX())
						.setFractionalDigits(DETNativeWrapper.getAIR_HANDLER_FLOW_RATE_PRECISION())
						.setTitle(R.string.air_handler_detail_flow_rate_dialog_title)
						.setMessage(DETUiHelpers.getAirHandlerFlowRateRangeText(DETNativeWrapper.getAIR_HANDLER_FLOW_RATE_MIN(),
																				DETNativeWrapper.getAIR_HANDLER_FLOW_RATE_MAX(),
																				mTest.getFlowUnits()))
						.setValue(mTest.getAirHandlerFlow()).setDefault(0.0f)
						.setOnOkListener(new DialogBuilders.OnOkListener<Float>() {
							@Override
							public void onOk(Float value) {
								mTest.setAirHandlerFlow(value);
								// Rebuilds the rows so the flow rate sub label shows the new
								// value.
								mListAdapter.notifyDataSetChanged();
							}
						}).show();
				break;
			case AIR_HANDLER_MODE:
				// Offers every AirHandlerMode constant, with the test's current mode preselected
				// and item labels from the same helper the row's sub label uses.
				new DialogBuilders.SelectionBuilder<AirHandlerMode>(getContext(), AirHandlerMode.values())
						.setTitle(R.string.air_handler_detail_air_handler_mode_dialog_title)
						.setSelectedItem(mTest.getAirHandlerMode())
						.setItemTextHelper(new DialogBuilders.ItemTextHelper<AirHandlerMode>() {
							public CharSequence toItemText(AirHandlerMode mode) {
								return DETUiHelpers.getAirHandlerModeValueText(mode);
							}
						}).setOnOkListener(new DialogBuilders.OnOkListener<AirHandlerMode>() {
					@Override
					public void onOk(AirHandlerMode mode) {
						mTest.setAirHandlerMode(mode);
						mListAdapter.notifyDataSetChanged();
					}
				}).show();
				break;
			}
			break;
		}
	}

	private class SectionedListImpl extends BaseSectionedList {
		private final int SECTION_COUNT=Section.values().length;

		@Override
		public int getSectionCount() {
			return SECTION_COUNT;
		}

		@Override
		public String getSectionHeaderTitle(int section) {
			switch (Section.values()[section]) {
			case AIR_HANDLER:
				return getContext().getString(R.string.air_handler_detail_air_handler_header);
			default:
				// Unreachable while Section has only one constant.
				return null;
			}
		}

		@Override
		public int getSectionRowCount(int section) {
			switch (Section.values()[section]) {
			case AIR_HANDLER:
				// One row per AirHandlerRow constant, in ordinal order.
				return AirHandlerRow.values().length;
			default:
				return 0;
			}
		}

		@Override
		public View createSectionRowView(ViewGroup parent, int section, int row) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());

			switch (Section.values()[section]) {
			case AIR_HANDLER:
				switch (AirHandlerRow.values()[row]) {
				case FLOW_RATE:
					// Each row view is inflated fresh, with attachToRoot false so the list
					// attaches it; because nothing is reused, the current values are read from
					// mTest every time.
					View airHandlerFlowRate = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
					((TextView) airHandlerFlowRate.findViewById(R.id.label)).setText(R.string.air_handler_detail_flow_rate_label);
					((TextView) airHandlerFlowRate.findViewById(R.id.sub_label)).setText(DETUiHelpers.getAirHandlerFlowRateValueText(mTest.getAirHandlerFlow(), mTest.getFlowUnits()));
					return airHandlerFlowRate;
				case AIR_HANDLER_MODE:
					View airHandlerMode= inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
					((TextView) airHandlerMode.findViewById(R.id.label)).setText(R.string.air_handler_detail_air_handler_mode_label);
					((TextView) airHandlerMode.findViewById(R.id.sub_label)).setText(DETUiHelpers.getAirHandlerModeValueText(mTest.getAirHandlerMode()));
					return airHandlerMode;
				}
				break;
			}
			// Reached only when a constant added to Section or AirHandlerRow has no case above.
			throw new IllegalArgumentException("Unknown section:"+section+" row:"+row);
		}
	}
}
