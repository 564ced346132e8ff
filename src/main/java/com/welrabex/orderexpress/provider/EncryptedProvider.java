/*
 * Serves the encrypted database's tables to content-resolver callers, backed by SQLCipher. A
 * static UriMatcher turns each request path into an integer code, and every operation switches on
 * that code. Simple tables go straight to the private execute* helpers with a table name. Other
 * tables get a short-lived nested executor that builds selections, looks up related rows or
 * upserts. All of them share the one dbHelper made in onCreate, and each database open is passed
 * the key from EncryptedDBKeyWrapper. Successful writes notify observers of the request URI, and
 * query cursors are registered on that URI so they refresh after such a notification.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welrabex.orderexpress.provider.executor.BaseEncryptedExecutor;
import com.welrabex.orderexpress.provider.executor.BulkInsertExecutor;
import com.welrabex.orderexpress.provider.executor.DeleteExecutor;
import com.welrabex.orderexpress.provider.executor.InsertExecutor;
import com.welrabex.orderexpress.provider.executor.QueryExecutor;
import com.welrabex.orderexpress.provider.executor.RawQueryExecutor;
import com.welrabex.orderexpress.provider.executor.UpdateExecutor;
import com.welrabex.orderexpress.wrapper.EncryptedDBKeyWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class EncryptedProvider extends ContentProvider {
    /**
     * Created once in onCreate and handed to every executor and execute* helper, so no operation
     * can run before onCreate has set it.
     */
    EncryptedDbHelper dbHelper;

    /**
     * Match codes mostly come in threes: the collection path, a numeric id path and a non-numeric
     * id path. No switch in this class has a case for the *_INVALID codes, so those requests reach
     * the default branch and throw UnsupportedOperationException.
     */
    private static final int ACCOUNT = 100;
    private static final int ACCOUNT_SINGLE = 101;
    private static final int ACCOUNT_SINGLE_INVALID = 102;

    private static final int USER = 200;
    private static final int USER_SINGLE = 201;
    private static final int USER_SINGLE_INVALID = 202;

    private static final int USER_ACCOUNT_RLT = 300;
    private static final int USER_ACCOUNT_RLT_SINGLE = 400;
    private static final int USER_ACCOUNT_RLT_SINGLE_INVALID = 401;

    /**
     * The inventory tables are registered only as collections, so a path such as onlineInventory/5
     * gets NO_MATCH (-1) and is rejected by every operation.
     */
    private static final int ONLINE_INVENTORY = 500;
    private static final int ONLINE_INVENTORY_LOCATION = 600;
    private static final int ONLINE_INVENTORY_ITEM = 700;

    private static final int ONLINE_AUDIT_LIST = 800;
    private static final int ONLINE_AUDIT_LIST_SINGLE = 801;
    private static final int ONLINE_AUDIT_LIST_SINGLE_INVALID = 802;

    private static final int ONLINE_AUDIT_ITEM = 900;
    private static final int ONLINE_AUDIT_ITEM_SINGLE = 901;
    private static final int ONLINE_AUDIT_ITEM_SINGLE_INVALID = 902;

    private static final int ONLINE_AUDIT_GROUP = 1000;
    private static final int ONLINE_AUDIT_GROUP_SINGLE = 1001;
    private static final int ONLINE_AUDIT_GROUP_SINGLE_INVALID = 1002;

    /**
     * Built once, when the class loads, and shared by the provider and by
     * AuditItemExecutor.bulkInsert, which matches the URI a second time.
     */
    private static final UriMatcher uriMatcher = buildUriMatcher();

    /**
     * Every path hangs off a single authority, so a URI with any other authority returns NO_MATCH.
     */
    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = "com.welrabex.orderexpress.encrypted";

        // The "#" pattern is added before the "*" one for each table, so a digits-only segment
        // such as account/42 yields the single-row code, while account/abc falls to the invalid
        // code.
        matcher.addURI(authority, "account", ACCOUNT);
        matcher.addURI(authority, "account/#", ACCOUNT_SINGLE);
        matcher.addURI(authority, "account/*", ACCOUNT_SINGLE_INVALID);

        matcher.addURI(authority, "user", USER);
        matcher.addURI(authority, "user/#", USER_SINGLE);
        matcher.addURI(authority, "user/*", USER_SINGLE_INVALID);

        matcher.addURI(authority, "userAccountRlt", USER_ACCOUNT_RLT);
        matcher.addURI(authority, "userAccountRlt/#", USER_ACCOUNT_RLT_SINGLE);
        matcher.addURI(authority, "userAccountRlt/*", USER_ACCOUNT_RLT_SINGLE_INVALID);

        matcher.addURI(authority, "onlineInventory", ONLINE_INVENTORY);
        matcher.addURI(authority, "onlineInventoryLocation", ONLINE_INVENTORY_LOCATION);
        matcher.addURI(authority, "onlineInventoryItem", ONLINE_INVENTORY_ITEM);

        matcher.addURI(authority, "auditList", ONLINE_AUDIT_LIST);
        matcher.addURI(authority, "auditList/#", ONLINE_AUDIT_LIST_SINGLE);
        matcher.addURI(authority, "auditList/*", ONLINE_AUDIT_LIST_SINGLE_INVALID);

        matcher.addURI(authority, "auditItem", ONLINE_AUDIT_ITEM);
        matcher.addURI(authority, "auditItem/#", ONLINE_AUDIT_ITEM_SINGLE);
        matcher.addURI(authority, "auditItem/*", ONLINE_AUDIT_ITEM_SINGLE_INVALID);

        matcher.addURI(authority, "auditGroup", ONLINE_AUDIT_GROUP);
        matcher.addURI(authority, "auditGroup/#", ONLINE_AUDIT_GROUP_SINGLE);
        matcher.addURI(authority, "auditGroup/*", ONLINE_AUDIT_GROUP_SINGLE_INVALID);

        return matcher;
    }

    /**
     * Only constructs the helper and always reports success; the database itself is opened later,
     * by the calls that pass the encryption key.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new EncryptedDbHelper(getContext());
        return true;
    }

    /**
     * get mime types for contentProvider
     */
    @Override
    public String getType(@NonNull Uri uri) {
        // Collection codes map to vnd.android.cursor.dir types and id codes to
        // vnd.android.cursor.item types. The three inventory tables have only dir types, and
        // auditGroup/5 gets an item type even though the match code is the only thing checked.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.account";
            }

            case ACCOUNT_SINGLE: {
                return "vnd.android.cursor.item/vnd.com.welrabex.encrypted.account";
            }

            case USER: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.user";
            }

            case USER_SINGLE: {
                return "vnd.android.cursor.item/vnd.com.welrabex.encrypted.user";
            }

            case USER_ACCOUNT_RLT: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.userAccountRlt";
            }

            case USER_ACCOUNT_RLT_SINGLE: {
                return "vnd.android.cursor.item/vnd.com.welrabex.encrypted.userAccountRlt";
            }

            case ONLINE_INVENTORY: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.inventory";
            }

            case ONLINE_INVENTORY_LOCATION: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.inventorylocation";
            }

            case ONLINE_INVENTORY_ITEM: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.inventoryitem";
            }

            case ONLINE_AUDIT_LIST: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.auditList";
            }

            case ONLINE_AUDIT_LIST_SINGLE: {
                return "vnd.android.cursor.item/vnd.com.welrabex.encrypted.auditList";
            }

            case ONLINE_AUDIT_ITEM: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.auditItem";
            }

            case ONLINE_AUDIT_ITEM_SINGLE: {
                return "vnd.android.cursor.item/vnd.com.welrabex.encrypted.auditItem";
            }

            case ONLINE_AUDIT_GROUP: {
                return "vnd.android.cursor.dir/vnd.com.welrabex.encrypted.auditGroup";
            }

            case ONLINE_AUDIT_GROUP_SINGLE: {
                return "vnd.android.cursor.item/vnd.com.welrabex.encrypted.auditGroup";
            }

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    /**
     * Dispatches reads: plain tables go to executeQuery, the user-account join goes to a raw SQL
     * query, and the audit tables go to executors that add their own filters. The match code
     * decides which path is taken; an unmatched or invalid path throws before any database access.
     */
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case ACCOUNT: {
                cursor = executeQuery("account", projection, selection, selectionArgs, sortOrder);
                break;
            }

            case ACCOUNT_SINGLE: {
                // For account/7 with no selection this queries with "_id = ?" and arguments ["7"].
                // A caller selection such as "name = ?" with ["x"] becomes "(name = ?) AND _id =
                // ?" with ["x", "7"].
                cursor = executeQuery("account", projection, idSelection(selection), idSelectionArgs(uri, selectionArgs), sortOrder);
                break;
            }

            case USER: {
                cursor = executeQuery("user", projection, selection, selectionArgs, sortOrder);
                break;
            }

            case USER_SINGLE: {
                cursor = executeQuery("user", projection, idSelection(selection), idSelectionArgs(uri, selectionArgs), sortOrder);
                break;
            }

            case USER_ACCOUNT_RLT: {
                // Both the collection and the single-row code run the same join, which ignores
                // projection and sortOrder; the columns and the order by name are fixed inside
                // rawQuery.
                cursor = new UserAccountRelationExecutor(dbHelper).rawQuery(uri, selection, selectionArgs);
                break;
            }

            case USER_ACCOUNT_RLT_SINGLE: {
                cursor = new UserAccountRelationExecutor(dbHelper).rawQuery(uri, selection, selectionArgs);
                break;
            }

            case ONLINE_INVENTORY: {
                cursor = executeQuery("onlineInventory", projection, selection, selectionArgs, sortOrder);
                break;
            }

            case ONLINE_INVENTORY_LOCATION: {
                cursor = executeQuery("onlineInventoryLocation", projection, selection, selectionArgs, sortOrder);
                break;
            }

            case ONLINE_INVENTORY_ITEM: {
                cursor = executeQuery("onlineInventoryItem", projection, selection, selectionArgs, sortOrder);
                break;
            }

            case ONLINE_AUDIT_LIST:
            case ONLINE_AUDIT_LIST_SINGLE: {
                // The collection and single codes share one executor, which reads the id and the
                // account query parameter from the URI itself.
                cursor = new AuditListExecutor(dbHelper).query(uri, projection, selection, selectionArgs, sortOrder);
                break;
            }

            case ONLINE_AUDIT_ITEM:
            case ONLINE_AUDIT_ITEM_SINGLE: {
                cursor = new AuditItemExecutor(dbHelper).query(uri, projection, selection, selectionArgs, sortOrder);
                break;
            }

            case ONLINE_AUDIT_GROUP:
            case ONLINE_AUDIT_GROUP_SINGLE: {
                cursor = new AuditGroupExecutor(dbHelper).query(uri, projection, selection, selectionArgs, sortOrder);
                break;
            }

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        // Ties the cursor to the exact request URI, so the notifyChange calls in the write methods
        // cause observing loaders to re-query.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Map an uri to a table with an id field, and try to insert the row
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) throws SQLException {
        Uri resultUri;

        // Only collection codes are accepted here, so inserting into a single-row path such as
        // user/3 throws. Each branch returns whatever URI its executor builds, which for some
        // tables is EncryptedContract.ERROR_URI when the row could not be inserted.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT: {
                resultUri = new AccountExecutor(dbHelper).insert(uri, values);
                break;
            }

            case USER: {
                resultUri = new UserExecutor(dbHelper).insert(uri, values);
                break;
            }

            case USER_ACCOUNT_RLT: {
                resultUri = new UserAccountRelationExecutor(dbHelper).insert(uri, values);
                break;
            }

            case ONLINE_INVENTORY: {
                resultUri = new OnlineInventoryExecutor(dbHelper).insert(uri, values);
                break;
            }

            case ONLINE_INVENTORY_LOCATION: {
                resultUri = new OnlineInventoryLocationExecutor(dbHelper).insert(uri, values);
                break;
            }

            case ONLINE_INVENTORY_ITEM: {
                resultUri = new OnlineInventoryItemExecutor(dbHelper).insert(uri, values);
                break;
            }

            case ONLINE_AUDIT_LIST: {
                resultUri = new AuditListExecutor(dbHelper).insert(uri, values);
                break;
            }

            case ONLINE_AUDIT_ITEM: {
                resultUri = new AuditItemExecutor(dbHelper).insert(uri, values);
                break;
            }

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        // The check compares the incoming request URI, not resultUri, so notification is skipped
        // only when the caller itself addressed ERROR_URI.
        if (!EncryptedContract.ERROR_URI.equals(uri)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return resultUri;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted;

        // Plain and id-scoped deletes go through executeDelete, and the id variants use the same
        // idSelection and idSelectionArgs rewrite as query. The audit tables delegate to their
        // executors; auditGroup has no delete case and throws.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT: {
                rowsDeleted = executeDelete("account", selection, selectionArgs);
                break;
            }

            case ACCOUNT_SINGLE: {
                rowsDeleted = executeDelete("account", idSelection(selection), idSelectionArgs(uri, selectionArgs));
                break;
            }

            case USER: {
                rowsDeleted = executeDelete("user", selection, selectionArgs);
                break;
            }

            case USER_SINGLE: {
                rowsDeleted = executeDelete("user", idSelection(selection), idSelectionArgs(uri, selectionArgs));
                break;
            }

            case USER_ACCOUNT_RLT: {
                // Unlike query, delete treats userAccountRlt as an ordinary table, so the caller's
                // selection is applied directly to the link rows.
                rowsDeleted = executeDelete("userAccountRlt", selection, selectionArgs);
                break;
            }

            case USER_ACCOUNT_RLT_SINGLE: {
                rowsDeleted = executeDelete("userAccountRlt", idSelection(selection), idSelectionArgs(uri, selectionArgs));
                break;
            }

            case ONLINE_INVENTORY: {
                rowsDeleted = executeDelete("onlineInventory", selection, selectionArgs);
                break;
            }

            case ONLINE_INVENTORY_LOCATION: {
                rowsDeleted = executeDelete("onlineInventoryLocation", selection, selectionArgs);
                break;
            }

            case ONLINE_INVENTORY_ITEM: {
                rowsDeleted = executeDelete("onlineInventoryItem", selection, selectionArgs);
                break;
            }

            case ONLINE_AUDIT_LIST:
            case ONLINE_AUDIT_LIST_SINGLE: {
                // The executor returns the row count from the underlying delete, which becomes
                // rowsDeleted unchanged.
                rowsDeleted = new AuditListExecutor(dbHelper).delete(uri, selection, selectionArgs);
                break;
            }

            case ONLINE_AUDIT_ITEM:
            case ONLINE_AUDIT_ITEM_SINGLE: {
                rowsDeleted = new AuditItemExecutor(dbHelper).delete(uri, selection, selectionArgs);
                break;
            }

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        if (!EncryptedContract.ERROR_URI.equals(uri)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated;

        // Same dispatch as delete, with values passed through. For the audit tables the
        // notification target is then replaced, as the two reassignments below show.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT: {
                rowsUpdated = executeUpdate("account", values, selection, selectionArgs);
                break;
            }

            case ACCOUNT_SINGLE: {
                rowsUpdated = executeUpdate("account", values, idSelection(selection), idSelectionArgs(uri, selectionArgs));
                break;
            }

            case USER: {
                rowsUpdated = executeUpdate("user", values, selection, selectionArgs);
                break;
            }

            case USER_SINGLE: {
                rowsUpdated = executeUpdate("user", values, idSelection(selection), idSelectionArgs(uri, selectionArgs));
                break;
            }

            case USER_ACCOUNT_RLT: {
                rowsUpdated = executeUpdate("userAccountRlt", values, selection, selectionArgs);
                break;
            }

            case USER_ACCOUNT_RLT_SINGLE: {
                rowsUpdated = executeUpdate("userAccountRlt", values, idSelection(selection), idSelectionArgs(uri, selectionArgs));
                break;
            }

            case ONLINE_INVENTORY: {
                rowsUpdated = executeUpdate("onlineInventory", values, selection, selectionArgs);
                break;
            }

            case ONLINE_INVENTORY_LOCATION: {
                rowsUpdated = executeUpdate("onlineInventoryLocation", values, selection, selectionArgs);
                break;
            }

            case ONLINE_INVENTORY_ITEM: {
                rowsUpdated = executeUpdate("onlineInventoryItem", values, selection, selectionArgs);
                break;
            }

            case ONLINE_AUDIT_LIST:
            case ONLINE_AUDIT_LIST_SINGLE: {
                rowsUpdated = new AuditListExecutor(dbHelper).update(uri, values, selection, selectionArgs);
                // After updating one audit list row, observers of the whole auditList collection
                // are notified rather than only the single-row URI. The ERROR_URI check below
                // therefore sees this collection URI.
                uri = EncryptedContract.AuditList.ONLINE_AUDIT_LIST_URI;
                break;
            }

            case ONLINE_AUDIT_ITEM:
            case ONLINE_AUDIT_ITEM_SINGLE: {
                rowsUpdated = new AuditItemExecutor(dbHelper).update(uri, values, selection, selectionArgs);
                uri = EncryptedContract.AuditItem.ONLINE_AUDIT_ITEM_URI;
                break;
            }

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        // Runs even when rowsUpdated is 0, so observers are notified whether or not any row
        // changed.
        if (!EncryptedContract.ERROR_URI.equals(uri)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, ContentValues[] values) {
        int returnCount;
        // Four collection codes are supported. Account and audit-item rows use executor bulk
        // paths, while user and link rows fall back to the framework default.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT: {
                returnCount = new AccountExecutor(dbHelper).bulkInsert(uri, values);
                break;
            }

            case USER: {
                // The default ContentProvider.bulkInsert calls this class's insert once per
                // element, so each user goes through UserExecutor's upsert and sends its own
                // notification, then one more notification is sent below.
                returnCount = super.bulkInsert(uri, values);
                break;
            }

            case USER_ACCOUNT_RLT: {
                returnCount = super.bulkInsert(uri, values);
                break;
            }

            // The audit-item executor runs its own transaction and counts only rows whose insert
            // returned a row id.
            case ONLINE_AUDIT_ITEM: {
                returnCount = new AuditItemExecutor(dbHelper).bulkInsert(uri, values);
                break;
            }

            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        if (!EncryptedContract.ERROR_URI.equals(uri)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return returnCount;
    }

    /**
     * Opens the database through the key-taking SQLCipher call on every request, then queries with
     * no grouping or having clause.
     */
    private Cursor executeQuery(String tableName, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
        return sqLiteDatabase.query(tableName, columns, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Returns SQLiteDatabase.insert's row id, which is -1 when the insert fails.
     */
    public long executeInsert(String tableName, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
        long id = db.insert(tableName, null, values);
        return id;
    }

    /**
     * Returns the number of rows the update changed, despite the variable name.
     */
    private int executeUpdate(String tableName, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
        int id = db.update(tableName, values, selection, selectionArgs);
        return id;
    }

    /**
     * Returns the number of rows removed by SQLiteDatabase.delete.
     */
    public int executeDelete(String tableName, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
        int result = db.delete(tableName, selection, selectionArgs);
        return result;
    }

    /**
     * Wraps a non-empty caller selection in parentheses so that an OR inside it cannot escape the
     * _id restriction. An empty or null selection yields just "_id = ?".
     */
    private static String idSelection(String selection) {
        return TextUtils.isEmpty(selection) ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    /**
     * Copies the caller's arguments into an array one slot longer and appends the URI's last
     * numeric segment. This keeps the argument order in line with idSelection, where "_id = ?" is
     * always the last placeholder. Example: ["a"] and account/9 give ["a", "9"].
     */
    private static String[] idSelectionArgs(Uri uri, String[] selectionArgs) {
        String[] args = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                : new String[1];
        // ContentUris.parseId reads the last path segment; the matcher has already ensured it is
        // digits for the *_SINGLE codes that call this.
        args[args.length - 1] = String.valueOf(ContentUris.parseId(uri));
        return args;
    }

    /**
     * Handles the user-account link table: insert resolves natural keys to row ids, and rawQuery
     * joins the three tables.
     */
    private static class UserAccountRelationExecutor extends BaseEncryptedExecutor implements InsertExecutor, RawQueryExecutor {

        public UserAccountRelationExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        /**
         * Turns accountNo and loginId from values into their _id values, returns the existing link
         * row's URI if the pair is already linked, and otherwise inserts a new link. This keeps at
         * most one link per pair through this path.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // If either lookup finds no row, the link is stored or matched with "0" in place of a
            // row id.
            String accountRowId = "0";
            String userRowId = "0";

            // String.valueOf on a missing key yields the text "null", which is then compared as
            // the accountNo value.
            Cursor cursor = query("account", new String[]{"_id"},
                    "accountNo = ?", new String[]{String.valueOf(values.get("accountNo"))}, "");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                accountRowId = cursor.getString(0);
                cursor.close();
            }

            cursor = query("user", new String[]{"_id"}, "loginId = ?",
                    new String[]{String.valueOf(values.get("loginId"))}, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                userRowId = cursor.getString(0);
                cursor.close();
            }

            // A match here means the pair is already linked, so the existing _id is returned and
            // no row is written.
            cursor = query("userAccountRlt", new String[]{"_id"},
                    "userRowId = ? and accountRowId = ?",
                    new String[]{userRowId, accountRowId}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    uri = EncryptedContract.UserAccountRelation.buildUriWithRelationId(cursor.getLong(cursor.getColumnIndex("_id")));
                    cursor.close();
                    return uri;
                }

                cursor.close();
            }

            // Only the two row ids are stored; any other entries in the caller's values are not
            // written to the link table.
            ContentValues contentValues = new ContentValues();
            contentValues.put("accountRowId", accountRowId);
            contentValues.put("userRowId", userRowId);
            long userAccountTableId = insert("userAccountRlt", contentValues);
            uri = EncryptedContract.UserAccountRelation.buildUriWithRelationId(userAccountTableId);

            return uri;
        }

        /**
         * Builds a join of user, account and userAccountRlt with a fixed column list. Optional
         * filters come from the caller's selection and the user and account query parameters.
         */
        @Override
        public Cursor rawQuery(Uri uri, String selection, String[] selectionArgs) {
            String userLoginId = uri.getQueryParameter("user");
            String accountId = uri.getQueryParameter("account");
            List<String> args = new ArrayList<>();

            // The caller's arguments go first because the caller's selection is appended before
            // the loginId and accountNo placeholders. Example: selection "alias = ?" with ["A"]
            // and ?user=u1&account=55 gives arguments ["A", "u1", "55"].
            if (selectionArgs != null && selectionArgs.length > 0) {
                args.addAll(Arrays.asList(selectionArgs));
            }

            StringBuilder query = new StringBuilder();
            query.append("select ");
            query.append("account._id AS column_account_id, ");
            query.append("account.accountNo, ");
            query.append("account.name, ");
            query.append("account.alias, ");
            query.append("account.cimAuditEndDate, ");
            query.append("user._id AS column_user_id, ");
            query.append("user.firstName, ");
            query.append("user.lastName, ");
            query.append("user.loginId, ");
            query.append("user.pin, ");
            query.append("user.defaultAccount, ");
            query.append("userAccountRlt._id, ");
            query.append("userAccountRlt.timeLastUsed, ");
            query.append("userAccountRlt.timeAdded ");
            query.append(" from user, account, userAccountRlt");
            query.append(" where user._id = userAccountRlt.userRowId");
            query.append(" and account._id = userAccountRlt.accountRowId");

            // The selection is appended after " and " without parentheses, so it is combined with
            // the join conditions exactly as written.
            if (selection != null && !"".equals(selection)) {
                query.append(" and ");
                query.append(selection);
            }
            // Empty query parameters are ignored, so ?user= adds no loginId filter.
            if (userLoginId != null && !"".equals(userLoginId)) {
                args.add(userLoginId);
                query.append(" and loginId = ?");
            }
            if (accountId != null && !"".equals(accountId)) {
                args.add(accountId);
                query.append(" and accountNo = ?");
            }
            // Results are always ordered by name, whatever sortOrder the provider received.
            query.append(" order by name");

            String[] argStrings = args.toArray(new String[args.size()]);
            return rawQuery(query.toString(), argStrings);
        }
    }

    /**
     * Account writes keyed on accountNo: insert upserts one row, and bulkInsert passes every row
     * with its own accountNo argument.
     */
    private static class AccountExecutor extends BaseEncryptedExecutor implements BulkInsertExecutor, InsertExecutor {

        public AccountExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        /**
         * Builds one argument per row in the same order as contentValues, so args[i] is the
         * accountNo of contentValues[i]. These are handed to the inherited bulk helper together
         * with the "accountNo = ?" selection.
         */
        @Override
        public int bulkInsert(Uri uri, @NonNull ContentValues[] contentValues) {
            String[] args = new String[contentValues.length];
            for (int i = 0; i < contentValues.length; i++) {
                args[i] = contentValues[i].getAsString("accountNo");
            }

            return bulkInsert("account", contentValues, "accountNo = ?", args);
        }

        /**
         * Upsert keyed on accountNo: an existing account keeps its _id and gets the new values;
         * otherwise a row is inserted.
         */
        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            Long id;
            Cursor cursor = query("account", new String[]{"_id"},
                    "accountNo = ?", new String[]{String.valueOf(contentValues.get("accountNo"))}, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getLong(cursor.getColumnIndex("_id"));
                // The update matches by accountNo, so it changes every row carrying that number,
                // while only the first found _id is returned.
                update("account", contentValues, "accountNo = ?",
                        new String[]{contentValues.getAsString("accountNo")});
                cursor.close();
            } else {
                cursor.close();
                id = insert("account", contentValues);
            }

            // The id is appended to the incoming request URI, for example account becomes
            // account/12.
            return ContentUris.withAppendedId(uri, id);
        }
    }

    /**
     * User writes keyed on loginId, with the same upsert shape as AccountExecutor.
     */
    private static class UserExecutor extends BaseEncryptedExecutor implements InsertExecutor {

        public UserExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        /**
         * Looks the user up by loginId. An existing user keeps its _id and is updated in place;
         * otherwise a new row is inserted. The result is a user URI built from that id.
         */
        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            Long id;
            Cursor userCursor = query("user", new String[]{"_id"},
                    "loginId = ?", new String[]{String.valueOf(contentValues.get("loginId"))}, null);
            if (userCursor.getCount() > 0) {   //user exists
                userCursor.moveToFirst();
                id = userCursor.getLong(userCursor.getColumnIndex("_id"));
                // The update is scoped to the single _id found first, unlike the account upsert,
                // which matches by its natural key.
                update("user", contentValues,
                        "_id = ?", new String[]{String.valueOf(id)});
                userCursor.close();
            } else {    //user does not exist
                userCursor.close();
                id = insert("user", contentValues);
            }

            return EncryptedContract.User.buildUriWithUserId(id);
        }
    }

    /**
     * Plain insert into onlineInventory, with no existence check.
     */
    private static class OnlineInventoryExecutor extends BaseEncryptedExecutor implements InsertExecutor {

        public OnlineInventoryExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            // Stays ERROR_URI unless the insert returns a positive row id, so a failed insert,
            // which gives -1, reports the error URI.
            Uri resultUri = EncryptedContract.ERROR_URI;

            long id = insert("onlineInventory", contentValues);
            if (id > 0) {
                resultUri = EncryptedContract.OnlineInventory.buildUriWithInventoryId(id);
            }

            return resultUri;
        }
    }

    /**
     * Same plain insert for onlineInventoryLocation, returning ERROR_URI when no positive row id
     * comes back.
     */
    private static class OnlineInventoryLocationExecutor extends BaseEncryptedExecutor implements InsertExecutor {

        public OnlineInventoryLocationExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            Uri resultUri = EncryptedContract.ERROR_URI;

            long id = insert("onlineInventoryLocation", contentValues);
            if (id > 0) {
                resultUri = EncryptedContract.OnlineInventoryLocation.buildUriWithLocationId(id);
            }

            return resultUri;
        }
    }

    /**
     * Same plain insert for onlineInventoryItem.
     */
    private static class OnlineInventoryItemExecutor extends BaseEncryptedExecutor implements InsertExecutor {

        public OnlineInventoryItemExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            Uri resultUri = EncryptedContract.ERROR_URI;

            long id = insert("onlineInventoryItem", contentValues);   //this doesn't check to see if item exists first
            if (id > 0) {
                resultUri = EncryptedContract.OnlineInventoryItem.buildUriWithItemId(id);
            }

            return resultUri;
        }
    }

    /**
     * Audit lists are filtered by two optional URI parts: an "account" query parameter, matched
     * against accountId, and the list id from the path. The caller's selection is prefixed to
     * these filters.
     */
    private static class AuditListExecutor extends BaseEncryptedExecutor
            implements DeleteExecutor, InsertExecutor, QueryExecutor, UpdateExecutor {

        public AuditListExecutor(SQLiteOpenHelper helper) {
            super(helper);
        }

        /**
         * Builds the selection in order: caller selection, then accountId, then _id, with
         * arguments appended in the same order. Example: auditList/5?account=12 with "status = ?"
         * and ["done"] gives "status = ? AND accountId = ? AND _id = ?" with ["done", "12", "5"].
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            String tableName = "auditList";

            String id = Long.toString(EncryptedContract.getAuditListIdFromUri(uri));
            String accountDbId = uri.getQueryParameter("account");
            // The account value must be non-empty and digits-only; anything else is ignored rather
            // than rejected, so the update is then not limited by account.
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                if (selectionArgs != null) {
                    selectionArgs = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
                } else {
                    selectionArgs = new String[1];
                }
                selection = saveSelection + "accountId = ?";
                // the account parameter is the value compared with accountId
                selectionArgs[selectionArgs.length - 1] = accountDbId;
            }

            // Normalising a null selection to "" lets the _id clause below decide whether it needs
            // a leading " AND ".
            selection = (selection == null) ? "" : selection;
            List<String> args = new ArrayList<>();
            if (selectionArgs != null) {
                args = new ArrayList<>(Arrays.asList(selectionArgs));
            }

            // Here the id filter is added only for ids above 0, whereas delete and query below add
            // it for any id other than -1.
            if (id != null && Long.parseLong(id) > 0) {
                if (selection.length() > 0) {
                    selection += " AND ";
                }
                selection += "_id = ?";
                args.add(id);
            }

            String[] argStrings = new String[args.size()];
            for (int i = 0; i < argStrings.length; i++) {
                argStrings[i] = args.get(i);
            }

            return super.update(tableName, values, selection, argStrings);
        }

        /**
         * Same filter order as update, caller selection then accountId then _id. The arguments are
         * grown one slot at a time with Arrays.copyOf so that each new value lands last, matching
         * its placeholder.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            String tableName = "auditList";

            String id = Long.toString(EncryptedContract.getAuditListIdFromUri(uri));
            String accountDbId = uri.getQueryParameter("account");
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "accountId = ?";
                selectionArgs[selectionArgs.length - 1] = accountDbId;
            }

            // With no caller selection, no account parameter and an id of -1, selection stays null
            // and the delete applies to the whole auditList table.
            if (id != null && Long.parseLong(id) != -1) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "_id = ?";
                selectionArgs[selectionArgs.length - 1] = id;
            }

            return super.delete(tableName, selection, selectionArgs);
        }

        /**
         * Same selection building as delete, then an inherited table query with the caller's
         * projection and sort order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String tableName = "auditList";

            String id = Long.toString(EncryptedContract.getAuditListIdFromUri(uri));
            String accountDbId = uri.getQueryParameter("account");
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "accountId = ?";
                selectionArgs[selectionArgs.length - 1] = accountDbId;
            }

            if (id != null && Long.parseLong(id) != -1) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "_id = ?";
                selectionArgs[selectionArgs.length - 1] = id;
            }

            return super.query(tableName, projection, selection, selectionArgs, sortOrder);
        }

        /**
         * Inserts the values as given and returns the list URI for a positive row id, otherwise
         * ERROR_URI.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri resultUri = EncryptedContract.ERROR_URI;

            long id = insert("auditList", values);
            if (id > 0) {
                resultUri = EncryptedContract.AuditList.buildUriWithAuditListId(id);
            }

            return resultUri;
        }
    }

    /**
     * Audit items are scoped through their audit list. An "account" query parameter is converted
     * to the highest auditList _id for that account, and rows are then filtered or stamped by
     * auditListId.
     */
    private static class AuditItemExecutor extends BaseEncryptedExecutor
            implements BulkInsertExecutor, DeleteExecutor, InsertExecutor, QueryExecutor, UpdateExecutor {

        /**
         * Kept so that bulkInsert can open the database directly for its own transaction. The cast
         * in the constructor fails if the helper is not an EncryptedDbHelper.
         */
        EncryptedDbHelper dbHelper;

        public AuditItemExecutor(SQLiteOpenHelper helper) {
            super(helper);
            this.dbHelper = (EncryptedDbHelper) helper;
        }

        /**
         * Selection order is caller selection, then auditListId, then _id, and the arguments
         * follow the same order.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            String tableName = "auditItem";

            String id = Long.toString(EncryptedContract.getAuditItemIdFromUri(uri));
            String accountDbId = uri.getQueryParameter("account");
            // isDigitsOnly still lets through strings too long for a long. Long.parseLong then
            // throws, the catch leaves -1, and the lookup returns -1 without querying.
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                long accountDbIdLong = -1;
                try {
                    accountDbIdLong = Long.parseLong(accountDbId);
                } catch (NumberFormatException nfe) {
                }
                long auditListDbId = queryForAuditListDatabaseWithAccountDatabaseId(accountDbIdLong);

                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                if (selectionArgs != null) {
                    selectionArgs = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
                } else {
                    selectionArgs = new String[1];
                }
                selection = saveSelection + "auditListId = ?";
                // When the account has no audit list, the argument is "-1", so the update is
                // limited to rows whose auditListId is -1.
                selectionArgs[selectionArgs.length - 1] = Long.toString(auditListDbId);
            }

            selection = (selection == null) ? "" : selection;
            List<String> args = new ArrayList<>();
            if (selectionArgs != null) {
                args = new ArrayList<>(Arrays.asList(selectionArgs));
            }

            // As in the audit list executor, update adds the id filter only for ids above 0.
            if (id != null && Long.parseLong(id) > 0) {
                if (selection.length() > 0) {
                    selection += " AND ";
                }
                selection += "_id = ?";
                args.add(id);
            }

            String[] argStrings = new String[args.size()];
            for (int i = 0; i < argStrings.length; i++) {
                argStrings[i] = args.get(i);
            }

            return super.update(tableName, values, selection, argStrings);
        }

        /**
         * Same filters as update, except that the id is applied for any value other than -1. When
         * neither filter applies and selection is null, all audit items are deleted.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            String tableName = "auditItem";

            String id = Long.toString(EncryptedContract.getAuditItemIdFromUri(uri));
            String accountDbId = uri.getQueryParameter("account");
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                long accountDbIdLong = -1;
                try {
                    accountDbIdLong = Long.parseLong(accountDbId);
                } catch (NumberFormatException nfe) {
                }

                long auditListDbId = queryForAuditListDatabaseWithAccountDatabaseId(accountDbIdLong);

                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "auditListId = ?";
                selectionArgs[selectionArgs.length - 1] = Long.toString(auditListDbId);
            }

            // Each added filter appends its argument last, so a caller's arguments keep their
            // positions before the auditListId and _id values.
            if (id != null && Long.parseLong(id) != -1) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "_id = ?";
                selectionArgs[selectionArgs.length - 1] = id;
            }

            return super.delete(tableName, selection, selectionArgs);
        }

        /**
         * Reads audit items with the same three-part filter as delete, passing projection and sort
         * order through.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String tableName = "auditItem";

            String id = Long.toString(EncryptedContract.getAuditItemIdFromUri(uri));
            String accountDbId = uri.getQueryParameter("account");
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                long accountDbIdLong = -1;
                try {
                    accountDbIdLong = Long.parseLong(accountDbId);
                } catch (NumberFormatException nfe) {
                }

                long auditListDbId = queryForAuditListDatabaseWithAccountDatabaseId(accountDbIdLong);

                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "auditListId = ?";
                selectionArgs[selectionArgs.length - 1] = Long.toString(auditListDbId);
            }

            if (id != null && Long.parseLong(id) != -1) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "_id = ?";
                selectionArgs[selectionArgs.length - 1] = id;
            }

            return super.query(tableName, projection, selection, selectionArgs, sortOrder);
        }

        /**
         * When a digits-only account parameter is present, the row is attached to that account's
         * newest audit list before inserting. A positive row id yields the item URI, otherwise
         * ERROR_URI is returned.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri resultUri = EncryptedContract.ERROR_URI;

            String accountDbId = uri.getQueryParameter("account");
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                long accountDbIdLong = -1;
                try {
                    accountDbIdLong = Long.parseLong(accountDbId);
                } catch (NumberFormatException nfe) {
                }

                long auditListDbId = queryForAuditListDatabaseWithAccountDatabaseId(accountDbIdLong);
                // This writes auditListId even when the lookup found no list and returned -1, and
                // it changes the caller's ContentValues object.
                values.put("auditListId", auditListDbId);
            }

            long id = insert("auditItem", values);
            if (id > 0) {
                resultUri = EncryptedContract.AuditItem.buildUriWithAuditItemId(id);
            }

            return resultUri;
        }

        /**
         * Inserts every row inside one transaction, so a thrown exception rolls back every row of
         * the call. Rows whose insert returns -1 are skipped in the count but do not stop the
         * batch.
         */
        @Override
        public int bulkInsert(Uri uri, ContentValues[] values) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The match is repeated here, so only the plain auditItem collection path is accepted
            // and anything else throws before the transaction starts.
            int match = uriMatcher.match(uri);
            switch (match) {
                case EncryptedProvider.ONLINE_AUDIT_ITEM: {
                    int returnCount = 0;
                    // The transaction is begun on the same database handle that both the lookup
                    // and the inserts use, which keeps them in one unit of work.
                    db.beginTransaction();
                    try {
                        String accountDbId = uri.getQueryParameter("account");
                        long auditListDbId = -1;
                        if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                            long accountDbIdLong = -1;
                            try {
                                accountDbIdLong = Long.parseLong(accountDbId);
                            } catch (NumberFormatException nfe) {
                            }

                            // Uses the overload that takes the open handle, so the lookup runs on
                            // the connection holding the transaction.
                            auditListDbId =
                                    queryForAuditListDatabaseWithAccountDatabaseId(db, accountDbIdLong);
                        }

                        for (ContentValues value : values) {
                            // Unlike single insert, a lookup result of -1 leaves each row's own
                            // auditListId, if any, untouched.
                            if (auditListDbId != -1) {
                                value.put("auditListId", auditListDbId);
                            }

                            long _id = db.insert("auditItem", null, value);
                            if (_id != -1) {
                                returnCount++;
                            }
                        }

                        // Marks success only after the loop completes; endTransaction in finally
                        // then commits, or rolls back if the loop threw.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }

                    return returnCount;
                }

                default: {
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
                }
            }
        }

        /**
         * Returns the largest auditList _id whose accountId equals the given id. The result is -1
         * when the id is -1, the cursor is null or no list exists. This form queries the supplied
         * handle directly.
         */
        protected long queryForAuditListDatabaseWithAccountDatabaseId(SQLiteDatabase db,
                                                                      long accountDbIdLong) {
            long resultId = -1;

            if (accountDbIdLong == -1) {
                return resultId;
            }

            // newest audit list for the account
            Cursor auditListResult = db.query("auditList",
                    new String[] { "_id" }, "accountId = ?",
                    new String[] { Long.toString(accountDbIdLong) }, null, null,
                    "_id DESC");
            // The null check and the empty check both return -1, and the empty cursor is closed
            // before returning.
            if (auditListResult == null) {
                return resultId;
            }

            if (auditListResult.getCount() == 0) {
                auditListResult.close();
                return resultId;
            }

            auditListResult.moveToFirst();

            resultId = auditListResult.getLong(auditListResult.getColumnIndex("_id"));
            auditListResult.close();

            return resultId;
        }

        /**
         * Same lookup through the inherited query helper instead of a supplied handle, used by the
         * non-transactional update, delete, query and insert paths.
         */
        protected long queryForAuditListDatabaseWithAccountDatabaseId(
                long accountDbIdLong) {
            long resultId = -1;

            if (accountDbIdLong == -1) {
                return resultId;
            }

            // Ordering by _id descending makes the first row the highest _id for the account,
            // which is the value read below.
            Cursor auditListResult = query("auditList",
                    new String[] { "_id" }, "accountId = ?",
                    new String[] { Long.toString(accountDbIdLong) },
                    "_id DESC");
            if (auditListResult == null) {
                return resultId;
            }

            if (auditListResult.getCount() == 0) {
                auditListResult.close();
                return resultId;
            }

            auditListResult.moveToFirst();

            resultId = auditListResult.getLong(auditListResult.getColumnIndex("_id"));
            auditListResult.close();

            return resultId;
        }
    }

    /**
     * Read-only access to auditGroup rows, scoped by account through the newest audit list and
     * optionally by a group id from the URI.
     */
    private static class AuditGroupExecutor extends BaseEncryptedExecutor implements QueryExecutor {

        /**
         * Cast from the helper passed in; the cast requires an EncryptedDbHelper.
         */
        EncryptedDbHelper dbHelper;

        public AuditGroupExecutor(SQLiteOpenHelper helper) {
            super(helper);
            this.dbHelper = (EncryptedDbHelper) helper;
        }

        /**
         * Builds the selection as caller selection, then auditListId, then _id, appending each
         * argument last. For auditGroup/3?account=12 with no selection, if account 12's newest
         * list is 40, this gives "auditListId = ? AND _id = ?" with ["40", "3"].
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String tableName = "auditGroup";

            // A value of -1 from the contract helper means the URI carries no group id, and the
            // _id filter below is then skipped.
            long auditItemGroupId = EncryptedContract.getAuditItemGroupFromUri(uri);
            String accountDbId = uri.getQueryParameter("account");
            if (!TextUtils.isEmpty(accountDbId) && TextUtils.isDigitsOnly(accountDbId)) {
                long accountDbIdLong = -1;
                try {
                    accountDbIdLong = Long.parseLong(accountDbId);
                } catch (NumberFormatException nfe) {
                }

                long auditListDatabaseId = queryForAuditListDatabaseWithAccountDatabaseId(accountDbIdLong);

                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "auditListId = ?";
                selectionArgs[selectionArgs.length - 1] = Long.toString(auditListDatabaseId);
            }

            // Any other value, including 0, adds an _id filter.
            if (auditItemGroupId != -1L) {
                String saveSelection = !TextUtils.isEmpty(selection) ? (selection + " AND ") : "";
                selectionArgs = selectionArgs != null ? Arrays.copyOf(selectionArgs, selectionArgs.length + 1)
                        : new String[1];
                selection = saveSelection + "_id = ?";
                selectionArgs[selectionArgs.length - 1] = Long.toString(auditItemGroupId);
            }

            return super.query(tableName, projection, selection, selectionArgs, sortOrder);
        }

        /**
         * Same newest-audit-list lookup as in AuditItemExecutor: it returns the highest matching
         * _id, or -1 when the account id is -1 or no list is found.
         */
        protected long queryForAuditListDatabaseWithAccountDatabaseId(
                long accountDbIdLong) {
            long resultId = -1;

            if (accountDbIdLong == -1) {
                return resultId;
            }

            Cursor auditListResult = query("auditList", new String[] { "_id" },
                    "accountId = ?", new String[] { Long.toString(accountDbIdLong) },
                    "_id DESC");
            if (auditListResult == null) {
                return resultId;
            }

            if (auditListResult.getCount() == 0) {
                auditListResult.close();
                return resultId;
            }

            auditListResult.moveToFirst();

            resultId = auditListResult.getLong(auditListResult.getColumnIndex("_id"));
            auditListResult.close();

            return resultId;
        }
    }
}
