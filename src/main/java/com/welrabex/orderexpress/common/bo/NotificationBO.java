/*
 * Holds one notification's id, on-screen texts and action targets in public mutable fields, each
 * preset so that none starts out null.
 */
package com.welrabex.orderexpress.common.bo;

public class NotificationBO {

    public int id = 0;

    public String uiMessage = "";
    public String uiActionDescription = "Swipe left to clear";
    public String notificationMessage = "Notification available.";
    public String activityActionTarget = "android.intent.action.NotificationsActivity";
    public String commandTarget = "";


}
