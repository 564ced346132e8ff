/*
 * Serves the multipleproducts table under the com.welrabex.orderexpress.multipleproducts authority
 * through one path, matched as code 100. Each provider call builds a new MultipleProductsExecutor
 * over the shared dbHelper. The executor turns the URI's barcode, cin and id query parameters into
 * SQL selections, or hands the lookup to MultipleProductsLookupDelegate. The provider then sends
 * change notifications: query registers its cursor on the requested URI, insert notifies the
 * returned URI, and delete and update notify only when rows changed. onCreate must have run before
 * any data call, because it creates dbHelper.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.provider.executor.BaseExecutor;
import com.welrabex.orderexpress.provider.executor.DeleteExecutor;
import com.welrabex.orderexpress.provider.executor.InsertExecutor;
import com.welrabex.orderexpress.provider.executor.QueryExecutor;
import com.welrabex.orderexpress.provider.executor.UpdateExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultipleProductsProvider extends ContentProvider {
    MultipleProductsDbHelper dbHelper;
    /**
     * Built once when the class loads. Matching looks only at authority and path, so a URI with
     * ?barcode=... or ?cin=... still matches code 100, and the executor reads those parameters
     * later.
     */
    protected static final UriMatcher uriMatcher = buildUriMatcher();

    private static UriMatcher buildUriMatcher(){
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.welrabex.orderexpress.multipleproducts", "multipleproducts", 100);

        return uriMatcher;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)){
            case 100:
                return MultipleProductsContract.MultipleProductEntry.PRODUCT_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        dbHelper = new MultipleProductsDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (uriMatcher.match(uri)){
            case 100:
                MultipleProductsExecutor executor = new MultipleProductsExecutor(dbHelper);
                Cursor returnCursor = executor.query(uri, projection, selection, selectionArgs, sortOrder);
                // Registering the requested URI lets the cursor be marked for reload when a later
                // delete or update calls notifyChange on that URI.
                returnCursor.setNotificationUri(getContext().getContentResolver(), uri);
                return returnCursor;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (uriMatcher.match(uri)){
            case 100:
                MultipleProductsExecutor executor = new MultipleProductsExecutor(dbHelper);
                Uri returnUri = executor.insert(uri, values);
                // The notification goes to the URI the executor returned, not the request URI.
                // That is the new row's id URI, or ERROR_URI when the insert failed.
                getContext().getContentResolver().notifyChange(returnUri, null);
                return returnUri;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)){
            case 100:
                MultipleProductsExecutor executor = new MultipleProductsExecutor(dbHelper);
                int rowsDeleted = executor.delete(uri, selection, selectionArgs);
                // A count of zero means nothing changed, so observers are not woken.
                if(rowsDeleted > 0)
                    getContext().getContentResolver().notifyChange(uri, null);

                return rowsDeleted;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)){
            case 100:
                MultipleProductsExecutor executor = new MultipleProductsExecutor(dbHelper);
                int rowsUpdated = executor.update(uri, values, selection, selectionArgs);
                if(rowsUpdated > 0)
                    getContext().getContentResolver().notifyChange(uri, null);
                return rowsUpdated;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }
    
    /**
     * Runs the SQL for one request against the multipleproducts table by mapping the URI's query
     * parameters to selections. The table-level delete, insert, update and query calls it makes
     * are inherited from BaseExecutor.
     */
    private static class MultipleProductsExecutor extends BaseExecutor implements QueryExecutor, DeleteExecutor, InsertExecutor, UpdateExecutor
    {
        MultipleProductsLookupDelegate multipleProductsLookupDelegate;

    	public MultipleProductsExecutor(SQLiteOpenHelper dbHelper) 
    	{
			super(dbHelper);
	        if(multipleProductsLookupDelegate == null)
	        {
	    		multipleProductsLookupDelegate = new MultipleProductsLookupDelegate(dbHelper);
	        }
		}

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            final String barcode = uri.getQueryParameter("barcode");
            final String id = uri.getQueryParameter("id");
            final String cin = uri.getQueryParameter("cin");

            // Without an explicit selection, the first query parameter present (cin, id, barcode) selects the rows
            if(selection == null || selection.isEmpty()){
                if(cin != null){
                    selection = "cin = ? ";
                    selectionArgs = new String[] {cin};
                }
                else if(id != null){
                    selection = "_id = ? ";
                    selectionArgs = new String[] {id};
                }
                else if(barcode != null){
                    selection = "barcode = ? ";
                    selectionArgs = new String[] {barcode};
                }
            }

            // For example, ?cin=123&barcode=9 with no selection deletes with "cin = ? " and [123],
            // and the barcode is ignored. When no parameter is present, the caller's selection and
            // arguments pass through unchanged.
            return delete("multipleproducts", selection, selectionArgs);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            final String barcode = uri.getQueryParameter("barcode");
            final String cin = uri.getQueryParameter("cin");
            final String id = uri.getQueryParameter("id");

            // The barcode query parameter always replaces any barcode already in values. A URI
            // without that parameter stores null under the key.
            values.put("barcode", barcode);
            long _id = insert("multipleproducts", values);

            // insertFailed from BaseExecutor judges the returned row id. On failure the caller
            // gets ERROR_URI instead of a row URI.
            if ( insertFailed(_id) ) {
                return MultipleProductsContract.ERROR_URI;
            }

            return MultipleProductsContract.MultipleProductEntry.buildIDUri(_id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            final String barcode = uri.getQueryParameter("barcode");
            final String cin = uri.getQueryParameter("cin");
            final String id = uri.getQueryParameter("id");

            // Without an explicit selection, the first query parameter present (cin, id, barcode)
            // selects the rows; with none of them, a null selection updates every row.
            if(selection == null || selection.isEmpty()){
                if(cin != null){
                    selection = "cin = ? ";
                    selectionArgs = new String[] {cin};
                }
                else if(id != null){
                    selection = "_id = ? ";
                    selectionArgs = new String[] {id};
                }
                else if(barcode != null){
                    selection = "barcode = ? ";
                    selectionArgs = new String[] {barcode};
                }
            }

            // For example, ?id=5 with no selection updates the rows matching "_id = ? " with [5].
            return update("multipleproducts", values, selection, selectionArgs);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            final String barcode = uri.getQueryParameter("barcode");
            final String cin = uri.getQueryParameter("cin");
            final String id = uri.getQueryParameter("id");

            // barcode takes precedence over cin and id. It is the only branch that applies the
            // caller's selection and sortOrder.
            if(barcode != null){
                String multipleProductsSelection ="";
                List<String> argsList = new ArrayList<String>();
                // An explicit selection is ANDed in front of the barcode clause, and its args stay
                // first so the placeholders line up. For example, selection "cin = ?" with args
                // [123] and barcode 9 gives "cin = ? and barcode = ?" with [123, 9]. When the
                // selection is empty, any selectionArgs are dropped.
                if(selection != null && !selection.isEmpty()){
                    multipleProductsSelection = selection + " and ";
                    if(selectionArgs != null){
                        argsList.addAll(Arrays.asList(selectionArgs));
                    }
                }

                multipleProductsSelection += "barcode = ?";
                argsList.add(barcode);
                selectionArgs = argsList.toArray(new String[argsList.size()]);

                return query("multipleproducts", projection, multipleProductsSelection, selectionArgs, sortOrder);
            } else if(cin != null){
                // The delegate receives only the cin and the projection. Selection, selectionArgs
                // and sortOrder are not applied on this path or on the id path.
                return multipleProductsLookupDelegate.fetchProductsWithCIN(cin, projection);
            } else if(id != null){
                return multipleProductsLookupDelegate.fetchProductWithID(id, projection);
            } else {
                // A URI with none of the three parameters is rejected here, even though it matched
                // the provider's path.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }
}
