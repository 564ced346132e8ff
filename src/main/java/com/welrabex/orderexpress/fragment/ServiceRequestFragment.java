/*
 * Runs a receiving service-request form: the user picks an account, a reason from a popup menu and
 * an invoice or container option, then fills in quantity, item, comments and contact fields.
 * Pressing send validates every field and marks each wrapper's error, then builds a
 * ReceivingServiceRequestRequest and hands it to ReceivingServiceRequestUploadService while a
 * progress dialog is shown. The outcome arrives as a local "ServiceRequest" broadcast, which
 * dismisses the dialog and shows a success or failure dialog. Form state is written to the Bundle
 * in onSaveInstanceState and read back in onCreateView, and the invoice/container choice lives
 * only as an Integer tag on attachText.
 */
package com.welrabex.orderexpress.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.PopupMenu;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.AccountsActivity;
import com.welrabex.orderexpress.activity.LoginActivity;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PatternHelper;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingServiceRequestReason;
import com.welrabex.orderexpress.network.entity.receiving.ReceivingServiceRequestRequest;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.service.ReceivingServiceRequestUploadService;
import com.welrabex.orderexpress.view.AccountSelectView;

/**
 * Acts as the query listener for its own NotifyingAsyncQueryHandler, so results of
 * queryAllReceivingItems arrive in onQueryComplete.
 */
public class ServiceRequestFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Bundle key under which errorState is saved and restored across recreation.
     */
    public static final String ERROR_STATE = "ErrorState";
    LoginManager loginManager;
    SharedPreferencesManager preferencesManager;

    /**
     * Projection for the receiving item query; onQueryComplete closes the cursor without reading
     * these columns.
     */
    public static final String[] RECEIVING_ITEM_PROJECTION_COLUMNS = {
            "accountID",
            "shipmentID",
            "containerID",
            "containerLineID",
            "item",
            "invoiceNumber"
    };

    /**
     * Non-null only between onResume and onPause, so queryAllReceivingItems may only run while the
     * fragment is resumed.
     */
    NotifyingAsyncQueryHandler asyncQueryHandler;
    /**
     * Holds the last progress dialog shown; stopLoadingInterstitial dismisses it but does not
     * clear the field.
     */
    protected Dialog progressDialog;

    AccountSelectView selectAccountLayout;
    TextInputLayout selectAccountLayoutWrapper;

    TextView selectReasonLabel;
    TextView selectReasonText;
    TextInputLayout selectReasonWrapper;

    TextInputLayout quantityTextWrapper;
    EditText quantityEditText;

    TextView attachLabel;
    TextView attachText;
    TextInputLayout attachLabelWrapper;
    TextInputLayout attachEntryTextWrapper;
    EditText attachEntryEditText;

    TextInputLayout itemEntryTextWrapper;
    EditText itemEntryEditText;

    TextInputLayout commentsTextWrapper;
    EditText commentsEditText;

    TextInputLayout nameTextWrapper;
    EditText nameEditText;

    TextInputLayout phoneNumberTextWrapper;
    EditText phoneNumberEntry;

    TextInputLayout phoneNumberExtensionTextWrapper;
    EditText phoneNumberExtensionEntry;

    TextInputLayout emailTextWrapper;
    EditText emailEntry;

    ReceivingServiceRequestReceiver receivingServiceRequestReceiver;

    Button sendButton;

    ShipTo selectedAccount;
    ReceivingServiceRequestReason reason; //can be null at times for "Select A Reason"
    /**
     * Set from the result of the last validation pass, so it is true when every check passed and
     * false before any check has run.
     */
    boolean errorState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }
    }

    /**
     * Maps each reason menu id to a ReceivingServiceRequestReason and refreshes the label; the
     * "select a reason" entry sets reason to null, which brings the prompt back and makes
     * validation fail. Unknown ids return false so the click is not consumed.
     */
    protected PopupMenu.OnMenuItemClickListener onMenuItemReasonClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.receiving_service_reason_damaged_product:
                    reason = ReceivingServiceRequestReason.DAMAGED_PRODUCT;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_mispick:
                    reason = ReceivingServiceRequestReason.MIS_PICK;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_missing_container:
                    reason = ReceivingServiceRequestReason.MISSING_CONTAINER;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_other:
                    reason = ReceivingServiceRequestReason.OTHER;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_outdated_product:
                    reason = ReceivingServiceRequestReason.OUTDATED_PRODUCT;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_overage:
                    reason = ReceivingServiceRequestReason.OVERAGE;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_select_a_reason:
                    reason = null;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_short:
                    reason = ReceivingServiceRequestReason.SHORT;
                    setReasonTextFromEnum();
                    return true;
                case R.id.receiving_service_reason_wrong_container:
                    reason = ReceivingServiceRequestReason.WRONG_CONTAINER;
                    setReasonTextFromEnum();
                    return true;
            }
            return false;
        }
    };

    /**
     * Uses the same numbering as setAttachToTextSelector: 0 for the prompt, 1 for invoice, 2 for
     * container.
     */
    protected PopupMenu.OnMenuItemClickListener onMenuItemAttachClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.receiving_service_select_an_option:
                    setAttachToTextSelector(0);
                    return true;

                case R.id.receiving_service_invoice_text:
                    setAttachToTextSelector(1);
                    return true;

                case R.id.receiving_service_container_text:
                    setAttachToTextSelector(2);
                    return true;
            }
            return false;
        }
    };

    protected View.OnClickListener onSendClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            grabValuesFromViewAndStartServiceRequestUpload();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and not attached; the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_service_request, null, false);

        selectAccountLayout = (AccountSelectView) view.findViewById(R.id.select_account_layout);
        selectAccountLayout.setOnClickListener(createSelectAccountClickListener());
        selectAccountLayoutWrapper = (TextInputLayout) view.findViewById(R.id.account_error_display_wrapper);
        selectReasonLabel = (TextView) view.findViewById(R.id.receiving_service_reason_label);

        selectReasonText = (TextView) view.findViewById(R.id.receiving_service_reason_text);
        selectReasonText.setOnClickListener(createSelectReasonClickListener());
        selectReasonWrapper = (TextInputLayout) view.findViewById(R.id.reason_error_display_wrapper);
        quantityTextWrapper = (TextInputLayout) view.findViewById(R.id.quantity_text_wrapper);
        quantityEditText = (TextInputEditText) view.findViewById(R.id.receiving_service_quantity_text);
        attachLabel = (TextView) view.findViewById(R.id.receiving_service_attach_label);
        attachText = (TextView) view.findViewById(R.id.receiving_service_attach_text);
        attachText.setOnClickListener(createSelectAttachClickListener());
        attachLabelWrapper = (TextInputLayout) view.findViewById(R.id.attach_error_display_wrapper);
        attachEntryTextWrapper = (TextInputLayout) view.findViewById(R.id.attach_entry_text_wrapper);
        attachEntryEditText = (TextInputEditText) view.findViewById(R.id.receiving_service_attach_entry);
        // Must run after attachText and attachEntryTextWrapper are found, because it uses both,
        // and before anything reads the tag, since getContainerOrInvoiceTag unboxes it.
        setAttachToTextSelector(0);
        itemEntryTextWrapper = (TextInputLayout) view.findViewById(R.id.item_entry_text_wrapper);
        itemEntryEditText = (TextInputEditText) view.findViewById(R.id.receiving_service_item_entry);
        commentsTextWrapper = (TextInputLayout) view.findViewById(R.id.comments_text_wrapper);
        commentsEditText = (TextInputEditText) view.findViewById(R.id.comments_edittext);
        nameTextWrapper = (TextInputLayout) view.findViewById(R.id.name_text_wrapper);
        nameEditText = (TextInputEditText) view.findViewById(R.id.receiving_service_name_entry);
        phoneNumberTextWrapper = (TextInputLayout) view.findViewById(R.id.phone_text_wrapper);
        phoneNumberEntry = (TextInputEditText) view.findViewById(R.id.receiving_service_phone_entry);
        // Formats digits as they are typed; the formatting characters are stripped again before
        // upload.
        phoneNumberEntry.addTextChangedListener(getPhoneNumberTextWatcher());
        phoneNumberExtensionTextWrapper = (TextInputLayout) view.findViewById(R.id.phone_extension_text_wrapper);
        phoneNumberExtensionEntry = (TextInputEditText) view.findViewById(R.id.receiving_service_phone_extension_entry);
        emailTextWrapper = (TextInputLayout) view.findViewById(R.id.email_text_wrapper);
        emailEntry = (TextInputEditText) view.findViewById(R.id.receiving_service_email_entry);
        sendButton = (Button) view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(onSendClicked);

        // Restores the form from the keys written in onSaveInstanceState; every setter here runs
        // after the views above exist, so the order of lookup and restore matters.
        if (savedInstanceState != null) {
            //restore settings

            selectedAccount = savedInstanceState.getParcelable("SavedSelectedAccount");
            setAccountInfoInView(selectedAccount);

            // -1 is the value onSaveInstanceState writes when no reason was chosen, and is also
            // the fallback when the key is missing.
            reason = ReceivingServiceRequestReason.getReason(savedInstanceState.getInt("SavedSelectedReason", -1));
            setReasonTextFromEnum();

            quantityEditText.setText(savedInstanceState.getString("SavedSelectedQuantity"));

            // Falls back to 0 so the attach prompt shows, and the tag is set again either way.
            setAttachToTextSelector(savedInstanceState.getInt("SavedSelectedAttach", 0));

            attachEntryEditText.setText(savedInstanceState.getString("SavedSelectedEntry"));

            itemEntryEditText.setText(savedInstanceState.getString("SavedSelectedItem"));

            commentsEditText.setText(savedInstanceState.getString("SavedSelectedComments"));
            nameEditText.setText(savedInstanceState.getString("SavedSelectedName"));
            phoneNumberEntry.setText(savedInstanceState.getString("SavedSelectedPhone"));
            phoneNumberExtensionEntry.setText(savedInstanceState.getString("SavedSelectedPhoneExt"));

            emailEntry.setText(savedInstanceState.getString("SavedSelectedEmail"));
            // Keeps the current value when the key is absent.
            errorState = savedInstanceState.getBoolean(ServiceRequestFragment.ERROR_STATE, errorState);
            Log.d("ServiceRequestFrag", "onRestoreInstanceState called");
        }

        return view;
    }

    /**
     * The handler is created only while the fragment is resumed and released in onPause. The
     * receiver stays registered until onDestroy, so a broadcast that arrives while the fragment
     * is paused is still received.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A fresh handler is created on each resume because onPause drops it.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }

        // The null check keeps the receiver from being registered twice across repeated resumes;
        // it is removed only in onDestroy.
        if (receivingServiceRequestReceiver == null) {
            receivingServiceRequestReceiver = new ReceivingServiceRequestReceiver();
            IntentFilter broadcastFilter = new IntentFilter("ServiceRequest");
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(receivingServiceRequestReceiver, broadcastFilter);
        }
        // Runs after the handler is created, because the query goes through it.
        queryAllReceivingItems();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Dropping the handler means queryAllReceivingItems must not be called again until the
        // next onResume.
        asyncQueryHandler = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receivingServiceRequestReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(receivingServiceRequestReceiver);
            receivingServiceRequestReceiver = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putParcelable("SavedSelectedAccount", selectedAccount);
        // The reason is stored as its int value, or -1 for none, which getReason reads back on
        // restore.
        outState.putInt("SavedSelectedReason", reason == null ? -1 : reason.getValue());
        outState.putString("SavedSelectedQuantity", quantityEditText.getText().toString());
        // Saves the raw tag, so a restored form shows the same invoice or container choice.
        outState.putInt("SavedSelectedAttach", getContainerOrInvoiceTag());
        outState.putString("SavedSelectedEntry", attachEntryEditText.getText().toString());
        outState.putString("SavedSelectedItem", itemEntryEditText.getText().toString());
        outState.putString("SavedSelectedComments", commentsEditText.getText().toString());
        outState.putString("SavedSelectedName", nameEditText.getText().toString());
        outState.putString("SavedSelectedPhone", phoneNumberEntry.getText().toString());
        outState.putString("SavedSelectedPhoneExt", phoneNumberExtensionEntry.getText().toString());
        outState.putString("SavedSelectedEmail", emailEntry.getText().toString());
        outState.putBoolean(ServiceRequestFragment.ERROR_STATE, errorState);

        if (errorState) //restore displaying error
        {
            // Re-running validation sets each wrapper's error again and recomputes errorState
            // after the old value has already been written to the Bundle.
            checkForNoErrorInViewsForSendingServiceRequest();
        }
        Log.d("ServiceRequestFrag", "onSaveInstanceState called");

        super.onSaveInstanceState(outState);
    }

    protected TextWatcher getPhoneNumberTextWatcher() {
        TextWatcher phoneNumberTextWatcher;
        // From Lollipop on, the watcher is built for US formatting; older releases use the
        // constructor that takes the country from the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            phoneNumberTextWatcher = new PhoneNumberFormattingTextWatcher("US");
        } else {
            phoneNumberTextWatcher = new PhoneNumberFormattingTextWatcher();
        }
        return phoneNumberTextWatcher;
    }

    protected View.OnClickListener createSelectReasonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonPopup(v);
            }
        };
    }

    protected void setReasonTextFromEnum() {
        // a null reason shows the "Select A Reason" prompt
        selectReasonText.setText(reason == null ? "Select A Reason" : reason.getDisplayValue());
    }

    protected void setAttachToTextSelector(int textSelector) {
        //receiving_service_select_an_option  : line 0
        //receiving_service_invoice_text : line 1
        //receiving_service_container_text : line 2
        int textFromId = R.string.receiving_service_invoice_or_container_text;
        int attachFromId = R.string.receiving_service_select_an_option;
        // Any value other than 1 or 2 keeps the prompt text and the combined hint but is still
        // stored as the tag, for example 5 gives the prompt text and tag 5, which validation then
        // rejects through its default branch.
        if (textSelector == 1) {  // invoice
            textFromId = R.string.receiving_service_invoice_text;
            attachFromId = R.string.receiving_service_invoice_text;
        } else if (textSelector == 2) { // container
            textFromId = R.string.receiving_service_container_text;
            attachFromId = R.string.receiving_service_container_text;
        }

        // The tag is the only record of the attach choice and is read by saving, validation and
        // request building.
        attachText.setTag(R.id.receiving_container_id, textSelector);  //setup tag for get
        attachText.setText(attachFromId);  //update text on View
        attachEntryTextWrapper.setHint(getString(textFromId));
    }

    protected int getContainerOrInvoiceTag() {
        // Unboxes the tag, so calling this before setAttachToTextSelector has run would throw a
        // NullPointerException.
        return (Integer) attachText.getTag(R.id.receiving_container_id);
    }

    public void showReasonPopup(View v) {
        // A new popup is built on each click and anchored to the tapped view.
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.service_request_reason_actions, popup.getMenu());
        popup.setOnMenuItemClickListener(onMenuItemReasonClickListener);
        popup.show();
    }

    public void showAttachPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.service_request_attach_actions, popup.getMenu());
        popup.setOnMenuItemClickListener(onMenuItemAttachClickListener);
        popup.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are handled the same way, since the login route also returns a chosen
        // ShipTo.
        if (requestCode == ActivityRequestConstants.ACCOUNT_SELECT_RECEIVING || requestCode == ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT) {
            // Any other result code, such as a cancel, leaves the previous account in place.
            if (resultCode == AccountsActivity.RESULT_OK) {
                // This local shadows the field; setAccountInfoInView is what updates the field.
                ShipTo selectedAccount = (ShipTo) data.getParcelableExtra("returnSelectedShipToKey");

                setAccountInfoInView(selectedAccount);
                Log.d("ServiceRequestFragment", "account selected: " + selectedAccount);
            }
        }
    }

    protected View.OnClickListener createSelectAttachClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAttachPopup(v);
            }
        };
    }

    /**
     * Updates the field and the view together, so validation and saved state see the same account
     * that is displayed.
     */
    protected void setAccountInfoInView(ShipTo shipTo) {
        selectedAccount = shipTo;
        selectAccountLayout.setAccountName(shipTo);
    }

    /**
     * Logged-in users go straight to AccountsActivity; others are sent to LoginActivity with a
     * different "startedForResult" value and request code, and the analytics event is logged only
     * on the logged-in branch.
     */
    protected View.OnClickListener createSelectAccountClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginManager.isLoggedIn()) {
                    FlurryWrapper.logEventOneParameter("ServiceRequestAccountSelect", "LoggedIn", "YES");
                    Intent intent = new Intent(getActivity(), AccountsActivity.class);
                    intent.putExtra("startedForResult", 1);
                    startActivityForResult(intent, ActivityRequestConstants.ACCOUNT_SELECT_RECEIVING);
                } else {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    loginIntent.putExtra("startedForResult", 3);
                    startActivityForResult(loginIntent, ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT);
                }
            }
        };
    }

    protected void queryAllReceivingItems() {
        // Token 2 and a null cookie, with no selection or sort order, so every item row is
        // queried.
        asyncQueryHandler.startQuery(
                2,
                null, ReceivingContract.ItemEntry.ITEM_URI,
                RECEIVING_ITEM_PROJECTION_COLUMNS,
                null, null, null
        );
    }

    protected void grabValuesFromViewAndStartServiceRequestUpload() {
        // Login is checked before validation, so a logged-out user sees only the login warning and
        // no field errors.
        if (loginManager.isLoggedIn()) {

            if (checkForNoErrorInViewsForSendingServiceRequest()) {

                ReceivingServiceRequestRequest request = new ReceivingServiceRequestRequest();

                String attachEntryTag = attachEntryEditText.getText().toString();

                // The attach entry is sent only when the reason needs it; tag 2 sets a container
                // number and any other tag, in practice 1 after validation, sets an invoice
                // number.
                if (reason.isInvoiceOrContainerRequired()) {  //reason is set once the checks pass
                    if (getContainerOrInvoiceTag() == 2) // container selected
                        request.setContainerNumber(attachEntryTag);
                    else   // otherwise treated as an invoice number
                        request.setInvoiceNumber(attachEntryTag);
                }

                // The account's id is sent in the account name field.
                request.setAccountName(selectedAccount == null ? null : selectedAccount.getId());
                request.setCommentText(commentsEditText.getText().toString());
                request.setContainerLineNumber(null);
                request.setCustomerContactEmail(emailEntry.getText().toString());
                request.setCustomerContactName(nameEditText.getText().toString());
                // Only digits are sent, for example "(555) 123-4567" becomes "5551234567".
                request.setCustomerContactPhone(PatternHelper.stripAllNonDigits(phoneNumberEntry.getText().toString()));
                request.setCustomerContactExtension(phoneNumberExtensionEntry.getText().toString());

                // The item is reduced to its digits as well, for example "AB-123" becomes "123".
                request.setProduct(PatternHelper.stripAllNonDigits(itemEntryEditText.getText().toString()));
                request.setProductDescription(null);

                // Parsed the same way as in validation, so empty text becomes a null quantity, for
                // example "" gives null and "12" gives 12.
                String quantityStr = quantityEditText.getText().toString();
                Integer quantity;
                try {
                    quantity = Integer.parseInt(quantityStr);
                } catch (NumberFormatException e) {
                    quantity = null;
                }
                request.setQuantity(quantity);

                // The reason goes out as the string form of its int value.
                request.setReason(reason != null ? Integer.toString(reason.getValue()) : null);
                String username = loginManager.getUsername();

                // The same username fills both the requester name and the user id.
                request.setServiceRequestUserName(username);
                request.setUserId(username);

                serviceRequestStartUpload(request);
            }

        } else {
            DialogHelper.createDialogWarningOneButtonOkay(
                    getActivity(),
                    R.string.login_title,
                    R.string.dialog_login_upload_receiving_message,
                    null
            ).show();
        }
    }

    /**
     * Every check runs even after one fails, using &= instead of an early return, so all wrappers
     * show their errors in a single pass; each wrapper always gets its message and setErrorEnabled
     * decides whether it shows.
     */
    protected boolean checkForNoErrorInViewsForSendingServiceRequest() {
        boolean noErrorsFound;

        //account check
        noErrorsFound = (selectedAccount != null);
        selectAccountLayoutWrapper.setError(getString(R.string.receiving_service_request_account_error));
        selectAccountLayoutWrapper.setErrorEnabled(!noErrorsFound);

        //reason check
        boolean aReasonHasBeenSelected = (reason != null);
        noErrorsFound &= aReasonHasBeenSelected;

        selectReasonWrapper.setError(getString(R.string.receiving_service_request_reason_error));
        selectReasonWrapper.setErrorEnabled(!aReasonHasBeenSelected);

        //quantity edit
        String quantityStr = quantityEditText.getText().toString();
        Integer quantity;
        try {
            quantity = Integer.parseInt(quantityStr);
        } catch (NumberFormatException e) {
            quantity = null;
        }
        // Quantity is optional: empty text parses to null and passes, while 0 or 10000 fail the 1
        // to 9999 range.
        boolean quantityEntryGood = (quantity == null || (quantity >= 1 && quantity <= 9999));
        noErrorsFound &= quantityEntryGood;
        quantityTextWrapper.setError(getString(R.string.receiving_service_request_quantity_error));
        quantityTextWrapper.setErrorEnabled(!quantityEntryGood);


        //attach selector and attach entry text
        boolean reasonDemandsAttachEntryAnswers = (reason != null && reason.isInvoiceOrContainerRequired());

        if (reasonDemandsAttachEntryAnswers) {
            // just look at the tag info expect 1 or 2
            int tag = getContainerOrInvoiceTag();
            boolean attachSelectionGood;
            switch (tag) {
                case 1:  //invoice
                case 2:  //container
                    attachSelectionGood = true;
                    break;

                case 0:
                default:
                    attachSelectionGood = false;
            }

            noErrorsFound &= attachSelectionGood;

            attachLabelWrapper.setError(getString(R.string.receiving_service_request_option_error));
            attachLabelWrapper.setErrorEnabled(!(attachSelectionGood));

            // The entry text is checked only once a valid option is chosen, so a missing option
            // reports only the option error.
            if (attachSelectionGood) {
                String afterOptionSpinnerQuestionAttachThing = attachEntryEditText.getText().toString();
                boolean afterOptionSpinnerEntryGood = !TextUtils.isEmpty(afterOptionSpinnerQuestionAttachThing);
                noErrorsFound &= afterOptionSpinnerEntryGood;
                attachEntryTextWrapper.setError(
                        getString(R.string.receiving_service_request_container_empty_error)
                );
                attachEntryTextWrapper.setErrorEnabled(!afterOptionSpinnerEntryGood);
            }
        }

        String item = itemEntryEditText.getText().toString();
        // The item is optional only when a reason is set and does not require a product; with no
        // reason it is required.
        boolean itemEntryGood = (reason != null && !reason.isProductRequired())
                || !TextUtils.isEmpty(item);
        noErrorsFound &= itemEntryGood;
        itemEntryTextWrapper.setError(getString(R.string.receiving_service_request_product_error));
        itemEntryTextWrapper.setErrorEnabled(!itemEntryGood);

        String comments = commentsEditText.getText().toString();
        boolean commentsEntryGood = !TextUtils.isEmpty(comments);
        noErrorsFound &= commentsEntryGood;
        commentsTextWrapper.setError(getString(R.string.receiving_service_request_comments_error));
        commentsTextWrapper.setErrorEnabled(!commentsEntryGood);

        String name = nameEditText.getText().toString();
        boolean nameEntryGood = !TextUtils.isEmpty(name);
        noErrorsFound &= nameEntryGood;
        nameTextWrapper.setError(getString(R.string.receiving_service_request_name_error));
        nameTextWrapper.setErrorEnabled(!nameEntryGood);

        String phone = phoneNumberEntry.getText().toString();
        // The phone must be non-empty and pass PatternHelper.phoneNumberMinimumLength with 10 as
        // the minimum.
        boolean phoneEntryGood = !TextUtils.isEmpty(phone) && PatternHelper.phoneNumberMinimumLength(phone, 10);
        noErrorsFound &= phoneEntryGood;
        phoneNumberTextWrapper.setError(getString(R.string.receiving_service_request_phone_error));
        phoneNumberTextWrapper.setErrorEnabled(!phoneEntryGood);


        String email = emailEntry.getText().toString();
        // The whole address must match ANY_EMAIL_PATTERN, since matches() tests the full string.
        boolean emailEntryGood = !TextUtils.isEmpty(email) &&
                PatternHelper.ANY_EMAIL_PATTERN.matcher(email).matches();
        noErrorsFound &= emailEntryGood;
        emailTextWrapper.setError(getString(R.string.receiving_service_request_email_error));
        emailTextWrapper.setErrorEnabled(!emailEntryGood);

        // Stored so onSaveInstanceState can save it and decide whether to re-run validation.
        errorState = noErrorsFound;
        return noErrorsFound;
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The result is not used here; the cursor is only closed so it is released.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * A non-static inner class, so it forwards each broadcast to this fragment's receiveBroadcast.
     */
    public class ReceivingServiceRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            receiveBroadcast(intent);
        }
    }

    private void startLoadingInterstitial() {
        //make sure that we are ready for the interstitial
        if (!getActivity().isFinishing()) {
            progressDialog = PleaseWaitProgressDialog.show(getActivity());
        }
    }

    protected void serviceRequestStartUpload(ReceivingServiceRequestRequest request) {
        // The dialog is shown before the service starts, and receiveBroadcast dismisses it when
        // the result arrives.
        startLoadingInterstitial();

        ReceivingServiceRequestUploadService.
                startReceivingServiceRequestUploadService(
                        getActivity(),
                        request
                );
    }

    private void stopLoadingInterstitial() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Passed only with the success dialog, so pressing OK after a successful upload finishes the
     * host activity.
     */
    DialogInterface.OnClickListener onOkayClicked = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getActivity().finish();
        }
    };

    public void receiveBroadcast(Intent intent) {
        // Repeats the action check the IntentFilter already made, and also ignores a null intent.
        if (intent != null && "ServiceRequest".equals(intent.getAction())) {
            stopLoadingInterstitial();
            // A missing status extra defaults to 0 and is therefore treated as a failure; the
            // failure dialog has no listener, so the form stays open and can be sent again.
            if (intent.getIntExtra("ReceivingDownloadServiceStatus", 0) == 0) { //  0 == failure
                //just say that you got an error
                DialogHelper.createDialogWarningOneButtonOkay(
                        getActivity(),
                        R.string.dialog_unexpected_error_title,
                        R.string.dialog_receiving_upload_generic_failure_message,
                        null
                ).show();
            } else {
                DialogHelper.createDialogWarningOneButtonOkay(
                        getActivity(),
                        R.string.dialog_upload_success_title,
                        R.string.dialog_receiving_upload_success_message,
                        onOkayClicked
                ).show();
            }
        }
    }
}
