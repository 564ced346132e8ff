/*
 * Runs a three-step form in which the user picks an account, then one of that account's
 * inventories, then a location in that inventory, and hands the three to the host activity for an
 * offline upload. Each pick happens in a separate activity started for a result, and
 * onActivityResult routes the returned parcelable by request code into the matching setter. The
 * setters form a chain: changing or clearing a parent choice clears every choice below it and
 * enables the next selector only when its parent is set. The three choices are saved as
 * parcelables in the instance state and put back in onViewStateRestored. The host activity must
 * implement UploadOfflineListener, which receives the cancel and upload clicks.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.AccountsActivity;
import com.welrabex.orderexpress.activity.InventoryLocationSelectionActivity;
import com.welrabex.orderexpress.activity.InventorySelectionActivity;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.view.AccountSelectView;
import com.welrabex.orderexpress.view.InventorySelectView;
import com.welrabex.orderexpress.view.LocationSelectView;

public class InventoryUploadOfflineFragment extends BaseMemoryWatchingSupportFragment {

    /**
     * Bundle keys under which the three choices are written in onSaveInstanceState and read back
     * in onViewStateRestored.
     */
    public static final String ACCOUNT = "account", INVENTORY = "inventory", LOCATION = "location";

    /**
     * Filled in onAttach only when still null, so a value assigned earlier is kept.
     */
    LoginManager loginManager;

    AccountSelectView selectAccountLayout;
    InventorySelectView selectInventoryLayout;
    LocationSelectView selectInventoryLocationLayout;

    AppCompatButton cancelButton;
    AppCompatButton uploadButton;

    /**
     * The current choices, where null means not chosen yet. They are changed only through the
     * setters below, which keep inventory and location consistent with their parents.
     */
    ShipTo selectedAccount;
    InventoryGetResponse selectedInventory;
    InvLocationClient selectedLocation;

    /**
     * The host activity, cast in onAttach. It receives the cancel click and, once all three
     * choices are set, the upload click.
     */
    UploadOfflineListener uploadOfflineListener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }

        try {
            // Casting at attach time makes a host without the interface fail immediately, with a
            // message naming the activity, rather than at the first button press.
            uploadOfflineListener = (UploadOfflineListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement UploadOfflineListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_inventory_upload_offline, container, false);


        selectAccountLayout = (AccountSelectView) layoutView.findViewById(R.id.select_account_layout);
        selectAccountLayout.setOnClickListener(createSelectAccountClickListener());
        // Only the account selector starts enabled. The setters enable the inventory selector once
        // an account is set and the location selector once an inventory is set.
        selectAccountLayout.toggleViewEnabled(true);

        selectInventoryLayout = (InventorySelectView) layoutView.findViewById(R.id.select_inventory_layout);
        selectInventoryLayout.setOnClickListener(createInventorySelectListener());
        selectInventoryLayout.toggleViewEnabled(false);

        selectInventoryLocationLayout = (LocationSelectView) layoutView.findViewById(R.id.select_inventory_location_layout);
        selectInventoryLocationLayout.setOnClickListener(createInventoryLocationSelectListener());
        selectInventoryLocationLayout.toggleViewEnabled(false);

        cancelButton = (AppCompatButton) layoutView.findViewById(R.id.negative_upload_offline_button);
        uploadButton = (AppCompatButton) layoutView.findViewById(R.id.positive_upload_offline_button);

        cancelButton.setOnClickListener(cancelButtonClickListener());
        uploadButton.setOnClickListener(uploadButtonClickListener());

        // Only on a fresh start. On recreation, the saved choices are applied in
        // onViewStateRestored, which the framework calls after this method.
        if (savedInstanceState == null) {
            if (loginManager.isLoggedIn()) {
                // Prepopulate the default account
                setAccountInfoInView(loginManager.getDefaultAccount());
            }
        }

        return layoutView;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Each field is assigned before its setter runs, so the setter sees an equal value and
        // does not clear the child, provided the value is non-null. The order account, inventory,
        // location matters: if a restored account is null, its setter clears the inventory, and
        // the next line then reassigns the saved inventory.
        if (savedInstanceState != null) {
            selectedAccount = savedInstanceState.getParcelable(ACCOUNT);
            setAccountInfoInView(selectedAccount);

            selectedInventory = savedInstanceState.getParcelable(INVENTORY);
            setInventoryInfoInView(selectedInventory);

            selectedLocation = savedInstanceState.getParcelable(LOCATION);
            setInventoryLocationInfoInView(selectedLocation);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null choice is stored as null and comes back as null, which the setters treat as not
        // chosen.
        outState.putParcelable(ACCOUNT, selectedAccount);
        outState.putParcelable(INVENTORY, selectedInventory);
        outState.putParcelable(LOCATION, selectedLocation);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes 20, 22 and 23 are the ones passed to startActivityForResult by the
        // account, inventory and location listeners. Any other code goes to the superclass. A
        // result other than RESULT_OK, such as a back press in the picker, leaves the current
        // choice untouched.
        switch (requestCode) {
            case 20:
                if (resultCode == AccountsActivity.RESULT_OK) {
                    ShipTo account = intent.getParcelableExtra("returnSelectedShipToKey");
                    setAccountInfoInView(account);

                    Log.d("UploadOffline", "account selected: " + account);
                }
                break;
            case 22:
                if (resultCode == InventorySelectionActivity.RESULT_OK) {
                    // Retrieve the selected inventory
                    InventoryGetResponse inventory = intent.getParcelableExtra("selectedItem");
                    setInventoryInfoInView(inventory);

                    Log.d("UploadOffline", "inventory selected: " + inventory);
                }
                break;
            case 23:
                if (resultCode == InventoryLocationSelectionActivity.RESULT_OK) {
                    // Retrieve the selected location
                    InvLocationClient location = intent.getParcelableExtra("selectedItem");
                    setInventoryLocationInfoInView(location);

                    Log.d("UploadOffline", "location selected: " + location);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    protected void setAccountInfoInView(ShipTo account) {
        if (account == null || !account.equals(selectedAccount)) {
            setInventoryInfoInView(null);
        }
        selectedAccount = account;

        selectAccountLayout.setAccountName(account);
        // Without an account the inventory selector is disabled, although its click listener still
        // checks for an account itself.
        selectInventoryLayout.toggleViewEnabled(account != null);
    }

    protected void setInventoryInfoInView(InventoryGetResponse inventory) {
        // This is the same rule one level down: a different or null inventory clears the location.
        if (inventory == null || !inventory.equals(selectedInventory)) {
            setInventoryLocationInfoInView(null);
        }
        selectedInventory = inventory;

        selectInventoryLayout.setInventoryName(inventory);
        selectInventoryLocationLayout.toggleViewEnabled(inventory != null);
    }

    /**
     * This is the last link in the chain, so nothing below it is cleared. The location selector's
     * enabled state is managed by setInventoryInfoInView.
     */
    protected void setInventoryLocationInfoInView(InvLocationClient location) {
        selectedLocation = location;

        selectInventoryLocationLayout.setLocationName(location);
    }

    protected View.OnClickListener createSelectAccountClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a login warning dialog instead of the account picker. The
                // analytics event records which branch ran.
                if (loginManager.isLoggedIn()) {
                    FlurryWrapper.logEventOneParameter("OfflineUploadAccountSelect", "LoggedIn", "YES");

                    // Launch accounts activity to select an account to be associated with the inventory.
                    Intent accountsIntent = new Intent(getActivity(), AccountsActivity.class);
                    accountsIntent.putExtra("startedForResult", 1);
                    startActivityForResult(accountsIntent, 20);
                }
                else {
                    FlurryWrapper.logEventOneParameter("OfflineUploadAccountSelect", "LoggedIn", "NO");

                    DialogHelper.displayDialogWarning(getActivity(),
                                                      R.string.dialog_login_title, R.string.dialog_login_message);
                }
            }
        };
    }

    private View.OnClickListener createInventorySelectListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no account is chosen, a warning dialog is shown instead of the picker. The
                // account id limits the picker to that account's inventories.
                if (selectedAccount != null) {
                    FlurryWrapper.logEvent("OfflineUploadInventorySelect");

                    // Launch inventory selection activity for the selected account.
                    Intent inventorySelectIntent = new Intent(getActivity(), InventorySelectionActivity.class);
                    inventorySelectIntent.putExtra("accountKey", selectedAccount.getId());
                    inventorySelectIntent.putExtra("offlineUploadFlag", true);
                    startActivityForResult(inventorySelectIntent, 22);
                }
                else {
                    DialogHelper.displayDialogWarning(getActivity(),
                                                      R.string.dialog_create_inventory_select_account_title,
                                                      R.string.dialog_create_inventory_select_account_message);
                }
            }
        };
    }

    private View.OnClickListener createInventoryLocationSelectListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three outcomes: with both an account and an inventory the picker
                // opens; with no account, an account warning appears; with an account but no
                // inventory, an inventory warning appears.
                if (selectedAccount != null && selectedInventory != null) {
                    FlurryWrapper.logEvent("OfflineUploadLocationSelect");
                    Intent locationSelectIntent = new Intent(getActivity(), InventoryLocationSelectionActivity.class);

                    locationSelectIntent.putExtra("accountKey", selectedAccount.getId());
                    // The picker receives the inventory's server id and its local database key,
                    // along with the account id.
                    locationSelectIntent.putExtra("onlineInventoryIdOnOrderExpress", selectedInventory.getId());
                    locationSelectIntent.putExtra("inventoryDatabasePrimaryKey", selectedInventory.getDatabaseId());
                    locationSelectIntent.putExtra("offlineUploadFlag", true);

                    startActivityForResult(locationSelectIntent, 23);
                }
                else if (selectedAccount == null) {
                    DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_create_inventory_select_account_title,
                                                      R.string.dialog_create_location_select_account_message);
                }
                else {
                    DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_create_inventory_select_inventory_title,
                                                      R.string.dialog_missing_inventory_location_select_message);
                }
            }
        };
    }

    protected View.OnClickListener uploadButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: account first, then inventory and location
                // together. The listener is called only when all three are non-null.
                if (selectedAccount == null) {
                    DialogHelper.displayDialogWarning(getActivity(),
                            R.string.dialog_create_inventory_select_account_title,
                            R.string.dialog_create_location_select_account_message);

                } else if (selectedInventory == null || selectedLocation == null) {
                    DialogHelper.displayDialogWarning(InventoryUploadOfflineFragment.this.getActivity(),
                            R.string.dialog_missing_inventory_upload_info_title,
                            R.string.dialog_missing_inventory_upload_info_message);
                } else {
                    uploadOfflineListener.uploadOfflineButtonClicked(selectedAccount, selectedInventory, selectedLocation);

                }
            }
        };
    }

    protected View.OnClickListener cancelButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is forwarded without any checks. What happens next is up to the host.
                uploadOfflineListener.cancelOfflineUploadButtonClicked();
            }
        };
    }

    /**
     * Contract the host activity must implement. The upload callback gets the three non-null
     * choices.
     */
    public interface UploadOfflineListener {
        void cancelOfflineUploadButtonClicked();

        void uploadOfflineButtonClicked(ShipTo account, InventoryGetResponse inventory, InvLocationClient location);
    }
}
