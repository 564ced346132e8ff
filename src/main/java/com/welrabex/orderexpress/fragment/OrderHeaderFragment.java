/*
 * Shows a summary header for the current order, whose id is read from shared preferences. Each
 * resume registers a content observer on that order's single-candidate URI and starts an
 * asynchronous query with token 5. onQueryComplete fills in the account name, memo and last-upload
 * date from the returned row, or hides the header when no row comes back. It also sets a click
 * handler that opens a CreateOrderDialogFragment in update mode with that row's values. The
 * observer re-runs the same fetch whenever the order data changes, and onPause unregisters it and
 * clears the field so a late notification cannot start another query.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.fragment.dialog.CreateOrderDialogFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class OrderHeaderFragment extends BaseMemoryWatchingSupportFragment implements
        NotifyingAsyncQueryHandler.AsyncQueryListener
{
    /**
     * Projection for the header query. onQueryComplete reads the first three columns by position
     * (0 name, 1 memo, 2 accountId), so reordering them changes what the header shows;
     * timeUploaded is looked up by name instead.
     */
    public static final String[] QUERY_COLUMNS =
            {"name", "memo",
                    "accountId", "status",
                    "uploadFailed", "timeUploaded",
                    "oeOrderIds",};

    public static final String CREATE_ORDER_FRAGMENT_TAG = "createOrderDialog";

    public View orderHeader;
    private TextView accountView;
    private TextView memoView;
    private TextView uploadDateView;
    private View uploadView;

    /**
     * Created once in onCreateView with this fragment as listener and kept across view recreation
     * because of the null check.
     */
    NotifyingAsyncQueryHandler asyncQueryHandler;
    SharedPreferencesManager preferencesManager;

    LoginManager loginManager;

    /**
     * Set only between fetchOrderHeaderSummary and onPause; the observer compares itself with this
     * field to ignore notifications once it has been cleared or replaced.
     */
    protected OrderCandidateHeaderObserver orderCandidateHeaderObserver;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The shared instance is fetched only when the field is unset, while the login manager is
        // fetched again on every attach; onDestroy clears both.
        if (preferencesManager == null)
        {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }
        loginManager = LoginManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.order_header, container, false);

        orderHeader = view.findViewById(R.id.order_header);
        accountView = view.findViewById(R.id.order_header_account_view);
        memoView = view.findViewById(R.id.order_header_memo_view);
        uploadView = view.findViewById(R.id.order_header_last_uploaded_date_holder);
        uploadDateView = view.findViewById(R.id.order_header_last_uploaded_date_text);

        if (asyncQueryHandler == null)
        {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onPause()
    {
        // Pairs with the registration made from onResume through fetchOrderHeaderSummary; nulling
        // the field makes the next resume create a fresh observer.
        if (orderCandidateHeaderObserver != null)
        {
            getActivity().getContentResolver().unregisterContentObserver(orderCandidateHeaderObserver);
            orderCandidateHeaderObserver = null;
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-reading on every resume picks up a current order id that changed in preferences while
        // the fragment was paused.
        fetchOrderHeaderSummary();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        preferencesManager = null;
        loginManager = null;
        super.onDestroy();
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor)
    {
        // Token 5 is the header query started in fetchOrderHeaderSummary; any other token only has
        // its cursor closed.
        switch (token)
        {
            // order header query
            case 5:
                // A null activity means the fragment is detached, so no views are touched. An
                // empty cursor, for example when the current order id has no candidate row, hides
                // the whole header.
                if (getActivity() != null && cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    String account = cursor.getString(2);

                    if (TextUtils.isEmpty(account))
                    {
                        accountView.setText(R.string.select_account_order_text);
                    }
                    else
                    {
                        // The account's display name appears only when the user is logged in and
                        // the account is in their full account set. Otherwise the same "select
                        // account" text as for an empty account is shown, e.g. for an account
                        // stored under a different login.
                        if (loginManager.isLoggedIn() && loginManager.getFullAccountSet().contains(account))
                        {
                            ShipTo shipToWithSameAccountIdNumberFromGroupAccess = loginManager.getShipToWithSameAccountIdNumberFromGroupAccess(account);
                            accountView.setText(shipToWithSameAccountIdNumberFromGroupAccess.getDisplayAccountName());
                        }
                        else
                        {
                            accountView.setText(R.string.select_account_order_text);
                        }
                    }
                    // An empty or null memo is hidden with GONE so the memo line takes no space in
                    // the header.
                    if (TextUtils.isEmpty(cursor.getString(1)))
                    {
                        memoView.setText("");
                        memoView.setVisibility(View.GONE);
                    }
                    else
                    {
                        memoView.setText(cursor.getString(1));
                        memoView.setVisibility(View.VISIBLE);
                    }

                    orderHeader.setVisibility(View.VISIBLE);
                    // The listener captures this row's name, memo and account, so every query
                    // result replaces the click handler with current values.
                    orderHeader
                            .setOnClickListener(showEditOrderDialog(preferencesManager.getCurrentOrderId(),
                                                                    cursor.getString(0), cursor.getString(1),
                                                                    cursor.getString(2)));

                    // The upload row is shown only when ViewHelper returns a non-empty formatted
                    // date for timeUploaded.
                    String uploadDate = formatDateFromTimestampToString(cursor.getString(cursor
                                                                                                 .getColumnIndex(
                                                                                                         "timeUploaded")));
                    if (!TextUtils.isEmpty(uploadDate))
                    {
                        uploadDateView.setText(uploadDate);
                        uploadView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        uploadView.setVisibility(View.GONE);
                        uploadDateView.setText("");
                    }
                }
                else
                {
                    orderHeader.setVisibility(View.GONE);
                }

                // prevent memory leaks
                cursor.close();
                break;
            default:
                // prevent memory leaks
                cursor.close();
        }
    }

    /**
     * Protected hook that delegates to ViewHelper, so a subclass can change the date formatting.
     */
    protected String formatDateFromTimestampToString(String timestamp)
    {
        return ViewHelper.getPrettyDateFormatTimestampString(timestamp);
    }

    /**
     * Builds the header click handler that opens the order dialog in update mode. The ShipTo is
     * added as "returnSelectedShipToKey" only when the login manager reports access to the
     * account, so an inaccessible account opens the dialog with no preselected ship-to.
     */
    View.OnClickListener showEditOrderDialog(final long currentOrderId, final String name, final String memo,
                                             final String accountId)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CreateOrderDialogFragment createOrderFragmentDialog = new CreateOrderDialogFragment();
                Bundle args = new Bundle();
                args.putString("name", name);
                args.putString("memo", memo);
                args.putString("accountId", accountId);
                if (loginManager.hasAccountAccess(accountId))
                {
                    args.putParcelable("returnSelectedShipToKey",
                                       loginManager
                                               .getShipToWithSameAccountIdNumberFromGroupAccess(accountId));
                }
                args.putBoolean("updateOrderFlag", true);
                createOrderFragmentDialog.setArguments(args);
                // The fixed tag lets the open dialog be found again through the fragment manager
                // by CREATE_ORDER_FRAGMENT_TAG.
                createOrderFragmentDialog
                        .show(getFragmentManager(), CREATE_ORDER_FRAGMENT_TAG);
            }
        };

    }

    protected void fetchOrderHeaderSummary()
    {
        // The observer URI and the query URI are both built from this one read, so they always
        // refer to the same order.
        long currentOrderId = preferencesManager.getCurrentOrderId();

        Uri orderCandidatesForAllAccountsUri =
                OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(currentOrderId);
        // When onChange calls back in, the existing object is reused, which keeps the identity
        // check in onChange true for later notifications.
        if (orderCandidateHeaderObserver != null)
        {
            // avoid registering the same observer more than once
            getActivity().getContentResolver().unregisterContentObserver(orderCandidateHeaderObserver);
        }
        else
        {
            // it's the first time we're here, so create the listener
            orderCandidateHeaderObserver = new OrderCandidateHeaderObserver();
        }
        // notifyForDescendants is true, so changes notified on URIs beneath this order's URI also
        // trigger a re-query.
        getActivity().getContentResolver().registerContentObserver(orderCandidatesForAllAccountsUri, true,
                                                                   orderCandidateHeaderObserver);
        // The cookie is null; the result arrives in onQueryComplete under token 5.
        asyncQueryHandler
                .startQuery(5, null,
                            OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(currentOrderId), QUERY_COLUMNS,
                            null, null, null);
    }

    private class OrderCandidateHeaderObserver extends ContentObserver
    {

        public OrderCandidateHeaderObserver()
        {
            // A main-looper handler makes onChange run on the main thread; the re-query itself is
            // asynchronous.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange)
        {
            super.onChange(selfChange);
            // Skips the re-query when the fragment is detached, or when this observer is no longer
            // the one held in the field, e.g. after onPause cleared it.
            if (getActivity() != null && orderCandidateHeaderObserver == this)
            {
                fetchOrderHeaderSummary();
            }
        }

        @Override
        public boolean deliverSelfNotifications()
        {
            // Also delivers change notifications flagged as self changes, so they trigger a
            // refresh as well.
            return true;
        }
    }
}
