/*
 * Removes one notification through NotificationMgr on a worker thread. It then broadcasts
 * DELETE_NOTIFICATION_ACTION with no extras, whether or not a removal happened.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.NotificationMgr;
import com.welrabex.orderexpress.common.bo.NotificationBO;

public class DeleteNotificationService extends IntentService {

    public static final String DELETE_NOTIFICATION_ACTION = "deleteNotificationAction";
    public static final String ID_KEY = "idKey";

    /**
     * Built lazily from the application context on the first request and reused by later ones.
     */
    NotificationMgr nMgr;

    public DeleteNotificationService() {
        super("DeleteNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context c = this.getApplicationContext();
        if(nMgr == null) {
            nMgr = new NotificationMgr(c);
        }

        String stringId = intent.getExtras().getString(ID_KEY, "0");
        // The id arrives as a String extra that defaults to "0"; text that is not a decimal int
        // makes parseInt throw NumberFormatException.
        int id = Integer.parseInt(stringId);
        Intent i = new Intent(DELETE_NOTIFICATION_ACTION);

        // Id 0 means no removal; only the id field of the NotificationBO is set before
        // removeNotification gets it.
        if(id != 0) {
            NotificationBO notToDelete = new NotificationBO();
            notToDelete.id = id;
            nMgr.removeNotification(notToDelete);
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }
}
