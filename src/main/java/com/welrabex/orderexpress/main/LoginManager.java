package com.welrabex.orderexpress.main;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.provider.EncryptedContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Session of the logged-in user: user name, SiteMinder session (SMSESSION), JSON web token and
 * customer type. The user's accounts (ship-tos) are read back from the encrypted user/account
 * tables that AccountsRetrievalService fills; logout clears only the session, not those tables.
 */
public class LoginManager {

    private static LoginManager instance;

    private String username;
    private String smSession;
    private String jwToken;
    private int customerType;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** True while a user name and a SiteMinder session are known. */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(smSession);
    }

    public String getUsername() {
        return username;
    }

    public String getSMSession() {
        return smSession;
    }

    public String getJWToken() {
        return jwToken;
    }

    public void setJWToken(String jwToken) {
        this.jwToken = jwToken;
    }

    /** Starts the session of a user who has just logged in (LoginActivity). */
    public synchronized void login(String username, String smSession, String jwToken) {
        this.username = username;
        this.smSession = smSession;
        this.jwToken = jwToken;
    }

    /** Clears the session so that isLoggedIn becomes false. */
    public synchronized void logout() {
        username = null;
        smSession = null;
        jwToken = null;
        customerType = 0;
    }

    /** 1 selects the CAH_findProductsBySearchTerm search profile, anything else the RI one. */
    public int getCustomerType() {
        return customerType;
    }

    /**
     * Sets the customer type from the user's member groups: 1 when the user belongs to any member
     * group, 0 otherwise.
     */
    public void setCustomerType(List<String> memberGroups) {
        customerType = (memberGroups != null && !memberGroups.isEmpty()) ? 1 : 0;
    }

    /**
     * True when one of the user's accounts is CIM enabled. Also records the time, which
     * SharedPreferencesManager.getCimEnabledWithinTheLastWeek reads while logged out.
     */
    public boolean isCIMEnabled() {
        for (ShipTo shipTo : queryAccounts(null, false)) {
            if (shipTo.isAccountCIMEnabled()) {
                SharedPreferencesManager.sharedInstance().setCimEnabledTime(System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    /** The user's default ship-to, or null. */
    public ShipTo getDefaultAccount() {
        List<ShipTo> shipTos = queryAccounts(null, true);
        return shipTos.isEmpty() ? null : shipTos.get(0);
    }

    /** Account numbers the logged-in user can use; empty when logged out. */
    public Set<String> getFullAccountSet() {
        Set<String> accounts = new LinkedHashSet<>();
        for (ShipTo shipTo : queryAccounts(null, false)) {
            accounts.add(shipTo.getId());
        }
        return accounts;
    }

    /** The user's ship-to with this account number, or null when the user has no access. */
    public ShipTo getShipToWithSameAccountIdNumberFromGroupAccess(String accountNumber) {
        if (accountNumber == null) {
            return null;
        }
        List<ShipTo> shipTos = queryAccounts(accountNumber, false);
        return shipTos.isEmpty() ? null : shipTos.get(0);
    }

    public boolean hasAccountAccess(String accountNumber) {
        return isLoggedIn() && accountNumber != null && getFullAccountSet().contains(accountNumber);
    }

    /**
     * Reads the user's ship-tos (all of them, or the one with accountNumber) through the user /
     * account / relation join of EncryptedProvider. With defaultOnly, only the account that the
     * user row's defaultAccount (a key of the account table) points to. Empty when no user name
     * is known.
     */
    private List<ShipTo> queryAccounts(String accountNumber, boolean defaultOnly) {
        List<ShipTo> shipTos = new ArrayList<>();
        if (TextUtils.isEmpty(username)) {
            return shipTos;
        }
        Uri uri = accountNumber == null
                ? EncryptedContract.UserAccountRelation.buildUriWithUserNameParam(username)
                : EncryptedContract.UserAccountRelation.buildUriWithUserNameAndAccountParam(username, accountNumber);
        Cursor cursor = SharedPreferencesManager.sharedInstance().getAppContext().getContentResolver()
                .query(uri, null, null, null, null);
        if (cursor == null) {
            return shipTos;
        }
        try {
            int accountIdIndex = cursor.getColumnIndex("column_account_id");
            int defaultIndex = cursor.getColumnIndex("defaultAccount");
            while (cursor.moveToNext()) {
                if (defaultOnly && (cursor.isNull(defaultIndex)
                        || cursor.getLong(defaultIndex) != cursor.getLong(accountIdIndex))) {
                    continue;
                }
                ShipTo shipTo = new ShipTo();
                shipTo.set_ID(cursor.getLong(accountIdIndex));
                shipTo.set_UserAccountRelation_ID(cursor.getLong(cursor.getColumnIndex("_id")));
                shipTo.setId(cursor.getString(cursor.getColumnIndex("accountNo")));
                shipTo.setName(cursor.getString(cursor.getColumnIndex("name")));
                shipTo.setAlias(cursor.getString(cursor.getColumnIndex("alias")));
                shipTo.setCIMAuditEndDateFromString(cursor.getString(cursor.getColumnIndex("cimAuditEndDate")));
                shipTos.add(shipTo);
            }
        } finally {
            cursor.close();
        }
        return shipTos;
    }
}
