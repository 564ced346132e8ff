/*
 * Declares the authority, URIs, table name, MIME type and column names shared by
 * NotificationsDbHelper and NotificationsProvider, so the provider's URI matching and the table
 * schema use the same strings.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract constants for the notifications content provider
 */
public class NotificationsContract {
    public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.notifications";

    public static final Uri ERROR_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(CONTENT_AUTHORITY).appendPath("ERROR").build();

    /**
     * Encapsulation for the entire notifications store.
     * The timeAdded column records when each notification was stored.
     */
    public static class Notifications implements BaseColumns {
        public static final String PATH = "notifications";
        public static final Uri NOTIFICATIONS_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(CONTENT_AUTHORITY).appendPath(PATH).build();

        public static final String TABLE_NAME = "notifications";
        /**
         * The dir MIME type marks results as a set of rows; getType returns it for the
         * notifications path.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.welrabex.notifications.notifications";

        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_UI_MESSAGE = "uiMessage";
        public static final String COLUMN_UI_ACTION_DESCRIPTION = "uiActionDescription";
        public static final String COLUMN_NOTIFICATIION_MESSAGE = "notificationMessage";
        public static final String COLUMN_ACTIVITY_ACTION_TARGET = "activityActionTarget";
        public static final String COLUMN_COMMAND_CLASS_TARGET = "commandClassTarget";
        public static final String COLUMN_TIME_ADDED = "timeAdded";
    }
}
