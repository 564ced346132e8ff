/*
 * Runs a number keypad inside an AlertDialog and returns the entered value to a
 * NumericKeypadDialogValueSelectionListener. onCreateDialog reads the limits and the initial value
 * from the arguments and wires every keypad button to onClick. Digit, dot and backspace keys edit
 * holdValue through append and show. Enter checks the displayed number against minValue and
 * maxValue before reporting it. Every way out ends in onDismiss, which reports the id to the
 * listener.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

/**
 * Keypad for entering a quantity, like InventoryCameraScanResultsActivity's. Arguments are all
 * Strings: "isDecimal" ("true"/"false"), "maxValue", "minValue", "numberStrValue" (the value shown
 * first) and optionally "id", which is echoed back to the listener. The listener is not kept
 * across recreation; hosts that need it set it again.
 */
public class NumericKeypadDialogFragment extends BaseMemoryWatchingSupportDialogFragment
        implements View.OnClickListener {

    public interface NumericKeypadDialogValueSelectionListener {
        /**
         * @param isDecimal true when the keypad was opened for decimal values.
         */
        void onValuePositiveClick(String id, float value, boolean isDecimal);

        /**
         * Called on every dismissal, also after a positive click.
         */
        void onDismiss(String id);
    }

    /**
     * Every button that onClick dispatches; the digit buttons fall through to its final branch,
     * which appends the button's own text.
     */
    private static final int[] BUTTON_IDS = { R.id.keypadButton0, R.id.keypadButton1, R.id.keypadButton2,
            R.id.keypadButton3, R.id.keypadButton4, R.id.keypadButton5, R.id.keypadButton6, R.id.keypadButton7,
            R.id.keypadButton8, R.id.keypadButton9, R.id.keypadButtonDot, R.id.keypadButtonBackspace,
            R.id.keypadButtonCancel, R.id.keypadButtonEnter };

    private NumericKeypadDialogValueSelectionListener dialogListener;

    /**
     * The digits typed so far; while empty, the value passed in stays on show.
     */
    private final StringBuilder holdValue = new StringBuilder();
    private TextView qtyTextView;
    private boolean isDecimal;
    private float maxValue;
    private float minValue;
    private String id;

    /**
     * Builds (does not show) a keypad headed by the product, whose minimum is the quantity already
     * received and whose enter button is labelled confirmActionLabel.
     */
    public static NumericKeypadDialogFragment showNumericKeypadDialogFragmentWithProduct(String id, boolean isDecimal,
            String maxValue, String currentValue, String calculatedTotal,
            NumericKeypadDialogValueSelectionListener listener, String tradeName, String item,
            String confirmActionLabel) {
        // Every value is stored as a String, matching what onCreateDialog parses back;
        // currentValue goes under "minValue" and calculatedTotal under "numberStrValue".
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("isDecimal", String.valueOf(isDecimal));
        args.putString("maxValue", maxValue);
        args.putString("minValue", currentValue);
        args.putString("numberStrValue", calculatedTotal);
        args.putString("tradeName", tradeName);
        args.putString("item", item);
        args.putString("confirmActionLabel", confirmActionLabel);
        NumericKeypadDialogFragment fragment = new NumericKeypadDialogFragment();
        fragment.setArguments(args);
        fragment.setDialogListener(listener);
        return fragment;
    }

    public void setDialogListener(NumericKeypadDialogValueSelectionListener listener) {
        this.dialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        id = args.getString("id");
        isDecimal = Boolean.parseBoolean(args.getString("isDecimal"));
        // Missing or unparsable limits fall back to 999 and 0.
        maxValue = parse(args.getString("maxValue"), 999);
        minValue = parse(args.getString("minValue"), 0);

        View view = getActivity().getLayoutInflater().inflate(R.layout.numeric_keypad_dialog_fragment, null);
        for (int buttonId : BUTTON_IDS) {
            view.findViewById(buttonId).setOnClickListener(this);
        }
        if (!isDecimal) {
            // INVISIBLE rather than GONE keeps the space the dot button takes in the layout.
            view.findViewById(R.id.keypadButtonDot).setVisibility(View.INVISIBLE);
        }
        if (args.getString("confirmActionLabel") != null) {
            ((Button) view.findViewById(R.id.keypadButtonEnter)).setText(args.getString("confirmActionLabel"));
        }
        qtyTextView = (TextView) view.findViewById(R.id.qtyTextView);
        String value = args.getString("numberStrValue");
        // Parsing with a NaN fallback catches text that is not a number, which then shows as 0;
        // enter parses this text later, so it must be a valid float.
        if (value == null || Float.isNaN(parse(value, Float.NaN))) {
            value = "0";
        } else if (!isDecimal && value.contains(".")) {
            // Integer mode drops the fraction without rounding: "12.7" shows as "12".
            value = value.split("\\.")[0];
        }
        qtyTextView.setText(value);

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("tradeName"))
                .setMessage(args.getString("item"))
                .setView(view)
                .create();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.keypadButtonEnter) {
            enter();
        } else if (viewId == R.id.keypadButtonCancel) {
            dismiss();
        } else if (viewId == R.id.keypadButtonBackspace) {
            if (holdValue.length() > 0) {
                // Backspace only touches typed digits: with nothing typed the key is ignored, and
                // deleting the last typed digit shows 0, not the value passed in.
                holdValue.setLength(holdValue.length() - 1);
                show();
            }
        } else if (viewId == R.id.keypadButtonDot) {
            if (isDecimal && holdValue.indexOf(".") < 0) {
                // A leading dot becomes "0.", so holdValue never starts with a dot and stays
                // parseable in append.
                if (holdValue.length() == 0) {
                    holdValue.append('0');
                }
                append(".");
            }
        } else {
            // The first digit typed replaces the initial value on display, since holdValue starts
            // empty rather than holding that value.
            append(((Button) v).getText().toString());
        }
    }

    private void append(String key) {
        holdValue.append(key);
        // "02" becomes "2", but "0.5" is kept.
        if (holdValue.length() > 1 && holdValue.charAt(0) == '0' && holdValue.charAt(1) != '.') {
            holdValue.deleteCharAt(0);
        }
        // At most two decimal places, and never above the maximum.
        int dot = holdValue.indexOf(".");
        // The key just added is undone when it breaks either rule. With maxValue 50, typing 5 then
        // 7 gives 57, which is trimmed back to 5. With "1.23" followed by 4, the dot is at index 1
        // and the length is 5, so the 4 is dropped.
        if ((dot >= 0 && holdValue.length() - dot > 3) || Float.parseFloat(holdValue.toString()) > maxValue) {
            holdValue.setLength(holdValue.length() - 1);
        }
        show();
    }

    private void show() {
        qtyTextView.setText(holdValue.length() == 0 ? "0" : holdValue.toString());
    }

    private void enter() {
        // The displayed text is what gets checked, so confirming without typing submits the
        // initial value, which may itself be out of range.
        float value = Float.parseFloat(qtyTextView.getText().toString());
        if (value > maxValue || value < minValue) {
            // The keypad stays open behind this alert so the user can correct the value.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_keypad_invalid_value_title)
                    .setMessage(getString(R.string.dialog_keypad_invalid_value_message, format(minValue), format(maxValue)))
                    .setPositiveButton(R.string.button_ok, null)
                    .show();
            return;
        }
        if (dialogListener != null) {
            // The listener hears the value first, then onDismiss through the dismiss call below.
            dialogListener.onValuePositiveClick(id, value, isDecimal);
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogListener != null) {
            dialogListener.onDismiss(id);
        }
    }

    private static float parse(String value, float fallback) {
        // Float.parseFloat throws NullPointerException for null, so a missing argument also takes
        // the fallback.
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static String format(float value) {
        // Whole numbers print without a fraction: 3.0 becomes "3", while 2.5 stays "2.5".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
