package com.welrabex.orderexpress.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.fragment.AccountsFragment;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.service.AccountsRetrievalService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The logged-in user's ship-to accounts (AccountsFragment), with a search box. From the drawer a
 * tap makes the account the user's default. Started for a result with "startedForResult" = 1
 * (the ACCOUNT_SELECT_* requests of the order, inventory, receiving and CIM screens, and
 * LoginActivity's LOGIN_THEN_SELECT_ACCOUNT), a tap returns the account instead: RESULT_OK with
 * the ShipTo under "returnSelectedShipToKey", its relation id under "returnSelectedAccountIdKey"
 * and its account number under "returnSelectedAccountNumberKey". The list is read from the
 * database and refreshed from the server when online.
 */
public class AccountsActivity extends BaseNavDrawerActivity implements AccountsFragment.AccountsListener {

    public static final String STARTED_FOR_RESULT = "startedForResult";
    public static final int PICK_ACCOUNT = 1;
    public static final String RETURN_SELECTED_SHIP_TO_KEY = "returnSelectedShipToKey";
    public static final String RETURN_SELECTED_ACCOUNT_ID_KEY = "returnSelectedAccountIdKey";
    public static final String RETURN_SELECTED_ACCOUNT_NUMBER_KEY = "returnSelectedAccountNumberKey";

    boolean pickingAccount;
    AccountsFragment accountsFragment;
    EditText searchInput;

    List<ShipTo> accounts = new ArrayList<>();
    long defaultAccountId = -1;

    private final BroadcastReceiver accountsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AccountsRetrievalService.ACCOUNT_RETRIEVAL_SUCCESS.equals(
                    intent.getStringExtra(AccountsRetrievalService.ACCOUNT_RETRIEVAL_STATUS))) {
                loadAccounts();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupToolbar, which asks getNavIcon.
        pickingAccount = getIntent().getIntExtra(STARTED_FOR_RESULT, 0) == PICK_ACCOUNT;
        setupContentView(R.layout.activity_accounts);
        setupToolbar(R.id.accounts_toolbar,
                pickingAccount ? R.string.select_account_order_text : R.string.accounts_header_default_title);

        accountsFragment = (AccountsFragment) getSupportFragmentManager().findFragmentById(R.id.accounts_fragment);
        searchInput = (EditText) findViewById(R.id.accounts_search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showAccounts();
            }
        });

        LocalBroadcastManager.getInstance(this).registerReceiver(accountsReceiver,
                new IntentFilter(AccountsRetrievalService.ACCOUNTS_RETRIEVAL_RESULT_ACTION));
        if (savedInstanceState == null && getLoginManager().isLoggedIn()
                && NetworkUtils.haveNetworkConnection(getApplicationContext()) > 0) {
            AccountsRetrievalService.startAccountsRetrievalService(this,
                    getLoginManager().getUsername(), getLoginManager().getJWToken());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccounts();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountsReceiver);
        super.onDestroy();
    }

    /** Reads the user's accounts and default account from the database and shows them. */
    void loadAccounts() {
        accounts = getLoginManager().getAccounts();
        ShipTo defaultAccount = getLoginManager().getDefaultAccount();
        defaultAccountId = defaultAccount == null ? -1 : defaultAccount.get_UserAccountRelation_ID();
        showAccounts();
    }

    /** Default / recent / other sections, or while searching the accounts whose number, name or alias contain the text. */
    void showAccounts() {
        String query = searchInput.getText().toString().trim().toLowerCase(Locale.US);
        if (query.isEmpty()) {
            accountsFragment.setAccountsList(new ArrayList<>(accounts), defaultAccountId, false);
            return;
        }
        ArrayList<ShipTo> found = new ArrayList<>();
        for (ShipTo shipTo : accounts) {
            if (contains(shipTo.getId(), query) || contains(shipTo.getName(), query) || contains(shipTo.getAlias(), query)) {
                found.add(shipTo);
            }
        }
        accountsFragment.setAccountsList(found, -1, true);
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.US).contains(query);
    }

    @Override
    public void shipToAccountSelected(ShipTo shipToSelected) {
        if (pickingAccount) {
            FlurryWrapper.logEvent("AccountSelected", "Purpose", "Pick");
            Intent data = new Intent();
            data.putExtra(RETURN_SELECTED_SHIP_TO_KEY, shipToSelected);
            data.putExtra(RETURN_SELECTED_ACCOUNT_ID_KEY, shipToSelected.get_UserAccountRelation_ID());
            data.putExtra(RETURN_SELECTED_ACCOUNT_NUMBER_KEY, shipToSelected.getId());
            setResult(RESULT_OK, data);
            finish();
        } else {
            FlurryWrapper.logEvent("AccountSelected", "Purpose", "Default");
            getLoginManager().setDefaultAccount(shipToSelected);
            loadAccounts();
        }
    }

    @Override
    protected int getNavIcon() {
        return pickingAccount ? R.drawable.ic_chevron_left : super.getNavIcon();
    }

    @Override
    View.OnClickListener navIconClicked() {
        if (!pickingAccount) {
            return super.navIconClicked();
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    @Override
    protected int getCurrentActivityPosition() {
        return DrawerManager.ACCOUNT;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        return false;
    }
}
