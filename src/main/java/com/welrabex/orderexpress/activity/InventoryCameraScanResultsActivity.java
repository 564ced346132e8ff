/*
 * Shows a numeric keypad over a sliding panel, collects a quantity and returns it to the calling
 * activity as a string extra. Each key press changes the holdValue buffer, and updateTextView then
 * trims it to the allowed format and copies it into qtyTextView. Enter checks the displayed value
 * against minValue and maxValue and returns RESULT_OK. Cancel returns RESULT_CANCELED. Both close
 * through onBackPressed, which slides the panel out before finishing. The options come from intent
 * extras, or from the saved state after recreation, and must be read before any key is handled.
 */
package com.welrabex.orderexpress.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;

public class InventoryCameraScanResultsActivity extends AppCompatActivity {

    /**
     * Extra key under which Enter returns the displayed quantity, as a String.
     */
    public static final String RESULT_KEY = "keypadresultstring";

    /**
     * The input keys are all read with getString, so callers must pass every option, including the
     * flag and the limits, as text.
     */
    public static final String INPUT_NUMBER_STR_VALUE = "numberStrValue";
    public static final String INPUT_IS_DECIMAL = "isDecimal";
    public static final String INPUT_MAX_VALUE = "maxValue";
    public static final String INPUT_MIN_VALUE = "minValue";
    public static final String INPUT_ACCUNET_SIZE = "accunetSize";

    /**
     * Digits typed in this session, kept apart from the display. It starts empty, so the first key
     * press replaces any initial number that was shown, e.g. initial "12" and then pressing 5
     * displays "5".
     */
    StringBuffer holdValue = new StringBuffer(0);
    TextView qtyTextView;
    Button keypadButtonEnter, keypadButtonCancel, keypadButtonDot, keypadButton0, keypadButton1, keypadButton2,
            keypadButton3, keypadButton4, keypadButton5, keypadButton6, keypadButton7, keypadButton8, keypadButton9;
    ImageButton keypadButtonBackspace;
    boolean isDecimal = false;
    float maxValue = 999;
    float minValue = 0;
    /**
     * Amount added per tap on the transparent area. It stays 0, so taps do nothing, unless the
     * caller passes INPUT_ACCUNET_SIZE.
     */
    float accunetSize = 0;
    LinearLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryWrapper.logEvent("InventoryCameraScanResults");

        this.setContentView(R.layout.inventory_camera_scan_results);

        if (Build.VERSION.SDK_INT != 26) {
            // The orientation is not locked on API 26
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //locks the screen
        }

        //---get the views---
        mainLayout = (LinearLayout) findViewById(R.id.cameraResultLayout);
        qtyTextView = (TextView) findViewById(R.id.qtyTextView);
        keypadButtonEnter = (Button) findViewById(R.id.keypadButtonEnter);
        keypadButtonCancel = (Button) findViewById(R.id.keypadButtonCancel);
        keypadButtonBackspace = (ImageButton) findViewById(R.id.keypadButtonBackspace);
        keypadButtonDot = (Button) findViewById(R.id.keypadButtonDot);
        keypadButton1 = (Button) findViewById(R.id.keypadButton1);
        keypadButton2 = (Button) findViewById(R.id.keypadButton2);
        keypadButton3 = (Button) findViewById(R.id.keypadButton3);
        keypadButton4 = (Button) findViewById(R.id.keypadButton4);
        keypadButton5 = (Button) findViewById(R.id.keypadButton5);
        keypadButton6 = (Button) findViewById(R.id.keypadButton6);
        keypadButton7 = (Button) findViewById(R.id.keypadButton7);
        keypadButton8 = (Button) findViewById(R.id.keypadButton8);
        keypadButton9 = (Button) findViewById(R.id.keypadButton9);
        keypadButton0 = (Button) findViewById(R.id.keypadButton0);

        //getting the variables passed by the intent
        Bundle extras = getIntent().getExtras();

        // After recreation, the extras saved by onSaveInstanceState are used instead of the
        // launching intent's extras.
        if(savedInstanceState !=null){
            extras= savedInstanceState.getBundle("bundleExtras");
        }
        if (extras != null) {
            // The decimal flag is read first because the initial-value and accunetSize branches
            // below depend on it. Only the text "true", in any letter case, turns it on.
            if (extras.containsKey(INPUT_IS_DECIMAL)) {
                if (extras.getString(INPUT_IS_DECIMAL).toLowerCase().equals("true")) {
                    isDecimal = true;
                }
            }
            if (extras.containsKey(INPUT_NUMBER_STR_VALUE)) {
                // We need to check if is not decimal and remove decimal value if any
                if (extras.getString(INPUT_NUMBER_STR_VALUE).contains(".") && !isDecimal) {
                    // Integer mode keeps only the whole part, e.g. "12.7" is shown as "12".
                    qtyTextView.setText(extras.getString(INPUT_NUMBER_STR_VALUE).split("\\.")[0]);
                } else {
                    qtyTextView.setText(extras.getString(INPUT_NUMBER_STR_VALUE));
                }

            }
            if (extras.containsKey(INPUT_MAX_VALUE)) {
                // Float.valueOf throws on text that is not a number, so the limits must be numeric
                // strings.
                maxValue = Float.valueOf(extras.getString(INPUT_MAX_VALUE, "999"));
            }
            if (extras.containsKey(INPUT_MIN_VALUE)) {
                minValue = Float.valueOf(extras.getString(INPUT_MIN_VALUE, "0"));
            }
            if (extras.containsKey(INPUT_ACCUNET_SIZE)) {
                if (isDecimal) { // If is decimal accunetSize will be always 1
                    accunetSize = 1;
                } else {
                    accunetSize = Float.valueOf(extras.getString(INPUT_ACCUNET_SIZE, "0"));
                }
            }
        }

        // Integer mode also blocks the dot key; buttonDotOnClick checks isDecimal again as well.
        if (!isDecimal) {
            // Hide dot when we have integer
            keypadButtonDot.setText("");
            keypadButtonDot.setEnabled(false);
        }

        // Restored last, so the saved display and buffer override the initial value applied from
        // the extras above.
        if(savedInstanceState!=null){
            qtyTextView.setText(savedInstanceState.getString("quantity"));
            holdValue.append(savedInstanceState.getString("holdValue"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("quantity",qtyTextView.getText().toString());
        outState.putString("holdValue",holdValue.toString());
        // Saves the whole launching bundle so onCreate can rebuild the options from it.
        outState.putParcelable("bundleExtras",getIntent().getExtras());

        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the panel one of its own heights below its place and slides it up over 300 ms
        // each time the activity resumes.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.ABSOLUTE, 0f);
        anim.setDuration(300);

        // Start animating the layout
        mainLayout.startAnimation(anim);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    public void button1OnClick(View v) {
        holdValue.append("1");
        updateTextView();
    }

    public void button2OnClick(View v) {
        holdValue.append("2");
        updateTextView();
    }

    public void button3OnClick(View v) {
        holdValue.append("3");
        updateTextView();
    }

    public void button4OnClick(View v) {
        holdValue.append("4");
        updateTextView();
    }

    public void button5OnClick(View v) {
        holdValue.append("5");
        updateTextView();

    }

    public void button6OnClick(View v) {
        holdValue.append("6");
        updateTextView();
    }

    public void button7OnClick(View v) {
        holdValue.append("7");
        updateTextView();
    }

    public void button8OnClick(View v) {
        holdValue.append("8");
        updateTextView();
    }

    public void button9OnClick(View v) {
        holdValue.append("9");
        updateTextView();
    }

    /**
     * Skips appending when the display shows exactly "0", so repeated zeros do not build up as
     * "00".
     */
    public void button0OnClick(View v) {
        if (!qtyTextView.getText().equals("0")) {
            holdValue.append("0");
            updateTextView();
        }
    }

    /**
     * Allows at most one dot. On an empty buffer it produces "0.", so the display never starts
     * with a bare dot.
     */
    public void buttonDotOnClick(View v) {
        if (isDecimal && !holdValue.toString().contains(".")) {
            if (holdValue.length() == 0) {
                holdValue.append("0");
            }

            holdValue.append(".");
            updateTextView();
        }
    }

    public void buttonEnterOnClick(View v) {
        // The check uses the displayed text rather than holdValue, so an empty buffer (shown as
        // "0") is tested as 0 against minValue.
        if (Float.valueOf(qtyTextView.getText().toString()) > maxValue || Float.valueOf(qtyTextView.getText().toString()) < minValue) {
            invalidAmmountMessage();
        } else {

            // Send back the value using "String Extra"
            Intent resultIntent = getIntent();
            resultIntent.putExtra(RESULT_KEY, qtyTextView.getText().toString());

            // Send RESULT_OK together with the value
            this.setResult(RESULT_OK, resultIntent);

            // Close this activity.
            onBackPressed();
        }
    }

    /**
     * Named like a field but wired as a click handler; it sets no extra, only the cancel code.
     */
    public void keypadButtonCancel(View v) {
        // The user has cancelled
        this.setResult(RESULT_CANCELED);
        onBackPressed();
    }


    /**
     * When the last character is removed, updateTextView shows "0" while the buffer stays empty.
     */
    public void buttonBackspaceOnClick(View v) {
        if (holdValue.length() > 0) {
            holdValue.setLength(holdValue.length() - 1);
            updateTextView();
        }
    }

    public void transparentOnClick(View v) {
        float quantityValue = 0;

        if (!holdValue.toString().equals("")) {
            quantityValue = Float.valueOf(holdValue.toString());
        }

        // Each tap on the transparent area adds accunetSize to the typed value, unless the sum
        // would exceed maxValue. An empty buffer
        // counts as 0, so with accunetSize 6 and holdValue "12" the result is "18".
        if (quantityValue + accunetSize > maxValue) {
            return;
        }
        quantityValue = quantityValue + accunetSize;

        // We clean the stringBuffer
        holdValue.setLength(0);

        if (isDecimal) {
            holdValue.append(quantityValue);
        } else {
            // Integer mode drops any fraction, e.g. 12 + 1.5 gives 13.5, stored as "13". Decimal
            // mode stores Float text such as "18.0".
            holdValue.append(Float.valueOf(quantityValue).intValue());
        }

        updateTextView();
    }

    /**
     * Normalises holdValue in place after every edit and then mirrors it to qtyTextView. Each rule
     * removes at most one character, which is enough because callers change at most one character
     * per call, apart from transparentOnClick, which writes an already bounded number.
     */
    private void updateTextView() {
        if (isDecimal) {
            // Check if first char is zero and remove it so it doesn't look like "02" but "2"
            // Or if is presenting a zero decimal like "0.50" again doesn't look like "00.50" but "0.50"
            if (holdValue.toString().length() > 1 && holdValue.charAt(0) == '0' && holdValue.charAt(1) != '.') {
                holdValue.deleteCharAt(0);
            }
        } else {
            // Check if first char is zero and remove it so it doesn't look like "02" but "2"
            if (holdValue.toString().length() > 1 && holdValue.charAt(0) == '0') {
                holdValue.deleteCharAt(0);
            }
        }

        // Handle decimal places
        String numberString = holdValue.toString();
        // Check if it contains "."
        if (numberString.contains(".")) {
            String[] numberArray = numberString.split("\\.");
            // Limits the value to two decimal places, e.g. "0.505" is cut back to "0.50".
            if (numberArray.length > 1 && numberArray[1].length() > 2) { // If we are here for sure we have decimals
                // Delete last char since there are more than 2 decimal houses
                holdValue.setLength(holdValue.length() - 1);
            }
        } else {
            // If the number is longer than the text of the max value we delete last value
            if (numberString.length() > String.valueOf(maxValue).length()) {
                holdValue.setLength(holdValue.length() - 1);
            }
        }

        // Removes the last key if it pushed the number over maxValue, e.g. "100" plus 0 gives 1000
        // > 999, so it goes back to "100".
        if (holdValue.length() > 0 && Float.valueOf(holdValue.toString()) > maxValue) {
            holdValue.setLength(holdValue.length() - 1);
        }

        qtyTextView.setText(holdValue);

        // An empty buffer is shown as "0" so that Enter always has a number to parse.
        if (qtyTextView.getText().equals("")) {
            qtyTextView.setText("0");
        }
    }

    @Override
    public void onBackPressed() {
        // Slides the panel down by its own height over 300 ms and finishes the activity only when
        // the slide ends.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f
        );
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });

        // Start animating the layout
        mainLayout.startAnimation(anim);
        // Hidden at once so that when the slide ends the panel does not reappear in its place
        // before finish runs.
        mainLayout.setVisibility(View.INVISIBLE);
    }

    void invalidAmmountMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The limits are Floats, so the text reads like "between 0.0 and 999.0".
        builder.setMessage("Please enter a value between " + minValue + " and " + maxValue);
        builder.setTitle("Invalid Value");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });

    }
}
