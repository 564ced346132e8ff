/*
 * A form fragment for creating or editing an inventory: the user types a name, can switch the
 * inventory online, and then picks an account, an online inventory and cost and count types.
 * Whether each pickable row is usable is kept in a view tag through ViewHelper rather than in the
 * view's enabled flag, so taps on a disabled row still arrive and can explain why nothing opens.
 * Arguments put the form in update mode; an online inventory then starts two chained async
 * queries, inventory by row id and then its account by number. When the form validates, the host
 * activity receives the assembled ContentValues and the selected inventory and account through
 * CreateInventoryListener.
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
import com.welrabex.orderexpress.activity.InventorySelectionActivity;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.CostType;
import com.welrabex.orderexpress.common.CountType;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PatternHelper;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class CreateInventoryFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncQueryHandler.AsyncQueryListener {
	

	/**
	 * Columns read by name in onQueryComplete for token 19; dropping one makes getColumnIndex
	 * return -1 for it.
	 */
	public static final String[] ONLINE_INVENTORY_PROJECTION = {
		"_id",
		"onlineId",
		"accountId",
		"costType",
		"countType",
		"inventoryStatus",
		"inventoryName"
	};

	/**
	 * Columns read by name in onQueryComplete for token 14.
	 */
	public static final String[] ACCOUNT_PROJECTION = {
		"_id",
		"name",
		"accountNo",
		"alias"
	};

	public InputFilter.LengthFilter InventoryLengthFilter = PatternHelper.INVENTORY_INPUT_LENGTH_FILTER;
	/**
	 * Both filters are applied to the name field by getInventoryLocationFieldFilters, the
	 * special-character filter before the length filter.
	 */
	public InputFilter SpecialCharFilter = PatternHelper.createNameRemoveNonAlphaNumericSpaceSpecialFilter();

	PopupMenu costPopup;
	PopupMenu countPopup;

	/**
	 * Both types start as UNASSIGNED and are written into ContentValues as display values even
	 * when the inventory is offline.
	 */
	CostType costType = CostType.UNASSIGNED;
	CountType countType = CountType.UNASSIGNED;

	/**
	 * True once the fragment has arguments, which switches the positive button to Save and picks
	 * the Edit analytics tags.
	 */
	boolean isUpdate;

	EditText inventoryNameEditText;
	AppCompatButton positiveButton;
	AppCompatButton negativeButton;
	SwitchCompat onlineSwitch;

	TextView costTypeText;
	TextView costTypeTextLabel;

	TextView countTypeText;
	TextView countTypeTextLabel;

	View costTypeLayout;
	View countTypeLayout;

	CreateInventoryListener inventoryDialogListener;

	View selectAccountLayout;
	TextView selectAccountLabel;
	TextView selectAccountText;

	View selectInventoryLayout;
	TextView selectInventoryLabel;
	TextView selectInventoryText;

	/**
	 * Kept when the switch is turned off, because only the displayed text is reset, so switching
	 * back on shows the same account again.
	 */
	ShipTo selectedAccount;
	InventoryGetResponse selectedInventory;

	LoginManager loginManager;

	NotifyingAsyncQueryHandler asyncQueryHandler;

	private static void setViewTagEnabled(View view, boolean isEnabled) {
		ViewHelper.setViewEnabledTag(view, isEnabled);
	}

	/**
	 * Replaces the listener that onAttach took from the host activity.
	 */
	public void setDialogListener(CreateInventoryListener listener) {
		this.inventoryDialogListener = listener;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast fails for a host that does not implement CreateInventoryListener; the exception
		// is rethrown with a message naming the context.
		try {
			inventoryDialogListener = (CreateInventoryListener) context;
			loginManager = LoginManager.getInstance();
			// Results of this handler come back to onQueryComplete on this fragment.
			asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement CreateInventoryListener");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("inventoryNameEditText", inventoryNameEditText.getText().toString());
		outState.putBoolean("inventoryIsUpdate", isUpdate);

		// Online choices are saved only while the switch is checked, so an offline form restores
		// with no account, no inventory and UNASSIGNED types.
		if (isOnline()) {
			outState.putBoolean("inventoryOnlineSwitch", true);
			outState.putString("inventoryCostType", costType.getDisplayValue());
			outState.putString("inventoryCountType", countType.getDisplayValue());
			outState.putParcelable("inventoryInventory", selectedInventory);
			outState.putParcelable("inventoryAccount", selectedAccount);
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		if (savedInstanceState == null) {
			return;
		}

		// Runs after the views exist, because onCreateView has already bound every field used
		// here.
		inventoryNameEditText.setText(savedInstanceState.getString("inventoryNameEditText", ""));
		isUpdate = savedInstanceState.getBoolean("inventoryIsUpdate", isUpdate);

		// Checking the switch runs its change listener, which may fill in the default account
		// before the saved one below replaces it.
		if (savedInstanceState.getBoolean("inventoryOnlineSwitch") && (!onlineSwitch.isChecked())) {
			onlineSwitch.setChecked(true);
		}

		this.selectedAccount = (ShipTo) savedInstanceState.getParcelable("inventoryAccount");
		// While online a null saved account falls back to the login default; offline it just shows
		// the empty prompt.
		setSelectedAccount(selectedAccount, isOnline());

		this.selectedInventory = (InventoryGetResponse) savedInstanceState.getParcelable("inventoryInventory");
		setSelectedInventory(selectedInventory);

		// Types are restored after the inventory, because setSelectedInventory does not set them
		// and they would otherwise keep their defaults.
		setCostTypeValueAndText(CostType.findMatchingDisplayValue(savedInstanceState.getString("inventoryCostType", CostType.UNASSIGNED.getDisplayValue())));
		setCountTypeValueAndText(CountType.findMatchingDisplayValue(savedInstanceState.getString("inventoryCountType", CountType.UNASSIGNED.getDisplayValue())));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.create_inventory_fragment, container, false);

		inventoryNameEditText = (EditText) v.findViewById(R.id.create_inventory_name_input);
		positiveButton = (AppCompatButton) v.findViewById(R.id.positive_create_inventory_button);
		negativeButton = (AppCompatButton) v.findViewById(R.id.negative_create_inventory_button);
		onlineSwitch = (SwitchCompat) v.findViewById(R.id.online_toggle_switch);
		costTypeText = (TextView) v.findViewById(R.id.cost_type_text);
		costTypeTextLabel = (TextView) v.findViewById(R.id.cost_type_label);

		countTypeText = (TextView) v.findViewById(R.id.count_type_text);
		countTypeTextLabel = (TextView) v.findViewById(R.id.count_type_label);

		costTypeLayout = v.findViewById(R.id.cost_type_layout);
		countTypeLayout = v.findViewById(R.id.count_type_layout);

		// Menus are built against the layouts, so each popup opens anchored to the row that was
		// tapped.
		costPopup = createCostTypeMenu(costTypeLayout);
		countPopup = createCountTypeMenu(countTypeLayout);

		selectAccountLayout = v.findViewById(R.id.select_account_layout);
		selectAccountLayout.setOnClickListener(createAccountSelectClickListener());

		selectAccountLabel = (TextView) selectAccountLayout.findViewById(R.id.order_account_label);
		selectAccountText = (TextView) selectAccountLayout.findViewById(R.id.order_account_text);

		selectInventoryLayout = v.findViewById(R.id.select_inventory_layout);
		selectInventoryLayout.setOnClickListener(createInventorySelectListener());

		selectInventoryLabel = (TextView) selectInventoryLayout.findViewById(R.id.inventory_select_label);
		selectInventoryText = (TextView) selectInventoryLayout.findViewById(R.id.inventory_select_text);

		onlineSwitch.setOnCheckedChangeListener(createOnlineSwitchChangedListener());

		// Start with every online control shown as unusable; the switch listener and restored
		// state enable them later.
		setSelectedAccount(null, false);
		setSelectedInventory(null);
		disableCostCountTypeTexts();

		int positiveButtonText;
		Bundle bundle = getArguments();

		// Any arguments bundle means editing an existing inventory, even if it holds no name.
		if (bundle != null) {
			isUpdate = true;
			inventoryNameEditText.setText(bundle.getString("name"));
			positiveButtonText = R.string.button_save;
			boolean inventoryIsOnline = bundle.getInt("online", 0) == 1;

			// Online details are loaded only for a logged-in user; otherwise the edit form stays
			// offline and shows only the name.
			if (inventoryIsOnline && loginManager.isLoggedIn()) {
				onlineSwitch.setChecked(true);

				// The key is read as an int and used as the row _id of the online inventory in
				// queryOnlineInventory.
				long key = bundle.getInt("onlineKey");
				costType = CostType.findMatchingDisplayValue(bundle.getString("costType"));
				costTypeText.setText(costType.getDisplayValue());

				countType = CountType.findMatchingDisplayValue(bundle.getString("countType"));
				countTypeText.setText(countType.getDisplayValue());

				// Inventory and account labels fill in later, when the query results arrive in
				// onQueryComplete.
				queryOnlineInventory(key);
			}
		}
		else {
			positiveButtonText = R.string.button_create;
		}

		inventoryNameEditText.setFilters(getInventoryLocationFieldFilters());
		inventoryNameEditText.setOnFocusChangeListener(PatternHelper.createRemoveSpecialNonAlphaNumericSpaceCharactersOnFocusChangeListener());

		positiveButton.setText(positiveButtonText);
		positiveButton.setOnClickListener(makeCreateEditInventoryClickListener());
		negativeButton.setOnClickListener(makeCancelInventoryClickListener());

		return v;
	}

	/**
	 * Builds the values handed to the host on save; account and online keys are added only while
	 * the switch is on, so an offline save never carries them.
	 */
	private ContentValues getInventoryValues() {
		String newName = inventoryNameEditText.getText().toString();

		ContentValues values = new ContentValues();
		values.put("name", newName);

		if(selectedAccount != null && onlineSwitch.isChecked()) {
			// The account key is the relation id filled from the account row _id, not the account
			// number.
			values.put("accountKey", Long.valueOf(selectedAccount.get_UserAccountRelation_ID()));
		}

		if(selectedInventory != null && onlineSwitch.isChecked()) {
			values.put("onlineKey", Long.valueOf(selectedInventory.getDatabaseId()));
		}

		values.put("online",
			onlineSwitch.isChecked() ? 1 : 0);

		values.put("costType", costType.getDisplayValue());

		values.put("countType", countType.getDisplayValue());

		return values;
	}

	protected boolean isOnline() {
		Activity activity =  getActivity();

		return null != activity
			&& null != onlineSwitch
			&& onlineSwitch.isChecked();
	}

	public InputFilter[] getInventoryLocationFieldFilters() {
		return new InputFilter[]{SpecialCharFilter, InventoryLengthFilter};
	}
	
	private View.OnClickListener makeCreateEditInventoryClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Analytics are logged on every tap, before validation, so rejected attempts are
				// counted too.
				FlurryWrapper.logEvent("CreateInventoryCreateButton", "UpdateOrCreate", isUpdate ?  "Update" : "Create");

				String newName = inventoryNameEditText.getText().toString();
				// A name made only of whitespace is rejected the same way as an empty one, through
				// the host's dialog.
				if(TextUtils.isEmpty(newName) || TextUtils.isEmpty(newName.trim())) {
					inventoryDialogListener.showPleaseEnterInventoryNameDialog();
					return;
				}

				// Checks run in order name, account, inventory, and the first failure shows its
				// dialog and stops; offline saves skip both online checks.
				if(isOnline() && selectedAccount == null) {
					DialogHelper.displayDialogWarning(
						getActivity(),
						R.string.dialog_create_inventory_select_account_title,
						R.string.dialog_create_inventory_select_account_message);
					return;
				}

				if(isOnline() && selectedInventory == null) {
					DialogHelper.displayDialogWarning(
						getActivity(),
						R.string.dialog_create_inventory_select_inventory_title,
						R.string.dialog_create_inventory_select_inventory_message);
					return;
				}

				inventoryDialogListener.onCreateInventoryPositiveClick(
					getInventoryValues(),
					isUpdate,
					selectedInventory,
					selectedAccount);
			}
		};
	}
	
	private View.OnClickListener makeCancelInventoryClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				inventoryDialogListener.onCreateInventoryNegativeClick();
			}
		};
	}

	private CompoundButton.OnCheckedChangeListener createOnlineSwitchChangedListener() {
		return new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				FlurryWrapper.logEvent("CreateInventoryOnlineToggle", "Checked", isChecked ? "True" : "False");
				// Turning on while logged out immediately unchecks the switch, which runs this
				// listener again with false and resets the online views.
				if (isChecked) {
					if (loginManager.isLoggedIn()) {
						toggleAccountSelectionView(true);
						// Passing true fills in the login default account when none has been
						// chosen yet.
						setSelectedAccount(selectedAccount, true);

						if (selectedAccount != null) {
							toggleOnlineInventoryView(true);
							// Cost and count become editable only after both an account and an
							// inventory exist.
							if(selectedInventory != null) {
								setSelectedInventory(selectedInventory);
								enableCostCountTypeTexts();
							}
						}
					}
					else {
						buttonView.setChecked(false);
						DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_login_switch_online_title, R.string.dialog_login_switch_online_message);
					}
				} else {
					setSelectedAccount(null, false);
					toggleAccountSelectionView(false);
					toggleOnlineInventoryView(false);
					disableCostCountTypeTexts();
					// Selecting an inventory may have locked the name field to the inventory's
					// name, so going offline unlocks it.
					inventoryNameEditText.setEnabled(true);
				}
			}
		};
	}

	protected View.OnClickListener onCostTypeClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The tag, not View.isEnabled, decides; while online with no inventory yet the tap
				// is ignored without a dialog.
				if (ViewHelper.getViewEnabledTag(v)) {
					costPopup.show();
				}
				else if (!isOnline()) {
					String title = getString(R.string.dialog_set_blank_online_title, getString(R.string.inventory));
					String message = getString(R.string.dialog_set_blank_online_message, getString(R.string.inventory), getString(R.string.set_cost_type));
					DialogHelper.displayDialogWarning(getActivity(), title, message);
				}
			}
		};
	}

	protected View.OnClickListener onCountTypeClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same gating as the cost row: popup when the tag is set, an explanatory dialog
				// only while offline.
				if (ViewHelper.getViewEnabledTag(v)) {
					countPopup.show();
				}
				else if (!isOnline()) {
					String title = getString(R.string.dialog_set_blank_online_title, getString(R.string.inventory));
					String message = getString(R.string.dialog_set_blank_online_message, getString(R.string.inventory), getString(R.string.set_count_type));
					DialogHelper.displayDialogWarning(getActivity(), title, message);
				}
			}
		};
	}

	/**
	 * Returns early when detached, because getActivity() is null then; the grey colour only shows
	 * state, and the tag set at the end is what the click listeners check.
	 */
	public void disableCostCountTypeTexts() {
		if (getActivity() == null) {
			return;
		}

		costTypeText.setTextColor(Color.GRAY);
		costTypeTextLabel.setTextColor(Color.GRAY);

		countTypeText.setTextColor(Color.GRAY);
		countTypeTextLabel.setTextColor(Color.GRAY);

		// Listeners are attached again on each call; the same listeners read the tag, so only the
		// tag differs between enabled and disabled.
		costTypeLayout.setOnClickListener(onCostTypeClickListener());
		countTypeLayout.setOnClickListener(onCountTypeClickListener());

		setViewTagEnabled(costTypeLayout, false);
		setViewTagEnabled(countTypeLayout, false);
	}

	public void enableCostCountTypeTexts() {
		if (getActivity() == null) {
			return;
		}

		costTypeText.setTextColor(Color.BLACK);
		costTypeTextLabel.setTextColor(Color.BLACK);

		countTypeText.setTextColor(Color.BLACK);
		countTypeTextLabel.setTextColor(Color.BLACK);

		costTypeLayout.setOnClickListener(onCostTypeClickListener());
		countTypeLayout.setOnClickListener(onCountTypeClickListener());

		setViewTagEnabled(costTypeLayout, true);
		setViewTagEnabled(countTypeLayout, true);
	}

	/**
	 * Greys or blackens the inventory row and sets the tag that createInventorySelectListener
	 * checks before opening the picker.
	 */
	public void toggleOnlineInventoryView(boolean isEnabled) {
		if (getActivity() == null) {
			return;
		}

		setViewTagEnabled(selectInventoryLayout, isEnabled);
		int color = (isEnabled) ? Color.BLACK : Color.GRAY;
		selectInventoryText.setTextColor(color);
		selectInventoryLabel.setTextColor(color);
	}

	/**
	 * Sets the tag that createAccountSelectClickListener checks before opening the account screen.
	 */
	public void toggleAccountSelectionView(boolean isEnabled) {
		if (getActivity() == null) {
			return;
		}

		setViewTagEnabled(selectAccountLayout, isEnabled);
		int color = (isEnabled) ? Color.BLACK : Color.GRAY;
		selectAccountText.setTextColor(color);
		selectAccountLabel.setTextColor(color);
	}

	public PopupMenu createCostTypeMenu(View v) {
		PopupMenu popup = new PopupMenu(getContext(), v, Gravity.END);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.cost_type_menu, popup.getMenu());
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Each item updates both the stored type and its label; an unknown id returns
				// false so the menu reports the click as unhandled.
				switch (item.getItemId()) {
					case R.id.last_cost_paid: {
						FlurryWrapper.logEvent("CostType", "Selected", "Last Cost Paid");
						setCostTypeValueAndText(CostType.LAST);
						return true;
					}

					case R.id.current_cost_paid: {
						FlurryWrapper.logEvent("CostType", "Selected", "Current");
						setCostTypeValueAndText(CostType.CURRENT);
						return true;
					}

					case R.id.none_selected: {
						FlurryWrapper.logEvent("CostType", "Selected", "None");
						// The lines that follow repeat this assignment and label update directly
						// on the field and view.
						setCostTypeValueAndText(CostType.UNASSIGNED);

						costType = CostType.UNASSIGNED;
						costTypeText.setText(costType.getDisplayValue());
						return true;
					}
					default:
						return false;
				}
			}
		});

		return popup;
	}

	public PopupMenu createCountTypeMenu(View v) {
		PopupMenu popup = new PopupMenu(getContext(), v, Gravity.END);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.count_type_menu, popup.getMenu());
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Same pattern as the cost menu, mapping each menu item to a CountType.
				switch (item.getItemId()) {
					case R.id.count_type_full: {
						FlurryWrapper.logEvent("CountType", "Selected", "Full");
						setCountTypeValueAndText(CountType.FULL);
						return true;
					}
					case R.id.count_type_partial: {
						FlurryWrapper.logEvent("CountType", "Selected", "Partial");
						setCountTypeValueAndText(CountType.PARTIAL);
						return true;
					}
					case R.id.none_selected: {
						FlurryWrapper.logEvent("CountType", "Selected", "None");
						setCountTypeValueAndText(CountType.UNASSIGNED);
						return true;
					}
					default:
						return false;
				}
			}
		});

		return popup;
	}

	/**
	 * When detached the type is not stored either, so the field and the label can never disagree.
	 */
	protected void setCostTypeValueAndText(CostType costType) {
		if (getActivity() == null) {
			return;
		}

		this.costType = costType;
		costTypeText.setText(costType.getDisplayValue());
	}

	protected void setCountTypeValueAndText(CountType countType) {
		if (getActivity() == null) {
			return;
		}

		this.countType = countType;
		countTypeText.setText(countType.getDisplayValue());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// account selection result
			case ActivityRequestConstants.ACCOUNT_SELECT_INVENTORY: {
				// The account id and number extras are read but their values are not used; only
				// the ShipTo parcel matters.
				if (resultCode == Activity.RESULT_OK) {
					data.getLongExtra("returnSelectedAccountIdKey", -1L);
					data.getStringExtra("returnSelectedAccountNumberKey");
					selectedAccount = (ShipTo) data.getParcelableExtra("returnSelectedShipToKey");
					setSelectedAccount(selectedAccount, false);
					// An inventory belongs to one account, so a new account clears the chosen
					// inventory, which also greys out cost and count again.
					selectedInventory = null;
					setSelectedInventory(null);
				}
			} break;

			// inventory selection result
			case ActivityRequestConstants.INVENTORY_SELECT_ONLINE: {
				if (resultCode == Activity.RESULT_OK) {
					 // Replaces any earlier inventory; a "Create New" entry with id -1 leaves the
					 // name field editable.
					 selectedInventory = (InventoryGetResponse) data.getParcelableExtra("selectedItem");
					 setSelectedInventory(selectedInventory);
				}
			} break;

			default: {
				super.onActivityResult(requestCode, resultCode, data);
			} break;
		}
	}

	private View.OnClickListener createAccountSelectClickListener() {
		return new View.OnClickListener() {
			/**
			 * Called when a view has been clicked.
			 *
			 * @param v The view that was clicked.
			 */
			@Override
			public void onClick(View v) {
				// A disabled tag here means offline, since the row is enabled whenever the switch
				// is turned on by a logged-in user.
				if (ViewHelper.getViewEnabledTag(v)) {
					String flurryTag = isUpdate ? "EditInventorySelectAccount" : "CreateInventorySelectAccount";

					// Login is checked again at tap time because the user may have logged out
					// after the switch was turned on.
					if(LoginManager.getInstance().isLoggedIn()) {
						FlurryWrapper.logEventOneParameter(flurryTag, "LoggedIn", "YES");

						Intent intent = new Intent(getActivity(), AccountsActivity.class);
						// The extra marks the account screen as started for a result, so it
						// returns ACCOUNT_SELECT_INVENTORY to onActivityResult.
						intent.putExtra("startedForResult", 1);
						startActivityForResult(intent, ActivityRequestConstants.ACCOUNT_SELECT_INVENTORY);
					}
					else {
						FlurryWrapper.logEventOneParameter(flurryTag, "LoggedIn", "NO");

						DialogHelper.displayDialogWarning(
							getActivity(),
							R.string.dialog_login_title,
							R.string.dialog_login_message);
					}
				}
				else if (!isOnline()) {
					String title = getString(R.string.dialog_set_blank_online_title, getString(R.string.inventory));
					String message = getString(R.string.dialog_set_blank_online_message, getString(R.string.inventory), getString(R.string.select_an_account));
					DialogHelper.displayDialogWarning(getActivity(), title, message);

					FlurryWrapper.logEvent(isUpdate ? "EditInventorySelectAccountOffline" : "CreateInventorySelectAccountOffline");
				}
			}
		};	
	}


	private View.OnClickListener createInventorySelectListener() {
		return new View.OnClickListener() {
			/**
			 * Called when a view has been clicked.
			 *
			 * @param v The view that was clicked.
			 */
			@Override
			public void onClick(View v) {
				if (ViewHelper.getViewEnabledTag(v)) {

					// The picker lists inventories of one account, so it needs an account first
					// and sends the account number as accountKey.
					if (selectedAccount != null) {
						String flurryTag = isUpdate ? "EditInventorySelectInventory" : "CreateInventorySelectInventory";
						FlurryWrapper.logEvent(flurryTag);

						Intent intent = new Intent(getActivity(), InventorySelectionActivity.class);
						intent.putExtra("accountKey", selectedAccount.getId());
						startActivityForResult(intent, ActivityRequestConstants.INVENTORY_SELECT_ONLINE);
					}
					else {
						DialogHelper.displayDialogWarning(
							getActivity(),
							R.string.dialog_create_inventory_select_account_title,
							R.string.dialog_create_inventory_select_account_message
						);
					}
				}
				else if (!isOnline()) {
					String title = getString(R.string.dialog_set_blank_online_title, getString(R.string.inventory));
					String message = getString(R.string.dialog_set_blank_online_message, getString(R.string.inventory), getString(R.string.select_inventory));
					DialogHelper.displayDialogWarning(getActivity(), title, message);

					FlurryWrapper.logEvent(isUpdate ? "EditInventorySelectInventoryOffline" : "CreateInventorySelectInventoryOffline");
				}
			}
		};	
	}

	@Override
	public void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// Tokens 19 and 14 must match those passed to startQuery in queryOnlineInventory and
		// queryOnlineAccount; results for other tokens are ignored.
		switch (token) {
			// online inventory query
			case 19: {
				if (cursor == null) {
					break;
				}

				// The query matches a single _id, but each row is handled; the last one leaves
				// selectedInventory and starts its own account query.
				while (cursor.moveToNext()) {
					InventoryGetResponse inventoryGetResponse = new InventoryGetResponse();
					inventoryGetResponse.setId(cursor.getInt(cursor.getColumnIndex("onlineId")));
					inventoryGetResponse.setInventoryName(cursor.getString(cursor.getColumnIndex("inventoryName")));
					inventoryGetResponse.setInventoryStatus(cursor.getString(cursor.getColumnIndex("inventoryStatus")));
					inventoryGetResponse.setDatabaseId(cursor.getInt(cursor.getColumnIndex("_id")));

					// Stored columns hold raw values, so findMatchingValue is used here and the
					// display form is kept in the response, matching what the menus show.
					CostType ct = CostType.findMatchingValue(cursor.getString(cursor.getColumnIndex("costType")));
					inventoryGetResponse.setCostType(ct.getDisplayValue());

					CountType cot = CountType.findMatchingValue(cursor.getString(cursor.getColumnIndex("countType")));
					inventoryGetResponse.setCountType(cot.getDisplayValue());

					selectedInventory = inventoryGetResponse;

					String accountId = cursor.getString(cursor.getColumnIndex("accountId"));

					queryOnlineAccount(accountId);
				}

				cursor.close();
			} break;

			// account query
			case 14: {
				if (cursor == null) {
					break;
				}

				// accountNo goes into both the account number and getId, which later feeds the
				// inventory picker's accountKey extra.
				while (cursor.moveToNext()) {
					ShipTo shipTo = new ShipTo();
					String accountNumber = cursor.getString(cursor.getColumnIndex("accountNo"));
					shipTo.set_UserAccountRelation_ID(cursor.getInt(cursor.getColumnIndex("_id")));
					shipTo.setId(cursor.getString(cursor.getColumnIndex("accountNo")));
					shipTo.setName(cursor.getString(cursor.getColumnIndex("name")));
					shipTo.setAlias(cursor.getString(cursor.getColumnIndex("alias")));

					// Once the user's access is confirmed, the saved account and inventory are
					// locked in place: both rows are greyed and the switch stops responding to
					// taps.
					if (loggedInUserHasAccountAccess(loginManager, accountNumber)) {
						selectedAccount = shipTo;
						setSelectedAccount(shipTo, false);
						setSelectedInventory(selectedInventory);

						toggleAccountSelectionView(false);
						toggleOnlineInventoryView(false);
						onlineSwitch.setClickable(false);
					}
					else {
						// Without access only the labels are cleared; selectedInventory keeps the
						// object built from query 19.
						setSelectedAccount(null, false);
						setSelectedInventory(null);
					}
				}

				cursor.close();
			} break;
		}
	}

	/**
	 * Only the default-account branch writes the field; callers that pass an explicit account set
	 * selectedAccount themselves.
	 */
	public void setSelectedAccount(@Nullable ShipTo shipTo, boolean setDefault) {
		if (setDefault && shipTo == null) {
			shipTo = (loginManager.getDefaultAccount() == null) ? null : loginManager.getDefaultAccount();
			this.selectedAccount = shipTo;
		}


		// A shown account always makes the inventory row usable, and no account makes it unusable.
		if (shipTo != null) {
			selectAccountText.setText(shipTo.getDisplayAccountName());
			toggleOnlineInventoryView(true);
		}
		else {
			selectAccountText.setText("Select Account");
			toggleOnlineInventoryView(false);
		}

	}

	/**
	 * Only updates labels and lock state from the argument; the caller keeps selectedInventory in
	 * sync.
	 */
	public void setSelectedInventory(InventoryGetResponse inventoryGetResponse) {
		if (inventoryGetResponse != null) {
			String inventoryName = inventoryGetResponse.getInventoryName();
			selectInventoryText.setText(inventoryName);

			enableCostCountTypeTexts();

			// An entry named "Create New" with id -1 stands for a new online inventory, so the
			// user still types its name; any other entry copies its name and locks the field.
			if("Create New".equals(inventoryName) && inventoryGetResponse.getId() == -1) {
				inventoryNameEditText.setEnabled(true);
			}
			else {
				inventoryNameEditText.setText(inventoryName);
				inventoryNameEditText.setEnabled(false);
			}
		}
		else {
			selectInventoryText.setText("Select");
			disableCostCountTypeTexts();
		}
	}

	/**
	 * Linear scan of the user's full account set by exact string match; a null account number
	 * never matches, so such an account is treated as not accessible.
	 */
	protected boolean loggedInUserHasAccountAccess(LoginManager loginManager, String accountNumber) {
		for (String myAcct: loginManager.getFullAccountSet()) {
			if (myAcct.equals(accountNumber)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Queries the account table by account number; the result arrives in onQueryComplete under
	 * token 14.
	 */
	protected void queryOnlineAccount(String accountId) {
		Log.e("account", "query initiated");
		Uri uri = EncryptedContract.Account.ACCOUNT_URI;
		String selection = "accountNo = ?";
		String[] selectionArgs = {accountId};
		asyncQueryHandler.startQuery(14,
			null, uri, ACCOUNT_PROJECTION,
			selection, selectionArgs, null);
	}

	/**
	 * Matches the value against the online inventory row _id; the result arrives in
	 * onQueryComplete under token 19.
	 */
	protected void queryOnlineInventory(long accountIdKey) {
		Log.e("inventory", "online query initiated");

		Uri uri = EncryptedContract.OnlineInventory.ONLINE_INVENTORY_URI;
		String selection = "_id = ?";
		String[] selectionArgs = {Long.toString(accountIdKey)};
		asyncQueryHandler.startQuery(19,
			null,
			uri,
			ONLINE_INVENTORY_PROJECTION,
			selection, selectionArgs, null);
	}
	
	/**
	 * Host callbacks; the positive click fires only after the name and, when online, the account
	 * and inventory have been checked.
	 */
	public interface CreateInventoryListener {
		void onCreateInventoryPositiveClick(ContentValues values, boolean isUpdate, InventoryGetResponse inventory, ShipTo account);
		
		void onCreateInventoryNegativeClick();

		void showPleaseEnterInventoryNameDialog();
	}
}
