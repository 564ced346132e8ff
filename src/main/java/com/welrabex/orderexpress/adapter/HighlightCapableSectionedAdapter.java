/*
 * Lays out a flat RecyclerView list as sections, each a header row followed by its entries, and
 * tints text that matches a search pattern blue. Subclasses register Section objects with
 * addSection, and each position query (count, view type, header text, section index, index inside
 * a section) walks that list from its start, so a change to the list shows up on the next query.
 * Header rows get view type 2 and a SectionViewHolder built here, while entry rows are created and
 * bound by the subclass through the three abstract hooks. The static patterns are shared by every
 * instance of every subclass.
 */
package com.welrabex.orderexpress.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract class providing footprint of RecyclerView.Adapter with sections.
 * <p/>
 * For removing duplication of code, logic is applied to show Search Query text highlighted in blue.
 */
public abstract class HighlightCapableSectionedAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    /**
     * Pattern used to highlight header titles in onBindViewHolder; while it is null, titles are
     * shown without highlighting.
     */
    protected static Pattern regularPattern;
    protected static Pattern ndcPattern;

    // Set Query string for current list filtering
    String query;

    // to check whether list is in searching state or not.
    boolean isSearching;

    /**
     * Ordered sections; with two sections of 2 and 3 entries the positions are 0 header, 1–2
     * entries, 3 header, 4–6 entries.
     */
    private List<Section> sections = new ArrayList<>();

    abstract int getItemViewTypeForSection(int sectionPosition);

    abstract VH onCreateViewHolderForSectionItem(ViewGroup parent, int viewType);

    abstract void onBindViewHolderForSectionItem(VH holder, int positionInSection, int sectionIndex, int position);

    /**
     * Wraps query in a SpannableString and adds a blue foreground span over each match of
     * searchPattern; a null or empty query gives an empty spannable, and a null pattern returns
     * the text unstyled.
     */
    protected static Spannable getSpannableOfQuery(String query, Pattern searchPattern) {
        Spannable spanString;

        if (TextUtils.isEmpty(query)) {
            spanString = new SpannableString("");
        } else {
            // Set the query string text with blue color
            spanString = new SpannableString(query);

            if (searchPattern == null) {
                return spanString;
            }

            // Match specified searchQuery in the text and color it blue
            Matcher m = searchPattern.matcher(query);

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at a match's edges out of the blue span.
            while (m.find()) {
                spanString.setSpan(new ForegroundColorSpan(Color.BLUE), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spanString;
    }

    /**
     * Builds a regex that matches ndcQuery with any run of dashes between its characters: "12"
     * becomes \Q1\E[-]*\Q2\E, which matches 12, 1-2 or 1--2. Quoting each character makes regex
     * symbols in the query match literally; null or empty input returns an empty string.
     */
    public static String getNdcRegex(String ndcQuery) {
        if (TextUtils.isEmpty(ndcQuery)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        // allow any number of dashes between the quoted characters
        for (char c : ndcQuery.toCharArray()) {
            sb.append(Pattern.quote(Character.toString(c)));
            sb.append("[-]*");
        }

        // Removes the dash group added after the last character, so a match ends on the query's
        // final character.
        sb.delete(sb.length() - "[-]*".length(), sb.length());

        return sb.toString();

    }

    boolean isSearching() {
        return isSearching;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // 2 is the view type of section headers
        if (viewType == 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_sticky_secton_header, parent, false);
            return (VH) new SectionViewHolder(view);
        } else {
            return onCreateViewHolderForSectionItem(parent, viewType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header positions are the same ones getItemViewType reports as 2, so onCreateViewHolder
        // built a SectionViewHolder for them and the cast below holds.
        if (positionIsASectionHeader(position)) {
            final String headerAtPosition = getHeaderAtPosition(position);
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            sectionHolder.sectionTitle = getSpannableOfQuery(headerAtPosition, regularPattern);
            sectionHolder.sectionTitleView.setText(sectionHolder.sectionTitle);
        } else {
            // The subclass gets the index within the section, the section index and the raw
            // position: position 5 with sections of 2 and 3 entries gives 1, 1, 5.
            final int sectionIndex = getSectionIndexForPosition(position);
            VH itemViewHolder = (VH) holder;
            onBindViewHolderForSectionItem(itemViewHolder, calculatePositionInSection(position), sectionIndex, position);
        }
    }


    @Override
    public final int getItemCount() {
        // One row per header plus every entry: sections of 2 and 3 entries give 2 + 5 = 7.
        int count = sections.size();
        if (!sections.isEmpty()) {
            for (Section section : sections) {
                count += section.entryCount;
            }
        }
        return count;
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
        return positionIsASectionHeader(position)
                ? 2
                : getItemViewTypeForSection(calculatePositionInSection(position));
    }

    private boolean positionIsASectionHeader(int position) {
        return getSectionIndexForHeaderAtPosition(position) != -1;
    }

    private String getHeaderAtPosition(int position) {
        String headerText = "";
        int sectionIndex = getSectionIndexForHeaderAtPosition(position);
        if (-1 == sectionIndex)
            return headerText;
        headerText = sections.get(sectionIndex).title;
        return headerText;
    }

    /**
     * Header positions sit entryCount + 1 apart (0 and 3 for sizes 2 and 3); returns the section
     * whose header is at position, or -1 when no header is there.
     */
    private int getSectionIndexForHeaderAtPosition(int position) {
        int lastSectionStartIndex = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (position == lastSectionStartIndex) {
                return i;
            }
            lastSectionStartIndex += sections.get(i).entryCount + 1;
        }
        return -1;
    }

    /**
     * Adds header plus entries per section until the running total passes position, then answers
     * the previous section; position 4 with sizes 2 and 3 sees totals 0 and 3, reaches 7 after the
     * loop and returns 1. Positions past the end give -1.
     */
    private int getSectionIndexForPosition(int position) {
        // 0-based index. Easier computation.
        int currentTotal = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (position < currentTotal) {
                return i - 1;
            }
            // Add header and the items in this section
            currentTotal += sections.get(i).entryCount + 1;
        }

        if (position < currentTotal) {
            return sections.size() - 1; // position is in the last section
        }

        return -1;
    }

    /**
     * offset is each section's first entry position (1, then 4 for sizes 2 and 3), so position 4
     * is 4 - 4 = 0 in the second section; positions past the last entry return 0.
     */
    private int calculatePositionInSection(int position) {
        int offset = 1; // it is 1-based
        for (Section section : sections) {
            if (position < offset + section.entryCount) {
                return position - offset;
            }
            offset += section.entryCount + 1;
        }
        // unlikely to happen in current implementation
        return 0;
    }

    /**
     * Inner, not static, so it must be created through an adapter instance (adapter.new
     * Section(...)); entryCount is the number of rows after its header.
     */
    public class Section {
        String title;
        int entryCount;

        public Section(String title, int entryCount) {
            this.title = title;
            this.entryCount = entryCount;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        Spannable sectionTitle;
        TextView sectionTitleView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionTitleView = (TextView) itemView.findViewById(R.id.section_title_view);
        }

    }
}
