/*
 * Shows one account's audit items that have not been uploaded in a RecyclerView, writes typed
 * counts back through the content provider, and tracks whether any counted items still wait for
 * upload. onResume restarts loader 0 for the account in accountKey. It then creates the async
 * handlers and registers two content observers, whose onChange reruns the matching fetch; onPause
 * tears all of these down again. Loader results feed the adapter and switch between the list and
 * the download button. While MODE is 1 (search mode), loader results are ignored and
 * showCimAuditSearchResults feeds the adapter instead. Downloads, tooltips, keyboard focus and
 * scanning are handed to the host through CimAuditDataListener.
 */
package com.welrabex.orderexpress.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.CimAuditCountAdapter;
import com.welrabex.orderexpress.common.DateHelper;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Set;

/**
 * Query token 25 is the counted-but-not-uploaded check and token 27 the audit group query. Update
 * token 25 is the per-item count write, which goes through a separate handler.
 */
public class CimAuditCountFragment extends BaseMemoryWatchingSupportFragment implements LoaderManager.LoaderCallbacks<Cursor>,
                                                                                        CimAuditCountAdapter.CimAuditHighlightNextViewListener,
                                                                                        NotifyingAsyncQueryHandler.AsyncQueryListener,
                                                                                        NotifyingAsyncUpdateHandler.AsyncUpdateListener {

    public static final String ACCOUNT_ID_PARAM = "AccountIdParam";
    /**
     * The list loader uses this, so uploaded items drop out of the list.
     */
    public static final String AUDIT_ITEM_SELECTION = "uploadDate IS NULL";
    /**
     * With AUDIT_ITEM_INCOMPLETE_SELECTION_ARGS binding the placeholder to "1", this matches items
     * already counted but still lacking an upload date. Any such row marks the account as having
     * unsubmitted audits.
     */
    public static final String AUDIT_ITEM_INCOMPLETE_SELECTION = "hasBeenCounted = ? AND uploadDate IS NULL";
    public static final String AUDIT_ITEM_SORT_DESC_ASC = "sortedGroup ASC, brandDescription ASC";
    /**
     * Columns requested for every list row; the loaded cursor goes to the adapter unchanged.
     */
    public static final String[] AUDIT_ITEM_PROJECTION = {"_id",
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
                                                          "incomplete"};
    public static final String[] AUDIT_ITEM_INCOMPLETE_SELECTION_ARGS = {"1"};
    /**
     * The summary queries only need row ids, because markUnSubmittedAudits looks only at whether a
     * cursor has rows.
     */
    public static final String[] AUDIT_GROUP_PROJECTION = {"_id"};
    CimAuditCountAdapter adapter;
    /**
     * Every read goes through getCimAuditDataListenerFromReference, which yields null once
     * onDetach has cleared the reference.
     */
    WeakReference<CimAuditDataListener> cimAuditDataListenerRef;
    RecyclerView recyclerView;
    CimAuditGroupCompletionObserver cimAuditGroupCompletionObserver;
    CimAuditIncompleteObserver cimAuditIncompleteObserver;
    LinearLayoutManager linearLayoutManager;
    /**
     * -1 means no account is selected. URIs are still built from it, but onLoadFinished then
     * always shows the download button.
     */
    long accountKey = -1L;
    LoaderManager loaderManager;
    View fragmentView;
    ConstraintLayout constraintLayout;
    View background;
    Button clickToDownload;
    protected NotifyingAsyncQueryHandler asyncQueryHandler;
    SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView.OnScrollListener onScrollListener;
    /**
     * Written by markUnSubmittedAudits from the token-25 query. The pull-to-refresh listener reads
     * it to decide whether to warn before downloading.
     */
    boolean unSubmittedAudits;
    protected NotifyingAsyncUpdateHandler asyncUpdateHandler;
    View.OnClickListener downloadAuditsClickListener;
    int MODE = 0; // 0 default mode
    // 1 search mode

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here with a message naming its
            // class, rather than failing later at first use.
            cimAuditDataListenerRef = new WeakReference<>((CimAuditDataListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must extend CimAuditCountFragment.CimAuditDataListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_cim_audit_count, container, false);

        constraintLayout = (ConstraintLayout) fragmentView.findViewById(R.id.cim_audit_fragment_container);
        swipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) fragmentView.findViewById(R.id.cim_audit_count_recyclerview);
        clickToDownload = (Button) fragmentView.findViewById(R.id.click_to_download_cim_textview);
        background = fragmentView.findViewById(R.id.background_view_group);

        downloadAuditsClickListener = createDownloadAuditsClickListener();
        clickToDownload.setOnClickListener(downloadAuditsClickListener);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched once and reused across later resumes.
        if (loaderManager == null) {
            loaderManager = getLoaderManager();
        }

        // In search mode the adapter holds search results, so the list is not reloaded over them;
        // onLoadFinished would discard the result anyway.
        if (!isInSearchMode()) {
            loaderManager.restartLoader(0, null, this);
        }

        // Both handlers must exist before the two fetch calls below. Without asyncQueryHandler
        // those calls only register observers and skip their queries.
        if (asyncUpdateHandler == null) {
            asyncUpdateHandler = new NotifyingAsyncUpdateHandler(getActivity(), this);
        }

        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }

        fetchCimAuditGroupCompletionSummary();
        fetchCimAuditIncompleteObserverSummary();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Destroying the loader stops list updates while paused; onResume restarts it.
        if (loaderManager != null) {
            loaderManager.destroyLoader(0);
        }

        // With the handlers gone, updateItemWithCount drops count writes and the fetch methods
        // skip their queries until the next onResume.
        if (asyncUpdateHandler != null) {
            asyncUpdateHandler = null;
        }

        if (asyncQueryHandler != null) {
            asyncQueryHandler = null;
        }

        // The observers are unregistered and nulled, so the next fetch after resuming builds new
        // ones.
        if (cimAuditGroupCompletionObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(cimAuditGroupCompletionObserver);
            cimAuditGroupCompletionObserver = null;
        }

        if (cimAuditIncompleteObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(cimAuditIncompleteObserver);
            cimAuditIncompleteObserver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is set in onAttach, so it is non-null here.
        cimAuditDataListenerRef.clear();
    }

    /**
     * Switches the list to another account. The key is stored even when loaderManager is still
     * null, that is before the first onResume, so that onResume then loads the new account.
     * Leaving search mode clears the adapter first, and key -1 shows the download button.
     */
    public void swapAccountDatabaseId(final long accountKey) {
        if (isInSearchMode()) {
            Log.e("swap", "reverting to default mode from search");
            MODE = 0;
            adapter.swapAuditData(null);
        }
        if (accountKey == -1L) {
            Log.e("swap", "invalid id");
            toggleListVisibility(false);
        }
        // Any pull-to-refresh spinner is stopped whatever the new key is.
        stopRefreshing();
        this.accountKey = accountKey;
        if (loaderManager == null) {
            return;
        }
        Log.e("swap", "restarting loader with id " + accountKey);
        loaderManager.restartLoader(0, null, this);

        // The observers are moved to the new account's URIs and both summaries are queried again.
        fetchCimAuditIncompleteObserverSummary();
        fetchCimAuditGroupCompletionSummary();
    }

    protected View.OnClickListener createDownloadAuditsClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FlurryWrapper.logEvent("DownloadAudits", "Method", "Click");
                downloadAudits();
            }
        };
    }

    protected SwipeRefreshLayout.OnRefreshListener createOnRefreshListener() {
        // If counted items still wait for upload, the swipe first asks for confirmation.
        // Confirming downloads; cancelling only stops the spinner.
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getHasUnSubmittedAudits()) {
                    showDialogWarningForUnSubmittedAudits();
                } else {
                    FlurryWrapper.logEvent("DownloadAudits", "Method", "Swipe");
                    downloadAudits();
                }
            }
        };
    }

    public void showDialogWarningForUnSubmittedAudits() {
        // A dialog needs a live activity, so nothing is shown without one.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        DialogHelper.createDialogWarning(getActivity(),
                                         R.string.unsubmitted_audits_warning_title,
                                         R.string.unsubmitted_audits_warning_message,
                                         R.string.button_okay,
                                         createDownloadAuditsOkayClickListener(),
                                         R.string.button_cancel,
                                         createDownloadAuditsCancelClickListener()).show();
    }

    public boolean getHasUnSubmittedAudits() {
        return unSubmittedAudits;
    }

    protected DialogInterface.OnClickListener createDownloadAuditsOkayClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                downloadAudits();
            }
        };
    }

    protected DialogInterface.OnClickListener createDownloadAuditsCancelClickListener() {
        // Only cancel stops the spinner; after okay it keeps spinning until stopRefreshing or
        // dismissLoading is called.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                stopRefreshing();
            }
        };
    }

    protected void stopRefreshing() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    protected void downloadAudits() {
        // Silently does nothing once the host is detached.
        final CimAuditDataListener cimAuditDataListener = getCimAuditDataListenerFromReference();
        if (cimAuditDataListener == null) {
            return;
        }
        cimAuditDataListener.downloadAudits();
    }

    @Nullable
    protected CimAuditDataListener getCimAuditDataListenerFromReference() {
        if (cimAuditDataListenerRef == null) {
            return null;
        }
        return cimAuditDataListenerRef.get();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts without a cursor. Data arrives through swapAuditData, from
        // onLoadFinished or showCimAuditSearchResults. This fragment also acts as the adapter's
        // next-row listener.
        adapter = new CimAuditCountAdapter(getActivity(), this, null);
        recyclerView.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        onScrollListener = createOnScrollListenerForAuditItemList();
        recyclerView.addOnScrollListener(onScrollListener);

        swipeRefreshLayout.setOnRefreshListener(createOnRefreshListener());

        // The download button shows until a load reports rows for a valid account.
        toggleListVisibility(false);
    }

    protected RecyclerView.OnScrollListener createOnScrollListenerForAuditItemList() {
        // When the user starts dragging the list, the soft keyboard is hidden for the host's
        // focused view, that view loses focus and the host is told to resume scanning. Without a
        // host or a focused view nothing happens.
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {

                    final CimAuditDataListener cimAuditDataListener = getCimAuditDataListenerFromReference();
                    if (cimAuditDataListener == null) {
                        return;
                    }

                    View currentFocus = cimAuditDataListener.getCurrentFocus();

                    if (currentFocus == null) {
                        Log.d("currentFocus", "null");
                        return;
                    }

                    // A focused view that is not an EditText is only logged; the keyboard is still
                    // hidden and its focus cleared.
                    if (!(currentFocus instanceof EditText)) {
                        Log.d("currentFocus", currentFocus.toString() + "");
                    }

                    final InputMethodManager imm = (InputMethodManager) getContext()
                                                                                    .getApplicationContext()
                                                                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm == null) {
                        Log.d("imm", "null");
                        return;
                    }

                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();

                    Log.d("clear focus", "from scroll state");

                    // The weak reference is read again after the keyboard work, so resuming is
                    // skipped if the host has been collected in between.
                    final CimAuditDataListener cimAuditDataListener2 = getCimAuditDataListenerFromReference();

                    if (cimAuditDataListener2 != null) {
                        // resume scanning
                        cimAuditDataListener2.resumeScanning();
                    }

                }

            }
        };
    }

    /**
     * Moves input to the row after position, skipping at most one row of view type 2. For example,
     * from position 4 with row 5 of type 2, it scrolls to row 6 and selects that item's field. The
     * host is then told to resume scanning.
     */
    @Override
    public void highlightNextViewInList(final int position, final boolean isChecked) {
        // When position equals the item count, there is no later row and nothing moves.
        if (adapter.getItemCount() == position) {
            return;
        }

        int positionToJumpTo = position + 1;

        // skip over rows of view type 2
        if (adapter.getItemViewType(positionToJumpTo) == 2) {
            positionToJumpTo = positionToJumpTo + 1;
        }

        final long targetAuditItemId = adapter.getAuditIdOfPosition(positionToJumpTo);

        recyclerView.smoothScrollToPosition(positionToJumpTo);

        adapter.selectEditTextOfAuditId(targetAuditItemId, !isChecked);

        final CimAuditDataListener cimAuditDataListener = getCimAuditDataListenerFromReference();
        if (cimAuditDataListener == null) {
            return;
        }

        // resume scanning
        cimAuditDataListener.resumeScanning();
    }

    /**
     * Normalises and stores a typed count. For example, " 007 " is trimmed to "007" and parsed to
     * "7". An empty string clears the count; "1.5" or "-3" fail the digit check and are not
     * written.
     */
    @Override
    public void updateItemWithCount(final long cimAuditId, @NonNull String count) {

        if (!TextUtils.isEmpty(count) && count.length() > 0) {
            count = count.trim();
        }

        // Long.parseLong removes leading zeros. A digit string longer than a long can hold throws
        // NumberFormatException here.
        if (count.length() > 0 && TextUtils.isDigitsOnly(count)) {
            count = Long.toString(Long.parseLong(count));
        }

        // The write is dropped while paused (no handler), for id -1, or for any count that is
        // neither empty nor all digits.
        if (asyncUpdateHandler == null || cimAuditId == -1L || !(TextUtils.isEmpty(count) || TextUtils.isDigitsOnly(count))) {
            return;
        }

        // An empty count stores itemCount "", hasBeenCounted false and a null countedDate, which
        // returns the item to uncounted.
        final boolean hasBeenCounted = !TextUtils.isEmpty(count);

        final Date dateCounted = new Date();
        final String dateCountedFormatted = hasBeenCounted ? DateHelper.DATABASE_DATE_FORMAT.format(dateCounted) : null;

        final Uri uriSpecificCimAudit = EncryptedContract.AuditItem.buildUriWithAuditItemId(cimAuditId);

        final ContentValues values = new ContentValues();
        values.put("itemCount", count);
        values.put("hasBeenCounted", hasBeenCounted);
        values.put("countedDate", dateCountedFormatted);

        // onUpdateComplete does nothing, so the provider write is not checked from here.
        asyncUpdateHandler.start_Update(25, null, uriSpecificCimAudit, values, null, null);
    }

    /**
     * Scrolls to an item by its id and selects its input field. Nothing happens before the view
     * and adapter exist, or when the adapter cannot find the id.
     */
    public void scrollToAuditInListWithAuditId(final long nextSelectedAuditId) {

        if (recyclerView == null || adapter == null) {
            return;
        }

        int sortedPositionToScrollTo = adapter.getPosition(nextSelectedAuditId);
        if (sortedPositionToScrollTo == RecyclerView.NO_POSITION) {
            return;
        }

        recyclerView.smoothScrollToPosition(sortedPositionToScrollTo);
        adapter.selectEditTextOfAuditId(nextSelectedAuditId);
    }

    /**
     * Exactly one of the download button and the list is visible, and that one is raised inside
     * the container.
     */
    protected void toggleListVisibility(final boolean listPopulated) {
        Log.e("toggle", "listPopualted " + listPopulated);
        clickToDownload.setVisibility(listPopulated ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(listPopulated ? View.VISIBLE : View.GONE);
        final View viewToBringToFront = listPopulated ? recyclerView : clickToDownload;
        bringViewToFront(viewToBringToFront, constraintLayout);
    }

    protected void bringViewToFront(@Nullable final View viewToBringToFront, @Nullable final ViewGroup containerView) {
        if (viewToBringToFront == null || containerView == null) {
            return;
        }

        // bringToFront changes child order, and each child is then invalidated so the container
        // redraws in the new stacking.
        viewToBringToFront.bringToFront();

        for (int childCount = 0; childCount < containerView.getChildCount(); childCount++) {
            final View child = containerView.getChildAt(childCount);
            if (child != null) {
                child.invalidate();
            }
        }
    }

    // Load list of cim audits for a given account
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {

        // The loader id and args are ignored. The URI comes from the current accountKey, so
        // restartLoader after changing the key loads the new account.
        Uri uri = EncryptedContract.AuditItem.buildUriWithAccountDatabaseId(accountKey);
        return new CursorLoader(getActivity(),
                                uri,
                                AUDIT_ITEM_PROJECTION,
                                AUDIT_ITEM_SELECTION,
                                null,
                                AUDIT_ITEM_SORT_DESC_ASC);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // Results that arrive in search mode are dropped, so the search results stay in place.
        if (isInSearchMode()) {
            return;
        }
        // The list is shown only for a valid account with at least one row; otherwise the download
        // button is.
        toggleListVisibility(accountKey != -1L && cursor != null && cursor.getCount() > 0);

        adapter.swapAuditData(cursor);
    }

    @Override
    public void showTooltip(final View view) {
        final CimAuditDataListener cimAuditDataListener = getCimAuditDataListenerFromReference();
        if (cimAuditDataListener == null) {
            return;
        }

        if (view == null) {
            return;
        }

        cimAuditDataListener.showTooltipForCimAuditsDownloaded(view);
    }

    public void clearNextSelectedAuditSelection() {
        if (adapter == null) {
            return;
        }
        adapter.clearAuditScrollId();
    }

    protected boolean isInSearchMode() {
        return MODE == 1;
    }

    /**
     * Only sets the flag and does not reload. After leaving search mode, the list reloads on the
     * next swapAccountDatabaseId or onResume.
     */
    public void toggleSearchMode(final boolean toggleTo) {
        MODE = toggleTo ? 1 : 0;
    }

    /**
     * Shows search results supplied by the caller instead of loader data. If the adapter does not
     * exist yet, the cursor is closed here because nothing else takes it; otherwise it passes to
     * the adapter with the query and the matching ids. MODE is not changed.
     */
    public void showCimAuditSearchResults(final long accountKey,
                                          final String searchQuery,
                                          final Cursor cursor,
                                          final Set<Long> auditIdsFromSearch) {

        final boolean isSearchMode = isInSearchMode();

        if (adapter == null) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        this.accountKey = accountKey;
        adapter.swapAuditData(cursor, true, searchQuery, auditIdsFromSearch);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        adapter.swapAuditData(null);
    }

    @Override
    public void onQueryComplete(final int token, final Object cookie, final Cursor cursor) {
        // Token 25 decides unSubmittedAudits; the token 27 cursor is closed without being read.
        switch (token) {
            case 25:
                markUnSubmittedAudits(cursor);
                return;
            case 27:
                if (cursor != null) {
                    cursor.close();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onUpdateComplete(final int token, final Object cookie, final int result) {
    }

    public void dismissLoading() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    protected void markUnSubmittedAudits(final Cursor cursor) {
        // A null cursor counts as no unsubmitted audits. This method closes the cursor in every
        // case.
        unSubmittedAudits = cursor != null && cursor.getCount() != 0;
        if (cursor != null) {
            cursor.close();
        }
    }

    public boolean isDownloadButtonVisible() {
        return clickToDownload != null && clickToDownload.getVisibility() == View.VISIBLE;
    }

    /**
     * When isPaused() reports true, it only unregisters the observer. Otherwise it re-registers
     * the observer on the account's group URI and then queries it with token 27. The observer's
     * onChange calls this method again, so each change both re-registers and re-queries.
     */
    protected void fetchCimAuditGroupCompletionSummary() {

        if (isPaused()) {
            unregisterGroupCompletionObserver();
            return;
        }

        final Uri groupCompletionUri = EncryptedContract.AuditGroup.buildUriWithAuditGroupWithAccountDatabaseId(accountKey);

        // The observer is unregistered before registering, so one object is never registered
        // twice, and a registration left on a previous account's URI is removed.
        if (cimAuditGroupCompletionObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(cimAuditGroupCompletionObserver);
        } else {
            cimAuditGroupCompletionObserver = new CimAuditGroupCompletionObserver(this);
        }

        // With false, changes to descendant URIs are not reported, only changes to this exact URI.
        getActivity().getContentResolver().registerContentObserver(groupCompletionUri, false, cimAuditGroupCompletionObserver);

        if (asyncQueryHandler == null) {
            return;
        }

        asyncQueryHandler.startQuery(27, null, groupCompletionUri, AUDIT_GROUP_PROJECTION, null, null, null);
    }

    /**
     * Same pattern as the group summary, but on the account's item URI with query token 25, whose
     * result sets unSubmittedAudits. Its observer triggers on count writes to that URI, since self
     * notifications are delivered.
     */
    protected void fetchCimAuditIncompleteObserverSummary() {
        if (isPaused()) {
            unregisterIncompleteObserver();
            return;
        }
        final Uri allCimAuditsForAccountId = EncryptedContract.AuditItem.buildUriWithAccountDatabaseId(accountKey);

        if (cimAuditIncompleteObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(cimAuditIncompleteObserver);
        } else {
            cimAuditIncompleteObserver = new CimAuditIncompleteObserver(this);
        }

        getActivity().getContentResolver().registerContentObserver(allCimAuditsForAccountId, false, cimAuditIncompleteObserver);

        if (asyncQueryHandler == null) {
            return;
        }

        asyncQueryHandler.startQuery(25,
                                     null,
                                     allCimAuditsForAccountId,
                                     AUDIT_GROUP_PROJECTION,
                                     AUDIT_ITEM_INCOMPLETE_SELECTION,
                                     AUDIT_ITEM_INCOMPLETE_SELECTION_ARGS,
                                     null);
    }

    protected void unregisterIncompleteObserver() {
        // The observer object is kept rather than nulled, so the next fetch re-registers the same
        // instance.
        if (cimAuditIncompleteObserver == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().getContentResolver().unregisterContentObserver(cimAuditIncompleteObserver);
    }

    protected void unregisterGroupCompletionObserver() {
        if (cimAuditGroupCompletionObserver == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().getContentResolver().unregisterContentObserver(cimAuditGroupCompletionObserver);
    }

    /**
     * The observer holds the fragment weakly so a registration left behind cannot keep it alive.
     * It is built with a main-looper Handler, so onChange runs on the main thread. Self
     * notifications are delivered, so the fragment's own count updates also trigger a refetch.
     */
    protected static class CimAuditIncompleteObserver extends ContentObserver {
        WeakReference<CimAuditCountFragment> listener;

        public CimAuditIncompleteObserver(final CimAuditCountFragment listener) {
            super(new Handler(Looper.getMainLooper()));
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            final CimAuditCountFragment listener = this.listener.get();
            if (listener == null) {
                return;
            }
            listener.fetchCimAuditIncompleteObserverSummary();
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    }

    /**
     * Same as CimAuditIncompleteObserver, but a change reruns the group completion fetch.
     */
    protected static class CimAuditGroupCompletionObserver extends ContentObserver {
        WeakReference<CimAuditCountFragment> listener;

        public CimAuditGroupCompletionObserver(final CimAuditCountFragment listener) {
            super(new Handler(Looper.getMainLooper()));
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            final CimAuditCountFragment listener = this.listener.get();
            if (listener == null) {
                return;
            }
            listener.fetchCimAuditGroupCompletionSummary();
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    }

    /**
     * Implemented by the host activity, which is checked in onAttach. getCurrentFocus matches the
     * Activity method of the same signature, so an Activity provides it without extra code.
     */
    public interface CimAuditDataListener {
        void showTooltipForCimAuditsDownloaded(View baseView);

        void downloadAudits();

        View getCurrentFocus();

        void pauseScanning();

        void resumeScanning();
    }
}
