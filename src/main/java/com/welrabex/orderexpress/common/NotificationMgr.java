package com.welrabex.orderexpress.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.bo.NotificationBO;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.NotificationsDbHelper;

/**
 * Wraps the system NotificationManager and also records incoming notifications in the local
 * notifications table so they can be shown once the app is opened.
 */
public class NotificationMgr {

    public static final String UPDATE_NOTIFICATION_ACTION = "updateNotificationAction";
    public static final int ID_ITEM_DOWNLOAD_AVAILABLE = 1;
    public static final int ID_ITEM_DOWNLOAD_COMPLETE = 2;
    public static final int ID_ITEM_DOWNLOAD_PROGRESS = 3;
    private Context mContext;
    protected NotificationManager mNotifyMgr;
    /**
     * Shared by every progress method: updateProgressNotification and completeProgressNotification
     * throw NullPointerException unless a display*ProgressNotification call ran first on this
     * instance.
     */
    NotificationCompat.Builder mProgressBuilder;
    SharedPreferencesManager preferencesManager;
    protected SQLiteDatabase productDb;


    public NotificationMgr(Context aContext) {

        this.mContext = aContext;
        this.preferencesManager = SharedPreferencesManager.sharedInstance();

        this.mNotifyMgr =
                (NotificationManager) this.mContext
                        .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * This public method takes the notification that came into the app and
     * saves records the message for us to retrieve at a later time. We
     * use a database here to store the records of notifications for us
     * to later display or do something with when the application is actually
     * opened by the user.
     *
     * @param aBo
     */
    public void recordNotification(NotificationBO aBo) {

        NotificationsDbHelper databaseHelper;
        databaseHelper = new NotificationsDbHelper(this.mContext);

        // A connection already held in productDb is reused, but it is closed and cleared at the
        // end of every call, so each call normally opens its own.
        if (this.productDb == null) {
            this.productDb = databaseHelper.getWritableDatabase();
        }
        try {

            //clean up any existing notifications for the same message            
            String deleteExisting = "delete from notifications where uiMessage = ?";
            // Deleting by uiMessage before the insert keeps one row per message text, so the same
            // push arriving twice is stored once. String.valueOf turns a null field into the text
            // "null", so null messages also replace each other.
            this.productDb.execSQL(deleteExisting, new Object[]{String.valueOf(aBo.uiMessage)});

            String sqlQuery = "INSERT INTO notifications "
                    + "(uiMessage,uiActionDescription,notificationMessage "
                    + ",activityActionTarget,commandClassTarget)"
                    + " VALUES (?,?,?,?,?)";

            this.productDb.execSQL(sqlQuery, new Object[]{
                    String.valueOf(aBo.uiMessage),
                    String.valueOf(aBo.uiActionDescription),
                    String.valueOf(aBo.notificationMessage),
                    String.valueOf(aBo.activityActionTarget),
                    String.valueOf(aBo.commandTarget)});

        } catch (Throwable t) {
            Log.e(this.getClass().getCanonicalName(), "ERROR: " + t.getMessage(), t);
            // Clearing the field here means the close below fails and is ignored, but the helper
            // close still runs; the field ends up null either way.
            this.productDb = null;
        } finally {
            try {
                this.productDb.close();
            } catch (Throwable ignore) {
            }
            try {
                databaseHelper.close();
            } catch (Throwable t) {
            }
        }

        // Always null on exit, so the next call opens a fresh writable database instead of using a
        // closed one.
        this.productDb = null;

    }

    /**
     * This public method removes notifications that we previously recorded
     * when they came into the application.
     *
     * @param aBo
     */
    public void removeNotification(NotificationBO aBo) {

        NotificationsDbHelper databaseHelper;
        databaseHelper = new NotificationsDbHelper(this.mContext);

        if (this.productDb == null) {
            this.productDb = databaseHelper.getWritableDatabase();
        }
        try {

            //remove the notification with the given id
            String deleteExisting =
                    "delete from notifications " +
                            "where _id = ?";

            // Rows are matched by the _id column, so aBo.id must carry the row id read back from
            // the table; a BO that was never stored deletes nothing.
            this.productDb.execSQL(deleteExisting, new Object[]{String.valueOf(aBo.id)});

        } catch (Throwable t) {
            Log.e(this.getClass().getCanonicalName(), "ERROR: " + t.getMessage(), t);
            this.productDb = null;
        } finally {
            try {
                this.productDb.close();
            } catch (Throwable ignore) {
            }
            try {
                databaseHelper.close();
            } catch (Throwable t) {
            }
        }

        this.productDb = null;

    }

    /**
     * This public method is used to display a notification on the
     * phone which will alert the user that a notification has been
     * received
     *
     * @param aNotificationId
     * @param aBo
     */
    public void sendNotification(int aNotificationId, NotificationBO aBo) {
        // Build the notification
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this.mContext)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle("Order Express")
                .setContentText(aBo.notificationMessage)
                // With this method we specify a sound resource
                .setSound(Uri.parse("android.resource://" + this.mContext.getPackageName() + "/" + R.raw.notify));

        // This is what will happen when the user opens the notification
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this.mContext, 0, new Intent(aBo.activityActionTarget),
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent slot; the newest action target replaces the extras of earlier ones with an
        // equal intent.
        mBuilder.setContentIntent(pendingIntent);

        // mId allows you to update the notification later on.
        this.mNotifyMgr.notify(aNotificationId, mBuilder.build());

        // Broadcasts UPDATE_NOTIFICATION_ACTION locally so open screens can refresh their
        // notification lists.
        this.triggerNewNotificationUpdate();

    }

    /**
     * This public method clears out all notifications on the
     * device
     *
     */
    public void clearAllNotifications() {
        this.mNotifyMgr.cancelAll();
    }

    /**
     * This public method clears out one
     * notification on the device
     *
     * @param aNotificationId
     */
    public void clearNotification(int aNotificationId) {
        this.mNotifyMgr.cancel(aNotificationId);
    }

    /**
     * This public method is used to trigger
     * an update to the notification UI on the
     * phone.
     */
    public void triggerNewNotificationUpdate() {
        // Let's go ahead and refresh the UI
        Intent intent = new Intent(UPDATE_NOTIFICATION_ACTION);
        LocalBroadcastManager.getInstance(this.mContext).sendBroadcast(intent);
    }


    /**
     * Display a progress notification to the user while something is
     * in progress (but the progress percentage has not been established)
     *
     * @param aNotificationId
     * @param aBo
     */
    public void displayInProgressNotification(int aNotificationId, NotificationBO aBo) {
        this.mProgressBuilder = new NotificationCompat.Builder(this.mContext);
        this.mProgressBuilder.setContentTitle("Order Express");
        this.mProgressBuilder.setContentText(aBo.notificationMessage);
        this.mProgressBuilder.setSmallIcon(R.drawable.app_icon);

        // max 0 with indeterminate true shows an animated bar with no percentage.
        this.mProgressBuilder.setProgress(0, 0, true);
        this.mNotifyMgr.notify(aNotificationId, this.mProgressBuilder.build());
    }

    /**
     * Used to display a progress notification for a task where
     * the user has established a percentage progress to display
     *
     * @param aNotificationId
     * @param anInitialProgress
     * @param aBo
     */
    public void displayProgressNotification(int aNotificationId, final int anInitialProgress, NotificationBO aBo) {
        this.mProgressBuilder = new NotificationCompat.Builder(this.mContext);
        this.mProgressBuilder.setContentTitle("Order Express");
        this.mProgressBuilder.setContentText(aBo.notificationMessage);
        this.mProgressBuilder.setSmallIcon(R.drawable.app_icon);
        // Indeterminate is true here, so anInitialProgress is not drawn until
        // updateProgressNotification switches to a determinate bar.
        this.mProgressBuilder.setProgress(100, anInitialProgress, true);
        this.mNotifyMgr.notify(aNotificationId, this.mProgressBuilder.build());
    }

    /**
     * Update the progress of the notification back to the user via
     * updating their notification on the device
     *
     * @param aNotificationId
     * @param aCurrentProgress
     */
    public void updateProgressNotification(int aNotificationId, int aCurrentProgress) {
        // Progress is out of 100; values are passed through unclamped.
        this.mProgressBuilder.setProgress(100, aCurrentProgress, false);
        this.mNotifyMgr.notify(aNotificationId, this.mProgressBuilder.build());
    }

    /**
     * Used when a task in progress has been completed and it is time
     * to indicate that to the user
     *
     * @param aNotificationId
     * @param aBo
     */
    public void completeProgressNotification(final int aNotificationId, NotificationBO aBo) {
        this.mProgressBuilder.setContentText(aBo.notificationMessage);
        // max 0 and indeterminate false removes the bar, leaving only the completion text on the
        // same notification id.
        this.mProgressBuilder.setProgress(0, 0, false);
        this.mNotifyMgr.notify(aNotificationId, this.mProgressBuilder.build());
    }
}
