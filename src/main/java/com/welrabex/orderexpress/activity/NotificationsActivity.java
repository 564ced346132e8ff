/*
 * Runs the notifications screen, which hosts a list fragment and keeps it in step with local
 * broadcasts. On create it reads whether it was opened from the menu, wires the close button,
 * registers one receiver for the delete and update actions, and clears notifications 1 and 2
 * through NotificationMgr. Each delete or update broadcast makes the list fragment rerun its
 * query, and an update also clears those two notifications again. The close button and back key
 * both go through onBackPressed, and the receiver is unregistered in onDestroy.
 */
package com.welrabex.orderexpress.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.InstructionsDelegate;
import com.welrabex.orderexpress.common.NotificationMgr;
import com.welrabex.orderexpress.fragment.NotificationsListFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class NotificationsActivity extends AppCompatActivity  implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Intent extra key; when the extra is absent it reads as false, so back behaves normally.
     */
    public static final String FROM_MENU = "fromMenu";

    public InstructionsDelegate instructionsDelegate;

    LinearLayout mainLayout;
    LinearLayout noNotifications;
    ImageButton closeButton;
    SharedPreferencesManager preferencesManager;

    /**
     * Converts 45 units to pixels with the stored scale density, adding 0.5 so the int cast
     * rounds; a density of 2.0 gives 90.5, which becomes 90.
     */
    int floatButtonUndoSlide = (int)(SharedPreferencesManager.sharedInstance().getScaleDensity() * (float)(45) + 0.5f);

    boolean isCalledFromMenu = false;

    private NotificationMessageReceiver messageReceiver;

    NotifyingAsyncQueryHandler queryHandlerForDeleteAndUpdate;
    NotificationsListFragment fragment;

    public class NotificationMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            notificationMessageReceiverOnReceive( context,  intent);

        }

    }

    NotificationMgr nMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        Intent intent = getIntent();
        isCalledFromMenu = intent.getBooleanExtra(FROM_MENU, false);

        preferencesManager = SharedPreferencesManager.sharedInstance();
        preferencesManager.setLastMainActivity("InventoryActivityName");

        mainLayout = (LinearLayout)findViewById(R.id.NotificationsLayout);
        noNotifications = (LinearLayout)findViewById(R.id.LinearLayoutNoNotifications);

        closeButton = (ImageButton)findViewById(R.id.imageButtonClose);

        closeButton.setOnClickListener( imageButtonCloseOnClickListener() );

        messageReceiver = new NotificationMessageReceiver();
        // One receiver is registered under two filters, and the single unregister in onDestroy
        // removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("deleteNotificationAction"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("updateNotificationAction"));

        // The receiver is already registered before this assignment, which is why the update
        // branch checks nMgr for null.
        nMgr = new NotificationMgr(this);
        nMgr.clearNotification(1);
        nMgr.clearNotification(2);

    }

    @Override
    protected void onDestroy() {
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh handler is made on each resume, and its query results come back to
        // onQueryComplete on this activity.
        queryHandlerForDeleteAndUpdate = new NotifyingAsyncQueryHandler(this, this);


    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed(){
        if(isCalledFromMenu){
            // Hides the content while MainActivity starts in a new task.
            mainLayout.setVisibility(View.INVISIBLE);

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK with NEW_TASK drops the whole current task, this screen included, so back
            // from MainActivity cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else{
            super.onBackPressed();
        }
    }

    protected View.OnClickListener imageButtonCloseOnClickListener(){

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        };

    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The rows are not read; the cursor is only closed to release it.
        cursor.close();
    }

    public void hideNoNotifications(){
        // GONE takes the empty-state panel out of the layout instead of leaving blank space.
        noNotifications.setVisibility(View.GONE);
    }

    public void displayNoNotifications(){
        noNotifications.setVisibility(View.VISIBLE);

    }

    /**
     * Actions are matched without regard to case, and any other action is ignored. The fragment is
     * looked up anew on each broadcast, and the refresh is skipped when it is not attached.
     */
    protected void notificationMessageReceiverOnReceive( Context context, Intent intent){

        String action = intent.getAction();
        if(action.equalsIgnoreCase("deleteNotificationAction")){
            fragment = (NotificationsListFragment)getSupportFragmentManager().findFragmentById(R.id.notifications_list_fragment);
            if(fragment != null){
                fragment.triggerQuery();
            }


        }
        else if(action.equalsIgnoreCase("updateNotificationAction")){

            if(nMgr != null) {
                nMgr.clearNotification(1);
                nMgr.clearNotification(2);
            }

            fragment = (NotificationsListFragment)getSupportFragmentManager().findFragmentById(R.id.notifications_list_fragment);

            if(fragment != null){
                fragment.triggerQuery();
            }

        }

    }
}
