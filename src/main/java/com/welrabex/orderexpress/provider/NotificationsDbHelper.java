/*
 * Creates and opens the SQLite file notifications.db, which holds the single notifications table
 * defined by NotificationsContract. SQLiteOpenHelper calls onCreate only when the file does not
 * yet exist, and calls onOpen on every open, where foreign key enforcement is switched on for that
 * connection.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NotificationsDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "notifications.db";

    /**
     * AUTOINCREMENT prevents _id values from being reused after deletes. When an insert omits
     * timeAdded, SQLite fills it with UTC text in the form YYYY-MM-DD HH:MM:SS; an explicit null
     * is rejected by NOT NULL.
     */
    private static final String CREATE_NOTIFICTION_TABLE =
            "CREATE TABLE " +
                    NotificationsContract.Notifications.TABLE_NAME + " (" +
                    NotificationsContract.Notifications._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    NotificationsContract.Notifications.COLUMN_UI_MESSAGE + " TEXT, " +
                    NotificationsContract.Notifications.COLUMN_UI_ACTION_DESCRIPTION + " TEXT, " +
                    NotificationsContract.Notifications.COLUMN_NOTIFICATIION_MESSAGE + " TEXT, " +
                    NotificationsContract.Notifications.COLUMN_ACTIVITY_ACTION_TARGET + " TEXT, " +
                    NotificationsContract.Notifications.COLUMN_COMMAND_CLASS_TARGET + " TEXT, " +
                    NotificationsContract.Notifications.COLUMN_TIME_ADDED + " TIMESTAMP NOT NULL DEFAULT current_timestamp" + // the timestamp when this row is inserted into the table
                    " );";

    private Context thisContext = null;

    public NotificationsDbHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        thisContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_NOTIFICTION_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite keeps this setting per connection, and it starts off. It therefore has to be set
        // on each open, not once in onCreate.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
