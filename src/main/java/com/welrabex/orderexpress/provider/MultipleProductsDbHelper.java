/*
 * Opens multipleproducts.db and creates its single table of product rows from the column names in
 * MultipleProductsContract. The schema is at version 1 and onUpgrade does nothing, so the table
 * definition takes effect only when the file is first created.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrabex.orderexpress.common.FlurryWrapper;

public class MultipleProductsDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "multipleproducts.db";
    /**
     * barcode and cin must be supplied on every insert, accunet_size is stored as text here, and
     * time_added is filled by SQLite when omitted.
     */
    private static final String CREATE_MULTIPLE_PRODUCTS_DATABASE = "CREATE TABLE "
            + MultipleProductsContract.MultipleProductEntry.TABLE_NAME + " ("
            + MultipleProductsContract.MultipleProductEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_BARCODE + " TEXT NOT NULL, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_CIN + " TEXT NOT NULL, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_NDC + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_UPC + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_MARKET_DESC + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_TRADE_NAME + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_FORM + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_GENERIC_NAME + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_MANUFACTURER + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_SIZE + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_STRENGTH + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.COLUMN_ACCUNET_SIZE + " TEXT, "
            + MultipleProductsContract.MultipleProductEntry.TIME_ADDED + " TIMESTAMP NOT NULL DEFAULT current_timestamp );";
    private Context mContext = null;

    public MultipleProductsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure is logged to analytics and swallowed, so version 1 is still recorded and
        // onCreate is not run again on the next open.
        try {
            db.execSQL(CREATE_MULTIPLE_PRODUCTS_DATABASE);
        } catch (Exception ex) {
            FlurryWrapper.logEventOneParameter("SQLITE", "Failure", "Multiples.db onCreate " + ex.getMessage());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db){
        // Errors from the base onOpen are logged and not rethrown; no foreign keys are enabled
        // here, as this table references no other.
        try {
            super.onOpen(db);
        } catch (Exception ex) {
            FlurryWrapper.logEventOneParameter("SQLITE", "Failure", "Multiples.db onOpen " + ex.getMessage());
        }

    }
}
