/*
 * Collects an order's name, memo and ship-to account in an alert dialog, for a new order, an
 * edited order, or a new order made during a move/copy multi-select flow. onAttach reads the
 * arguments, resolves the ShipTo, picks a request code and binds the host to the listener for the
 * active flow. onCreateDialog builds the views, restores saved state and calls setValuesForView,
 * which shows the account and wires the account selector. The selector either starts
 * AccountsActivity for a result, handled in onActivityResult, or hands the order to the host.
 * getOrder packs the current fields into ContentValues for the callbacks that take an order.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.AccountsActivity;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PatternHelper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.view.MultiSelectHelper;

import java.lang.ref.WeakReference;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class CreateOrderDialogFragment extends BaseMemoryWatchingSupportDialogFragment {


    /**
     * Request codes for AccountsActivity, also kept in dialogTypeForAccount; onActivityResult
     * handles all three the same way.
     */
    private static final int REQUEST_ORDER_ACCOUNT_MULTI_SELECT = 1;
    private static final int REQUEST_ORDER_ACCOUNT_EDIT_ORDER = 2;
    private static final int REQUEST_ORDER_ACCOUNT_NEW_ORDER = 3;
    @NonNull
    public static final String UPDATE_ORDER_FLAG = "updateOrderFlag";
    /**
     * One shared length limit, used as the second filter on both the name and memo fields.
     */
    public static final InputFilter.LengthFilter poInputLengthFilter = PatternHelper.ORDER_INPUT_LENGTH_FILTER;

    @NonNull private EditText orderNameEditText;
    @NonNull private EditText orderMemoEditText;
    /**
     * Host callback for the plain create/edit flow, bound in onAttach and cleared in onDetach;
     * whether it is non-null decides how the positive and negative buttons behave.
     */
    @Nullable private CreateOrderDialogListener dialogListener;
    /**
     * Host callback used only when a "selectionIype" argument is present, i.e. during the
     * multi-select flow.
     */
    @Nullable private MultiSelectHelper.CreateOrderSelectListener multiSelectCreateOrderDialogListener;
    @NonNull private TextView orderAccountText;
    @NonNull private View orderAccountSelector;

    /**
     * After a restore in onCreateDialog this is replaced by the saved copy, with the current name
     * and memo written into it.
     */
    @Nullable private Bundle arguments;
    /**
     * Chosen in onAttach: multi-select wins over edit, and edit over new; it stays 0 if there are
     * no arguments.
     */
    int dialogTypeForAccount;
    boolean isUpdate;

    LoginManager loginManager;

    /**
     * A non-null value marks the multi-select flow everywhere in this class.
     */
    String selectionType;
    /**
     * The account the order belongs to; its id becomes "accountId" in getOrder.
     */
    ShipTo shipTo;

    /**
     * Separate filter instances for the name and memo fields.
     */
    public InputFilter SpecialCharFilterName = PatternHelper.createNameRemoveNonAlphaNumericSpaceDashSpecialFilter();
    public InputFilter SpecialCharFilterMemo = PatternHelper.createNameRemoveNonAlphaNumericSpaceDashSpecialFilter();

    /**
     * onAttach overwrites this with the host whenever no selection type is given.
     */
    public void setDialogListener(@Nullable final CreateOrderDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        arguments = getArguments();
        if (loginManager == null){
            loginManager = LoginManager.getInstance();
        }

        if (arguments != null) {
            isUpdate = arguments.getBoolean(UPDATE_ORDER_FLAG);

            String accountId = arguments.getString("accountId");
            // A parcelled ShipTo takes priority; only when it is absent is the plain account id
            // resolved through the login manager's group access.
            shipTo = arguments.getParcelable("returnSelectedShipToKey");
            if (shipTo == null && !TextUtils.isEmpty(accountId)){
                shipTo = loginManager.getShipToWithSameAccountIdNumberFromGroupAccess(accountId);
            }

            selectionType = getArguments().getString("selectionIype");
            // Example: a selection type present together with the update flag still gives
            // REQUEST_ORDER_ACCOUNT_MULTI_SELECT (1).
            if (selectionType != null){
                dialogTypeForAccount = REQUEST_ORDER_ACCOUNT_MULTI_SELECT;
            }else if(isUpdate){
                dialogTypeForAccount = REQUEST_ORDER_ACCOUNT_EDIT_ORDER;
            }else{
                dialogTypeForAccount = REQUEST_ORDER_ACCOUNT_NEW_ORDER;
            }
        }

        // The host context must implement the interface for the active flow, or attaching fails
        // with a ClassCastException that names it.
        if(arguments != null && selectionType != null) {
            try {
                multiSelectCreateOrderDialogListener = (MultiSelectHelper.CreateOrderSelectListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement SelectOrderDialogListener");
            }
        }else {
            try {
                dialogListener = (CreateOrderDialogFragment.CreateOrderDialogListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement CreateOrderDialog");
            }
        }

        FlurryWrapper.logEvent("CreateEditOrder", "CreateOrEdit", isUpdate ? "Update" : "Create");
    }

    @Override public void onDetach() {
        super.onDetach();
        // Dropping both host references keeps the fragment from holding the activity once
        // detached.
        multiSelectCreateOrderDialogListener = null;
        dialogListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View fragmentView = getActivity().getLayoutInflater().inflate(R.layout.create_order_dialog, null);

        orderNameEditText = (EditText) fragmentView.findViewById(R.id.order_po_name_input);
        orderMemoEditText = (EditText) fragmentView.findViewById(R.id.order_po_memo_input);
        orderAccountText = (TextView) fragmentView.findViewById(R.id.order_account_text);
        orderAccountSelector = fragmentView.findViewById(R.id.order_account_selector);

        // Saved state overrides what onAttach took from the arguments. The restored name and memo
        // are also written into arguments, so the edit branch below fills the fields with the
        // restored text and not the original values.
        if(savedInstanceState != null){
            isUpdate = savedInstanceState.getBoolean(UPDATE_ORDER_FLAG, false);
            dialogTypeForAccount = savedInstanceState.getInt("dialogTypeOrderCreate", REQUEST_ORDER_ACCOUNT_NEW_ORDER);
            String orderName = savedInstanceState.getString("dialogOrderName");
            String orderMemo = savedInstanceState.getString("dialogOrderMemo");

            selectionType = savedInstanceState.getString("selectionIype");
            shipTo = savedInstanceState.getParcelable("returnSelectedShipToKey");

            arguments =savedInstanceState.getParcelable("originalBundleArguments");
            if (arguments == null){
                arguments = new Bundle();
            }
            arguments.putString("name", orderName);
            arguments.putString("memo", orderMemo);
            orderNameEditText.setText(arguments.getString("name"));
            orderMemoEditText.setText(arguments.getString("memo"));

        }

        final int title;
        final int positiveButton;
        if (isUpdate) {
            title = R.string.update_order_title;
            positiveButton = R.string.button_save;
            orderNameEditText.setText(arguments.getString("name"));
            orderMemoEditText.setText(arguments.getString("memo"));
        } else {
            title = R.string.create_order_title;
            positiveButton = R.string.button_create;
        }

        // The ShipTo's id is passed on only when both its id and name are non-empty; otherwise the
        // empty string lets setValuesForView fall back to the default account for a new order.
        String accountIdLocal = "";
        if (shipTo != null && !TextUtils.isEmpty(shipTo.getId()) && !TextUtils.isEmpty(shipTo.getName())){
            accountIdLocal = shipTo.getId();
        }

        setValuesForView(accountIdLocal);

        orderNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Runs on gaining and on losing focus, stripping disallowed characters each time;
                // on gaining focus with no keyboard showing, it posts a request to show it.
                removeSpecialCharactersName(view);
                if(b && !keyboardVisible()) {
                    orderNameEditText.post(new KeyboardShowingRunnable(orderNameEditText));
                }
            }

        });
        orderMemoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                removeSpecialCharactersMemo(view);
            }

        });
        // Filters run in array order, so the length limit applies to text that has already been
        // filtered.
        orderNameEditText.setFilters(getPoNameFieldFilters());
        orderMemoEditText.setFilters(getPoMemoFieldFilters());
        orderNameEditText.setLongClickable(false);


        // The positive button gets no builder listener here, because an AlertDialog closes itself
        // after a builder listener runs; the View listener attached in onShowListener leaves
        // closing to the host, which receives the DialogInterface.
        builder.setTitle(title)
                .setPositiveButton(positiveButton, null) //set in onShowListener
                .setNegativeButton(R.string.button_cancel, createNegativeClickListener())
                .setView(fragmentView);

        final Dialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final AlertDialog alertDialog = (AlertDialog) dialogInterface;
                final Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(createPositiveViewClickListener(dialogInterface));

            }
        });

        // Sends dismissal to this fragment's onDismiss, which hides the keyboard.
        dialog.setOnDismissListener(this);

        return dialog;
    }

    @Override
    public void onResume(){
        super.onResume();
        // The field is null until onCreateDialog has run, hence the check.
        if(orderNameEditText != null && !keyboardVisible()) {
            orderNameEditText.post(new KeyboardShowingRunnable(orderNameEditText));
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        clearFocus();
    }



    protected void clearFocus() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            getActivity().getCurrentFocus().clearFocus();
        }
    }

    /**
     * Returns false when the fragment has no activity.
     */
    protected boolean keyboardVisible() {
        return getActivity() != null && KeyboardVisibilityEvent.isKeyboardVisible(getActivity());
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (keyboardVisible()) {
            hideKeyboard();
        }
    }

    /**
     * Each lookup that yields null ends quietly. HIDE_IMPLICIT_ONLY hides the keyboard only if it
     * was shown implicitly, as KeyboardShowingRunnable does with SHOW_IMPLICIT.
     */
    protected void hideKeyboard() {
        final Activity activity = getActivity();
        if (activity == null) return;
        final Context appContext = activity.getApplicationContext();
        if (appContext == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        final View view = activity.findViewById(android.R.id.content);
        final View root = view == null? null: view.getRootView();
        if (root == null) return;
        final IBinder rootWindowToken = root.getWindowToken();
        if (rootWindowToken == null) return;
        inputMethodManager.hideSoftInputFromWindow(rootWindowToken, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Name and memo come from the live fields; the keys written here are the ones onCreateDialog
     * reads back.
     */
    @Override
    public void onSaveInstanceState(@Nullable final Bundle outState){
        outState.putBoolean(UPDATE_ORDER_FLAG, isUpdate);
        outState.putInt("dialogTypeOrderCreate", dialogTypeForAccount);
        outState.putString("dialogOrderName", orderNameEditText.getText().toString());
        outState.putString("dialogOrderMemo", orderMemoEditText.getText().toString());
        outState.putString("selectionIype", selectionType);
        outState.putParcelable("returnSelectedShipToKey", shipTo);
        outState.putParcelable("originalBundleArguments", arguments);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the account for the given id (or the default account for a new order when none is given)
     * and wires up the account selector.
     */
    void setValuesForView(@Nullable final String accountId) {
        // When logged in, a new order with no account id uses the default account. shipTo is then
        // looked up again from the id through group access, so it becomes null if that lookup
        // fails, and the label keeps its old text. When logged out, shipTo and the label are left
        // as they are.
        if(getActivity() == null){
            return;
        }

        String accountIdToUse = accountId;
        if (loginManager.isLoggedIn()){
            if (TextUtils.isEmpty(accountIdToUse) && !isUpdate){
                shipTo = loginManager.getDefaultAccount();
                accountIdToUse = shipTo == null? null: shipTo.getId();
            }
            shipTo = loginManager.getShipToWithSameAccountIdNumberFromGroupAccess(accountIdToUse);
            if (shipTo != null){
                orderAccountText.setText(shipTo.getDisplayAccountName());
            }
        }
        // The selector listener is rebuilt on every call, so it follows the current selection type
        // and request code.
        orderAccountSelector.setOnClickListener(createAccountSelectClickListener(selectionType, getOrder(), dialogTypeForAccount));
    }

    /**
     * The listener is chosen when the dialog is shown. With a create/edit host, it reports the
     * order and the update flag read from arguments when the listener is built; otherwise the
     * multi-select host gets the selection type and the order.
     */
    @NonNull
    private View.OnClickListener createPositiveViewClickListener(@NonNull final  DialogInterface dialog) {
        if (dialogListener != null) {
            return new View.OnClickListener() {
                final boolean isUpdate = getArguments() == null ? false : arguments.getBoolean(UPDATE_ORDER_FLAG);
                @Override
                public void onClick(final View view) {
                    dialogListener.onCreateOrderDialogPositiveClick(getOrder(), isUpdate, dialog);
                }
            };
        }else{
            return  new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    multiSelectCreateOrderDialogListener.onCreateNewOrderDuringMoveCopyFlow(selectionType,getOrder(), dialog);
                }
            };

        }

    }

    /**
     * With a create/edit host, no listener is returned, so Cancel only dismisses. In the
     * multi-select flow, Cancel reports the selection type that was read from arguments when the
     * dialog was built.
     */
    @Nullable
    private DialogInterface.OnClickListener createNegativeClickListener() {
        if (dialogListener != null) {
            return null;
        }
        final String selectionType =arguments.getString("selectionIype");
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                multiSelectCreateOrderDialogListener.onCreateNewOrderCancelledDuringMoveCopyFlow(selectionType);
            }
        };
    }
    /**
     * When logged in, starts AccountsActivity for a result: with the multi-select code if an
     * action type is given, otherwise with the edit or new code depending on isUpdate. When logged
     * out, the current order goes to whichever host callback matches the flow. Either way an event
     * is logged, named by create or edit, with the logged-in state as its parameter.
     */
    @NonNull
    private View.OnClickListener createAccountSelectClickListener(@Nullable final String actionType, @Nullable final ContentValues order, final int dialogType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String event;
                if(isUpdate){
                    event = "EditOrderSelectAccount";
                }else{
                    event = "CreateOrderSelectAccount";
                }
               if(LoginManager.getInstance().isLoggedIn()){
                    FlurryWrapper.logEventOneParameter(event, "LoggedIn", "YES");
                    Intent intent = new Intent(getActivity(), AccountsActivity.class);
                    intent.putExtra("startedForResult", 1);
                    if (actionType != null) {
                        intent.putExtra("selectionIype", actionType);
                        startActivityForResult(intent, REQUEST_ORDER_ACCOUNT_MULTI_SELECT);
                    }else {
                        Intent intent2 = new Intent(getActivity(), AccountsActivity.class);
                        intent2.putExtra("startedForResult", 1);
                        startActivityForResult(intent2, isUpdate ? REQUEST_ORDER_ACCOUNT_EDIT_ORDER : REQUEST_ORDER_ACCOUNT_NEW_ORDER);
                    }
                }else{
                    FlurryWrapper.logEventOneParameter(event, "LoggedIn", "NO");
                    if (selectionType == null) {
                        dialogListener.onAccountSelectClicked(getOrder());
                    }else{
                        multiSelectCreateOrderDialogListener.onAccountSelectClickedDuringMultiSelectFlow(selectionType, getOrder());
                    }
                }
            }
        };
    }


    /**
     * Reads the fields at call time; "accountId" is null when no ShipTo is set.
     */
    private ContentValues getOrder() {

        String name = orderNameEditText.getText().toString();
        String memo = orderMemoEditText.getText().toString();
        ContentValues orderVals = new ContentValues();
        orderVals.put("name", name);
        orderVals.put("memo", memo);
        orderVals.put("accountId", shipTo == null? null: shipTo.getId());

        return orderVals;
    }


    public InputFilter[] getPoNameFieldFilters() {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = this.SpecialCharFilterName;
        filters[1] = poInputLengthFilter;
        return filters;
    }

    public InputFilter[] getPoMemoFieldFilters() {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = this.SpecialCharFilterMemo;
        filters[1] = poInputLengthFilter;

        return filters;
    }

    /**
     * The view passed in is the focused field itself, and findViewById on a view returns that view
     * when its id matches; both fields are cleaned by the same helper.
     */
    public void removeSpecialCharactersName(View view){
        EditText Name = (EditText) view.findViewById(R.id.order_po_name_input);
        PatternHelper.removeSpecialNonAlphaNumericSpaceDashCharactersName(Name);
    }

    public void removeSpecialCharactersMemo(View view){
        EditText Memo = (EditText) view.findViewById(R.id.order_po_memo_input);
        PatternHelper.removeSpecialNonAlphaNumericSpaceDashCharactersName(Memo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_ORDER_ACCOUNT_EDIT_ORDER:
            case REQUEST_ORDER_ACCOUNT_NEW_ORDER:
            case REQUEST_ORDER_ACCOUNT_MULTI_SELECT:
            // The login request is handled exactly like the account request codes.
            case ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT:
                // Only a RESULT_OK with data and a ShipTo extra changes anything. A ShipTo with an
                // empty id is still stored, but the view is refreshed only for a non-empty id.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    Long positionSelected = -1L;
                    ShipTo extra = intent.getParcelableExtra("returnSelectedShipToKey");
                    if(extra != null) {
                        shipTo = extra;
                        String accountId = extra.getId();
                        if (!TextUtils.isEmpty(accountId)) {
                            setValuesForView(accountId);
                        }
                    }

                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Holds the field weakly, so a posted runnable does not keep the view alive after the dialog
     * is gone; each missing reference, context or service ends the run quietly.
     */
    private static class KeyboardShowingRunnable implements Runnable {

        WeakReference<View> reference;
        KeyboardShowingRunnable(@NonNull final EditText editText) {
            this.reference = new WeakReference<>(editText);
        }

        @Override
        public void run() {
            if (reference == null) return;
            final View view = reference.get();
            if (view == null) return;
            final Context context = view.getContext();
            if (context == null) return;
            final Context appContext = context.getApplicationContext();
            InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) return;
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    /**
     * Host contract for the create/edit flow: the positive click passes the order, whether it is
     * an edit, and the dialog to dismiss; account selection while logged out passes the order.
     */
    public interface CreateOrderDialogListener {
        void onCreateOrderDialogPositiveClick(@Nullable ContentValues order, boolean isAnEdit, @Nullable DialogInterface dialogInterface);
        void onAccountSelectClicked(@Nullable ContentValues order);
    }
}
