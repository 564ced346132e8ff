/*
 * Resolves a scanned barcode string to product rows by running a fixed cascade of lookups against
 * the products table, each tried only while the previous result is empty. Length picks the columns
 * tried: 6 to 8 characters go to CIN, 10 or 11 to NDC, 12 or more to UPC. Fallbacks retry with
 * altered strings such as a trimmed CIN or NDCs with a zero inserted. Every query goes through
 * executeQuery on the helper's readable database, and "no result" is a zero-row cursor from either
 * the database or emptyCursor.
 */
package com.welrabex.orderexpress.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;

public class ProductLookupDelegate {
	
	/**
	 * Each query opens the database through getReadableDatabase; closing the returned cursors is
	 * left to the caller.
	 */
	private ProductsDbHelper dbHelper;

	ProductLookupDelegate(ProductsDbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	/**
	 * Example with "12345678": exact CIN first; if that is empty, the NDC and UPC steps are
	 * skipped (length 8), then CIN "1234567", NDC "12345678", NDC "123450678" merged with an empty
	 * cursor (8 is less than 9), and finally UPC "12345678". The first non-empty cursor is
	 * returned, or the last one even if it is empty.
	 */
	public Cursor fetchProductsWithBarcode(String barcode, String[] projections, String sortOrder) {
		// A null barcode returns before any length() call, which would otherwise throw.
		if (barcode == null) return emptyCursor();
		
		int barcodeLength = barcode.length();
		Cursor cursor = fetchProductsWithCIN(barcode, projections, sortOrder);
		
		if (cursor.getCount() == 0 && (barcodeLength == 10 || barcodeLength == 11)) {
			cursor = fetchProductsWithNDC(barcode, projections, sortOrder);
		}
		
		if (cursor.getCount() == 0 && barcodeLength >= 12) {
			cursor = fetchProductsWithUPC(barcode, projections, sortOrder);
		}
		
		if (cursor.getCount() == 0) {
			cursor = fetchProductsWithModifiedCIN(barcode, projections, sortOrder);	
		}
		
		if (cursor.getCount() == 0) {
			cursor = fetchProductsWithModifiedNDC(barcode, projections, sortOrder); 
		}
		
		if (cursor.getCount() == 0) {
			cursor = fetchProductsWithUPC(barcode, projections, sortOrder);
		}
		
		return cursor;
	}

	/**
	* Barcodes with 6-8 digits are CINs; other lengths yield an empty cursor.
	*/
	public Cursor fetchProductsWithCIN(String barcode, String[] projections, String sortOrder) {		
		String selection = null;
		String[] selectionArgs = new String[] {};
		
		// Six characters match as a prefix, so "123456" becomes LIKE '123456%', and the "1" limit
		// keeps only the first row in sortOrder.
		if (barcode.length() == 6) {
			selection = ProductsContract.ProductEntry.COLUMN_CIN + " LIKE ?";
			selectionArgs = new String[] { barcode + "%" };
		} else if (barcode.length() == 7 || barcode.length() == 8) {
			selection = ProductsContract.ProductEntry.COLUMN_CIN + " = ?";
			selectionArgs = new String[] { barcode };
		}

		if (selection != null) {
			return executeQuery(projections, selection, selectionArgs, sortOrder, "1");
		} else {
			return emptyCursor();
		}
	}
	
	/* like fetchProductsWithCIN, but 8-digit barcodes are trimmed to 7 digits */
	public Cursor fetchProductsWithModifiedCIN(String barcode, String[] projections, String sortOrder) {
		String selection = null;
		String[] selectionArgs = new String[] {};
		
		if (barcode.length() == 6) {
			selection = ProductsContract.ProductEntry.COLUMN_CIN + " LIKE ?";
			selectionArgs = new String[] { barcode + "%" };
		} else if (barcode.length() == 7 || barcode.length() == 8) {
			selection = ProductsContract.ProductEntry.COLUMN_CIN + " = ?";
			selectionArgs = new String[] { getTrimmedCinBarcode(barcode) };
		}
		
		if (selection != null) {
			return executeQuery(projections, selection, selectionArgs, sortOrder, "1");
		} else {
			return emptyCursor();
		}
	}
	
	/**
	 * Skipped for 12 or more characters, which go to the UPC and permutation paths instead.
	 */
	protected Cursor fetchProductsWithNDC(String barcode, String[] projections, String sortOrder) {
		Cursor returnCursor = emptyCursor();
		if (!isOversizeNDC(barcode)) {
			returnCursor = executeNDCFetch(barcode, projections, sortOrder);
		}
		return returnCursor;
	}
	
	protected Cursor fetchProductsWithModifiedNDC(String barcode, String[] projections, String sortOrder) {
		Cursor returnCursor = emptyCursor();
		if (!isOversizeNDC(barcode)) {
			
			returnCursor = executeNDCFetch(barcode, projections, sortOrder);
		}
		
		// Runs only when the exact NDC query is empty: under 10 characters tries zero insertions,
		// and 10 or more tries the permutations.
		if (returnCursor.getCount() == 0) {
			if (barcode.length() < 10) {
				returnCursor = fetchProductsWithZeroInsertedIntoNDC(barcode, projections, sortOrder);
			} else {
				returnCursor = fetchProductsWithGreaterThanTenDigitNDCUsingPermutations(barcode, projections, sortOrder);
			}
		}
		return returnCursor;
	}

	/**
	 * No row limit, unlike the CIN lookups.
	 */
	protected Cursor fetchProductsWithUPC(String barcode, String[] projections, String sortOrder) {
		return executeQuery(projections, ProductsContract.ProductEntry.COLUMN_UPC + " = ?", new String[] { barcode }, sortOrder, null);
	}

	/**
	 * Both candidates are queried and merged, so the count is their sum; for example, "123456789"
	 * yields "1234506789" and "1234567890".
	 */
	protected Cursor fetchProductsWithZeroInsertedIntoNDC(String barcode, String[] projections, String sortOrder) {
		Cursor cursorWithZeroAfterFifth = fetchProductsWithZeroInsertedIntoNDCAfterPosition(barcode, 5, projections, sortOrder);
		Cursor cursorWithZeroAfterNinth = fetchProductsWithZeroInsertedIntoNDCAfterPosition(barcode, 9, projections, sortOrder);
		return new MergeCursor(new Cursor[] { cursorWithZeroAfterFifth, cursorWithZeroAfterNinth });
	}

	private Cursor fetchProductsWithZeroInsertedIntoNDCAfterPosition(String barcode, int position, String[] projections, String sortOrder) {
		// Equal length and position appends the zero at the end; shorter strings give an empty
		// cursor instead of a substring exception.
		if (barcode.length() >= position) {
			return executeNDCFetch(barcode.substring(0, position) + "0" + barcode.substring(position), projections, sortOrder);
		} else {
			return emptyCursor();
		}
	}

	/**
	 * Example with "00123456789" (11 characters): the string is kept as is, then "123456789" is
	 * tried with the zeros stripped, then "1234506789" and "1234567890" from the zero insertions.
	 */
	protected Cursor fetchProductsWithGreaterThanTenDigitNDCUsingPermutations(String barcode,
																			String[] projections,
																			String sortOrder) {
		Cursor returnCursor = emptyCursor();
		String barcodeWithTenDigits = makeTenDigit(barcode);
		Cursor cursorForBarcodeWithTenDigits = executeNDCFetch(barcodeWithTenDigits, projections, sortOrder);
		
		String noLeadingZeroBarcodeWithTenDigits = removeLeadingZeros(barcodeWithTenDigits);
		// When stripping changes nothing, the still-empty placeholder cursor stands in, so the
		// same query is not run twice.
		Cursor cursorForNoLeadingZeroBarcodeWithTenDigits = barcodeWithTenDigits.equals(noLeadingZeroBarcodeWithTenDigits) ? returnCursor
				: executeNDCFetch(noLeadingZeroBarcodeWithTenDigits, projections, sortOrder);
		
		Cursor cursorWithZeroAfterFifth = fetchProductsWithZeroInsertedIntoNDC(noLeadingZeroBarcodeWithTenDigits, projections, sortOrder);

		returnCursor = new MergeCursor(new Cursor[] {
				cursorForBarcodeWithTenDigits,
				cursorForNoLeadingZeroBarcodeWithTenDigits,
				cursorWithZeroAfterFifth 
		});
		
		return returnCursor;
	}

	/**
	 * Only strings of 12 or more characters change: the last character is dropped and the final
	 * ten are kept, so "012345678905" becomes "1234567890". Strings of 10 or 11 characters pass
	 * through unchanged.
	 */
	private String makeTenDigit(String barcode) {
		String tenDigitBarcode = barcode;
		
		if (isOversizeNDC(barcode)) {
			tenDigitBarcode = barcode.substring(0, barcode.length() - 1); //cut off last check digit
			tenDigitBarcode = tenDigitBarcode.substring(tenDigitBarcode.length() - 10);
		}
		
		return tenDigitBarcode;
	}
	
	private String removeLeadingZeros(String barcode) {
		// Every leading zero is removed, so "000" becomes an empty string.
		return barcode.replaceFirst("^0+", "");
	}

	protected Cursor executeNDCFetch(String barcode, String[] projections, String sortOrder) {
		return executeQuery(
				projections,
				ProductsContract.ProductEntry.COLUMN_NDC + " = ?",
				new String[] { barcode },
				sortOrder,
				null
				);
	}
	
	/**
	 * Zero rows and one placeholder column; its columns do not follow the requested projection.
	 */
	private Cursor emptyCursor() {
		return new MatrixCursor(new String[] { "empty" });
	}
	
	/**
	 * Eight characters keep the first seven; other lengths are returned as is.
	 */
	private String getTrimmedCinBarcode(String barcode) {
		String returnString = barcode;
		if (barcode.length() == 8) {
			returnString = barcode.substring(0, 7);
		}
		return returnString;
	}

	private boolean isOversizeNDC(String barcode) {
		return barcode.length() >= 12;
	}
	
	/**
	 * Non-distinct query on the products table with no grouping or having clause; a null limit
	 * returns all rows.
	 */
	protected Cursor executeQuery(String[] projections, String selection, String[] selectionArgs, String sortOrder, String limit) {
		return dbHelper.getReadableDatabase().query(
				false,
				ProductsContract.ProductEntry.PRODUCTS_TABLE,
				projections,
				selection,
				selectionArgs,
				null,
				null,
				sortOrder,
				limit
				);
	}
	
}
