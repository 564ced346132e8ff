package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;

/**
 * Keypad for typing an item code by hand on the inventory camera screen (KEYPAD_REQUEST_CODE).
 * Enter returns RESULT_OK with the code under RESULT_KEY; cancel, back or a tap above the keypad
 * returns RESULT_CANCELED. Uses the layout of InventoryCameraScanResultsActivity, whose buttons
 * call the public onClick methods below, but keeps leading zeros and has no decimal point or
 * maximum, since a code is not a quantity.
 */
public class KeypadActivity extends AppCompatActivity {

    public static final String RESULT_KEY = "keypadresultstring";

    StringBuilder holdValue = new StringBuilder();
    TextView codeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryWrapper.logEvent("InventoryCameraKeypad");
        setContentView(R.layout.inventory_camera_scan_results);

        codeTextView = (TextView) findViewById(R.id.qtyTextView);
        Button dotButton = (Button) findViewById(R.id.keypadButtonDot);
        // The dot key is blanked and disabled because an item code has no decimal point. The
        // shared layout still wires it to buttonDotOnClick.
        dotButton.setText("");
        dotButton.setEnabled(false);

        if (savedInstanceState != null) {
            // After recreation, for example a rotation, holdValue is still empty, so appending
            // restores exactly the saved digits.
            holdValue.append(savedInstanceState.getString("holdValue", ""));
        }
        codeTextView.setText(holdValue);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("holdValue", holdValue.toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * There is no length limit, and leading zeros are kept, so "007" stays "007".
     */
    protected void appendDigit(String digit) {
        holdValue.append(digit);
        codeTextView.setText(holdValue);
    }

    public void button1OnClick(View v) {
        appendDigit("1");
    }

    public void button2OnClick(View v) {
        appendDigit("2");
    }

    public void button3OnClick(View v) {
        appendDigit("3");
    }

    public void button4OnClick(View v) {
        appendDigit("4");
    }

    public void button5OnClick(View v) {
        appendDigit("5");
    }

    public void button6OnClick(View v) {
        appendDigit("6");
    }

    public void button7OnClick(View v) {
        appendDigit("7");
    }

    public void button8OnClick(View v) {
        appendDigit("8");
    }

    public void button9OnClick(View v) {
        appendDigit("9");
    }

    public void button0OnClick(View v) {
        appendDigit("0");
    }

    /**
     * Left empty because the shared layout names this handler for its dot button, which onCreate
     * disables.
     */
    public void buttonDotOnClick(View v) {
    }

    public void buttonBackspaceOnClick(View v) {
        // This guard is needed: setLength(-1) on an empty code would throw
        // StringIndexOutOfBoundsException.
        if (holdValue.length() > 0) {
            holdValue.setLength(holdValue.length() - 1);
            codeTextView.setText(holdValue);
        }
    }

    /**
     * An empty code counts as a cancel, so the camera just resumes scanning.
     */
    public void buttonEnterOnClick(View v) {
        if (holdValue.length() == 0) {
            keypadButtonCancel(v);
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_KEY, holdValue.toString());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void keypadButtonCancel(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The transparent area is the part of the layout above the keypad.
     */
    public void transparentOnClick(View v) {
        keypadButtonCancel(v);
    }
}
