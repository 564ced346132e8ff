package com.welrabex.orderexpress.main;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryItemsProductModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Helpers shared by the adapters and fragments.
 */
public final class Util {

    private Util() {
    }

    /**
     * Puts item at position, replacing what is there. A list shorter than position is first
     * padded with item itself (never null, because the models' equals does not accept null);
     * later binds of those rows overwrite the padding.
     */
    public static <T> void fillAndSet(int position, T item, List<T> list) {
        // Example: position 3 on an empty list adds item four times, then sets index 3 again.
        while (list.size() <= position) {
            list.add(item);
        }
        list.set(position, item);
    }

    /**
     * Colour resource for a stock status code (see entity.StockStatus): 1 green, 2 to 10 red,
     * anything else, including null or non-numeric codes, black.
     */
    @ColorRes
    public static int getColorForStockStatus(String stockStatus) {
        int status;
        try {
            // parseInt throws on null, "" or text such as "n/a", which ends up as -1 and black.
            // Leading zeros parse, so "07" is 7 and red.
            status = Integer.parseInt(stockStatus);
        } catch (Exception ignore) {
            status = -1;
        }

        switch (status) {
            case 1:
                return R.color.cah_fingerprint_green;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return R.color.cah_default_red;
            default:
                return R.color.black;
        }
    }

    /** Tints the drawable with the colour and sets it as the only, left, compound drawable. */
    public static void setImageLeftWithColor(Context context, TextView textView,
                                             @DrawableRes int drawableId, @ColorRes int colorId) {
        // Wrapped so that setTint also takes effect on API levels without native drawable tinting.
        Drawable wrapped = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId));
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorId));
        // Any top, right or bottom drawable already on the view is cleared. The drawable takes its
        // intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(wrapped, null, null, null);
    }

    /**
     * Values of a new inventory item row, quantity "1". The model's genericName holds the name
     * shown in the list, which goes into the name column. The caller adds timeLastModified.
     */
    public static ContentValues getInventoryItemValuesFromProduct(InventoryItemsProductModel model,
                                                                  String quantityType) {
        ContentValues values = new ContentValues();
        values.put("cin", model.getCin());
        values.put("name", model.getGenericName());
        values.put("ndc", model.getNdc());
        values.put("upc", model.getUpc());
        values.put("description", model.getItemDescription());
        values.put("form", model.getForm());
        values.put("strength", model.getStrength());
        // Stored as a long 0, while quantity below is stored as text.
        values.put("multiples", 0L);
        values.put("quantityType", quantityType);
        values.put("quantity", "1");
        return values;
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeForDatabase(Date time) {
        // A new formatter on every call, because SimpleDateFormat is not thread safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }
}
