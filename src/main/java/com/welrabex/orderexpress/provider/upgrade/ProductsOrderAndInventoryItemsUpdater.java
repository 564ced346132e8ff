package com.welrabex.orderexpress.provider.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welrabex.orderexpress.provider.InventoryDbHelper;
import com.welrabex.orderexpress.provider.OrdersDbHelper;
import com.welrabex.orderexpress.provider.ProductsDbHelper;

/**
 * Processes all the Unknown Item records from both the inventoryItem table in the inventory database and the orderItem
 * table in the order database and updates those inventory and order items by looking up matching product records.
 *
 */
public class ProductsOrderAndInventoryItemsUpdater {

	/**
	 * Only rows whose name is exactly 'Unknown Item' are picked up; once updated with a product
	 * name they drop out of later runs.
	 */
	private static final String SELECT_ORDER_ITEM_UNKNOWN = "select cin, _id, orderIdentifier, name from orderItem where name = 'Unknown Item'";

	private static final String SELECT_INVOICE_ITEM_UNKNOWN = "select cin, _id, locationIdentifier, name from inventoryItem where name = 'Unknown Item'";

	/**
	 * Placeholder order must match the array built in updateOrderItem, ending with _id as the
	 * eleventh argument.
	 */
	private static final String UPDATE_ORDER_ITEM = "UPDATE orderItem SET cin = ?, ndc = ?, upc = ?, " +
																								 "description = ?, form = ?, genericName = ?, manufacturer = ?, " +
																								 "name = ?, size = ?, strength = ? WHERE _id = ?";

	private static final String UPDATE_INVENTORY_ITEM = "UPDATE inventoryItem SET cin = ?, ndc = ?, " +
																											"name = ?, accunetSize = ? WHERE _id = ?";

	/**
	 * Column order here defines the product array indexes used by both update methods: 0 cin, 1
	 * ndc, 2 upc, 3 trade_name, 4 generic_name, 5 market_desc, 6 form, 7 strength, 8 size, 9
	 * manufacturer, 10 accunet_size.
	 */
	private static final String SELECT_PRODUCT_ITEM_CIN    = "select cin, ndc, upc, trade_name, generic_name, market_desc, form, strength, size, manufacturer, accunet_size from products where cin = ?";
	private static final String SELECT_PRODUCT_ITEM_NDC    = "select cin, ndc, upc, trade_name, generic_name, market_desc, form, strength, size, manufacturer, accunet_size from products where ndc = ?";
	private static final String SELECT_PRODUCT_ITEM_UPC    = "select cin, ndc, upc, trade_name, generic_name, market_desc, form, strength, size, manufacturer, accunet_size from products where upc = ?";
	/**
	 * Appended straight after the where clause and carries its own leading space and ORDER BY;
	 * with several matches the first row read wins.
	 */
	private static final String SORT_ORDER_RAW             = " ORDER BY CAST (ship_qty AS UNSIGNED) DESC";

	protected Context          myContext    = null;
	protected SQLiteOpenHelper myDb         = null;
	protected SQLiteDatabase   orderDb      = null;
	protected SQLiteDatabase   productDb = null;

	protected SQLiteDatabase   inventoryDb  = null;

	/**
	 * Minimal constructor providing the Context will use a default implementation of {@link SQLiteOpenHelper} for a database
	 * instance.
	 *
	 * @param ctxt for things like database and resources. Required parameter. Not allowed to be <code>null</code>
	 */
	public ProductsOrderAndInventoryItemsUpdater(Context ctxt) {
		super();
		myContext = ctxt;
		ProductsDbHelper dbh = new ProductsDbHelper(myContext);
		// The product database is only read, so a readable handle is enough here.
		productDb = dbh.getReadableDatabase();
		setUpInvOdrDb();
	}

	/**
	 * Minimal constructor providing the Context will use the instance of {@link SQLiteOpenHelper} for a database instance.
	 *
	 * @param ctxt for things like database and resources. Required parameter. Not allowed to be <code>null</code>
	 * @param db   instance
	 */
	public ProductsOrderAndInventoryItemsUpdater(Context ctxt, SQLiteOpenHelper db) {
		super();
		myDb = db;
		myContext = ctxt;
		productDb = myDb.getReadableDatabase();
		setUpInvOdrDb();
	}

	/**
	 * Both target databases are opened through their own helpers regardless of which constructor
	 * ran.
	 */
	private void setUpInvOdrDb() {
		OrdersDbHelper odbh = new OrdersDbHelper(myContext);
		orderDb = odbh.getReadableDatabase();
		InventoryDbHelper idbh = new InventoryDbHelper(myContext);
		inventoryDb = idbh.getReadableDatabase();
	}

	/**
	 * Updates all the order and inventory Unknown Items from matching product records.
	 *
	 */
	public void updateItems() {
		// Order items are processed before inventory items; a failure in one pass is logged inside
		// it and does not stop the other.
		processOrderItems();
		processInventoryItems();
	}

	/**
	 * Iterates over all the Unknown Item records in the orderItem table in the orders database.
	 * Updates each one for which a matching product is found.
	 */
	protected void processOrderItems() {
		Cursor itemCursor = null;
		try {
			itemCursor = orderDb.rawQuery(SELECT_ORDER_ITEM_UNKNOWN, null);
			// An empty result skips the loop entirely and nothing is written.
			if(itemCursor.getCount() > 0) {
				String cin = null;
				String id = null;

				while(itemCursor.moveToNext()) {
					// cin, _id, orderIdentifier, name
					cin = itemCursor.getString(0);
					id = itemCursor.getString(1);
					// The same cin value is tried as a CIN, then an NDC, then a UPC.
					String[] product = lookupProduct(cin);
					// cin, ndc, upc, trade_name, generic_name, market_desc, form, strength, size, manufacturer, accunet_size

					if(product != null) {
						updateOrderItem(id, product);
					}
				}
			}
		} catch(Throwable th) {
			// Any failure, including one from a single row's update, ends the whole pass; rows
			// already updated stay updated.
			Log.e(getClass().getCanonicalName(), "ERROR: " + th.getMessage(), th);
		} finally {
			if(itemCursor != null) {
				itemCursor.close();
			}
		}
	}

	/**
	 * Maps product columns to orderItem columns, e.g. market_desc (5) becomes description and
	 * trade_name (3) becomes name.
	 */
	protected void updateOrderItem(String id, String[] product) {
		// Bind order: cin, ndc, upc, description, form, genericName, manufacturer, name, size, strength, _id
		orderDb.execSQL(UPDATE_ORDER_ITEM, new Object[] {product[0], product[1], product[2], product[5], product[6],
				product[4], product[9], product[3], product[8], product[7], id});
	}

	/**
	 * Iterates over all the Unknown Item records in the inventoryItem table in the inventory database. Updates each one
	 * for which a matching product is found.
	 */
	protected void processInventoryItems() {
		Cursor c = null;
		try {
			c = inventoryDb.rawQuery(SELECT_INVOICE_ITEM_UNKNOWN, null);
			if(c.getCount() > 0) {
				String cin = null;
				String id = null;
				while(c.moveToNext()) {
					//cin, _id, locationIdentifier, name
					cin = c.getString(0);
					id = c.getString(1);
					// Lookup and update run per row while the outer cursor is still open.
					String[] product = lookupProduct(cin);
					// cin, ndc, upc, trade_name, generic_name, market_desc, form, strength, size, manufacturer, accunet_size
					if(product != null) {
						updateInventoryItem(id, product);
					}
				}
			}
		} catch(Throwable th) {
			// Errors end the inventory pass but are only logged, never rethrown.
			Log.e(getClass().getCanonicalName(), "ERROR: " + th.getMessage(), th);
		} finally {
			if(c != null) {
				c.close();
			}
		}
	}

	/**
	 * Only cin, ndc, trade_name as name and accunet_size are copied; the other product columns are
	 * ignored for inventory.
	 */
	protected void updateInventoryItem(String id, String[] product) {
		// Bind order: cin, ndc, name, accunetSize, _id
		inventoryDb.execSQL(UPDATE_INVENTORY_ITEM, new Object[] {product[0], product[1], product[3], product[10], id});
	}

	/**
	 * Looks up a product by CIN, then by NDC, then by UPC.
	 *
	 * @param cin value
	 * @return String array of product ITEM data, or <code>null</code> if no product matches
	 */
	protected String[] lookupProduct(String cin) {
		// Stays null unless one of the three lookups returns a row with at least 11 columns.
		String pi[] = null;
		String sql = SELECT_PRODUCT_ITEM_CIN;
		sql = sql + SORT_ORDER_RAW;

		Cursor pic = productDb.rawQuery(sql, new String[] {cin});
		int rowCount = pic.getCount();
		int colCount = pic.getColumnCount();
		// The column check guards the fixed 11-slot copy below against a shorter result set.
		if(rowCount > 0 && colCount >= 11) {
			pic.moveToFirst();
			pi = new String[11];
			for(int i = 0; i < pi.length; i++) {
				pi[i] = pic.getString(i);
			}
		} else {
			// Each fallback closes the previous cursor before reusing the variable, so only the
			// last one opened is closed at the end.
			pic.close();
			sql = SELECT_PRODUCT_ITEM_NDC;
			sql = sql + SORT_ORDER_RAW;
			pic = productDb.rawQuery(sql, new String[] {cin});
			rowCount = pic.getCount();
			colCount = pic.getColumnCount();
			if(rowCount > 0 && colCount >= 11) {
				pic.moveToFirst();
				pi = new String[11];
				for(int i = 0; i < pi.length; i++) {
					pi[i] = pic.getString(i);
				}
			} else {
				pic.close();
				sql = SELECT_PRODUCT_ITEM_UPC;
				sql = sql + SORT_ORDER_RAW;
				pic = productDb.rawQuery(sql, new String[] {cin});
				rowCount = pic.getCount();
				colCount = pic.getColumnCount();
				if(rowCount > 0 && colCount >= 11) {
					pic.moveToFirst();
					pi = new String[11];
					for(int i = 0; i < pi.length; i++) {
						pi[i] = pic.getString(i);
					}
				}
			}
		}
		// Closes whichever cursor matched or the last one tried; an exception before this point
		// leaves it open for the caller's catch to log.
		pic.close();

		return pi;
	}
}
