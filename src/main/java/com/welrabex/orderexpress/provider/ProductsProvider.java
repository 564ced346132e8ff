/*
 * Exposes the bundled products database read-only to content resolvers. onCreate builds the
 * database helper, copying the asset database if needed, and a lookup delegate over the same
 * helper. query accepts only the products path and passes the URI's barcode or cin parameter to
 * the delegate, whose cursor it returns. Insert, delete and update always throw.
 */
package com.welrabex.orderexpress.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

public class ProductsProvider extends ContentProvider {
	
	/**
	 * Set on the first onCreate and reused after that; the delegate is built over this same
	 * helper.
	 */
	ProductsDbHelper dbHelper;
	ProductLookupDelegate delegate;
	
	private static final int PRODUCT = 100;
	
	/**
	 * Matches the authority plus the "products" path; the matcher ignores query parameters, so
	 * barcode and CIN URIs both map to PRODUCT.
	 */
	private static final UriMatcher uriMatcher = buildUriMatcher();

	private static UriMatcher buildUriMatcher() {
		UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		matcher.addURI(ProductsContract.CONTENT_AUTHORITY, ProductsContract.PRODUCTS_PATH, PRODUCT);
		return matcher;
	}

	@Override
	public boolean onCreate() {
		if (dbHelper == null) {
			dbHelper = new ProductsDbHelper(this.getContext());
			try {
				// An IOException from the copy is caught, and onCreate still returns true.
				dbHelper.createDatabase();
			} catch (IOException e) {
				//TODO handle error creating database
			}
		}

		if(delegate == null) {
			delegate = new ProductLookupDelegate(dbHelper);
		}
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		switch(uriMatcher.match(uri)) {
		case PRODUCT:
			return ProductsContract.ProductEntry.PRODUCT_TYPE;
		default: 
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}
	
	/**
	 * selection and selectionArgs are not used; only projection and sortOrder reach the delegate.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		switch (uriMatcher.match(uri)) {
		case PRODUCT:
			return new ProductQueryHelper(uri, projection, sortOrder).invoke();
	
		default: 
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Insert not supported by provider");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Delete not supported by provider");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		throw new UnsupportedOperationException("Update not supported by provider");
	}

	private class ProductQueryHelper {
        private Uri uri;
        private String[] projection;
        private String sortOrder;

        public ProductQueryHelper(Uri uri, String[] projection, String sortOrder) {
            this.uri = uri;
            this.projection = projection;
            this.sortOrder = sortOrder;
        }

        public Cursor invoke() {
            // Barcode takes precedence when both parameters are present; with neither, the URI is
            // rejected even though its path matched.
            String barcode = uri.getQueryParameter(ProductsContract.BARCODE_PARAM);
            String cin = uri.getQueryParameter(ProductsContract.CIN_PARAM);
            // A null or empty sort order is replaced by ship quantity, cast and ordered
            // descending.
            sortOrder = TextUtils.isEmpty(sortOrder) ? "CAST (" + ProductsContract.ProductEntry.COLUMN_SHIP_QUANTITY + " AS UNSIGNED) DESC" : sortOrder;
            Cursor cursor;

            if (barcode != null) {
                cursor = delegate.fetchProductsWithBarcode(barcode, projection, sortOrder);
            } else if (cin != null) {
                cursor = delegate.fetchProductsWithCIN(cin, projection, sortOrder);
            } else {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
            return cursor;
        }
    }
}
