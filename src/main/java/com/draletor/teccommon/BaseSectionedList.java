/*
 * Describes a list as sections, each a header plus rows, for whatever view shows it. Subclasses
 * supply the counts, the header titles and the row views. The header view is built here from the
 * title, and isEnabled lets rows opt out of taps.
 */
package com.draletor.teccommon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The content of a sectioned list: a number of sections, each shown as a header row followed by
 * its rows. Subclasses are usually inner classes of a fragment and call the fragment's
 * getContext(), getResources() and getString() unqualified, so this class declares no members of
 * those names.
 */
public abstract class BaseSectionedList {

    public BaseSectionedList() {
    }

    public abstract int getSectionCount();

    /**
     * @return the title shown in the section's header, or null for a header without a title.
     */
    public abstract String getSectionHeaderTitle(int section);

    /**
     * Zero rows is allowed; the section then shows only its header.
     */
    public abstract int getSectionRowCount(int section);

    /**
     * Builds a new view for a row each time it is asked; views are not reused.
     */
    public abstract View createSectionRowView(ViewGroup parent, int section, int row);

    /**
     * Builds the header view from teccommon_view_section_header. Its LinearLayout banner_layout
     * holds the title and takes any views a subclass appends, such as buttons. A null title hides
     * the title text but keeps the header.
     */
    public View createSectionHeaderView(ViewGroup parent, int section) {
        // The view is inflated with the parent's context, so the list's theme applies;
        // attachToRoot is false because the caller adds the view to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teccommon_view_section_header, parent, false);
        TextView titleView = view.findViewById(R.id.section_header_title);
        String title = getSectionHeaderTitle(section);
        if (title != null) {
            titleView.setText(title);
        } else {
            // GONE rather than INVISIBLE, so the missing title takes no space in the banner.
            titleView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Whether a row reacts to taps. Headers never do.
     */
    public boolean isEnabled(int section, int row) {
        // Every row reacts to taps by default; subclasses override this to turn single rows off.
        return true;
    }
}
