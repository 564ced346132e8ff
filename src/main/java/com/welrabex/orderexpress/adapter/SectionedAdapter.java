/*
 * Flattens a list of titled sections into one run of adapter positions, in which each section
 * takes a header position followed by entryCount item positions. The base class inflates and binds
 * the headers and reports view type 2 for them. It turns every other position into a section index
 * and an index within that section for the subclass's abstract create, bind and view-type methods.
 * Sections hold only a title and a count. addSection and clearSections do not notify, so the
 * caller refreshes the list afterwards, as SectionedShipmentAdapter does with
 * notifyDataSetChanged.
 */
package com.welrabex.orderexpress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapter<VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH> {

    private List<Section> sections = new ArrayList<>();

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH viewHolder = null;
        View view;

        // view type 2 marks a section header
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_section_header, parent, false);
            // The cast is unchecked because VH is erased; a header holder only comes back to the
            // header branch of onBindViewHolder.
            viewHolder = (VH) new SectionViewHolder(view);
        } else {
            viewHolder = onCreateViewHolderForSectionItem(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (positionIsASectionHeader(position)) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.sectionTitle = getHeaderAtPosition(position);
            sectionViewHolder.sectionTitleView.setText(sectionViewHolder.sectionTitle);

        } else {
            int sectionIndex = getSectionIndexForPosition(position);
            // Position 5 in the A(2), B(3) layout resolves to section 1 and index 1 within that
            // section.
            onBindViewHolderForSectionItem((VH) holder, calculatePositionInSection(position), sectionIndex);
        }
    }

    abstract VH onCreateViewHolderForSectionItem(ViewGroup parent, int viewType);

    abstract void onBindViewHolderForSectionItem(VH holder, int positionInSection, int sectionIndex);

    /**
     * Receives the index within the section, not the adapter position, so rows at the same index
     * in different sections get the same type.
     */
    abstract int getItemViewTypeForSection(int positionInSection);

    @Override
    public final int getItemCount() {
        // One header per section plus its entries; A(2) and B(3) give 2 + 2 + 3 = 7.
        int itemCount = sections.size();
        if (!sections.isEmpty()) {
            for (Section section : sections) {
                itemCount += section.entryCount;
            }
        }

        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewTypeForPosition(position);
    }

    public void addSection(Section section) {
        sections.add(section);
    }

    public void clearSections() {
        sections.clear();
    }

    private int getViewTypeForPosition(int position) {

        if (positionIsASectionHeader(position)) {
            return 2;
        } else {
            return getItemViewTypeForSection(calculatePositionInSection(position));
        }
    }

    private boolean positionIsASectionHeader(int position) {
        return getSectionIndexForHeaderAtPosition(position) != -1;
    }

    private String getHeaderAtPosition(int position) {

        int index = getSectionIndexForHeaderAtPosition(position);

        if (-1 == index) {
            return "";
        } else {
            return sections.get(index).title;
        }
    }

    /**
     * Header positions are 0, then each previous start plus entryCount + 1 (0 and 3 for A(2),
     * B(3)). Any position that is not a header returns -1.
     */
    private int getSectionIndexForHeaderAtPosition(int position) {

        int startingPositionForSection = 0;
        int sectionIndex = 0;
        while (sectionIndex < sections.size()) {

            if (position == startingPositionForSection) {
                return sectionIndex;
            }

            startingPositionForSection += sections.get(sectionIndex).entryCount + 1;
            sectionIndex++;
        }

        return -1;
    }

    /**
     * Returns the last section whose header starts at or before the position. For position 5 the
     * starts run 0, 3, 7, and since 5 < 7 after the loop, it returns 1. Positions at or past the
     * total count return -1.
     */
    private int getSectionIndexForPosition(int position) {

        int startingPositionForSection = 0;
        int sectionIndex = 0;

        while (sectionIndex < sections.size()) {

            if (position < startingPositionForSection) {
                return sectionIndex - 1;
            }

            startingPositionForSection += sections.get(sectionIndex).entryCount + 1;
            sectionIndex++;
        }

        if (position < startingPositionForSection) {
            return sectionIndex - 1;
        }

        return -1;
    }

    /**
     * Begins at 1 to skip the first header. For position 5: 5 < 1 + 2 fails, the start moves to 4,
     * and 5 < 4 + 3 holds, giving 1. A position past every section returns 0.
     */
    private int calculatePositionInSection(int position) {

        int startingPositionForSection = 1;

        for (Section section : sections) {

            if (position < (startingPositionForSection + section.entryCount)) {
                return position - startingPositionForSection;
            }

            startingPositionForSection += section.entryCount + 1;
        }

        return 0;
    }

    public class Section {
        String title;
        /**
         * A count of zero still yields a header row, with no items beneath it.
         */
        int entryCount;

        public Section(String title, int entryCount) {
            this.title = title;
            this.entryCount = entryCount;
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTitleView;
        String sectionTitle;

        public SectionViewHolder(View view) {
            super(view);
            sectionTitleView = (TextView) view.findViewById(R.id.section_title_view);
        }
    }
}
