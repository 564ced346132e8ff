package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds the cursor of a content provider query, described by the getCursor* methods. While it has
 * active observers the query runs off the main thread and runs again whenever the provider reports
 * a change on {@link #getCursorUri()} or below it. Each new cursor replaces and closes the previous
 * one; the last one is closed by the owning view model.
 */
public abstract class CursorLiveData extends LiveData<Cursor> {

    /**
     * One thread for all queries, so results arrive in the order the queries were started.
     */
    private static final Executor QUERY_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * onChange arrives on the main thread and only queues a query. A burst of changes therefore
     * runs one query per change, in turn.
     */
    private final ContentObserver observer = new ContentObserver(mainHandler) {
        @Override
        public void onChange(boolean selfChange) {
            loadCursor();
        }
    };

    /**
     * Keeps the application context only, so a live data held past a screen does not pin an
     * activity.
     */
    public CursorLiveData(@NonNull Application application) {
        context = application;
    }

    @NonNull
    public abstract Uri getCursorUri();

    @Nullable
    public abstract String[] getCursorProjection();

    @Nullable
    public abstract String getCursorSelection();

    @Nullable
    public abstract String[] getCursorSelectionArgs();

    @Nullable
    public abstract String getCursorSortOrder();

    @Override
    protected void onActive() {
        // Registering before the first load means a change made while that query runs still
        // schedules another load.
        context.getContentResolver().registerContentObserver(getCursorUri(), true, observer);
        loadCursor();
    }

    @Override
    protected void onInactive() {
        // Nothing reloads while inactive. The current cursor stays as the value, and a query
        // already queued still delivers its result.
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Every result is handed over on the main thread, so none is lost to postValue's merging and
     * each replaced cursor gets closed.
     */
    private void loadCursor() {
        // All instances share this one thread, so a slow query here delays every other instance's
        // query.
        QUERY_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // query may return null. Null then becomes the value, and the previous cursor is
                // still closed.
                final Cursor cursor = context.getContentResolver().query(getCursorUri(), getCursorProjection(),
                        getCursorSelection(), getCursorSelectionArgs(), getCursorSortOrder());
                if (cursor != null) {
                    // Fills the cursor window here rather than on the main thread.
                    cursor.getCount();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Cursor previous = getValue();
                        // Observers get the new cursor before the old one is closed, so none is
                        // left reading a closed cursor.
                        setValue(cursor);
                        // Never closes the cursor just set as the value. Skips one that is already
                        // closed.
                        if (previous != null && previous != cursor && !previous.isClosed()) {
                            previous.close();
                        }
                    }
                });
            }
        });
    }
}
