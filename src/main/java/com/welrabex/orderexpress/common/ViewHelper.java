package com.welrabex.orderexpress.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This class provides methods that help with Views, such as size determination.
 */
public class ViewHelper {
    /**
     * densityDpi/160 is the scale factor; at 480 dpi, 10 dp gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public static Point getDisplaySize(Context context) {

        if (context == null) {
            return null;
        }

        Context application = context.getApplicationContext();

        // getSize excludes system decorations such as the navigation bar on many devices.
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }


    /**
     * this method is used in place of the standard set enabled flags, as we can set
     * water marks on the view for enabled, even if the view gets forced to disable it
     * retains the information of its most recently entered enabled status.
     *
     * @param viewToModify        the view to enable or disable
     * @param enabledForInputFlag the enabled flag which the view shall be updated to
     */
    public static void setViewEnabledTag(View viewToModify, boolean enabledForInputFlag) {
        if (viewToModify != null) {
            // The R.id.drawer_layout id is used only as a tag key here; it must match the key in
            // getViewEnabledTag.
            viewToModify.setTag(R.id.drawer_layout, enabledForInputFlag);
        }
    }

    public static void setTextAppearance(TextView viewToModify, @StyleRes int textAppearanceId) {

        if (viewToModify == null) {
            return;
        }

        // Before API 23 only the Context-taking overload exists; the newer one is used on M and
        // above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewToModify.setTextAppearance(viewToModify.getContext(), textAppearanceId);
        } else {
            viewToModify.setTextAppearance(textAppearanceId);
        }
    }

    /**
     * Check whether or not the view had the tag set as though the view had its intent set on if it could be visible and
     * manipulated.
     *
     * @param viewCheckingIntentForEnable the view which will be checked
     * @return true if the view was set to disabled, but it was requested to be enabled, or if the view
     * was set to enabled to begin with, false otherwise.
     */
    public static boolean getViewEnabledTag(View viewCheckingIntentForEnable) {
        if (viewCheckingIntentForEnable == null) {
            return false;
        }
        // A missing tag reads as false; a non-Boolean value under that key would throw
        // ClassCastException.
        return viewCheckingIntentForEnable.getTag(R.id.drawer_layout) != null
               && (Boolean) viewCheckingIntentForEnable.getTag(R.id.drawer_layout);
    }

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance should be used from one thread.
     * The locale is fixed when the class loads.
     */
    public static final SimpleDateFormat PRETTY_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy hh:mm a z", Locale.getDefault());

    /**
     * takes a {@link Timestamp} and converts it to a string format suitable for the ui
     *
     * @param timestampToFormat the timestamp to be formatted
     * @return the pretty date format string
     */
    public static String getPrettyDateFormatTimestamp(Timestamp timestampToFormat) {
        if (timestampToFormat == null) {
            return "";
        }
        return PRETTY_DATE_FORMAT.format(timestampToFormat);
    }

    /**
     * converts a {@link Timestamp} string forma to a pretty date format
     *
     * @param timestampStringToFormat the timestamp string to convert
     * @return the pretty date format string
     */
    public static String getPrettyDateFormatTimestampString(String timestampStringToFormat) {
        if (!TextUtils.isEmpty(timestampStringToFormat)) {
            Timestamp timestampForm = null;
            try {
                // Requires the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]; other strings are logged
                // and give "".
                timestampForm = Timestamp.valueOf(timestampStringToFormat);
            } catch (IllegalArgumentException illegalArgumentException) {
                // The given string may not be a valid timestamp
                Log.e("ViewHelper", "timestamp string given is not correctly formatted: " + timestampStringToFormat);
            }
            if (timestampForm != null) {
                return getPrettyDateFormatTimestamp(timestampForm);
            }
        }
        return "";
    }

    /**
     * Used to assign a color filter to a drawable.
     *
     * @param drawableToModify the drawable which will be assigned a filter
     * @param alphaAsInt       the alpha value for the filter's color
     * @param redAsInt         the red value for the filter's color
     * @param greenAsInt       the green value for the filter's color
     * @param blueAsInt        the blue value for the filter's color
     * @return a drawable whose color filter is applied via the wrapping and tinting of the drawable
     * compatibility library.
     */
    public static Drawable setColorFilterOnDrawable(Drawable drawableToModify,
                                                    @ColorInt int alphaAsInt,
                                                    @ColorInt int redAsInt,
                                                    @ColorInt int greenAsInt,
                                                    @ColorInt int blueAsInt) {
        if (drawableToModify == null) {
            return null;
        }
        Drawable wrappedDrawableToModify = DrawableCompat.wrap(drawableToModify);
        // mutate is called on the original, so tint changes do not spread to other drawables from
        // the same resource. The wrapper is returned, since on wrapped pre-Lollipop drawables the
        // tint lives on the wrapper.
        drawableToModify.mutate();
        DrawableCompat.setTint(wrappedDrawableToModify, Color.argb(alphaAsInt, redAsInt, greenAsInt, blueAsInt));
        return wrappedDrawableToModify;
    }

    /**
     * Used to assign a color filter to a drawable.
     *
     * @param drawableToModify the drawable which will be assigned a filter
     * @param alphaAsFloat     the alpha value for the filter's color
     * @param redAsFloat       the red value for the filter's color
     * @param greenAsFloat     the green value for the filter's color
     * @param blueAsFloat      the blue value for the filter's color
     * @return a drawable whose color filter is applied via the wrapping and tinting of the drawable
     * compatibility library.
     */
    public static Drawable setColorFilterOnDrawable(Drawable drawableToModify,
                                                    float alphaAsFloat,
                                                    float redAsFloat,
                                                    float greenAsFloat,
                                                    float blueAsFloat) {
        return setColorFilterOnDrawable(
                drawableToModify,
                (int) (checkFloatNotOutOfRange(alphaAsFloat) * 255f),
                (int) (checkFloatNotOutOfRange(redAsFloat) * 255f),
                (int) (checkFloatNotOutOfRange(greenAsFloat) * 255f),
                (int) (checkFloatNotOutOfRange(blueAsFloat) * 255f));
    }

    /**
     * Method to check that the float value for the drawable filter isn't out of the 0-1 range.
     *
     * @param floatToCheck the float which will be checked if its out of range
     * @return the corrected float value, between 0 and 1
     */
    protected static float checkFloatNotOutOfRange(float floatToCheck) {
        // NaN passes both checks unchanged and casts to 0.
        if (floatToCheck > 1) {
            floatToCheck = 1;
        }
        if (floatToCheck < 0) {
            floatToCheck = 0;
        }
        return floatToCheck;
    }

    /**
     * Used to assign a color filter to a drawable.
     *
     * @param context          the context in which this is run for color retrieval
     * @param drawableToModify the drawable which will be assigned a filter
     * @param colorRes         the color res which will be retrieved & set as a filter
     * @return a drawable whose color filter is applied via the wrapping and tinting of the drawable
     * compatibility library.
     */
    public static Drawable setColorFilterOnDrawable(Context context,
                                                    Drawable drawableToModify,
                                                    @ColorRes int colorRes) {
        if (drawableToModify == null || context == null) {
            return null;
        }

        Drawable wrappedDrawableToModify = DrawableCompat.wrap(drawableToModify);
        drawableToModify.mutate();
        DrawableCompat.setTint(wrappedDrawableToModify, ContextCompat.getColor(context, colorRes));
        return wrappedDrawableToModify;
    }

}
