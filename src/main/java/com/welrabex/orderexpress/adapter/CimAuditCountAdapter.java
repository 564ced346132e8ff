/*
 * Feeds a sectioned RecyclerView of audit count rows from a database cursor. Each run of rows that
 * share a groupKey gets one header, and every item row has an editable count field. swapAuditData
 * is the entry point: it stores the cursor and search state, rebuilds the position maps and
 * section counts, and appends one invisible empty row to the last section by wrapping the cursor
 * in a MergeCursor. Binding looks up the cursor row for each adapter position and remembers which
 * holder shows which position. Count edits go back through CimAuditHighlightNextViewListener, and
 * focus on an audit id is applied at once to a bound holder or queued until that row is bound.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DateHelper;
import com.welrabex.orderexpress.entity.AuditCountItemViewObject;
import com.welrabex.orderexpress.entity.CimAuditGroup;
import com.welrabex.orderexpress.fragment.CimAuditCountFragment;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class CimAuditCountAdapter
        extends HighlightCapableSectionedAdapter<RecyclerView.ViewHolder>
        implements RecyclerView.RecyclerListener {
    
    /**
     * Delay before a queued focus request runs on the count EditText, giving the row time to be
     * laid out.
     */
    public static final int MILLIS_DELAY_HIGHLIGHT_EDIT_TEXT = 300;
    
    /**
     * Adapter position to the holder currently bound there; a holder is removed from its old key
     * whenever it is rebound, so a lookup never returns a holder now showing another row.
     */
    SparseArrayCompat<CimAuditItemViewHolder> positionToViewHolderMap;
    
    /**
     * Adapter position to cursor row for item rows, and adapter position of each header to its
     * header index; both are filled in one pass of generateHeadersFromItemCursor.
     */
    SparseIntArray positionToCursorPositionItemMap, positionToHeaderListPositionHeaderMap;
    /**
     * Audit item _id to adapter position, including the -2 id of the trailing empty row.
     */
    LongSparseArray<Integer> auditItemIdToAdapterPosition;
    
    /**
     * Holds the set passed to the last swapAuditData call, replacing the one cleared by
     * resetMapAndPositions.
     */
    Set<Long> searchedAuditIds;
    
    /**
     * keyboardVisible is kept current by the listener registered in the constructor; showTooltip
     * is cleared after the tooltip is shown once.
     */
    boolean keyboardVisible, showTooltip;
    /**
     * Audit id whose count field should get focus when its row is next bound; -1 means none is
     * queued.
     */
    long auditIdOfScrollToNext;
    
    /**
     * Set to null on detach so delayed focus requests can't run against a detached list; recreated
     * on attach.
     */
    Handler handler;
    
    RecyclerViewDecorator decorator;
    KeyboardVisibilityEventListener keyboardVisibilityEventListener;
    
    CimAuditHighlightNextViewListener listener;
    
    /**
     * After swapAuditData this is the MergeCursor with the empty row appended whenever the data
     * had rows.
     */
    Cursor cursor;
    
    public CimAuditCountAdapter(Context context, CimAuditHighlightNextViewListener listener, Cursor cursor) {
        super();
        
        positionToViewHolderMap = new SparseArrayCompat<>();
        positionToCursorPositionItemMap = new SparseIntArray();
        positionToHeaderListPositionHeaderMap = new SparseIntArray();
        
        auditItemIdToAdapterPosition = new LongSparseArray<>();
        
        searchedAuditIds = new HashSet<>();
        auditIdOfScrollToNext = -1L;
        handler = new Handler();
        
        keyboardVisibilityEventListener = listenToKeyboardEvents();
        // The context must be an Activity or this cast throws ClassCastException.
        KeyboardVisibilityEvent.registerEventListener(((Activity)context), keyboardVisibilityEventListener);
        
        decorator = new RecyclerViewDecorator(context);
        this.listener = listener;
        
        this.cursor = cursor;
        // Builds the maps and sections for the first cursor with no search query.
        swapAuditData(cursor);
    }
    
    KeyboardVisibilityEventListener listenToKeyboardEvents() {
        return new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                keyboardVisible = isOpen;
            }
        };
    }
    
    @Override
    RecyclerView.ViewHolder onCreateViewHolderForSectionItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cim_audit_list_item, parent, false);
        
        decorator.decorateView(view, viewType);
        
        return new CimAuditItemViewHolder(view, this, listener);
    }
    
    @Override
    void onBindViewHolderForSectionItem(final RecyclerView.ViewHolder viewHolder,
                                        final int sectionPosition,
                                        final int sectionItemPosition,
                                        final int listPosition) {
        CimAuditItemViewHolder holder = (CimAuditItemViewHolder)viewHolder;
        
        // Cursor row recorded for this adapter position; the trailing empty row maps to index
        // getCount() of the unwrapped cursor, which is the dummy row in the merged cursor.
        int cursorPosition = positionToCursorPositionItemMap.get(listPosition);
        
        bindValuesToHolder(cursor, holder, cursorPosition, listPosition, sectionPosition);
        
        // Position 1 is the first item row, right after the first header at position 0.
        if (listPosition == 1 && showTooltip && listener != null) {
            listener.showTooltip(holder.itemView);
            showTooltip = false;
        }
    }
    
    /**
     * Fills a holder for one adapter position from the given cursor row and records the holder
     * under that position. If the row's id matches a queued focus request, focus is requested only
     * when the keyboard is showing, but the queue is cleared either way.
     */
    void bindValuesToHolder(final Cursor cursor,
                            final CimAuditItemViewHolder holder,
                            int cursorPosition,
                            final int itemPositionInList,
                            int sectionPosition) {
        
        // if this view holder was used before, remove its old mapped position
        int oldViewHolderMapPosition = positionToViewHolderMap.indexOfValue(holder);
        // A recycled holder still sits under the position it showed last; without this removal
        // getItemViewHolderOfPosition could hand back a holder now showing a different row.
        if ( oldViewHolderMapPosition != -1 ) {
            positionToViewHolderMap.removeAt(oldViewHolderMapPosition);
        }
        
        // With no cursor the holder is unmapped and left with whatever it showed before.
        if (this.cursor == null) {
            return;
        }
        
        cursor.moveToPosition(cursorPosition);
        // Overwrites the holder's own view object in place instead of allocating a new one per
        // bind.
        generateItemFromCursor(cursor, holder.auditCountItemViewObject);
        
        Context context = holder.itemView.getContext();
        if ( holder.auditCountItemViewObject.isIncomplete() ) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.cah_cim_missing_red));
        }
        else {
            // Resets the section styling explicitly, since a recycled holder may still carry the
            // red background of an incomplete row.
            int viewType = decorator.getViewType(sectionPosition);
            decorator.decorateView(holder.itemView, viewType);
        }
        
        if (auditIdOfScrollToNext == holder.auditCountItemViewObject.get_ID()) {
            Log.e("ongBind", "requestFocus for found audit ID" + holder.auditCountItemViewObject.get_ID());
            if (keyboardVisible) {
                // Delayed so the just-bound EditText is attached before it takes focus.
                requestFocusOnEditTextAfterDelayWorkaround(holder.countEdit, MILLIS_DELAY_HIGHLIGHT_EDIT_TEXT);
            }
            clearAuditScrollId();
        }
        
        holder.bindObjectAndViews();
        
        // save reference to holder for this view in the list
        positionToViewHolderMap.put(itemPositionInList, holder);
    }
    
    /**
     * Posts a focus request after millisToDelay. When it runs, if the tracked keyboard flag says
     * the keyboard is hidden, it shows the soft keyboard and requests focus again. Does nothing
     * once the handler has been cleared on detach.
     */
    protected void requestFocusOnEditTextAfterDelayWorkaround(final EditText editText,  int millisToDelay) {
        if (handler == null) return;
        
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText == null) return;
    
                editText.requestFocus();
    
                Log.e("run", "requestFocus");
    
                if (!isKeyboardVisible()) {
                    showKeyboard(editText);
    
                    editText.requestFocus();
                    Log.e("run", "requestFocus with keyboard not visible");
                }
            }
        }, millisToDelay);
    }
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        
        // Restores the handler if the adapter is attached again after a detach.
        if (handler == null ) {
            handler = new Handler();
        }
    }
    
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        
        if (handler != null) {
            // A null token removes every pending runnable, so no queued focus request fires after
            // detach.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    
    @Override
    int getItemViewTypeForSection(int sectionPosition) {
        return decorator.getViewType(sectionPosition);
    }
    
    public void swapAuditData(Cursor cursor) {
        swapAuditData(cursor, false, "");
    }
    
    /**
     * An empty query compiles to a pattern that matches everywhere, and highlighting is skipped
     * for it in bindObjectAndViews.
     */
    public void swapAuditData(Cursor cursor, boolean isSearching, String query) {
        swapAuditData(cursor, isSearching, query, new HashSet<Long>());
    }
    
    /**
     * Replaces the data and search state and rebuilds all positions and sections, then refreshes
     * the whole list. query must not be null, because Pattern.compile throws on null. The previous
     * cursor is closed only when the adapter was already in search mode; closing the merged cursor
     * also closes the cursor it wraps.
     */
    public void swapAuditData(Cursor cursor, boolean isSearching, String query, Set<Long> searchedItemIds) {
        // isSearching() still reflects the previous call here, because the new flag is stored
        // below.
        if (isSearching() && this.cursor != null && ! this.cursor.isClosed()) {
            this.cursor.close();
        }
        
        Log.e("swapAuditData", "is searching " + this.isSearching);
        this.isSearching = isSearching;
        
        Log.e("swapAuditData", "query  " + query);
        this.query = query;
        
        Log.e("swapAuditData", "new cursor " + ((cursor == null) ? null : cursor.getCount()));
        this.cursor = cursor;
        
        // Must run before the maps are refilled; otherwise old positions from the previous cursor
        // would linger among the new ones.
        resetMapAndPositions();
        
        this.searchedAuditIds = searchedItemIds;
        
        // LITERAL makes regex characters in the typed query match as plain text for the brand
        // highlight.
        regularPattern = Pattern.compile(query, Pattern.LITERAL | Pattern.CASE_INSENSITIVE);
        String regex = getNdcRegex(query);
        ndcPattern = Pattern.compile(regex);
        
        // Also replaces this.cursor with the merged cursor when there are rows, so the empty row
        // exists before notifyDataSetChanged.
        LinkedHashMap<CimAuditGroup, Integer> itemToCountMap = generateHeadersFromItemCursor(cursor);
        rebuildSections(itemToCountMap);
        
        notifyDataSetChanged();
    }
    
    /**
     * Loop over the cursor to count how many entries belong to each group.
     * Also maps each of this adapter's item positions to the cursor's item position, each
     * header's adapter position to its header index, and each audit item id to its adapter
     * position.
     *
     * @param cursor
     * @return the mapping of each Group to its items count in the cursor
     */
    protected LinkedHashMap<CimAuditGroup, Integer> generateHeadersFromItemCursor(Cursor cursor) {
        // An empty cursor returns an empty map and never reaches injectCountIntoLastGroup, so no
        // empty row or sections are produced.
        LinkedHashMap<CimAuditGroup, Integer> headerToOrderItemCountMap = new LinkedHashMap<>();
        if (cursor == null || cursor.getCount() == 0) {
            return headerToOrderItemCountMap;
        }
        int groupKeyIndex;
        int genericNameIndex;
        int strengthIndex;
        int orderListItemIdIndex;
        
        CimAuditGroup currentGroup = new CimAuditGroup();
        int currentGroupKey;
        
        String currentGenericName;
        String currentGenericNameAndStrengthString;
        String currentStrength;
        
        long orderListItemId;
        
        groupKeyIndex = cursor.getColumnIndex("groupKey");
        genericNameIndex = cursor.getColumnIndex("genericDescription");
        strengthIndex = cursor.getColumnIndex("strength");
        orderListItemIdIndex = cursor.getColumnIndex("_id");
    
        int previousAdapterPosition = -1;
        int previousGroupHeaderListPosition = -1;
        // Reads from the cursor's current position, so a fresh cursor must be before its first
        // row. Each group change uses one adapter position for the header and each row one for
        // itself. For group keys 5, 5, 7: header at 0, rows at 1 and 2, header at 3, row at 4.
        while (cursor.moveToNext()) {
            currentGroupKey = cursor.getInt(groupKeyIndex);
    
            // Rows must arrive sorted by groupKey; a key that reappears later starts another
            // header.
            if (currentGroup.getGroupKey() != currentGroupKey) {
                // advancing header group here...
                
                previousAdapterPosition += 1;
                previousGroupHeaderListPosition += 1;
                
                positionToHeaderListPositionHeaderMap.put(previousAdapterPosition, previousGroupHeaderListPosition);
                
                currentGroup = new CimAuditGroup();
            }
            currentGroup.setGroupKey(currentGroupKey);
            
            currentGenericName = cursor.getString(genericNameIndex);
            // Turns placeholder strengths into an empty string, so generic name "Aspirin" with
            // strength "N/A" gives the title "Aspirin " with a trailing space.
            currentStrength = replaceNotAvailable(cursor.getString(strengthIndex));
    
            currentGenericNameAndStrengthString = currentGenericName + " " + currentStrength;
            currentGroup.setTitle(currentGenericNameAndStrengthString);
            
            Integer ct = headerToOrderItemCountMap.get(currentGroup);
            if (ct == null)
                ct = 0;
    
            // this is the code that actually advances the position per cursor item
            previousAdapterPosition += 1;
            
            positionToCursorPositionItemMap.put(previousAdapterPosition, cursor.getPosition());
            
            orderListItemId = cursor.getLong(orderListItemIdIndex);
            auditItemIdToAdapterPosition.put(orderListItemId, previousAdapterPosition);
            
            headerToOrderItemCountMap.put(currentGroup, ct + 1);
        }
        headerToOrderItemCountMap = injectCountIntoLastGroup(headerToOrderItemCountMap);
        
        return headerToOrderItemCountMap;
        
    }
    
    /**
     * Adds one trailing empty row to the last group: it takes the next adapter position and maps
     * id -2 to it. It bumps that group's count so the section reserves the slot, and wraps
     * this.cursor so the slot has a row to bind. Continuing the 5, 5, 7 example, the empty row
     * gets adapter position 5 and cursor index 3.
     */
    protected LinkedHashMap<CimAuditGroup, Integer> injectCountIntoLastGroup(
            LinkedHashMap<CimAuditGroup, Integer> headerToOrderItemCountMap) {
    
        if (headerToOrderItemCountMap == null || headerToOrderItemCountMap.isEmpty())
            return headerToOrderItemCountMap;
    
        Set<Map.Entry<CimAuditGroup, Integer>> entrySet = headerToOrderItemCountMap.entrySet();
        Iterator<Map.Entry<CimAuditGroup, Integer>> entryIterator = entrySet.iterator();
    
        Map.Entry<CimAuditGroup, Integer> lastCountEntry = null;
        // Walks the whole iterator because a LinkedHashMap has no direct access to its last entry.
        for (int i = 0; i < entrySet.size(); i+=1) {
            lastCountEntry = entryIterator.next();
        }
        
        if (lastCountEntry == null) {
            return headerToOrderItemCountMap;
        }
    
        CimAuditGroup lastAuditGroup = lastCountEntry.getKey();
    
        // SparseIntArray keeps keys sorted, so the last key is the highest item position, and one
        // past it is the first free slot.
        int lastPositionOfMap = positionToCursorPositionItemMap.keyAt(positionToCursorPositionItemMap.size() - 1) + 1;
    
        // the empty row (id -2L) is appended right after the cursor's items
        int cursorPosition = (cursor != null) ? cursor.getCount() : 0;

        auditItemIdToAdapterPosition.put(-2L, lastPositionOfMap);
        positionToCursorPositionItemMap.put(lastPositionOfMap, cursorPosition);
        
        headerToOrderItemCountMap.put(lastAuditGroup, (lastCountEntry.getValue() != null) ? (1 + lastCountEntry.getValue()) : 1);
    
        // Assigns the field, not a local, so binding reads the dummy row through this.cursor.
        cursor = createMergeCursorWithEmptyRowForLastEntry(cursor);
    
        return headerToOrderItemCountMap;
    }
    
    /**
     * The dummy row becomes the merged cursor's last row, and generateItemFromCursor treats the
     * last row as the empty entry with id -2. The row must hold as many values as
     * AUDIT_ITEM_PROJECTION has columns, or MatrixCursor.addRow throws.
     */
    protected Cursor createMergeCursorWithEmptyRowForLastEntry(Cursor cursor) {
    
        MatrixCursor dummyCursor = new MatrixCursor(CimAuditCountFragment.AUDIT_ITEM_PROJECTION);
        dummyCursor.addRow(new String[] { "-2", "", "", "", "", "", "", "", "", "", "", "", "", "" });
    
        return new MergeCursor(new Cursor[] { cursor, dummyCursor });
    }
    
    protected void resetMapAndPositions() {
        positionToCursorPositionItemMap.clear();
        positionToHeaderListPositionHeaderMap.clear();
        auditItemIdToAdapterPosition.clear();
        positionToViewHolderMap.clear();
        searchedAuditIds.clear();
    }
    
    /**
     * Sections are added in the map's insertion order, which is the cursor's group order, and each
     * count already includes the empty row for the last group.
     */
    private void rebuildSections(LinkedHashMap<CimAuditGroup, Integer> headerToAuditItemCountMap) {
        clearSections();
    
        Iterator<Map.Entry<CimAuditGroup, Integer>> iterator = headerToAuditItemCountMap
                .entrySet()
                .iterator();
    
        String sectionTitle;
        int sectionCount;
        while (iterator.hasNext()) {
            Map.Entry<CimAuditGroup, Integer> pair = iterator.next();
        
            sectionTitle = pair.getKey().getTitle();
            sectionCount = pair.getValue();
            addSection(new Section(sectionTitle, sectionCount));
        }
    }
    
    /**
     * Returns -1 for an unknown id, which equals RecyclerView.NO_POSITION.
     */
    public int getPosition(long auditId) {
        Integer pos = auditItemIdToAdapterPosition.get(auditId);
        return (pos == null) ? -1 : pos;
    }
    
    public long getAuditIdOfPosition(int listPosition) {
        // The first entry with a matching value is used, so each adapter position is
        // expected to map to at most one audit id. It returns -1 when no item sits at that
        // position, which includes header positions.
        for (int i = 0; i < auditItemIdToAdapterPosition.size(); i++) {
            if (auditItemIdToAdapterPosition.valueAt(i) == listPosition) {
                return auditItemIdToAdapterPosition.keyAt(i);
            }
        }
        return -1;
    }
    
    public void queueUpScrollToNextAuditAfter(long orderItemEntityId) {
        this.auditIdOfScrollToNext = orderItemEntityId;
    }
    
    public void clearAuditScrollId() {
        auditIdOfScrollToNext = -1L;
    }
    
    protected void showKeyboard(View view) {
        if (view == null) return;
        
        Context context = view.getContext();
        if (context == null) return;
        
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        
        Log.e("showKeyboard", "now showing");
        
        imm.showSoftInput(view, 0);
    }
    
    /**
     * Gives focus to the count field of an audit id. The keyboardVisible parameter shadows the
     * field: when it is false, or the row has no bound holder, the id is only queued for the next
     * bind. When the tracked keyboard flag is false, it returns without queuing or clearing.
     * Negative ids, including the -2 empty row, are ignored.
     */
    public void selectEditTextOfAuditId(long auditId, boolean keyboardVisible) {
        if (auditId < 0) return;
        
        // if not in a keyboardVisible mode, just queue up the item and return;
        // onBind will request focus once the view is ready
        if (!keyboardVisible) {
            queueUpScrollToNextAuditAfter(auditId);
            return;
        }
        
        int position = getPosition(auditId);
        if (position == RecyclerView.NO_POSITION) return;
        
        CimAuditItemViewHolder holder = getItemViewHolderOfPosition(position);
        if ( holder == null ){
            queueUpScrollToNextAuditAfter(auditId);
            return;
        }
        
        if ( ! isKeyboardVisible() )
            return;
        
        requestFocusOnEditTextAfterDelayWorkaround(holder.countEdit, MILLIS_DELAY_HIGHLIGHT_EDIT_TEXT);
        clearAuditScrollId();
    
        Log.e("onClick", "setting auditId of SCroll to neext to -1");
    }
    
    protected CimAuditItemViewHolder getItemViewHolderOfPosition(int position) {
        return positionToViewHolderMap.get(position);
    }
    
    public void selectEditTextOfAuditId(long auditId) {
        selectEditTextOfAuditId(auditId, true);
    }
    
    protected boolean isKeyboardVisible() {
        return keyboardVisible;
    }
    
    /**
     * Fills the given object, or a new one when null, from the cursor's current row. It first
     * clears the object, so a null, empty or out-of-range cursor yields a cleared object. It
     * relies on the cursor ending with the dummy row appended in injectCountIntoLastGroup: the
     * last row sets only id -2.
     */
    protected static AuditCountItemViewObject generateItemFromCursor(
            Cursor cursor, AuditCountItemViewObject auditCountItemViewObject) {
    
        AuditCountItemViewObject auditCount = null;
        if (auditCountItemViewObject == null) {
            auditCount = new AuditCountItemViewObject();
        }
        else {
            auditCount = auditCountItemViewObject;
        }
        auditCount.clear();
        
        if (cursor == null || cursor.getCount() == 0) {
            return auditCount;
        }
        if (cursor.isBeforeFirst() || cursor.isAfterLast()) {
            return auditCount;
        }
        if (cursor.isLast()) {
            auditCount.set_ID(-2L);
            return auditCount;
        }
        
        int _idIndex;
        int parentIdIndex;
        int ndcIndex;
        int cinIndex;
        int countIndex;
        int descriptionIndex;
        int genericDescriptionIndex;
        int groupKeyIndex;
        int vendorNameIndex;
        int supplierDescriptionIndex;
        int strengthIndex;
        int hasCountedIndex;
        int updateDateIndex;
        int incompleteIndex;
        
        //grab indexes for each column
        _idIndex = cursor.getColumnIndex("_id");
        parentIdIndex = cursor.getColumnIndex("auditListId");
        ndcIndex = cursor.getColumnIndex("ndc");
        cinIndex = cursor.getColumnIndex("cin");
        countIndex = cursor.getColumnIndex("itemCount");
        descriptionIndex = cursor.getColumnIndex("brandDescription");
        genericDescriptionIndex = cursor.getColumnIndex("genericDescription");
        groupKeyIndex = cursor.getColumnIndex("groupKey");
        vendorNameIndex = cursor.getColumnIndex("vendorName");
        supplierDescriptionIndex = cursor.getColumnIndex("supplierDescription");
        strengthIndex = cursor.getColumnIndex("strength");
        hasCountedIndex = cursor.getColumnIndex("hasBeenCounted");
        updateDateIndex = cursor.getColumnIndex("uploadDate");
        incompleteIndex = cursor.getColumnIndex("incomplete");
        
        //set the object's values from the indexed cursor
        auditCount.setListKey(cursor.getLong(parentIdIndex));
        auditCount.set_ID(cursor.getLong(_idIndex));
        auditCount.setNdc(cursor.getString(ndcIndex));
        auditCount.setCin(cursor.getString(cinIndex));
        auditCount.setItemCount(cursor.getString(countIndex));
        auditCount.setBrandDescription(cursor.getString(descriptionIndex));
        auditCount.setGenericDescription(cursor.getString(genericDescriptionIndex));
        auditCount.setGroupKey(cursor.getInt(groupKeyIndex));
        auditCount.setVendorName(cursor.getString(vendorNameIndex));
        auditCount.setSupplierDescription(cursor.getString(supplierDescriptionIndex));
        auditCount.setStrength(cursor.getString(strengthIndex));
        // Only the value 1 counts as true; 0 or any other integer gives false.
        auditCount.setHasBeenCounted(cursor.getInt(hasCountedIndex) == 1);
        auditCount.setUploadDate(DateHelper.parseDateFromDatabase(cursor.getString(updateDateIndex)));
        auditCount.setIncomplete(cursor.getInt(incompleteIndex) == 1);
        
        return auditCount;
    }
    
    /**
     * Matches the three placeholders case-insensitively, so "n/a" returns ""; any other value,
     * including null, is returned unchanged.
     */
    public static String replaceNotAvailable(String name) {
        if ("Not Available".equalsIgnoreCase(name)
                || "N/A".equalsIgnoreCase(name)
                || "N.A.".equalsIgnoreCase(name))
            return "";
        
        return name;
    }
    
    /**
     * Holds the views of one item row and the AuditCountItemViewObject they show. When the count
     * field loses focus, the holder sends count changes to the listener, and on an editor action
     * it asks the listener to move to the next row.
     */
    public static class CimAuditItemViewHolder extends RecyclerView.ViewHolder {
        
        TextView description;
        TextView ndc;
        TextView countLabel;
        EditText countEdit;
        View itemView;
        
        CimAuditCountAdapter adapter;
        
        /**
         * Weak so a holder never keeps the listener alive on its own; each callback checks for
         * null before use.
         */
        WeakReference<CimAuditHighlightNextViewListener> listener;
        
        // the entity is the data while the holder is the view wrapper that holds onto it....
        AuditCountItemViewObject auditCountItemViewObject;
        
        public CimAuditItemViewHolder(View itemView, CimAuditCountAdapter adapter, CimAuditHighlightNextViewListener listener) {
            super(itemView);
            
            auditCountItemViewObject = new AuditCountItemViewObject();
    
            this.adapter = adapter;
            this.listener = new WeakReference<>(listener);
            this.itemView = itemView;
            
            description = (TextView) itemView.findViewById(R.id.cin_audit_brand_name_text);
            ndc = (TextView) itemView.findViewById(R.id.cin_audit_ndc_text);
            countLabel = (TextView) itemView.findViewById(R.id.item_list_counts_view);
            countEdit = (EditText) itemView.findViewById(R.id.item_list_counts_edit);
    
            countEdit.setFocusable(true);
            countEdit.setFocusableInTouchMode(true);
            // Selecting the whole count on focus lets a new number replace the old one instead of
            // being appended.
            countEdit.setSelectAllOnFocus(true);
    
            countEdit.setOnFocusChangeListener(getOnFocusChangeListener());
            countEdit.setOnEditorActionListener(createItemEntryEditorActionListener());
    
            InputFilter inputFilter = numericInputFilter();
            // setFilters replaces any filters the layout declared for this field.
            countEdit.setFilters(new InputFilter[] { inputFilter });
        }
    
        void bindObjectAndViews() {
            if (itemView == null) return;
    
            Context context = itemView.getContext();
            
            // makes sure views are visible (unless it was the last row don't make them visible below)
            description.setVisibility(View.VISIBLE);
            // Visibility is restored first because a recycled holder may last have shown the
            // hidden empty row.
            ndc.setVisibility(View.VISIBLE);
            countLabel.setVisibility(View.VISIBLE);
            countEdit.setVisibility(View.VISIBLE);
            
            if (auditCountItemViewObject == null) {
                description.setText("");
                ndc.setText(context.getString(R.string.ndc_string, ""));
                countEdit.setText("");
                return;
            }
            
            // INVISIBLE rather than GONE keeps the row's height, so the empty row still takes
            // space at the end of the list.
            if (auditCountItemViewObject.get_ID() == -2L) {
                description.setVisibility(View.INVISIBLE);
                ndc.setVisibility(View.INVISIBLE);
                countLabel.setVisibility(View.INVISIBLE);
                countEdit.setVisibility(View.INVISIBLE);
                
                return;
            }
    
            countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            
            String brandName = auditCountItemViewObject.getBrandDescription();
            String ndcText = context.getString(R.string.ndc_string, auditCountItemViewObject.getNdc());
            String count = auditCountItemViewObject.getItemCount();
    
            countEdit.setText(count);
            
            String query = adapter.query;
            // Highlights only with a non-empty query while searching: the brand matches the
            // literal, case-insensitive query pattern and the NDC text the pattern built from
            // getNdcRegex.
            if ( (adapter.isSearching() && !TextUtils.isEmpty(query)) ) {
                // highlight matching search query
                Spannable spanBrandName = getSpannableOfQuery(brandName, regularPattern);
                description.setText(spanBrandName);
        
                Spannable spanNdc = getSpannableOfQuery(ndcText, ndcPattern);
                ndc.setText(spanNdc);
            }
            else {
                description.setText(brandName);
                ndc.setText(ndcText);
            }
        }
        
        /**
         * Losing focus saves a changed count. Gaining focus queues this row's id, so that if a
         * data refresh rebinds the row while the keyboard is showing, focus comes back to it.
         */
        protected View.OnFocusChangeListener getOnFocusChangeListener() {
            View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    long auditItemId = auditCountItemViewObject.get_ID();
                    
                    if (!hasFocus) {
                        checkForUpdateRequiredAndSendIfNeeded(auditItemId);
                    }
                    else {
                        adapter.queueUpScrollToNextAuditAfter(auditItemId);
                    }
                }
            };
            return onFocusChangeListener;
        }
    
        /**
         * Sends the field text only when it differs from the stored count and is empty or all
         * digits. With a stored "12", typing "15" sends "15", clearing it sends "", and "1 5"
         * sends nothing because of the space.
         */
        protected void checkForUpdateRequiredAndSendIfNeeded(long auditItemId) {
            String countString = countEdit.getText().toString();
    
            boolean quantitiesSame = quantityStringsSame(auditCountItemViewObject.getItemCount(), countString);
            String dbCountText = countString;
            if (quantitiesSame) {
                return;
            }
    
            boolean digitsOnly = TextUtils.isEmpty(countString) || TextUtils.isDigitsOnly(countString);
            if (digitsOnly) {
                if (TextUtils.isEmpty(countString))
                    dbCountText = "";
    
                sendRequestToEditQuantity(auditItemId, dbCountText);
            }
        }
    
        /**
         * An empty or null stored count equals only empty input; otherwise strings must match
         * exactly, so "012" and "12" differ.
         */
        protected static boolean quantityStringsSame(String itemCountString, String countString) {
            if (TextUtils.isEmpty(itemCountString)) {
                return TextUtils.isEmpty(countString);
            }
            return itemCountString.equals(countString);
        }
    
        protected void sendRequestToEditQuantity(long auditItemId, String countString) {
            CimAuditHighlightNextViewListener listener = this.listener.get();
            if (listener == null) {
                return;
            }
            Log.e("VH", "update item count ");
            listener.updateItemWithCount(auditItemId, countString);
        }
    
        /**
         * Accepts Done, Send or Next actions, an Enter key press, or a null action with a key-down
         * event. It reports the row's layout position and whether the text differs from the stored
         * count, then clears focus, which triggers the save in the focus listener. Returning true
         * consumes the action.
         */
        protected TextView.OnEditorActionListener createItemEntryEditorActionListener() {
            return new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // on enter, report to the listener whether the value changed
                    boolean valueUpdated = false;
    
                    String newValue = v.getText().toString();
    
                    String oldValue = auditCountItemViewObject.getItemCount();
                    boolean quantitiesSame = quantityStringsSame(oldValue, newValue);
                    valueUpdated = ! quantitiesSame;
    
                    // Keeps only the action bits of the IME option value, matching
                    // EditorInfo.IME_MASK_ACTION.
                    int maskedActionId = actionId & 0x000000FF;
                    if (maskedActionId == EditorInfo.IME_ACTION_DONE ||
                            maskedActionId == EditorInfo.IME_ACTION_SEND ||
                            maskedActionId == EditorInfo.IME_ACTION_NEXT ||
                            (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) ||
                            (actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
    
                        // Runs before clearFocus, so the listener hears about the next-row move
                        // before the update request is sent.
                        invokeListener(getLayoutPosition(), valueUpdated);
                        
                        v.clearFocus();
    
                        return true;
                    }
                    return false;
                }
            };
        }
    
        protected void invokeListener(int layoutPosition, boolean valueUpdated) {
            CimAuditHighlightNextViewListener listener = this.listener.get();
            if (listener == null)
                return;
            
            Log.e("VH", "invoke Listener function called");
    
            listener.highlightNextViewInList(layoutPosition, valueUpdated);
        }
    
        /**
         * Despite the name, keeps letters, digits and space characters and drops everything else;
         * for example "1-2" becomes "12". Input with letters or spaces can pass the filter but is
         * never saved by checkForUpdateRequiredAndSendIfNeeded.
         */
        protected static InputFilter numericInputFilter() {
            InputFilter inputFilter = new InputFilter() {
        
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
            
                    if(source instanceof SpannableStringBuilder)
                    {
                        SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder)source;
                        // Deleting from the end backwards keeps the indices of the characters not
                        // yet checked from shifting.
                        for(int i = end-1; i >= start; i--)
                        {
                            char currentChar = source.charAt(i);
                            if(!Character.isLetterOrDigit(currentChar) && !Character.isSpaceChar(currentChar))
                            {
                                sourceAsSpannableBuilder.delete(i, i+1);
                            }
                        }
                        return source;
                    }
                    else
                    {
                        // Other sources are copied into a new String that holds only the kept
                        // characters of the start..end range.
                        StringBuilder filteredStringBuilder = new StringBuilder();
                        for(int i = start; i < end; i++)
                        {
                            char currentChar = source.charAt(i);
                            if(Character.isLetterOrDigit(currentChar) || Character.isSpaceChar(currentChar))
                            {
                                filteredStringBuilder.append(currentChar);
                            }
                        }
                        return filteredStringBuilder.toString();
                    }
                }
            };
    
            return inputFilter;
        }
    }
    
    /**
     * Implemented by the host to move focus to the next row, persist a count string (empty when
     * cleared) for an audit item id, and show a tooltip anchored on an item view.
     */
    public interface CimAuditHighlightNextViewListener {
        
        void highlightNextViewInList(int layoutPosition, boolean editTextValueUpdated);
    
        void updateItemWithCount(long auditItemId, String countString);
    
        void showTooltip(View itemView);
    }
}
