/*
 * Shows a form for creating or editing an inventory location: a name, a memo, and an online switch
 * that, when on, asks for an account, an online inventory, an online location, and cost and count
 * types. After onCreateView, queries on the asynchronous content provider run in a chain. Token 7
 * reads the current local inventory. If that inventory is online, token 19 loads it, token 14
 * loads its account and token 20 loads the location. Each result is stored as both the selected
 * value and the previous value. The account, inventory and location pickers are separate
 * activities, and their results come back through onActivityResult. Each picker row is gated by an
 * enabled tag rather than by View enablement. The positive button checks the form, then hands
 * ContentValues and the current selections to the hosting context through one of two listener
 * interfaces, chosen in onAttach by the arguments.
 */
package com.welrabex.orderexpress.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SwitchCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.AccountsActivity;
import com.welrabex.orderexpress.activity.InventoryLocationSelectionActivity;
import com.welrabex.orderexpress.activity.InventorySelectionActivity;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.CostType;
import com.welrabex.orderexpress.common.CountType;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PatternHelper;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

/**
 * Implements AsyncQueryListener so the NotifyingAsyncQueryHandler created in onAttach reports each
 * finished query to onQueryComplete with the token it was started with.
 */
public class CreateInventoryLocationFragment extends BaseMemoryWatchingSupportFragment
        implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Columns requested by getOnlineInventoryLocationInfo under token 20. The token 20 branch of
     * onQueryComplete looks columns up by these exact names, so a name changed here must also
     * change there.
     */
    public static final String[] ONLINE_INVENTORY_LOCATION_PROJECTION = new String[]
            {
                    "locationName",
                    "status",
                    "comments",
                    "costType",
                    "countType",
                    "inventoryId",
                    "_id",
                    "onlineId",
                    "statusMessage"
            };

    /**
     * Columns for the token 19 query on the online inventory table. Its accountId value is what
     * getAccountInfo later matches against an account's accountNo.
     */
    public static final String[] ONLINE_INVENTORY_PROJECTION = new String[]
            {
                    "inventoryName",
                    "onlineId",
                    "_id",
                    "inventoryStatus",
                    "countType",
                    "costType",
                    "accountId"
            };

    /**
     * Columns for the token 14 account query, which selects on accountNo and rebuilds a ShipTo
     * from these four values.
     */
    public static final String[] ONLINE_ACCOUNT_PROJECTION = new String[]
            {
                    "_id",
                    "accountNo",
                    "alias",
                    "name"
            };

    /**
     * Columns for the token 7 query on the local inventory. onQueryComplete reads online and
     * onlineKey from it to decide whether the online query chain starts.
     */
    public static final String[] INVENTORY_PROJECTION = new String[]
            {
                    "name",
                    "online",
                    "onlineKey",
                    "costType",
                    "countType"
            };

    /**
     * Receives positive and negative clicks in the normal create and edit flow. onAttach casts the
     * context to it unless the arguments carry multi_select_flow, and setDialogListener can
     * replace it afterwards.
     */
    CreateInventoryLocationListener inventoryDialogListener;
    /**
     * Receives clicks in the multi-select flow. It is cast from the context in onAttach only when
     * a multi_select_flow argument is present.
     */
    CreateInventoryLocationSelectFlowListener selectInventoryLocationDialogListener;

    /**
     * Copy of getArguments() taken in onAttach. isMultiSelectFlow reads this copy, while isUpdate
     * and onCreateView call getArguments() again.
     */
    Bundle arguments;

    public EditText inventoryNameEditText;
    public EditText inventoryMemoEditText;

    public SwitchCompat locationOnlineSwitch;
    AppCompatButton positiveButton;
    AppCompatButton negativeButton;

    /**
     * Read from the "selectionIype" argument in onAttach and passed back unchanged to the
     * multi-select listener on a positive click.
     */
    private String selectionType;
    /**
     * Assigned only from saved state in onViewStateRestored. The create listener logs this field,
     * but the other decisions call the isUpdate() method, which works it out from the arguments.
     */
    boolean isUpdate;

    /**
     * Local id of the current inventory, taken from preferences in onAttach and queried under
     * token 7. When the switch was on at save time, it is replaced from saved state.
     */
    long inventoryId;
    /**
     * -1 means the form is not tied to an existing online location. The edit arguments set it from
     * "onlineKey". Token 20 uses it as the row id to load and, when it is not -1, as the signal to
     * lock the switch on.
     */
    long locationOnlineKey = -1;
    /**
     * Stays -1 until token 7 finds the current inventory online. Token 19 then replaces it with
     * the online id. While it is -1, setSelectedInventory copies cost and count types from a
     * freshly picked inventory.
     */
    int inventoryOnlineId = -1;

    LoginManager loginManager;
    SharedPreferencesManager preferencesManager;

    View selectAccountLayout;
    TextView selectAccountText;
    TextView selectAccountLabel;
    /**
     * The selected values are what the form shows and submits. The previous values are the ones
     * loaded from the database for the location being edited. The online switch listener reapplies
     * the previous values when the switch is turned back on, so they must survive switching off.
     */
    ShipTo selectedAccount;
    ShipTo previousAccount;

    View selectInventoryLayout;
    TextView selectInventoryText;
    TextView selectInventoryLabel;
    InventoryGetResponse selectedInventory;
    InventoryGetResponse previousInventory;

    View selectInventoryLocationLayout;
    TextView selectInventoryLocationText;
    TextView selectInventoryLocationLabel;
    InvLocationClient selectedLocation;
    InvLocationClient previousLocation;

    /**
     * Both types start UNASSIGNED. For a new online location, the positive button rejects
     * UNASSIGNED, and setCostTypeInView and setCountTypeInView show a placeholder string for it.
     */
    CostType costType = CostType.UNASSIGNED;
    CountType countType = CountType.UNASSIGNED;

    View costCountTypeLayout;
    TextView costTypeText;
    TextView countTypeText;
    TextView costTypeTextLabel;
    TextView countTypeTextLabel;

    View costTypeLayout;
    View countTypeLayout;

    /**
     * Built once in setupCostCountTypeLayouts. They are shown by onCostTypeClickListener and
     * onCountTypeClickListener only while the matching layout's enabled tag is on.
     */
    PopupMenu costPopup;
    PopupMenu countPopup;

    /**
     * One length filter instance is shared by the name and memo fields, while each field gets its
     * own special-character filter instance.
     */
    public InputFilter.LengthFilter LocationLengthFilter = PatternHelper.INVENTORY_INPUT_LENGTH_FILTER;
    public InputFilter SpecialCharFilterName = PatternHelper.createNameRemoveNonAlphaNumericSpaceSpecialFilter();
    public InputFilter SpecialCharFilterMemo = PatternHelper.createNameRemoveNonAlphaNumericSpaceSpecialFilter();

    public CreateInventoryLocationFragment() {
    }

    /**
     * Replaces the create and edit listener that onAttach cast from the context.
     */
    public void setDialogListener(CreateInventoryLocationListener inventoryDialogListener) {
        this.inventoryDialogListener = inventoryDialogListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }

        arguments = getArguments();
        // Created here so the token 7 query started in onCreateView already has a handler that
        // calls back into this fragment.
        asyncQueryHandler = new NotifyingAsyncQueryHandler(context, this);

        //Get current inventory
        inventoryId = preferencesManager.getCurrentInventoryId();

        // Only the presence of the multi_select_flow key matters here, not its value. A host that
        // lacks the required interface makes the cast fail, and that failure is rethrown with a
        // message naming the interface.
        if (arguments == null || arguments.get("multi_select_flow") == null) {
            try {
                inventoryDialogListener = (CreateInventoryLocationListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement CreateInventoryLocationListener");
            }
        } else {
            try {
                selectInventoryLocationDialogListener = (CreateInventoryLocationSelectFlowListener) context;
                selectionType = getArguments().getString("selectionIype");
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() +
                        " must implement CreateInventoryLocationSelectFlowListener");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one analytics event each time the fragment is created, including re-creation after
        // a configuration change.
        FlurryWrapper.logEvent("CreateInventoryLocationScreen");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.create_inventory_location_fragment,
                container, false);

        inventoryNameEditText = (EditText) contentView
                .findViewById(R.id.inventory_location_name_input);
        inventoryMemoEditText = (EditText) contentView
                .findViewById(R.id.inventory_location_memo_input);

        locationOnlineSwitch = (SwitchCompat) contentView.findViewById(R.id.online_toggle_switch);
        // The listener is attached before anything changes the switch, so the later
        // setChecked(true) in the token 20 branch also runs the online setup in this listener.
        locationOnlineSwitch.setOnCheckedChangeListener(createOnlineOnCheckChangedListener());

        selectAccountLayout = contentView.findViewById(R.id.select_account_layout);
        selectAccountText = (TextView) contentView.findViewById(R.id.order_account_text);
        selectAccountLabel = (TextView) contentView.findViewById(R.id.order_account_label);
        selectAccountLayout.setOnClickListener(createSelectAccountClickListener());
        // All three picker rows start with their enabled tag off. They are turned on later, by the
        // online switch listener and by the setSelected methods.
        setViewTagEnabled(selectAccountLayout, false);

        selectInventoryLayout = contentView.findViewById(R.id.select_inventory_layout);
        selectInventoryText = (TextView) contentView.findViewById(R.id.inventory_select_text);
        selectInventoryLabel = (TextView) contentView.findViewById(R.id.inventory_select_label);
        selectInventoryLayout.setOnClickListener(createInventorySelectListener());
        setViewTagEnabled(selectInventoryLayout, false);

        selectInventoryLocationLayout = contentView.findViewById(R.id.select_inventory_location_layout);
        selectInventoryLocationText = (TextView) contentView.findViewById(R.id.inventory_location_select_text);
        selectInventoryLocationLabel = (TextView) contentView.findViewById(R.id.inventory_location_select_label);
        selectInventoryLocationLayout.setOnClickListener(createInventoryLocationSelectListener());
        setViewTagEnabled(selectInventoryLocationLayout, false);

        setupCostCountTypeLayouts(contentView);

        // With null, setSelectedAccount shows the "select account" placeholder, disables the
        // inventory row and, through setSelectedInventory(null), disables the location row. This
        // leaves every online picker in its empty state before any query returns.
        setSelectedAccount(null, null);
        toggleAccountSelectionView(false);

        int positiveButtonLabelResId = R.string.button_create;

        Bundle arguments = getArguments();
        //Edit an existing location
        if (arguments != null && arguments.containsKey("name")) {
            inventoryNameEditText.setText(arguments.getString("name"));
            inventoryMemoEditText.setText(arguments.getString("memo"));

            locationOnlineKey = arguments.getLong("onlineKey");

            // In the multi-select flow the positive button leads onward, so it reads "next". A
            // plain edit reads "save", and a new location keeps the "create" label set above.
            if (isMultiSelectFlow()) {
                positiveButtonLabelResId = R.string.button_next;
            } else {
                positiveButtonLabelResId = R.string.button_save;
            }
        } else if (arguments != null && arguments.containsKey("SCAN_RESULT")) {
            setInventoryNameEditText(arguments.getString("SCAN_RESULT"));
            if (inventoryNameEditText.isEnabled()) {
                inventoryMemoEditText.requestFocusFromTouch();
                inventoryMemoEditText.setSelection(inventoryMemoEditText.length());
            }
        }

        // Starts the query chain. Its results arrive after onCreateView returns, so the pickers it
        // fills are set later, in onQueryComplete.
        getInventoryInfo(inventoryId);

        inventoryNameEditText.setFilters(getInventoryLocationFieldFiltersName());
        // Both fields use the same PatternHelper focus listener, which runs when a field gains or
        // loses focus, in addition to the input filters set just before.
        inventoryNameEditText.setOnFocusChangeListener(
                PatternHelper.createRemoveSpecialNonAlphaNumericSpaceCharactersOnFocusChangeListener());

        inventoryMemoEditText.setFilters(getInventoryLocationFieldFiltersMemo());
        inventoryMemoEditText.setOnFocusChangeListener(
                PatternHelper.createRemoveSpecialNonAlphaNumericSpaceCharactersOnFocusChangeListener());

        positiveButton = (AppCompatButton) contentView
                .findViewById(R.id.positive_create_inventory_button);
        positiveButton.setText(positiveButtonLabelResId);

        negativeButton = (AppCompatButton) contentView
                .findViewById(R.id.negative_create_inventory_button);

        // The positive and negative listeners choose between the two host interfaces at click
        // time, by calling isMultiSelectFlow.
        positiveButton.setOnClickListener(makeCreateEditInventoryClickListener());
        negativeButton.setOnClickListener(makeCancelInventoryClickListener());

        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("locationNameEditText", inventoryNameEditText.getText().toString());
        outState.putString("locationMemoEditText", inventoryMemoEditText.getText().toString());
        outState.putBoolean("locationIsUpdate", isUpdate());

        if (isOnline()) {
            outState.putBoolean("locationOnlineSwitch", true);
            // The types are stored by display value because onViewStateRestored maps them back
            // with findMatchingDisplayValue.
            outState.putString("locationCostType", costType.getDisplayValue());
            outState.putString("locationCountType", countType.getDisplayValue());
            outState.putInt("locationOnlineID", inventoryOnlineId);
            outState.putLong("locationInventoryID", inventoryId);
            outState.putLong("locationOnlineKey", locationOnlineKey);
            outState.putParcelable("locationPreviousLocation", previousLocation);
            outState.putParcelable("locationPreviousAccount", previousAccount);
            outState.putParcelable("locationPreviousInventory", previousInventory);
            outState.putParcelable("locationSelectedLocation", selectedLocation);
            outState.putParcelable("locationSelectedInventory", selectedInventory);
            outState.putParcelable("locationSelectedAccount", selectedAccount);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle means a fresh start, and the values loaded by the constructor path and by
        // the queries are left alone.
        if (savedInstanceState != null) {
            inventoryNameEditText.setText(savedInstanceState.getString("locationNameEditText"));
            inventoryMemoEditText.setText(savedInstanceState.getString("locationMemoEditText"));
            isUpdate = savedInstanceState.getBoolean("locationIsUpdate");

            // isOnline reads the switch, so the online fields are only read back when the switch
            // is checked by the time this runs.
            if (isOnline()) {
                savedInstanceState.getBoolean("locationOnlineSwitch", true);
                inventoryOnlineId = savedInstanceState.getInt("locationOnlineID");
                inventoryId = savedInstanceState.getLong("locationInventoryID");
                locationOnlineKey = savedInstanceState.getLong("locationOnlineKey");
                selectedInventory = savedInstanceState.getParcelable("locationSelectedInventory");
                // Restore order matters. setSelectedAccount ends by calling setSelectedInventory
                // with the inventory given to it. setSelectedInventoryLocation reads
                // getSelectedInventory() for a "Create New" location. So the inventory is restored
                // before the account, and both before the location.
                setSelectedInventory(selectedInventory);
                selectedAccount = savedInstanceState.getParcelable("locationSelectedAccount");
                setSelectedAccount(selectedAccount, selectedInventory);
                selectedLocation = savedInstanceState.getParcelable("locationSelectedLocation");
                setSelectedInventoryLocation(selectedLocation);
                previousLocation = savedInstanceState.getParcelable("locationPreviousLocation");
                previousAccount = savedInstanceState.getParcelable("locationPreviousAccount");
                previousInventory = savedInstanceState.getParcelable("locationPreviousInventory");
                // setPreviousInventory greys the inventory row when its argument is non-null,
                // which keeps a restored edit from offering a different inventory.
                setPreviousAccount(previousAccount);
                setPreviousInventory(previousInventory);
                setPreviousLocation(previousLocation);

                // Assigned after the setters above, so the saved types replace whatever those
                // setters derived from the inventory or location. The count lookup falls back to
                // the current display value if the key is missing.
                costType = CostType.findMatchingDisplayValue(savedInstanceState.getString("locationCostType"));
                countType = CountType.findMatchingDisplayValue(savedInstanceState.getString("locationCountType",
                        countType.getDisplayValue()));


            }
        }
    }

    protected View.OnClickListener makeCreateEditInventoryClickListener() {
        return new View.OnClickListener() {
            public void onClick(View view) {
                // The values are built before any check because both the multi-select path and the
                // normal path hand them on.
                ContentValues values = getInventoryLocationValues();
                FlurryWrapper.logEvent("InventoryLocationCreateButton", "Update", isUpdate ? "Yes" : "No");
                // The multi-select path passes the values straight to its listener, with no name
                // or online checks.
                if (isMultiSelectFlow()) {
                    selectInventoryLocationDialogListener
                            .onCreateInventoryLocationCopyMoveFlowDialogPositiveClick(selectionType, values);
                } else {
                    String locationName = inventoryNameEditText.getText().toString();
                    // A name made only of spaces is rejected. For "   ", TextUtils.isEmpty is
                    // false, but trim() leaves "", which is empty, so the empty-location warning
                    // is shown.
                    if (!TextUtils.isEmpty(locationName) && !TextUtils.isEmpty(locationName.trim())) {

                        if (isOnline()) {
                            // The checks run in order: account, inventory, location, then the
                            // types. The first one missing shows its warning and nothing else
                            // happens for that click.
                            if (getSelectedAccount() == null) {
                                DialogHelper.displayDialogWarning(getActivity(),
                                        R.string.dialog_create_inventory_select_account_title,
                                        R.string.dialog_create_inventory_select_account_message);
                            } else if (getSelectedInventory() == null) {
                                DialogHelper.displayDialogWarning(getActivity(),
                                        R.string.dialog_create_inventory_select_inventory_title,
                                        R.string.dialog_create_inventory_select_inventory_message);
                            } else if (getSelectedLocation() == null) {
                                DialogHelper.displayDialogWarning(getActivity(),
                                        R.string.dialog_create_inventory_select_location_title,
                                        R.string.dialog_create_inventory_select_location_message);
                            } else if (getCostType() == CostType.UNASSIGNED && getSelectedLocation().isNewLocation()) {
                                DialogHelper.displayDialogWarning(getActivity(),
                                        getString(R.string.dialog_blank_type_required_title, getString(R.string.cost_type)),
                                        getString(R.string.dialog_blank_type_required_message, getString(R.string.cost_type)));

                            } else if (getCountType() == CountType.UNASSIGNED && getSelectedLocation().isNewLocation()) {
                                DialogHelper.displayDialogWarning(getActivity(),
                                        getString(R.string.dialog_blank_type_required_title, getString(R.string.count_type)),
                                        getString(R.string.dialog_blank_type_required_message, getString(R.string.count_type)));
                            } else {
                                inventoryDialogListener.onCreateInventoryLocationPositiveClick(
                                        values,
                                        isUpdate(),
                                        getSelectedAccount(),
                                        getSelectedLocation(),
                                        getSelectedInventory(),
                                        getInventoryOnlineId());
                            }
                        } else {
                            // Offline, the selections are passed as they stand. Turning the switch
                            // off sets all three to null.
                            inventoryDialogListener.onCreateInventoryLocationPositiveClick(
                                    values,
                                    isUpdate(),
                                    getSelectedAccount(),
                                    getSelectedLocation(),
                                    getSelectedInventory(),
                                    getInventoryOnlineId());
                        }

                    } else {
                        DialogHelper.displayDialogWarning(getActivity(),
                                R.string.dialog_location_empty_title,
                                R.string.dialog_location_empty_message);
                    }
                }
            }
        };
    }

    protected View.OnClickListener makeCancelInventoryClickListener() {
        return new View.OnClickListener() {
            public void onClick(View view) {
                if (isMultiSelectFlow()) {
                    selectInventoryLocationDialogListener
                            .onCreateInventoryLocationDialogNegativeClick();
                } else {
                    inventoryDialogListener.onCreateInventoryLocationNegativeClick();
                }
            }
        };
    }

    /**
     * The popups are anchored to their layouts here, but the layouts get no click listeners yet.
     * Those are attached by enableCostCountTypeTexts or disableCostCountTypeTexts, so taps do
     * nothing until one of them runs.
     */
    protected void setupCostCountTypeLayouts(View contentView) {
        costCountTypeLayout = contentView.findViewById(R.id.cost_count_selector_layout);
        costTypeText = (TextView) contentView.findViewById(R.id.cost_type_text);
        countTypeText = (TextView) contentView.findViewById(R.id.count_type_text);

        costTypeTextLabel = (TextView) contentView.findViewById(R.id.cost_type_label);
        countTypeTextLabel = (TextView) contentView.findViewById(R.id.count_type_label);

        costTypeLayout = contentView.findViewById(R.id.cost_type_layout);
        countTypeLayout = contentView.findViewById(R.id.count_type_layout);

        costPopup = createCostTypeMenu(costTypeLayout);
        countPopup = createCountTypeMenu(countTypeLayout);
    }

    public PopupMenu createCostTypeMenu(final View costTypeLayout) {
        // The popup opens at the end edge of the cost layout. Each handled item returns true, and
        // unknown ids return false so the menu does not treat them as consumed.
        PopupMenu costPopup = new PopupMenu(getContext(), costTypeLayout, Gravity.END);
        MenuInflater menuInflater = costPopup.getMenuInflater();
        menuInflater.inflate(R.menu.cost_type_menu_location, costPopup.getMenu());
        costPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.none_selected:
                        FlurryWrapper.logEvent("CostType", "Selected", "None");
                        // Picking "none" stores UNASSIGNED. setCostTypeInView then shows the "set
                        // cost type" placeholder rather than the enum's display value.
                        setCostTypeInView(CostType.UNASSIGNED);
                        return true;
                    case R.id.current_cost_paid:
                        FlurryWrapper.logEvent("CostType", "Selected", "Current");
                        setCostTypeInView(CostType.CURRENT);
                        return true;
                    case R.id.last_cost_paid:
                        FlurryWrapper.logEvent("CostType", "Selected", "Last Cost Paid");
                        setCostTypeInView(CostType.LAST);
                        return true;
                    default:
                        return false;
                }
            }
        });
        return costPopup;
    }

    public PopupMenu createCountTypeMenu(final View countTypeLayout) {
        // Mirrors createCostTypeMenu for count types, using its own menu resource and analytics
        // event names.
        PopupMenu countPopup = new PopupMenu(getContext(), countTypeLayout, Gravity.END);
        MenuInflater menuInflater = countPopup.getMenuInflater();
        menuInflater.inflate(R.menu.count_type_menu_location, countPopup.getMenu());
        countPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.none_selected:
                        FlurryWrapper.logEvent("CountType", "Selected", "None");
                        setCountTypeInView(CountType.UNASSIGNED);
                        return true;
                    case R.id.count_type_full:
                        FlurryWrapper.logEvent("CountType", "Selected", "Full");
                        setCountTypeInView(CountType.FULL);
                        return true;
                    case R.id.count_type_partial:
                        FlurryWrapper.logEvent("CountType", "Selected", "Partial");
                        setCountTypeInView(CountType.PARTIAL);
                        return true;
                    default:
                        return false;
                }
            }
        });
        return countPopup;
    }

    protected View.OnClickListener createSelectAccountClickListener() {
        // An enabled tag opens the account picker when logged in, or a login warning otherwise. A
        // disabled tag shows the "turn online on" explanation only while the switch is off. With
        // the switch on and the tag off, for example when editing a locked location, the tap does
        // nothing.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewHelper.getViewEnabledTag(view)) {
                    String flurryEvent = "CreateLocationSelectAccount";
                    if (isUpdate()) {
                        flurryEvent = "EditLocationSelectAccount";
                    }
                    if (LoginManager.getInstance().isLoggedIn()) {
                        FlurryWrapper.logEventOneParameter(flurryEvent, "LoggedIn", "YES");
                        final Intent intent = new Intent(getActivity(), AccountsActivity.class);
                        intent.putExtra("startedForResult", 1);
                        // AccountsActivity reports its choice under ACCOUNT_SELECT_INVENTORY, and
                        // onActivityResult reads the ShipTo from it.
                        startActivityForResult(intent, ActivityRequestConstants.ACCOUNT_SELECT_INVENTORY);
                    } else {
                        FlurryWrapper.logEventOneParameter(flurryEvent, "LoggedIn", "NO");
                        DialogHelper.displayDialogWarning(getActivity(),
                                R.string.dialog_login_title,
                                R.string.dialog_login_message);
                    }
                } else if (!isOnline()) {
                    String dialogTitle = getString(R.string.dialog_set_blank_online_title,
                            getString(R.string.location));
                    String dialogMessage = getString(R.string.dialog_set_blank_online_message,
                            getString(R.string.location),
                            getString(R.string.select_an_account));
                    DialogHelper.displayDialogWarning(getActivity(),
                            dialogTitle,
                            dialogMessage);
                    if (isUpdate()) {
                        FlurryWrapper.logEvent("EditLocationSelectAccountOffline");
                    } else {
                        FlurryWrapper.logEvent("CreateLocationSelectAccountOffline");
                    }
                }
            }
        };
    }

    private View.OnClickListener createInventorySelectListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewHelper.getViewEnabledTag(view)) {
                    // The inventory row's tag can be on while no account is held. For example, the
                    // switch listener calls setSelectedAccount with the default account, which may
                    // be null, so the account is checked again here.
                    if (selectedAccount != null) {
                        if (isUpdate()) {
                            FlurryWrapper.logEvent("EditLocationSelectInventory");
                        } else {
                            FlurryWrapper.logEvent("CreateLocationSelectInventory");
                        }
                        final Intent inventoryIntent = new Intent(getActivity(), InventorySelectionActivity.class);
                        // The picker is limited to the selected account's inventories, and the
                        // locationCreateFlag extra tells it the pick is for creating a location.
                        inventoryIntent.putExtra("accountKey", selectedAccount.getId());
                        inventoryIntent.putExtra("locationCreateFlag", true);
                        startActivityForResult(inventoryIntent, ActivityRequestConstants.INVENTORY_SELECT_ONLINE);
                    } else {
                        DialogHelper.displayDialogWarning(getActivity(),
                                R.string.dialog_create_inventory_select_account_title,
                                R.string.dialog_create_inventory_select_account_message);
                    }
                } else if (!isOnline()) {
                    String dialogTitle = getString(R.string.dialog_set_blank_online_title,
                            getString(R.string.location));
                    String dialogMessage = getString(R.string.dialog_set_blank_online_message,
                            getString(R.string.location),
                            getString(R.string.select_inventory));
                    DialogHelper.displayDialogWarning(getActivity(),
                            dialogTitle,
                            dialogMessage);
                    if (isUpdate()) {
                        FlurryWrapper.logEvent("EditLocationSelectInventoryOffline");
                    } else {
                        FlurryWrapper.logEvent("CreateLocationSelectInventoryOffline");
                    }
                }
            }
        };
    }

    private View.OnClickListener createInventoryLocationSelectListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewHelper.getViewEnabledTag(view)) {
                    // Gated like the inventory row. The location row's tag is turned on only by
                    // setSelectedInventory with a non-null inventory, so selectedInventory is
                    // expected to be set when this branch runs.
                    if (selectedAccount != null) {
                        if (isUpdate()) {
                            FlurryWrapper.logEvent("EditLocationSelectLocation");
                        } else {
                            FlurryWrapper.logEvent("CreateLocationSelectLocation");
                        }
                        final Intent intent = new Intent(getActivity(), InventoryLocationSelectionActivity.class);
                        // The location picker receives the account id, the inventory's online id
                        // and its local database id. Its result comes back under
                        // LOCATION_SELECT_ONLINE.
                        intent.putExtra("accountKey", selectedAccount.getId());
                        intent.putExtra("onlineInventoryIdOnOrderExpress", selectedInventory.getId());
                        intent.putExtra("inventoryDatabasePrimaryKey", selectedInventory.getDatabaseId());
                        startActivityForResult(intent, ActivityRequestConstants.LOCATION_SELECT_ONLINE);
                    } else {
                        DialogHelper.displayDialogWarning(getActivity(),
                                R.string.dialog_create_inventory_select_account_title,
                                R.string.dialog_create_inventory_select_account_message);
                    }
                } else if (!isOnline()) {
                    String dialogTitle = getString(R.string.dialog_set_blank_online_title,
                            getString(R.string.location));
                    String dialogMessage = getString(R.string.dialog_set_blank_online_message,
                            getString(R.string.location),
                            getString(R.string.select_location));
                    DialogHelper.displayDialogWarning(getActivity(),
                            dialogTitle,
                            dialogMessage);
                    if (isUpdate()) {
                        FlurryWrapper.logEvent("EditLocationSelectLocationOffline");
                    } else {
                        FlurryWrapper.logEvent("CreateLocationSelectLocationOffline");
                    }
                }
            }
        };
    }


    /**
     * Stores the flag that the picker click listeners read back through
     * ViewHelper.getViewEnabledTag. The views stay clickable, so a disabled row can still explain
     * itself.
     */
    private static void setViewTagEnabled(View view, boolean enabled) {
        ViewHelper.setViewEnabledTag(view, enabled);
    }

    public void disableCostCountTypeTexts() {
        // Listeners are attached even when disabling, so a tap on a greyed type layout can still
        // show the offline explanation. The false tag stops the popup from opening. Does nothing
        // once the fragment has no activity.
        if (getActivity() != null) {
            costTypeText.setTextColor(Color.GRAY);
            costTypeTextLabel.setTextColor(Color.GRAY);
            countTypeText.setTextColor(Color.GRAY);
            countTypeTextLabel.setTextColor(Color.GRAY);
            costTypeLayout.setOnClickListener(onCostTypeClickListener());
            countTypeLayout.setOnClickListener(onCountTypeClickListener());
            ViewHelper.setViewEnabledTag(costTypeLayout, false);
            ViewHelper.setViewEnabledTag(countTypeLayout, false);
        }
    }

    public void enableCostCountTypeTexts() {
        // Sets the same listeners as the disabling path but turns both tags on, so a tap opens the
        // matching popup.
        if (getActivity() != null) {
            costTypeText.setTextColor(Color.BLACK);
            costTypeTextLabel.setTextColor(Color.BLACK);
            countTypeText.setTextColor(Color.BLACK);
            countTypeTextLabel.setTextColor(Color.BLACK);
            costTypeLayout.setOnClickListener(onCostTypeClickListener());
            countTypeLayout.setOnClickListener(onCountTypeClickListener());
            ViewHelper.setViewEnabledTag(costTypeLayout, true);
            ViewHelper.setViewEnabledTag(countTypeLayout, true);
        }
    }

    /**
     * Greys or darkens the location row and sets its enabled tag to match. It is called by the
     * selection setters and by the online switch listener.
     */
    protected void toggleInventoryLocationSelectionView(boolean enable) {
        setViewTagEnabled(selectInventoryLocationLayout, enable);
        int color = enable ? Color.BLACK : Color.GRAY;
        selectInventoryLocationLabel.setTextColor(color);
        selectInventoryLocationText.setTextColor(color);
    }

    public void toggleInventorySelectionView(boolean enable) {
        // The getActivity check lets the query callbacks call this after the fragment has lost its
        // activity without touching any views.
        if (getActivity() != null) {
            setViewTagEnabled(selectInventoryLayout, enable);
            int color = enable ? Color.BLACK : Color.GRAY;
            selectInventoryText.setTextColor(color);
            selectInventoryLabel.setTextColor(color);
        }
    }

    public void toggleAccountSelectionView(boolean enable) {
        if (getActivity() != null) {
            setViewTagEnabled(selectAccountLayout, enable);
            int color = enable ? Color.BLACK : Color.GRAY;
            selectAccountText.setTextColor(color);
            selectAccountLabel.setTextColor(color);
        }
    }

    private ContentValues getInventoryLocationValues() {
        // Example: logged in, switch on, and a selected location with database id 42 give name,
        // memo, online=1, onlineKey=42, and each type's integer value as a string. Offline, only
        // name and memo are put.
        String locationName = inventoryNameEditText.getText().toString();
        String memoText = inventoryMemoEditText.getText().toString();

        ContentValues values = new ContentValues();

        values.put("name", locationName);
        values.put("memo", memoText);

        if (loginManager.isLoggedIn() && isOnline()) {
            values.put("online", isOnline() ? 1 : 0);
            if (selectedLocation != null) {
                // onlineKey holds the location's local database id. The token 20 branch sets it
                // from the _id column, or the location picker supplies it.
                values.put("onlineKey", selectedLocation.getDatabaseId());
            }
            values.put("costType", Integer.toString(costType.getValue()));
            values.put("countType", Integer.toString(countType.getValue()));
        }

        return values;
    }

    /**
     * Any arguments outside the multi-select flow count as an update. A scan-only bundle
     * ("SCAN_RESULT") does not, because it starts a new location.
     */
    protected boolean isUpdate() {
        // Examples: arguments {name, onlineKey} give true. {SCAN_RESULT} alone gives false.
        // {SCAN_RESULT, name} gives true. Null arguments or the multi-select flow give false.
        if (getArguments() != null && !(isMultiSelectFlow())
                && !(getArguments().containsKey("SCAN_RESULT") && !getArguments().containsKey("name"))) {
            return true;
        }
        return false;
    }

    protected CompoundButton.OnCheckedChangeListener createOnlineOnCheckChangedListener() {
        // Switching on while logged in fills the pickers from the previous values if any exist, or
        // else from the default account. Switching on while logged out is undone. Switching off
        // clears the selections but keeps the previous values.
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isUpdate()) {
                    FlurryWrapper.logEvent("CreateLocationOnlineToggle", "Update", "Yes");
                } else {
                    FlurryWrapper.logEvent("CreateLocationOnlineToggle", "Update", "No");
                }
                if (isChecked) {
                    if (loginManager.isLoggedIn()) {

                        // With a previous location, all three pickers are refilled from the loaded
                        // values and locked, and the types come from that location. With only a
                        // previous inventory, account and inventory are locked and the types come
                        // from the inventory. With neither, the user picks freely.
                        if (getPreviousLocation() != null) {
                            setSelectedInventory(getPreviousInventory());
                            setSelectedAccount(getPreviousAccount(), getPreviousInventory());
                            toggleAccountSelectionView(false);
                            toggleInventorySelectionView(false);
                            setSelectedInventoryLocation(getPreviousLocation());
                            toggleInventoryLocationSelectionView(false);
                            disableCostCountTypeTexts();
                            setCostTypeFromInventoryOrLocationPrevious();
                            setCountTypeFromInventoryOrLocationPrevious();
                        } else if (getPreviousInventory() != null) {
                            setSelectedInventory(getPreviousInventory());
                            setSelectedAccount(getPreviousAccount(), getPreviousInventory());
                            toggleAccountSelectionView(false);
                            toggleInventorySelectionView(false);
                            setCostTypeFromInventoryOrLocationPrevious();
                            setCountTypeFromInventoryOrLocationPrevious();
                        } else {
                            toggleAccountSelectionView(true);
                            // Preselects the login's default account with no inventory.
                            // setSelectedAccount enables the inventory row only if that account is
                            // non-null.
                            setSelectedAccount(loginManager.getDefaultAccount(), null);
                        }

                    } else {
                        // Unchecking here fires this listener again with isChecked false, which
                        // runs the clearing branch below.
                        compoundButton.setChecked(false);
                        DialogHelper.displayDialogWarning(getActivity(),
                                R.string.dialog_please_connect_title,
                                R.string.dialog_please_connect_message);
                    }
                } else {
                    setSelectedAccount(null, null);
                    toggleAccountSelectionView(false);
                    setSelectedInventory(null);
                    toggleInventorySelectionView(false);
                    setSelectedInventoryLocation(null);
                    toggleInventoryLocationSelectionView(false);
                    // The setters given null only reset the texts and the tags and leave their
                    // fields in place, so the fields are nulled explicitly. This stops stale picks
                    // from reaching getInventoryLocationValues or the positive listener.
                    selectedAccount = null;
                    selectedInventory = null;
                    selectedLocation = null;
                    disableCostCountTypeTexts();
                }
            }
        };
    }

    protected boolean isOnline() {
        // Returns false before the views exist and after the fragment loses its activity, not only
        // while the switch is off.
        if (getActivity() != null && locationOnlineSwitch != null && locationOnlineSwitch.isChecked()) {
            return true;
        }
        return false;
    }

    public InputFilter[] getInventoryLocationFieldFiltersName() {
        // The special-character filter comes first, so characters it removes do not count toward
        // the length limit.
        return new InputFilter[]{SpecialCharFilterName, LocationLengthFilter};
    }

    public InputFilter[] getInventoryLocationFieldFiltersMemo() {
        return new InputFilter[]{SpecialCharFilterMemo, LocationLengthFilter};
    }

    protected View.OnClickListener onCostTypeClickListener() {
        // Opens the cost popup when the layout's tag is on. When the tag is off and the switch is
        // off, explains that the location must be online to set a cost type. When the tag is off
        // and the switch is on, the tap is ignored.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewHelper.getViewEnabledTag(view)) {
                    costPopup.show();
                } else if (!isOnline()) {
                    String dialogTitle = getString(R.string.dialog_set_blank_online_title,
                            getString(R.string.location));
                    String dialogMessage = getString(R.string.dialog_set_blank_online_message,
                            getString(R.string.location),
                            getString(R.string.set_cost_type));
                    DialogHelper.displayDialogWarning(getActivity(),
                            dialogTitle,
                            dialogMessage);
                }
            }
        };
    }

    protected View.OnClickListener onCountTypeClickListener() {
        // Same gating as onCostTypeClickListener, but for the count popup and its explanation
        // text.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewHelper.getViewEnabledTag(view)) {
                    countPopup.show();
                } else if (!isOnline()) {
                    String dialogTitle = getString(R.string.dialog_set_blank_online_title,
                            getString(R.string.location));
                    String dialogMessage = getString(R.string.dialog_set_blank_online_message,
                            getString(R.string.location),
                            getString(R.string.set_count_type));
                    DialogHelper.displayDialogWarning(getActivity(),
                            dialogTitle,
                            dialogMessage);
                }
            }
        };
    }

    public void setSelectedAccount(ShipTo selectedAccount, InventoryGetResponse inventoryToDisplay) {
        // A non-null account is stored and enables the inventory row. A null account only resets
        // the text and disables that row, and leaves the field alone. Both paths end in
        // setSelectedInventory with the given inventory, so callers that pass null also reset the
        // inventory row.
        if (selectedAccount != null) {
            this.selectedAccount = selectedAccount;
            selectAccountText.setText(selectedAccount.getDisplayAccountName());
            Log.d("CreateInventoryFragment", "Selected account number is: " + selectedAccount.getDisplayAccountName());
            toggleInventorySelectionView(true);
        } else {
            selectAccountText.setText(R.string.select_account_order_text);
            toggleInventorySelectionView(false);
        }
        setSelectedInventory(inventoryToDisplay);
    }

    /**
     * A non-null inventory is stored, named in the row and unlocks the location row. A null
     * inventory only resets the text and locks the location row, and leaves the field alone.
     */
    public void setSelectedInventory(InventoryGetResponse selectedInventory) {
        if (selectedInventory != null) {
            this.selectedInventory = selectedInventory;
            String inventoryName = selectedInventory.getInventoryName();
            selectInventoryText.setText(inventoryName);
            toggleInventoryLocationSelectionView(true);

            // The types are copied from the picked inventory only while inventoryOnlineId is still
            // -1, meaning no online inventory was loaded for the current local inventory.
            if (getInventoryOnlineId() == -1) {
                setCostTypeInView(CostType.findMatchingValue(selectedInventory.getCostType()).convertToDisplayInApp());
                setCountTypeInView(CountType.findMatchingValue(selectedInventory.getCountType()).convertToDisplayInApp());
            }

        } else {
            selectInventoryText.setText(R.string.inventory_select_create_new);
            toggleInventoryLocationSelectionView(false);
        }
    }

    public void setSelectedInventoryLocation(InvLocationClient invLocationClient) {
        // Every non-null location first enables the type selectors. A "Create New" entry with id
        // -1 keeps the name and memo editable and takes its types from the selected inventory,
        // which must be non-null here. Any other location writes its name into the locked name
        // field, takes its own types and greys the selectors again.
        if (invLocationClient != null) {
            selectedLocation = invLocationClient;
            String locationName = selectedLocation.getName();
            selectInventoryLocationText.setText(locationName);
            enableCostCountTypeTexts();
            if (("Create New").equals(locationName) && invLocationClient.getId() == -1) {
                inventoryNameEditText.setEnabled(true);
                inventoryMemoEditText.setEnabled(true);
                setCostTypeInView(CostType.findMatchingDisplayValue(getSelectedInventory().getCostType()).convertToDisplayInApp());
                setCountTypeInView(CountType.findMatchingDisplayValue(getSelectedInventory().getCountType()).convertToDisplayInApp());
            } else {
                inventoryNameEditText.setText(locationName);
                inventoryNameEditText.setEnabled(false);
                setCostTypeInView(CostType.findMatchingValue(invLocationClient.getCostType()));
                setCountTypeInView(CountType.findMatchingValue(invLocationClient.getCountType()));
                disableCostCountTypeTexts();
            }
        } else {
            // A null location changes the text of the inventory row and greys the type selectors,
            // but leaves the selectedLocation field as it was.
            selectInventoryText.setText(R.string.inventory_select_create_new);
            disableCostCountTypeTexts();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the startActivityForResult calls for the account, the inventory and
        // the location. Other codes are passed to the superclass.
        switch (requestCode) {
            case ActivityRequestConstants.INVENTORY_SELECT_ONLINE:
                if (resultCode == Activity.RESULT_OK) {
                    // Both picker activities return their choice as the "selectedItem" parcel.
                    selectedInventory = data.getParcelableExtra("selectedItem");
                    setSelectedInventory(selectedInventory);
                }
                break;

            case ActivityRequestConstants.LOCATION_SELECT_ONLINE:
                if (resultCode == Activity.RESULT_OK) {
                    selectedLocation = data.getParcelableExtra("selectedItem");
                    setSelectedInventoryLocation(selectedLocation);
                }
                break;

            case ActivityRequestConstants.ACCOUNT_SELECT_INVENTORY:
                if (resultCode == Activity.RESULT_OK) {
                    long returnSelectedAccountIdKey = data.getLongExtra(
                            "returnSelectedAccountIdKey", -1);
                    String returnSelectedAccountNumberKey = data.getStringExtra(
                            "returnSelectedAccountNumberKey");
                    ShipTo shipToFromActivity = data.getParcelableExtra(
                            "returnSelectedShipToKey");
                    // A new account makes the earlier inventory and location picks meaningless, so
                    // both are dropped. setSelectedAccount with null inventory then resets those
                    // two rows.
                    selectedInventory = null;
                    selectedLocation = null;
                    setSelectedAccount(shipToFromActivity, null);
                }
                break;

            // Accepts a "barcode" extra as the location name only when the name field is editable
            // and the string is non-empty, then moves the cursor to the end of the memo.
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    String scannedBarcodeString = data.getStringExtra("barcode");
                    if (inventoryNameEditText.isEnabled() &&
                            !TextUtils.isEmpty(scannedBarcodeString)) {
                        setInventoryNameEditText(scannedBarcodeString);
                        inventoryMemoEditText.requestFocusFromTouch();
                        inventoryMemoEditText.setSelection(inventoryMemoEditText.length());
                    }
                }
                break;

            default:
                // Returns straight after handing unknown codes to the superclass, so no code after
                // the switch runs for them.
                super.onActivityResult(requestCode, resultCode, data);
                return;

        }
    }

    protected void setCostTypeFromInventoryOrLocationPrevious() {
        // A previous location takes priority over a previous inventory. The location's stored type
        // goes through findMatchingValue and the inventory's through findMatchingDisplayValue. An
        // empty or missing string leaves UNASSIGNED. The display value is written directly, with
        // no placeholder for UNASSIGNED.
        CostType costTypeLookUp = CostType.UNASSIGNED;

        if (getPreviousLocation() != null) {
            String costType = getPreviousLocation().getCostType();
            if (!TextUtils.isEmpty(costType)) {
                costTypeLookUp =
                        CostType.findMatchingValue(costType);
            }

        } else if (getPreviousInventory() != null) {
            String costType = getPreviousInventory().getCostType();
            if (!TextUtils.isEmpty(costType)) {
                costTypeLookUp =
                        CostType.findMatchingDisplayValue(costType);
            }
        }

        if (getActivity() != null && costTypeText != null) {
            costType = costTypeLookUp;
            costTypeText.setText(costTypeLookUp.getDisplayValue());
        }
    }

    protected void setCountTypeFromInventoryOrLocationPrevious() {
        // Same priority and lookups as the cost version, applied to the count type. The field and
        // the count text view are set together under the guard.
        CountType countTypeLookUp = CountType.UNASSIGNED;

        if (getPreviousLocation() != null) {
            String countType = getPreviousLocation().getCountType();
            if (!TextUtils.isEmpty(countType)) {
                countTypeLookUp = CountType.findMatchingValue(countType);
            }

        } else if (getPreviousInventory() != null) {
            String countType = getPreviousInventory().getCountType();
            if (!TextUtils.isEmpty(countType)) {
                countTypeLookUp = CountType.findMatchingDisplayValue(countType);
            }
        }

        if (getActivity() != null && costTypeText != null) {
            countType = countTypeLookUp;
            countTypeText.setText(countTypeLookUp.getDisplayValue());
        }
    }

    protected void getOnlineInventoryLocationInfo(long id) {
        // Token 20 loads one online location by its local _id. onQueryComplete turns the row into
        // the selected and previous InvLocationClient.
        Uri uriToQuery = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;
        String[] arrQueryParameters = new String[]{Long.toString(id)};
        asyncQueryHandler.startQuery(20, null, uriToQuery, ONLINE_INVENTORY_LOCATION_PROJECTION,
                "_id = ?",
                arrQueryParameters, null);

    }

    protected void getOnlineInventoryInfo(long id) {
        // Token 19 loads one online inventory by local _id. Its result leads on to the account
        // query.
        final Uri uriToQuery = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;
        final String[] arrQueryParameters = new String[]{Long.toString(id)};
        asyncQueryHandler.startQuery(19, null, uriToQuery, ONLINE_INVENTORY_PROJECTION,
                "_id = ?", arrQueryParameters, null);
    }

    protected void getAccountInfo(String accountId) {
        // Token 14 matches accounts by accountNo, using the accountId string from the online
        // inventory row.
        final Uri uriToQuery = EncryptedContract.Account.ACCOUNT_URI;
        final String[] arrQueryParameters = new String[]{accountId};
        asyncQueryHandler.startQuery(14, null, uriToQuery, ONLINE_ACCOUNT_PROJECTION,
                "accountNo = ?", arrQueryParameters, null);
    }

    protected void getInventoryInfo(long id) {
        // Token 7 passes the id inside the URI, so it needs no selection or arguments. It is the
        // first step of the chain started from onCreateView.
        final Uri inventoryUriWithInventoryID = InventoryContract.Inventory.getInventoryUriWithInventoryID(id);
        asyncQueryHandler.startQuery(
                7
                , null
                , inventoryUriWithInventoryID
                , INVENTORY_PROJECTION
                , null, null, null);
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // Each branch ignores a null cursor, walks every row and closes the cursor. If a query
        // returned several rows, the last row's values would be the ones left in the fields.
        switch (token) {
            case 7: {
                if (cursor != null) {
                    while (cursor.moveToNext()) {

                        // Any value other than 1 in the online column counts as offline.
                        boolean isLocationOnline = (cursor.getInt(cursor.getColumnIndex("online")) == 1) ? true : false;

                        if (isLocationOnline) {
                            // The inventory's onlineKey column is used as the _id of the online
                            // inventory row, and is held in inventoryOnlineId until token 19
                            // replaces it with that row's onlineId.
                            inventoryOnlineId = cursor.getInt(cursor.getColumnIndex("onlineKey"));

                            getOnlineInventoryInfo(inventoryOnlineId);
                        } else {
                            // A local-only inventory gets no online pickers: account, inventory,
                            // location and both type selectors are greyed.
                            toggleAccountSelectionView(false);
                            toggleInventoryLocationSelectionView(false);
                            toggleInventorySelectionView(false);
                            disableCostCountTypeTexts();
                        }
                    }
                    cursor.close();
                }
            }
            break;
            case 20: {
                if (cursor != null) {
                    InvLocationClient tempInventoryLocation;
                    while (cursor.moveToNext()) {
                        tempInventoryLocation = new InvLocationClient();
                        tempInventoryLocation.setName(cursor.getString(
                                cursor.getColumnIndex("locationName")));
                        tempInventoryLocation.setStatus(
                                cursor.getString(cursor.getColumnIndex("status")));
                        tempInventoryLocation.setCostType(
                                cursor.getString(cursor.getColumnIndex("costType")));
                        tempInventoryLocation.setCountType(
                                cursor.getString(cursor.getColumnIndex("countType")));
                        tempInventoryLocation.setDatabaseId(cursor.getInt(cursor.getColumnIndex("_id")));
                        tempInventoryLocation.setComments(
                                cursor.getString(cursor.getColumnIndex("comments")));
                        tempInventoryLocation.setId(cursor.getInt(cursor.getColumnIndex("onlineId")));
                        long inventoryId = cursor.getLong(cursor.getColumnIndex("inventoryId"));
                        // When the chain has already loaded the inventory through token 19, the
                        // location is linked to that inventory's online id here. The token 19
                        // branch does the same in the other order.
                        if (getPreviousInventory() != null) {
                            tempInventoryLocation.setInventoryID(getPreviousInventory().getId());
                        }

                        // Stored as both selected and previous, so the online switch listener can
                        // restore this location after the switch is turned off and on again.
                        selectedLocation = tempInventoryLocation;
                        setPreviousLocation(selectedLocation);

                        if (locationOnlineKey != -1) {
                            //Lock the switch in the checked state
                            locationOnlineSwitch.setChecked(true);
                            locationOnlineSwitch.setClickable(false);
                            disableCostCountTypeTexts();
                        }
                    }
                    cursor.close();
                }
            }
            break;
            case 19: {
                if (cursor != null) {
                    InventoryGetResponse inventoryGetResponses;
                    while (cursor.moveToNext()) {
                        inventoryGetResponses = new InventoryGetResponse();
                        // The online id is stored on the fragment as well as on the response,
                        // which also ends the "still -1" state that setSelectedInventory checks.
                        setInventoryOnlineId(cursor.getInt(cursor.getColumnIndex("onlineId")));
                        inventoryGetResponses.setId(
                                cursor.getInt(cursor.getColumnIndex("onlineId"))
                        );
                        inventoryGetResponses.setDatabaseId(
                                cursor.getInt(cursor.getColumnIndex("_id"))
                        );
                        inventoryGetResponses.setInventoryStatus(
                                cursor.getString(cursor.getColumnIndex("inventoryStatus"))
                        );
                        inventoryGetResponses.setInventoryName(
                                cursor.getString(cursor.getColumnIndex("inventoryName"))
                        );
                        inventoryGetResponses.setCostType(
                                cursor.getString(cursor.getColumnIndex("costType"))
                        );
                        inventoryGetResponses.setCountType(
                                cursor.getString(cursor.getColumnIndex("countType"))
                        );
                        selectedInventory = inventoryGetResponses;
                        // setPreviousInventory also greys the inventory row, because an inventory
                        // loaded from the database is not meant to be changed here.
                        setPreviousInventory(inventoryGetResponses);
                        if (selectedLocation != null) {
                            selectedLocation.setInventoryID(inventoryGetResponses.getId());
                        }
                        // One account query starts per inventory row read. Its completion
                        // continues the chain with the location query.
                        getAccountInfo(
                                cursor.getString(cursor.getColumnIndex("accountId"))
                        );
                    }
                    cursor.close();
                }
            }
            break;

            case 14: {
                if (cursor != null) {
                    ShipTo shipTo;
                    while (cursor.moveToNext()) {
                        shipTo = new ShipTo();
                        shipTo.setName(cursor.getString(cursor.getColumnIndex("name")));
                        shipTo.set_UserAccountRelation_ID(cursor.getInt(cursor.getColumnIndex("_id")));
                        shipTo.setAlias(cursor.getString(cursor.getColumnIndex("alias")));
                        shipTo.setId(cursor.getString(cursor.getColumnIndex("accountNo")));
                        // The loaded account becomes both selected and previous, and its row is
                        // locked. The location query then runs with locationOnlineKey, finishing
                        // the chain.
                        selectedAccount = shipTo;
                        toggleAccountSelectionView(false);
                        setPreviousAccount(selectedAccount);
                        getOnlineInventoryLocationInfo(locationOnlineKey);
                    }
                    cursor.close();
                }
            }
            break;
        }
    }

    public ShipTo getPreviousAccount() {
        return previousAccount;
    }

    public void setPreviousAccount(ShipTo previousAccount) {
        this.previousAccount = previousAccount;
    }

    /**
     * Created in onAttach. Every get*Info method starts its query through it, and results return
     * to onQueryComplete.
     */
    NotifyingAsyncQueryHandler asyncQueryHandler;

    public InventoryGetResponse getPreviousInventory() {
        return previousInventory;
    }

    public void setPreviousInventory(InventoryGetResponse previousInventory) {
        // A non-null previous inventory also locks the inventory row. Null only clears the field.
        this.previousInventory = previousInventory;
        if (previousInventory != null) {
            toggleInventorySelectionView(false);
        }
    }

    public InvLocationClient getPreviousLocation() {
        return previousLocation;
    }

    public void setPreviousLocation(InvLocationClient previousLocation) {
        this.previousLocation = previousLocation;
    }

    public void setCostTypeInView(CostType type) {
        // The field is set even without an activity, so the value is kept for submission while the
        // text view is skipped. UNASSIGNED shows the "set cost type" caps string instead of its
        // display value.
        costType = type;
        if (getActivity() != null && type != null) {
            String costTypeText = type.getDisplayValue();
            if (type == CostType.UNASSIGNED) {
                costTypeText = getString(R.string.set_cost_type_caps);
            }
            this.costTypeText.setText(costTypeText);
        }
    }

    public void setCostType(CostType type) {
        // Changes only the field. The text view keeps whatever it showed, unlike
        // setCostTypeInView.
        costType = type;
    }

    public CostType getCostType() {
        return costType;
    }

    public void setCountTypeInView(CountType type) {
        // Like setCostTypeInView, but the view update also checks that the count text view exists.
        countType = type;
        if (getActivity() != null && countTypeText != null) {
            String countTypeText = type.getDisplayValue();
            if (type == CountType.UNASSIGNED) {
                countTypeText = getString(R.string.set_count_type_caps);
            }
            this.countTypeText.setText(countTypeText);
        }
    }

    public void setCountType(CountType type) {
        // Field-only counterpart of setCountTypeInView.
        countType = type;
    }

    public CountType getCountType() {
        return countType;
    }

    public ShipTo getSelectedAccount() {
        return selectedAccount;
    }

    public InvLocationClient getSelectedLocation() {
        return selectedLocation;
    }

    public void setSelectedLocation(InvLocationClient selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public InventoryGetResponse getSelectedInventory() {
        return selectedInventory;
    }

    public int getInventoryOnlineId() {
        return inventoryOnlineId;
    }

    /**
     * Token 19 calls this with the online inventory id. That id ends up in the positive listener
     * call and limits setSelectedInventory's type copying.
     */
    public void setInventoryOnlineId(int inventoryOnlineId) {
        this.inventoryOnlineId = inventoryOnlineId;
    }

    public boolean isMultiSelectFlow() {
        // Requires both the multi_select_flow key and a non-null "selectionIype" string in the
        // cached arguments, which is a stricter test than the one onAttach uses to pick the
        // listener.
        if (arguments != null &&
                arguments.get("multi_select_flow") != null &&
                arguments.getString("selectionIype") != null) {
            return true;
        }
        return false;
    }

    public void setInventoryNameEditText(String name) {
        // Writes only when the name field is editable, so a scan cannot overwrite the locked name
        // of an existing online location.
        if (getActivity() != null && inventoryNameEditText != null && inventoryNameEditText.isEnabled()) {
            inventoryNameEditText.setText(name);
        }
    }

    public void onScanReceived(String scannedString) {
        // Focus always moves to the memo. An empty scan places the cursor at the end of the name
        // field, and any other scan places it at the end of the memo.
        inventoryMemoEditText.requestFocusFromTouch();
        if (TextUtils.isEmpty(scannedString)) {
            inventoryNameEditText.setSelection(inventoryNameEditText.length());
        } else {
            inventoryMemoEditText.setSelection(inventoryMemoEditText.length());
        }
    }

    public interface CreateInventoryLocationListener {
        /**
         * The int inventoryOnlineId is widened to long here. It is -1 when the current inventory
         * was not found online.
         */
        public void onCreateInventoryLocationPositiveClick(ContentValues values
                , boolean isUpdate
                , ShipTo selectedAccount
                , InvLocationClient selectedLocation
                , InventoryGetResponse selectedInventory
                , long inventoryOnlineId);

        public void onCreateInventoryLocationNegativeClick();
    }

    public interface CreateInventoryLocationSelectFlowListener {
        /**
         * selectType is the "selectionIype" argument, passed back so the host can tell which
         * multi-select operation the new location belongs to.
         */
        void onCreateInventoryLocationCopyMoveFlowDialogPositiveClick(String selectType, ContentValues values);

        void onCreateInventoryLocationDialogNegativeClick();
    }
}
