package com.welrabex.orderexpress.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * This class provides methods assisting in UI field patterns.
 */
public class PatternHelper {
    /**
     * DIGITS_REGEX_STRING is anchored and needs at least one digit; the NOT_* strings match a
     * single disallowed character for use with replaceAll.
     */
    public final static String DIGITS_REGEX_STRING = "^[\\d]+$";
    public static final String NOT_DIGITS_REGEX_STRING = "[^\\d]";
    public static final String NOT_ALPHA_NUMERIC_REGEX_STRING = "[^a-zA-Z0-9 ]";
    public static final String NOT_ALPHA_NUMERIC_SPACE_DASH_REGEX_STRING = "[^a-zA-Z0-9 -]";
    public static final String MORE_THAN_ONE_SPACE_REGEX_STRING = "[ ]{2,}";
    public final static Pattern NOT_ALPHA_NUMERIC_DASH_PATTERN =
            Pattern.compile(NOT_ALPHA_NUMERIC_SPACE_DASH_REGEX_STRING);
    public final static Pattern NOT_ALPHA_NUMERIC_PATTERN = Pattern.compile(NOT_ALPHA_NUMERIC_REGEX_STRING);
    public final static String ANY_EMAIL_REGEX_STRING = ".+@.+";
    public final static Pattern ANY_EMAIL_PATTERN = Pattern.compile(ANY_EMAIL_REGEX_STRING);
    /**
     * Maximum character counts for order and inventory name fields, 34 and 22.
     */
    public final static InputFilter.LengthFilter ORDER_INPUT_LENGTH_FILTER = new InputFilter.LengthFilter(34);
    public final static InputFilter.LengthFilter INVENTORY_INPUT_LENGTH_FILTER = new InputFilter.LengthFilter(22);

    /**
     * Case-insensitive, so "Location 12" and "LOCATION 12" both match; the single space is
     * required.
     */
    public final static Pattern INVENTORY_LOCATION_NUMBER_PATTERN =
            Pattern.compile("(?i)^(location )[0-9]+$");
    public final static Pattern ORDER_CANDIDATE_NUMBER_PATTERN =
            Pattern.compile("(?i)^(order )[0-9]+$");


    /**
     * a method looking for and removing from shown text any patterns not allowed
     *
     * @param textViewForName the text field to be modified
     */
    public static void removeSpecialNonAlphaNumericSpaceDashCharactersName(TextView textViewForName) {
        PatternHelper.removeSpecialCharactersFoundInPatternWithReplacement(textViewForName,
                PatternHelper.NOT_ALPHA_NUMERIC_SPACE_DASH_REGEX_STRING, "");
    }

    protected static void removeSpecialCharactersFoundInPatternWithReplacement(TextView textViewToCheck,
                                                                               final String patternA,
                                                                               final String replacement) {
        if (textViewToCheck != null) {
            // Replacing the text resets the cursor and fires text watchers.
            textViewToCheck.setText(textViewToCheck.getText().toString().replaceAll(patternA, replacement));
        }
    }

    public static InputFilter createRemoveSpecialNonAlphaNumericCharactersFilter(final Pattern patternA) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // matches() needs the whole inserted chunk to be disallowed: a typed "#" is
                // dropped, but a pasted "a#" passes through unchanged because it does not fully
                // match a one-character pattern. Returning null keeps the input as given.
                if (source != null && patternA.matcher(source).matches()) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * @return A method which is used as an input filter which determines whether or not the character match for only
     * non alphanumeric space or special characters.
     */
    public static InputFilter createNameRemoveNonAlphaNumericSpaceSpecialFilter() {
        // This pattern allows spaces but not dashes.
        return createRemoveSpecialNonAlphaNumericCharactersFilter(PatternHelper.NOT_ALPHA_NUMERIC_PATTERN);
    }

    /**
     * @return A method which is used as an input filter which determines whether or not the character match for only
     * non alphanumeric, space, dash or special characters.
     */
    public static InputFilter createNameRemoveNonAlphaNumericSpaceDashSpecialFilter() {
        return createRemoveSpecialNonAlphaNumericCharactersFilter(PatternHelper.NOT_ALPHA_NUMERIC_DASH_PATTERN);
    }

    /**
     * @return A method which binds a runnable to the on focus listener which removes non alphanumeric characters on the
     * text view which the listener is tied to.
     */
    public static View.OnFocusChangeListener createRemoveSpecialNonAlphaNumericSpaceCharactersOnFocusChangeListener() {
        // Cleans the text on both focus gain and loss; spaces are kept, dashes removed.
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (view instanceof TextView) {
                    removeSpecialCharactersFoundInPatternWithReplacement((TextView) view,
                            PatternHelper.NOT_ALPHA_NUMERIC_REGEX_STRING, "");
                }
            }
        };
    }

    /**
     * Checks the contents of the phoneNumber variable to ensure it has a minimum number of digits to be used as
     * a phone number.
     *
     * @param phoneNumber   the unformatted phone number string to be checked.
     * @param minimumLength the minimum length of valid digits to check for
     * @return true for a valid minimum length, false for an erroneous phone number
     */
    public static boolean phoneNumberMinimumLength(String phoneNumber, int minimumLength) {
        // Null or empty counts as too short, even when minimumLength is 0.
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Formatting is ignored; "(555) 123-4567" counts as 10 digits.
        return stripAllNonDigits(phoneNumber).length() >= minimumLength;
    }

    /**
     * utility for removing all characters which are not present in the regex {@link PatternHelper#NOT_DIGITS_REGEX_STRING}
     *
     * @param unstrippedNumberString the number string which shall be checked for non digits to strip
     * @return the number string shall all digits stripped
     */
    public static String stripAllNonDigits(String unstrippedNumberString) {
        // Returns "" rather than null for null input.
        if (TextUtils.isEmpty(unstrippedNumberString)) {
            return "";
        }
        return unstrippedNumberString.replaceAll(NOT_DIGITS_REGEX_STRING, "");
    }
}
