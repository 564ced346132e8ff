package com.welrabex.orderexpress.activity;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.fragment.OrderHeaderFragment;
import com.welrabex.orderexpress.fragment.dialog.CreateOrderDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.ExtensibleWarningDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.service.DeleteOrderService;

/**
 * Drawer screen listing all orders (OrderListFragment). Creates new orders, and follows the
 * deletions that OrderAdapter's swipe hands to DeleteOrderService.
 */
public class OrdersActivity extends BaseNavDrawerActivity implements
        CreateOrderDialogFragment.CreateOrderDialogListener,
        ExtensibleWarningDialogFragment.PleaseSelectAccountWarningListener,
        NotifyingAsyncInsertHandler.AsyncInsertListener {

    /**
     * Same tag as the header's edit dialog, so the login result (request 36) finds the dialog.
     */
    public static final String CREATE_ORDER_FRAGMENT_TAG = OrderHeaderFragment.CREATE_ORDER_FRAGMENT_TAG;
    public static final String SELECT_ACCOUNT_WARNING_TAG = "PleaseSelectAccountWarningTag";
    static final int CREATE_ORDER_TOKEN = 5;

    SharedPreferencesManager preferencesManager;
    NotifyingAsyncInsertHandler asyncInsertHandler;
    DeleteOrderReceiver deleteOrderReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesManager.sharedInstance().setLastMainActivity(MainActivity.LAST_MAIN_ORDERS);
        FlurryWrapper.logEvent("OrdersList");
        setupContentView(R.layout.activity_orders);
        setupToolbar(R.id.orders_toolbar, R.string.ordering_title);

        preferencesManager = SharedPreferencesManager.sharedInstance();
        asyncInsertHandler = new NotifyingAsyncInsertHandler(this, this);

        findViewById(R.id.orders_create_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateOrderDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (deleteOrderReceiver == null) {
            deleteOrderReceiver = new DeleteOrderReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(deleteOrderReceiver,
                    new IntentFilter(DeleteOrderService.DELETE_ORDER_ACTION));
        }
    }

    @Override
    protected void onPause() {
        if (deleteOrderReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteOrderReceiver);
            deleteOrderReceiver = null;
        }
        super.onPause();
    }

    public void showCreateOrderDialog() {
        new CreateOrderDialogFragment().show(getSupportFragmentManager(), CREATE_ORDER_FRAGMENT_TAG);
    }

    /**
     * Only creation reaches this screen (the dialog is shown without the update flag). A logged-in
     * user must pick an account he can access; a logged-out user's order carries no account.
     */
    @Override
    public void onCreateOrderDialogPositiveClick(ContentValues values, boolean isAnEdit, DialogInterface dialog) {
        if (getLoginManager().isLoggedIn()) {
            String accountId = values.getAsString("accountId");
            if (TextUtils.isEmpty(accountId) || !getLoginManager().hasAccountAccess(accountId)) {
                showSelectAccountWarning(0, values);
                return;
            }
        } else {
            values.remove("accountId");
        }
        asyncInsertHandler.start_Insert(CREATE_ORDER_TOKEN, values,
                OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI, values);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog calls this only for a logged-out user, who must log in to choose an account.
     */
    @Override
    public void onAccountSelectClicked(ContentValues order) {
        showSelectAccountWarning(2, order);
    }

    /**
     * Hides the create dialog behind the warning on the back stack; popping it shows the dialog again.
     */
    protected void showSelectAccountWarning(int switchFlag, ContentValues order) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("name", order.getAsString("name"));
        dialogBundle.putString("memo", order.getAsString("memo"));
        dialogBundle.putString("accountId", order.getAsString("accountId"));
        Bundle arguments = new Bundle();
        arguments.putInt("warningSwitchFlag", switchFlag);
        arguments.putBundle("diaLogBundleToPass", dialogBundle);
        ExtensibleWarningDialogFragment warning = new ExtensibleWarningDialogFragment();
        warning.setArguments(arguments);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment createDialog = fragmentManager.findFragmentByTag(CREATE_ORDER_FRAGMENT_TAG);
        if (createDialog != null) {
            transaction.hide(createDialog);
        }
        transaction.addToBackStack(null);
        transaction.add(warning, SELECT_ACCOUNT_WARNING_TAG);
        transaction.commit();
    }

    @Override
    public void onSelectAccountWarningClicked(int requestCode, Bundle bundleSent) {
        if (requestCode == 2) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("startedForResult", 3);
            startActivityForResult(intent, ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Shows the hidden create dialog again, then hands it the account chosen after login.
        getSupportFragmentManager().popBackStack();
        Fragment createDialog = getSupportFragmentManager().findFragmentByTag(CREATE_ORDER_FRAGMENT_TAG);
        if (createDialog != null && resultCode == RESULT_OK && data != null) {
            createDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The new order becomes the current order and opens in OrderDetailActivity.
     */
    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        if (token != CREATE_ORDER_TOKEN) {
            return;
        }
        String name = ((ContentValues) cookie).getAsString("name");
        if (uri == null || OrdersContract.ERROR_URI.equals(uri)) {
            FlurryWrapper.logEvent("CreateOrderFailed");
            ToastHelper.performShortToast(this, getString(R.string.order_create_error_message, name));
            return;
        }
        FlurryWrapper.logEvent("CreateOrderSucceeded");
        preferencesManager.setCurrentOrderId(ContentUris.parseId(uri));
        ToastHelper.performShortToast(this, getString(R.string.order_created_message, name));
        startActivity(new Intent(this, OrderDetailActivity.class));
        overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
    }

    /**
     * Reacts to DeleteOrderService: names the deleted orders and forgets a deleted current order.
     * The list reloads by itself through the provider's change notification.
     */
    protected class DeleteOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long[] deletedIds = intent.getLongArrayExtra(DeleteOrderService.ORDER_ID_DELETED_KEY);
            String[] deletedNames = intent.getStringArrayExtra(DeleteOrderService.ORDER_NAME_DELETED_KEY);
            if (deletedIds != null) {
                for (long deletedId : deletedIds) {
                    if (deletedId == preferencesManager.getCurrentOrderId()) {
                        preferencesManager.setCurrentOrderId(OrdersContract.OrderCandidate.INVALID_ID);
                    }
                }
            }
            if (deletedNames != null && deletedNames.length > 0) {
                ToastHelper.performShortToast(OrdersActivity.this,
                        getString(R.string.orders_deleted_message, TextUtils.join(", ", deletedNames)));
            }
        }
    }

    @Override
    protected int getCurrentActivityPosition() {
        return DrawerManager.ORDERING;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        return false;
    }
}
