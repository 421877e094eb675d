/*
 * Turns the ListView's flat click positions into a section and row by asking the list adapter,
 * which must be a SectionedListAdapter. Only row taps are forwarded, to the five-argument overload
 * that subclasses override.
 */
package com.draletor.teccommon;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

/**
 * A list fragment for a SectionedListAdapter. Subclasses set the adapter with setListAdapter and
 * receive taps on rows as a section and a row; taps on headers are not passed on.
 */
public class SectionedListFragment extends ListFragment {

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        int[] sectionAndRow = ((SectionedListAdapter) getListAdapter()).getSectionAndRow(position);
        if (sectionAndRow[1] >= 0)
            onListItemClick(l, v, sectionAndRow[0], sectionAndRow[1], id);
    }

    /**
     * Called when a row is tapped.
     *
     * @param section the row's section.
     * @param row     the row within its section.
     */
    public void onListItemClick(ListView l, View v, int section, int row, long id) {
    }
}
