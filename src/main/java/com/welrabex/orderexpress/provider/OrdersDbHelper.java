/*
 * Creates and migrates the SQLite file that holds orders and their items. onCreate builds both
 * tables at the current schema in one go. onUpgrade instead replays each numbered migration step
 * above the stored version, in ascending order, so an old database ends up with the same columns
 * as a fresh one. onOpen turns on foreign keys for every connection, so deleting an orderCandidate
 * row cascades to its orderItem rows. The context passed to the constructor is kept for the
 * version 2 migration.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.provider.upgrade.AlphaNumericTableUpdater;
import com.welrabex.orderexpress.provider.upgrade.Orders1to2Updater;

public class OrdersDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "orders.db";
    /**
     * Raising this number makes the next open call onUpgrade with the stored version. A matching
     * step must then be added there and the create statements brought in line, because fresh
     * installs never run onUpgrade.
     */
    private static final int DATABASE_VERSION = 8;

    private Context thisContext = null;

    /**
     * The schema a fresh install gets. It has to include every column the upgrade steps add, such
     * as oeOrderIds or orderUploadedBy, or new and upgraded databases will differ.
     */
    private static final String CREATE_ORDER_CANDIDATE_TABLE = "CREATE TABLE "
            + "orderCandidate" + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT, "
            + "memo TEXT, "
            + "status TEXT, "
            + "oeOrderIds TEXT, "
            + "orderUploadedBy TEXT, "
            + "accountId TEXT, "
            + "timeDeleted TIMESTAMP, "
            + "timeUploaded TIMESTAMP, "
            + "uploadFailed INTEGER NOT NULL DEFAULT 0, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp "
            + ");";

    /**
     * Each item belongs to one orderCandidate through orderIdentifier. The ON DELETE CASCADE only
     * takes effect because onOpen enables foreign key enforcement.
     */
    private static final String CREATE_ORDER_ITEM_TABLE = "CREATE TABLE "
            + "orderItem" + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "orderIdentifier INTEGER NOT NULL, "
            + "cin TEXT NOT NULL, "
            + "ndc TEXT, "
            + "upc TEXT, "
            + "description TEXT, "
            + "form TEXT, "
            + "genericName TEXT, "
            + "manufacturer TEXT, "
            + "name TEXT, "
            + "size TEXT, "
            + "strength TEXT, "
            + "quantity INTEGER NOT NULL DEFAULT 0, "
            + "uploadStatus TEXT, "
            + "uploadMessage TEXT, "
            + "multiples INTEGER NOT NULL DEFAULT 0, "
            + "timeDeleted TIMESTAMP, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, "
            + "timeLastModified TIMESTAMP, "
            + "FOREIGN KEY(" + "orderIdentifier"
            + ") REFERENCES " + "orderCandidate"
            + "(" + "_id" + ") ON DELETE CASCADE"
            + ");";

    public OrdersDbHelper(Context thisContext) {
        super(thisContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.thisContext = thisContext;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Both tables are created at the latest layout, so none of the upgrade steps run for a new
        // install.
        db.execSQL(CREATE_ORDER_CANDIDATE_TABLE);
        db.execSQL(CREATE_ORDER_ITEM_TABLE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        String message = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
        Log.w(ReceivingDbHelper.class.getName(), message);
        FlurryWrapper.logEvent("OrdersDbHelper " + message);

        // Each block below runs when the stored version is older than the version that step
        // produces, so steps apply cumulatively and in order. For example, a database at version 4
        // runs the blocks for 5, 6, 7 and 8.
        if (oldVersion < newVersion) {
            try {
                // Version 2 is handled by a separate updater whose three phases are called in this
                // order; its main phase is handed this helper.
                if (oldVersion < 2) {
                    Orders1to2Updater orders1to2DatabaseUpgrade = new Orders1to2Updater(db, thisContext);
                    orders1to2DatabaseUpgrade.preUpdate();
                    orders1to2DatabaseUpgrade.performUpdate(this);
                    orders1to2DatabaseUpgrade.postUpdate();
                }

                if (oldVersion < 3) {
                    upgradeTwoToThree(db);
                }

                if (oldVersion < 4) {
                    upgradeThreeToFour(db);
                }

                if (oldVersion < 5) {
                    // Works on orderCandidate rows keyed by _id, using a pattern that matches
                    // anything other than ASCII letters, digits, space or hyphen, first on name
                    // and then on memo. The two calls differ only in the column and the final
                    // flag.
                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db,
                            "orderCandidate", "_id", "name", "Order", "[^a-zA-Z0-9 -]",
                            true);

                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db,
                            "orderCandidate", "_id", "memo", "Order", "[^a-zA-Z0-9 -]",
                            false);
                }

                if (oldVersion < 6) {
                    // The column is checked first because ALTER TABLE ADD COLUMN fails on a column
                    // that already exists, and that failure would abort the whole upgrade.
                    if (!DatabaseUtil.doesColumnExist(db, "orderCandidate", "orderUploadedBy")) {
                        upgradeFiveToSix(db);
                    }
                }

                if (oldVersion < 7) {
                    upgradeSixToSeven(db);
                }

                if (oldVersion < 8) {
                    // Repeats the version 5 calls unchanged, so a database older than version 5
                    // goes through them twice.
                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db,
                            "orderCandidate", "_id", "name", "Order", "[^a-zA-Z0-9 -]",
                            true);

                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db,
                            "orderCandidate", "_id", "memo", "Order", "[^a-zA-Z0-9 -]",
                            false);
                }
            } catch (Exception e) {
                Log.e("OrdersDbHelper", e.getMessage(), e);
                // SQLiteOpenHelper runs onUpgrade inside a transaction, so throwing here rolls
                // back the steps already applied and the upgrade is attempted again on the next
                // open.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite leaves foreign key enforcement off on each new connection by default, so it is
        // switched on at every open. Without it, deleting an order would leave its items behind.
        db.setForeignKeyConstraintsEnabled(true);
    }

    private void upgradeThreeToFour(final SQLiteDatabase db) {
        final String UPGRADE_TABLE_3_TO_4 = "ALTER TABLE orderItem ADD COLUMN multiples INTEGER NOT NULL DEFAULT 0;";
        db.execSQL(UPGRADE_TABLE_3_TO_4);
    }

    private void upgradeSixToSeven(final SQLiteDatabase db) {
        final String UPGRADE_TABLE_6_TO_7 = "ALTER TABLE orderItem ADD COLUMN timeLastModified TIMESTAMP;";
        db.execSQL(UPGRADE_TABLE_6_TO_7);
    }

    /**
     * Statements run in order and stop at the first failure. Every later column is then missing,
     * and onUpgrade rethrows the exception so the database version is not raised.
     */
    private void upgradeTwoToThree(final SQLiteDatabase db) {
        final String[] UPGRADE_TABLE_2_TO_3 = {"ALTER TABLE orderItem ADD COLUMN uploadStatus TEXT;",
                "ALTER TABLE orderItem ADD COLUMN uploadMessage TEXT;",
                "ALTER TABLE orderCandidate ADD COLUMN oeOrderIds TEXT;",
                "ALTER TABLE orderCandidate ADD COLUMN accountId TEXT;",
                "ALTER TABLE orderCandidate ADD COLUMN timeUploaded TIMESTAMP;",
                "ALTER TABLE orderCandidate ADD COLUMN uploadFailed INTEGER NOT NULL DEFAULT 0;",
        };
        for (String command : UPGRADE_TABLE_2_TO_3) {
            db.execSQL(command);
        }
    }

    private void upgradeFiveToSix(final SQLiteDatabase db) {
        final String UPGRADE_TABLE_5_TO_6 = "ALTER TABLE orderCandidate ADD COLUMN orderUploadedBy TEXT;";
        db.execSQL(UPGRADE_TABLE_5_TO_6);
    }
}
