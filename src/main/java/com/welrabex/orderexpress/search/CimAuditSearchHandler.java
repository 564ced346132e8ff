/*
 * Searches audit items in two queries and hands the result to a weakly referenced listener. The
 * first query (token 25) matches the text against ndc, descriptions and strength, and yields group
 * keys and matched row ids. The second query (token 26) loads every item in those groups, sorted.
 * Between the two, the matched ids are parked in a SparseArray under a per-search id and taken out
 * when the second completes. Invalid input or no matches produce an empty cursor with the full
 * projection, so failure and success results have the same columns.
 */
package com.welrabex.orderexpress.search;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CimAuditSearchHandler implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Four placeholders, all filled with the same %text% pattern. The first compares the ndc with
     * its dashes removed, so a dashless query still finds a dashed ndc; the last matches brand and
     * strength joined by a space.
     */
    public static final String AUDIT_ITEM_SEARCH_SELECTION_FIRST =
            "replace(ndc, '-', '') like ? " +
                    " OR " +
                    "ndc like ? " +
                    " OR " +
                    "genericDescription like ? " +
                    " OR " +
                    "brandDescription || ' ' || " +
                    "strength like ?";

    /**
     * Sort order for the second query: sortedGroup first, then brand description.
     */
    public static final String AUDIT_ITEM_SORT_DESC_ASC_SECOND =
            "sortedGroup ASC" +
                    ", " +
                    "brandDescription ASC";


    public static final String[] AUDIT_ITEM_PROJECTION_SECOND = new String[] {
            "_id",
            "auditListId",
            "ndc",
            "cin",
            "itemCount",
            "brandDescription",
            "genericDescription",
            "groupKey",
            "vendorName",
            "supplierDescription",
            "strength",
            "hasBeenCounted",
            "uploadDate",
            "incomplete"
    };

    /**
     * Holds only the two columns that handleAuditItemCursor reads by name.
     */
    public static final String[] AUDIT_ITEM_PROJECTION_FIRST = new String[] {
            "_id",
            "groupKey"
    };

    /**
     * Matched id sets keyed by search id; an entry is held only between the first and second query
     * of one search.
     */
    protected SparseArray<Set<Long>> queryToSetSparseArray = new SparseArray<>();

    protected WeakReference<CimAuditSearchListener> reference;

    protected NotifyingAsyncQueryHandler queryHandler;

    /**
     * Incremented on each accepted search, so every search gets its own key in
     * queryToSetSparseArray.
     */
    protected int minQueryId = 0;

    public CimAuditSearchHandler(final Context context,
            final CimAuditSearchListener weakReferenceSearchHandler) {
        reference = new WeakReference<>(weakReferenceSearchHandler);
        queryHandler = new NotifyingAsyncQueryHandler(context, this);
    }

    /**
     * Perform a search on Cim Audits.
     */
    public void searchCimAuditsForQuery(long validAccountDbId, final String rawQuery) {
        // An account id of -1 or an empty query is answered at once with an empty result, and no
        // query is started.
        if ( validAccountDbId == -1 || TextUtils.isEmpty(rawQuery)) {
            notifyListenerOfFailedState(validAccountDbId, rawQuery);
            return;
        }
        Bundle cookie = new Bundle();
        cookie.putString("query", rawQuery);
        int queryIdNumber = minQueryId++;
        cookie.putInt("minQueryId", queryIdNumber);
        cookie.putLong("accountDbId", validAccountDbId);

        Uri queryUri = EncryptedContract.AuditItem.buildUriWithAccountDatabaseId(validAccountDbId);
        queryHandler.startQuery(25, cookie,
                queryUri,
                AUDIT_ITEM_PROJECTION_FIRST,
                AUDIT_ITEM_SEARCH_SELECTION_FIRST,
                cimAuditGroupSelectionArgs(rawQuery),
                null);
    }

    /**
     * Wraps the text in % for a substring match and repeats it once per placeholder, so "123"
     * gives four copies of "%123%".
     */
    @NonNull
    protected static String[] cimAuditGroupSelectionArgs(final String scannedBarcode) {
        String parsedQueryWithLike = "%" + scannedBarcode + "%";
        return new String[] {parsedQueryWithLike,parsedQueryWithLike,parsedQueryWithLike,
                parsedQueryWithLike};
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // Cookies that are not a Bundle, and tokens other than 25 and 26, are ignored.
        if (cookie == null || !(cookie instanceof Bundle)) return;
        switch (token) {
            case 25:
                handleAuditItemCursor((Bundle) cookie, cursor);
                break;
            case 26:
                handleAuditIemCursorWithGroups((Bundle) cookie, cursor);
                break;
        }
    }

    /**
     * Collects the distinct group keys and distinct matched ids from the first query and closes
     * its cursor before the second query starts; an empty result ends the search as failed.
     */
    protected void handleAuditItemCursor(Bundle cookie, Cursor cursor) {
        if (cookie == null) return;
        long accountDbId = cookie.getLong("accountDbId", -1);
        String rawQuery = cookie.getString("query");
        int queryId = cookie.getInt("minQueryId", -1);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            notifyListenerOfFailedState(accountDbId, rawQuery);
            return;
        }
        Set<String> groupKeySet = new HashSet<>();
        Set<Long> cimAuditItemIdSet = new HashSet<>();
        int groupKeyIndex;
        int cimAuditItemIdIndex;
        if (cursor.moveToFirst()) {
            groupKeyIndex = cursor.getColumnIndex("groupKey");
            cimAuditItemIdIndex = cursor.getColumnIndex("_id");
            do{
                groupKeySet.add(cursor.getString(groupKeyIndex));
                cimAuditItemIdSet.add(cursor.getLong(cimAuditItemIdIndex));
            } while (cursor.moveToNext());
        }
        cursor.close();
        queryCimAuditsForGroups(accountDbId, queryId, rawQuery, groupKeySet, cimAuditItemIdSet);
    }

    /**
     * The id set is stored before startQuery, so it is present when token 26 completes. Group keys
     * feed an IN clause, so the order of the set does not matter.
     */
    protected void queryCimAuditsForGroups(long accountDbId, int queryId, String rawQuery,
            Collection<String> groupKeySet,
            Set<Long> cimAuditItemIdSet) {
        if (groupKeySet == null || groupKeySet.isEmpty()) {
            notifyListenerOfFailedState(accountDbId, rawQuery);
            return;
        }

        Bundle cookie = new Bundle();
        cookie.putString("query", rawQuery);
        cookie.putLong("accountDbId", accountDbId);
        cookie.putInt("minQueryId", queryId);
        Uri queryUri = EncryptedContract.AuditItem.buildUriWithAccountDatabaseId(accountDbId);
        addToQueryToSetTempHolder(queryId, cimAuditItemIdSet);
        queryHandler.startQuery(26, cookie,
                queryUri,
                AUDIT_ITEM_PROJECTION_SECOND,
                buildItemSelection(groupKeySet.size()),
                groupKeySet.toArray(new String[groupKeySet.size()]),
                AUDIT_ITEM_SORT_DESC_ASC_SECOND);
    }

    /**
     * For 2 it returns "groupKey IN (?, ?)"; below 1 it returns null, a case
     * queryCimAuditsForGroups never reaches because it fails on an empty key set first.
     */
    protected static @Nullable String buildItemSelection(int listIdsCount) {
        if (listIdsCount < 1) return null;
        StringBuilder idInQueryBuilder = new StringBuilder(
                "groupKey");
        idInQueryBuilder.append(" IN (");
        for (int i = 0; i < listIdsCount; i++) {
            idInQueryBuilder.append("?");
            if (i < listIdsCount - 1) {
                idInQueryBuilder.append(", ");
            } else {
                idInQueryBuilder.append(")");
            }
        }
        return idInQueryBuilder.toString();
    }

    /**
     * The empty MatrixCursor uses the second projection, so a failed search looks like a search
     * that returned no rows.
     */
    protected void notifyListenerOfFailedState(long validAccountDbId, String rawQuery) {
        MatrixCursor fakeCursor = new MatrixCursor(AUDIT_ITEM_PROJECTION_SECOND);
        notifyListener(validAccountDbId, rawQuery, fakeCursor, new HashSet<Long>());
    }

    /**
     * Takes back the id set stored for this search, which is null if nothing was stored under that
     * id; the cursor is passed on unclosed.
     */
    protected void handleAuditIemCursorWithGroups(Bundle cookie, Cursor cursor) {
        if (cookie == null) return;
        long accountDbId = cookie.getLong("accountDbId", -1);
        String rawQuery = cookie.getString("query");
        int queryId = cookie.getInt("minQueryId", -1);
        Set<Long> cimAuditItemIdSet = getAndRemoveFromQueryToSetTempHolder(queryId);
        notifyListener(accountDbId, rawQuery, cursor, cimAuditItemIdSet);
    }

    protected void addToQueryToSetTempHolder(int queryId, Set<Long> cimAuditItemIdSet) {
        queryToSetSparseArray.put(queryId, cimAuditItemIdSet);
    }

    /**
     * Removing the entry keeps the array from growing across searches.
     */
    protected Set<Long> getAndRemoveFromQueryToSetTempHolder(int queryId) {
        Set<Long> ret = queryToSetSparseArray.get(queryId);
        queryToSetSparseArray.remove(queryId);
        return ret;
    }

    /**
     * If the listener is gone, the cursor is closed here; otherwise the listener receives it and
     * this class does not close it.
     */
    protected void notifyListener(long accountDbId, String rawQuery, Cursor cursor,
            Set<Long> cimAuditItemIdSet) {
        CimAuditSearchListener listener = reference.get();
        if ( listener == null ) {
            if ( cursor != null ) cursor.close();
            return;
        }
        listener.onSearchResultsReceived(accountDbId, rawQuery, cursor, cimAuditItemIdSet);
    }

    public interface CimAuditSearchListener {

        /**
         *
         * @param accountDatabaseId the account DB ID searched for
         * @param query the text searched for
         * @param cursor the cursor containing the search results for supplied **query** and
         *               **accountDatabaseId**
         * @param matchingAuditList the set of cim audits matching **query** search
         */
        void onSearchResultsReceived(long accountDatabaseId, String query, Cursor cursor,
                Set<Long> matchingAuditList);
    }

}
