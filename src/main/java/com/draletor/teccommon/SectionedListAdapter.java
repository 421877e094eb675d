/*
 * Adapts a sectioned list to a ListView by flattening it. Every lookup walks the sections from the
 * start to turn a flat position into a section and row, then asks the list for counts, enabled
 * state and freshly built views. Headers and rows report separate view types, and headers are
 * never enabled, so the ListView does not treat them as tappable.
 */
package com.draletor.teccommon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows a BaseSectionedList in a ListView. Each section takes one position for its header,
 * followed by one per row, so sections [2 rows, 0 rows, 1 row] give positions H0 R R H1 H2 R.
 * Counts are read from the list on every call, so notifyDataSetChanged shows rows that were
 * added or removed.
 */
public class SectionedListAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ROW = 1;

    private final BaseSectionedList mList;

    public SectionedListAdapter(BaseSectionedList list) {
        mList = list;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < mList.getSectionCount(); section++)
            count += 1 + mList.getSectionRowCount(section);
        return count;
    }

    /**
     * Maps a position to its section and row. A header has row -1.
     *
     * @return {section, row}
     */
    int[] getSectionAndRow(int position) {
        int start = 0;
        for (int section = 0; section < mList.getSectionCount(); section++) {
            int rows = mList.getSectionRowCount(section);
            // Example with sections [2, 0, 1]: position 3 gives start 3 and rows 0, so 3 <= 3
            // returns {1, -1}. Position 5 passes sections 0 and 1, then with start 4 and rows 1, 5
            // <= 5 returns {2, 0}.
            if (position <= start + rows)
                return new int[]{section, position - start - 1};
            start += 1 + rows;
        }
        // Reached for positions at getCount() or beyond.
        throw new IndexOutOfBoundsException("No item at position " + position);
    }

    @Override
    public Object getItem(int position) {
        return getSectionAndRow(position);
    }

    @Override
    public long getItemId(int position) {
        // The flat position serves as the id, so a row's id shifts when rows are added or removed
        // above it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getSectionAndRow(position)[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ROW;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because headers are disabled, which makes the ListView ask isEnabled for each
        // position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] sectionAndRow = getSectionAndRow(position);
        return sectionAndRow[1] >= 0 && mList.isEnabled(sectionAndRow[0], sectionAndRow[1]);
    }

    /**
     * convertView is ignored, because the list builds a fresh view for every row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] sectionAndRow = getSectionAndRow(position);
        if (sectionAndRow[1] < 0)
            return mList.createSectionHeaderView(parent, sectionAndRow[0]);
        return mList.createSectionRowView(parent, sectionAndRow[0], sectionAndRow[1]);
    }
}
