package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class NotificationsProvider extends ContentProvider {
    NotificationsDbHelper dbHelper;

    private static final int NOTIFICATIONS = 100;

    private static final UriMatcher uriMatcher = buildUriMatcher();

    @Override
    public boolean onCreate() {
        // Constructing an SQLiteOpenHelper does not open the database, so provider startup does no
        // disk work; that happens on the first query.
        dbHelper = new NotificationsDbHelper(getContext());
        return true;
    }

    private static UriMatcher buildUriMatcher(){
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(NotificationsContract.CONTENT_AUTHORITY, NotificationsContract.Notifications.PATH, NOTIFICATIONS);

        return uriMatcher;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)){
            case NOTIFICATIONS:
                return NotificationsContract.Notifications.CONTENT_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (uriMatcher.match(uri)){
            case NOTIFICATIONS:
                // Selection, arguments and sort order pass through untouched, so the caller's
                // where clause runs as given against the whole table.
                Cursor returnCursor = executeQuery(NotificationsContract.Notifications.TABLE_NAME, projection, selection, selectionArgs, sortOrder);
                returnCursor.setNotificationUri(getContext().getContentResolver(), uri);
                return returnCursor;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) throws SQLException {
        switch (uriMatcher.match(uri)){
            case NOTIFICATIONS:
                return null;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)){
            case NOTIFICATIONS:
                return 0;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)){
            case NOTIFICATIONS:
                return 0;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    /**
     * On first use, getReadableDatabase creates the file, which runs
     * NotificationsDbHelper.onCreate. The two null arguments mean no GROUP BY or HAVING clause.
     */
    private Cursor executeQuery(String tableName, String[] projection, String selection, String[] selectionArgs, String orderBy) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        Cursor queryResults = database.query(
                tableName,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                orderBy
        );

        return queryResults;
    }
}
