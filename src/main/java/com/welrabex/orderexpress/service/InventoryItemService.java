/*
 * Runs copy and move requests for inventory items in the background: static starters or a bundle
 * pass item ids to onHandleIntent, which hands them to handleActionCopyMoveItem. That method reads
 * the copy/move setting and the source and destination inventory and location ids from
 * SharedPreferencesManager. It loads each source row through the content provider and finds
 * destination rows with the same cin, quantity type and multiples, then inserts, relocates, tops
 * up or overwrites rows, capping each at 9999. Emptied rows and moved duplicates are soft-deleted
 * with a timeDeleted stamp, and a local broadcast named after the action reports the result.
 */
package com.welrabex.orderexpress.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.InventoryItemModel;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.view.MultiSelectHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/*
"itemServiceBundle" bundle arguments:
	"destinationInventoryId"	long
	"destinationLocationId"	long
	"itemIdArray"	long[]
	"sourceInventoryId"		long
	"sourceLocationId"		long
	"itemServiceAction"		String

Returned Broadcast keys & values:
	"FAILURE"			"yes"
	"itemsChangedTotal"	number of items changed

 */
public class InventoryItemService extends BaseItemService
{
	//errors
	public static final long LOCATION_ERROR = -1;

	/**
	 * Upper bound for one row's quantity; when a copy or move would push a destination row past
	 * it, the overflow goes to other duplicate rows or to a new row.
	 */
	public static final double MAX_INVENTORY_ITEM_QUANTITY = 9999;

	/**
	 * Projection for item lookups; the mapper finds each column by name, so the trailing index
	 * comments are for reading only and changing the order does not break mapping.
	 */
	static final String[] INVENTORY_ITEM_QUERY_COLUMNS = {
			"_id",                    // 0
			"locationIdentifier",     // 1
			"cin",                    // 2
			"name",                   // 3
			"quantity",               // 4
			"timeAdded",              // 5
			"accunetSize",            // 6
			"quantityType",           // 7
			"multiples",              // 8
			"ndc",                    // 9
			"upc",                    // 10
			"net_cost",               // 11
			"retail_price",           // 12
			"current_cost",           // 13
			"uoi_cost",               // 14
			"amu_cost"                // 15
	};

	FileManager fileManager;
	/**
	 * Supplies the copy/move setting and the source and destination ids that
	 * handleActionCopyMoveItem actually uses.
	 */
	SharedPreferencesManager preferencesManager;

    public InventoryItemService()
	{
        super("InventoryItemService");
		fileManager = new FileManager("Export_Inventory");
		preferencesManager = SharedPreferencesManager.sharedInstance();
    }

	public static void startActionMoveItem(Context context, SharedPreferencesManager preferencesManager, long[] itemIdArray, long sourceInventoryId, long sourceInventoryLocationId, long destinationInventoryId, long destinationInventoryLocationId) {
		// The shared settings check runs first; when it returns false no intent is built and the
		// service is never started.
		if(!checkSettingsTouchedForCopyMoveItems(context, preferencesManager, itemIdArray, sourceInventoryId, sourceInventoryLocationId, destinationInventoryId, destinationInventoryLocationId, "moveItem", "moveItems")) return;
		Intent intent = new Intent(context, InventoryItemService.class);
		// The action string doubles as the broadcast action later, so it must stay "moveItem" for
		// the move-only branches to run.
		intent.setAction("moveItem");
		intent.putExtra("itemIdArray", itemIdArray);
		intent.putExtra("destinationInventoryId", destinationInventoryId);
		intent.putExtra("destinationLocationId", destinationInventoryLocationId);
		intent.putExtra("sourceInventoryId", sourceInventoryId);
		intent.putExtra("sourceLocationId", sourceInventoryLocationId);
		context.startService(intent);
	}

	public static void startActionCopyItem(Context context, SharedPreferencesManager preferencesManager, long[] itemIdArray, long sourceInventoryId, long sourceInventoryLocationId, long destinationInventoryId, long destinationInventoryLocationId) {
		// Same gate and extras as the move starter; only the action string differs, which makes
		// the handler insert copies instead of relocating rows.
		if(!checkSettingsTouchedForCopyMoveItems(context, preferencesManager, itemIdArray, sourceInventoryId, sourceInventoryLocationId, destinationInventoryId, destinationInventoryLocationId, "copyItem", "copyItems")) return;
		Intent intent = new Intent(context, InventoryItemService.class);
		intent.setAction("copyItem");
		intent.putExtra("itemIdArray", itemIdArray);
		intent.putExtra("destinationInventoryId", destinationInventoryId);
		intent.putExtra("destinationLocationId", destinationInventoryLocationId);
		intent.putExtra("sourceInventoryId", sourceInventoryId);
		intent.putExtra("sourceLocationId", sourceInventoryLocationId);
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			// Read before the action test because it is only used when the action is neither move
			// nor copy.
			Bundle bundle = intent.getBundleExtra("itemServiceBundle");
			final String action = intent.getAction();
			if("moveItem".equals(action) || "copyItem".equals(action) ) {
				final long[] itemIdArray = intent.getLongArrayExtra("itemIdArray");
				final long destinationInventoryId = intent.getLongExtra("destinationInventoryId", -1);
				final long destinationLocationId = intent.getLongExtra("destinationLocationId", -1);
				// Absent long extras come back as -1, matching LOCATION_ERROR.
				handleActionCopyMoveItem(action, itemIdArray, intent.getLongExtra("sourceInventoryId", -1), intent.getLongExtra("sourceLocationId", -1), destinationInventoryId, destinationLocationId);

			} else if(bundle != null) {
				// In the bundle path the action comes from "itemServiceAction" rather than the
				// intent action, so a bundle can request either operation.
				String lastSelectedAction = bundle.getString("itemServiceAction");

				final long[] itemIdArray = bundle.getLongArray("itemIdArray");
				long destinationInventoryId = bundle.getLong("destinationInventoryId", -1);
				long destinationLocationId = bundle.getLong("destinationLocationId", -1);
				handleActionCopyMoveItem(lastSelectedAction, itemIdArray, bundle.getLong("sourceInventoryId", -1), bundle.getLong("sourceLocationId", -1), destinationInventoryId, destinationLocationId);

			}
		}
	}

	/**
	 * Handle the copy item and move item actions with the provided parameters.
	 * The source and destination used are the ones stored in the preferences.
	 */
	void handleActionCopyMoveItem(String serviceActionName, long[] itemIdArray, long sourceInventoryId, long sourceInventoryLocationId, long destinationInventoryId, long destinationInventoryLocationId) {
		// Counted before validation so the analytics event and the final broadcast report the
		// requested count, 0 for a null array.
		final int itemsChangedQuantity = itemIdArray != null ? itemIdArray.length : 0;
		// Logged even for empty requests, so an empty copy is still recorded with a count of 0.
		mapToFlurryEvent(serviceActionName, itemsChangedQuantity);

		Intent broadcastIntent = new Intent(serviceActionName);
		Context context = getApplicationContext();
		// 0 means fill duplicates up to the cap, 1 means overwrite the newest duplicate; any other
		// value leaves destination duplicates untouched.
		int settingState = preferencesManager.getCopyMoveSetting();

		// Empty input sends the FAILURE broadcast and returns before any provider access, so
		// itemsChangedTotal is absent in that case.
		if (itemIdArray == null || itemIdArray.length == 0) {
			broadcastIntent.putExtra("FAILURE", "yes");
			LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
			return;
		}

		// These stored ids, not the method's parameters, drive every query and write below.
		long sourceInventoryIdSP = preferencesManager.getSourceInventoryId();
		long sourceInventoryLocIdSP = preferencesManager.getSourceInventoryLocationId();
		long destinationInventoryIdSP = preferencesManager.getDestinationInventoryId();
		long destinationInventoryLocIdSP = preferencesManager.getDestinationInventoryLocationId();

		Uri sourceInventoryItemUri;
		Uri destinationInventoryItemUri;

		InventoryItemModel sourceInventoryModel;
		List<InventoryItemModel> duplicatesInDestinationInventoryList;

		List<InventoryItemModel> allDestinationInventoryModels = new ArrayList<InventoryItemModel>(itemIdArray.length);
		// Items are handled in the order this helper returns.
		List<Long> itemIdsList = convertItemIdListAndReverseSort(itemIdArray);

		for (Long itemId : itemIdsList)
		{
			boolean duplicatesExist = false;
			double availableCapacity;
			String cin;
			String quantityType;
			long multiple;
			// Relies on each id matching a row in the stored source inventory and location; the
			// model is used straight away.
			sourceInventoryModel = getSingleInventoryObjectFromId(context, itemId, sourceInventoryIdSP, sourceInventoryLocIdSP);
			allDestinationInventoryModels.add(sourceInventoryModel);
			cin = sourceInventoryModel.getCin();
			quantityType = sourceInventoryModel.getQuantityType();
			multiple = sourceInventoryModel.getMultiples();

			// Results are ordered newest first (timeAdded DESC), which decides which duplicate
			// setting 1 overwrites and which rows the redistribution fills first.
			duplicatesInDestinationInventoryList = getInventoryObjectsFromQuantityTypeAndCIN(context, cin, quantityType, multiple, destinationInventoryIdSP, destinationInventoryLocIdSP);

			if (!duplicatesInDestinationInventoryList.isEmpty())
			{
				duplicatesExist = true;
			}
			// no duplicates exist in destination inventory, so add copy to SQL

			if (!duplicatesExist)
			{
				//if move action, just change location identifier of copied item in source/destination inventories
				if(serviceActionName.equals("moveItem")) {
					// A move without duplicates keeps the same row and only rewrites its
					// locationIdentifier, so its id, quantity and other columns carry over.
					sourceInventoryItemUri = getInventoryItemUriFromItemId(sourceInventoryIdSP, sourceInventoryLocIdSP, itemId);
					ContentValues values = new ContentValues();
					values.put("locationIdentifier", destinationInventoryLocIdSP);
					ContentResolver contentResolver = getContentResolver();
					contentResolver.update(sourceInventoryItemUri, values, null, null);
				} else {
					// A copy inserts a new row: the model is retargeted to the destination
					// location and converted without its _id, so the provider assigns a fresh one.
					sourceInventoryItemUri = getInventoryItemUri(destinationInventoryIdSP, destinationInventoryLocIdSP);
					sourceInventoryModel.setIdentifier(destinationInventoryLocIdSP);
					ContentValues inventoryContentValues = getInventoryItemFromModel(sourceInventoryModel);
					ContentResolver contentResolver = getContentResolver();

					contentResolver.insert(sourceInventoryItemUri, inventoryContentValues);
				}
			}
			// check settings to determine resolution if duplicate item(s) exist
			else
			{
				// default setting: copy/move will fill first duplicate record up to its capacity of 9999
				//duplicates exist, so update item quantity to capacity loops to fill duplicate items
				if (settingState == 0)
				{
					double difference;
					// Starts at the source quantity and adds each duplicate's quantity before that
					// duplicate changes, giving the combined total used for redistribution.
					double substractionTotal = sourceInventoryModel.getQuantity();
					//LOOP THROUGH EACH DUPLICATE RECORD
					for (InventoryItemModel duplicate : duplicatesInDestinationInventoryList)
					{
						substractionTotal += duplicate.getQuantity();
						// Re-read each pass, so once the source is emptied later duplicates
						// receive zero and are rewritten unchanged.
						availableCapacity = sourceInventoryModel.getQuantity();
						difference = (MAX_INVENTORY_ITEM_QUANTITY) - duplicate.getQuantity();

						// Room left in this duplicate versus what remains. Example: source 500,
						// duplicate 9800, so difference 199 is less than 500; the duplicate
						// becomes 9999 and the source keeps 301.
						if (difference >= availableCapacity)
						{
							duplicate.setQuantity(duplicate.getQuantity() + availableCapacity);
							sourceInventoryModel.setQuantity(0d);
						}
						else
						{
							duplicate.setQuantity(MAX_INVENTORY_ITEM_QUANTITY);
							sourceInventoryModel.setQuantity(availableCapacity - difference);
						}

						// Each duplicate's new quantity is written immediately, even when it did
						// not change.
						destinationInventoryItemUri = getInventoryItemUriFromItemId(destinationInventoryIdSP, destinationInventoryLocIdSP, duplicate.getID());
						ContentValues values = new ContentValues();
						values.put("quantity", duplicate.getQuantity());
						ContentResolver contentResolver = getContentResolver();
						contentResolver.update(destinationInventoryItemUri, values, null, null);
					}
					// may need to add another item entry in destination
					if (sourceInventoryModel.getQuantity() > 0)
					{
						// Reached when every duplicate is full; continuing the example, 301 is
						// left over, so a new destination row with quantity 301 is inserted and
						// the redistribution below is skipped.
						sourceInventoryItemUri = getInventoryItemUri(destinationInventoryIdSP, destinationInventoryLocIdSP);
						sourceInventoryModel.setIdentifier(destinationInventoryLocIdSP);
						ContentValues inventoryContentValues = getInventoryItemFromModel(sourceInventoryModel);
						ContentResolver contentResolver = getContentResolver();
						contentResolver.insert(sourceInventoryItemUri, inventoryContentValues);
					}
					else
					{
						// number of duplicates that can be filled completely, the remainder goes to the next one
						double divDoubleVal = Math.floor(substractionTotal/MAX_INVENTORY_ITEM_QUANTITY);
						ContentValues values;

						// Remainder for one partly filled row. Example: source 500, duplicates
						// 9800 then 100 gives total 10400; floor(10400/9999) is 1 full row and
						// 10400 % 9999 is 401.
						double roundedInt = substractionTotal % MAX_INVENTORY_ITEM_QUANTITY;
						// Walks from the end of the newest-first list, so the oldest duplicate is
						// filled first; in the example the last row gets 9999 and the first gets
						// 401.
						for (int i = duplicatesInDestinationInventoryList.size(); i > 0; i--)
						{
							InventoryItemModel duplicate = duplicatesInDestinationInventoryList.get(i - 1);
							values = new ContentValues();
							destinationInventoryItemUri = getInventoryItemUriFromItemId(destinationInventoryIdSP, destinationInventoryLocIdSP, duplicate.getID());

							// Full rows are handed out first, then the single remainder, then
							// zeros.
							if (divDoubleVal > 0)
							{
								duplicate.setQuantity(MAX_INVENTORY_ITEM_QUANTITY);
								values.put("quantity", MAX_INVENTORY_ITEM_QUANTITY);
								divDoubleVal--;
							}
							else if (roundedInt > 0)
							{
								duplicate.setQuantity(roundedInt);
								values.put("quantity", roundedInt);
								roundedInt = 0;
							}
							else
							{
								// should only be at zero here
								duplicate.setQuantity(0d);
								// Rows set to zero here are soft-deleted by the sweep after the
								// loop.
								values.put("quantity", 0.0);
							}
							ContentResolver contentResolver = getContentResolver();
							contentResolver.update(destinationInventoryItemUri, values, null, null);
						}

					}
				}
				// setting state: first record found will be handled
				else if (settingState == 1)
				{
					// Replaces the newest duplicate's quantity with the source quantity instead of
					// adding to it; older duplicates are left as they are.
					destinationInventoryItemUri = getInventoryItemUriFromItemId(destinationInventoryIdSP, destinationInventoryLocIdSP, duplicatesInDestinationInventoryList.get(0).getID());
					ContentValues values = new ContentValues();
					values.put("quantity", sourceInventoryModel.getQuantity());
					ContentResolver contentResolver = getContentResolver();
					contentResolver.update(destinationInventoryItemUri, values, null, null);
				}

				if (serviceActionName.equals("moveItem")) {
					// With duplicates the source row is not relocated, so a move soft-deletes it
					// after the destination is updated; its id matches itemId since the model was
					// loaded from it.
					deleteOneItem(sourceInventoryIdSP, sourceInventoryLocIdSP, sourceInventoryModel.getID());
				}
			}
		}

		// mark all zero quantity item(s) in the destination as deleted
		destinationInventoryItemUri = getInventoryItemUri(destinationInventoryIdSP, destinationInventoryLocIdSP);
		ContentValues cv = new ContentValues();
		// One timestamp for the sweep, formatted in the device's default time zone.
		SimpleDateFormat timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date now = new java.util.Date();
		cv.put("timeDeleted", timestamp.format(now));
		String selection = "quantity = ? ";
		// Double.toString(0) yields "0.0"; every destination row matching quantity zero is
		// stamped, including rows emptied by this run or earlier.
		String[] selectionArgs = new String[]{Double.toString(0)};
		ContentResolver contentResolver = getContentResolver();
		int updatedRows = contentResolver.update(destinationInventoryItemUri, cv, selection, selectionArgs);

		// Reports the number of ids requested, not the number of rows inserted, updated or
		// deleted.
		broadcastIntent.putExtra("itemsChangedTotal", itemsChangedQuantity);
		LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

	}

	/**
	 * Soft-deletes rather than removing: every row returned for the item URI gets the current
	 * timeDeleted value.
	 */
	protected void deleteOneItem(long destinationId, long destinationIdentifier, long itemId)
	{
		// The item URI already scopes the query to one id, so the cursor normally holds at most
		// one row.
		Cursor cursor = getRecordsToDelete(destinationId, destinationIdentifier, itemId);
		int index = 0;
		long[] tempIdArray = new long[cursor.getCount()];
		String[] tempNameArray = new String[cursor.getCount()];

		SimpleDateFormat timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date now = new Date();
		ContentValues cv = new ContentValues();

		// The same ContentValues is reused for each row, so all matched rows share one timestamp.
		cv.put("timeDeleted", timestamp.format(now));

		Uri chosenInventoryItemUri;

		while (cursor.moveToNext())
		{
			// Index 0 is _id and index 1 is name because getRecordsToDelete requests exactly those
			// two columns in that order.
			long id = cursor.getLong(0);
			String name = cursor.getString(1);

			// set the deleted timestamp to the current time
			chosenInventoryItemUri = getInventoryItemUriFromItemId(destinationId, destinationIdentifier, id);
			ContentResolver contentResolver = getContentResolver();
			int updatedRows = contentResolver.update(chosenInventoryItemUri, cv, null, null);

			tempIdArray[index] = id;
			tempNameArray[index] = name;
			index++;
		}

		// Closed here because this method owns the cursor returned by getRecordsToDelete.
		cursor.close();
	}

	//SQL functions

	protected Cursor getRecordsToDelete(long inventoryId, long locationIdentifier, long id) {
			// Projection order (_id, name) must match the positional reads in deleteOneItem.
			Uri contentUri = getInventoryItemUriFromItemId(inventoryId, locationIdentifier, id);
			return getContentResolver().query(contentUri, new String[]{"_id", "name"}, null, null, null);
	}

	/**
	 * Maps only identity and quantity fields; _id, timeAdded and the cost and price fields are not
	 * included, so an insert from this gets a new id and no copied costs.
	 */
	protected ContentValues getInventoryItemFromModel(InventoryItemModel model) {
		ContentValues values = new ContentValues();
		// Carries the location set on the model, which the callers change to the destination
		// location before converting.
		values.put("locationIdentifier", model.getIdentifier());
		values.put("cin", model.getCin());
		values.put("ndc", model.getNdc());
		values.put("upc", model.getUpc());
		values.put("name", model.getTradeName());
		values.put("quantity", model.getQuantity());
		values.put("accunetSize", model.getAccunetSize());
		values.put("quantityType", model.getQuantityType());
		values.put("multiples", model.getMultiples());
		return values;
	}

	/**
	 * Returns null when the id is LOCATION_ERROR, when the provider returns no cursor, or when no
	 * row matches.
	 */
	protected InventoryItemModel getSingleInventoryObjectFromId(Context context, long inventoryItemId, long inventoryId, long inventoryLocationIdentifier) {
		InventoryItemModel sourceInventoryModel = null;

		if (inventoryItemId != LOCATION_ERROR)
		{
			Uri sourceInventoryItemUri = getInventoryItemUri(inventoryId, inventoryLocationIdentifier);
			String sourceItemIdStringValue = Long.toString(inventoryItemId);
			String[] sourceQuantityWhereArgs = {sourceItemIdStringValue};
			String sourceQuantityWhereClause = "_id = ?";
			// The URI fixes inventory and location, and the where clause narrows to the single
			// _id.
			Cursor queriedIdCursor = context.getContentResolver().query(sourceInventoryItemUri, INVENTORY_ITEM_QUERY_COLUMNS, sourceQuantityWhereClause, sourceQuantityWhereArgs, null);

			if (null != queriedIdCursor)
			{
				sourceInventoryModel = mapOrderCursorToObject(queriedIdCursor);
				queriedIdCursor.close();
			}
		}
		// Callers receive the first matching row only; the cursor is closed before returning.
		return sourceInventoryModel;
	}

	/**
	 * Returns an empty list rather than null when either destination id is LOCATION_ERROR or
	 * nothing matches.
	 */
	protected List<InventoryItemModel> getInventoryObjectsFromQuantityTypeAndCIN(Context context, String cin, String currentQuantityType, long multiple, long destinationIdSP, long destinationLocationIdentifierSP) {
		List<InventoryItemModel> duplicatesInDestinationInventoryList = new LinkedList<InventoryItemModel>();
		if (LOCATION_ERROR != destinationLocationIdentifierSP && LOCATION_ERROR != destinationIdSP)
		{
			Uri destinationInventoryItemUri = getInventoryItemUri(destinationIdSP, destinationLocationIdentifierSP);
			String destinationLocationIdentifierStringValue = Long.toString(destinationLocationIdentifierSP);
			String multiplesStringValue = Long.toString(multiple);
			// Argument order must follow the four placeholders: cin, quantityType,
			// locationIdentifier, multiples; numbers are passed as strings.
			String[] destinationQuantityWhereArgs = {cin, currentQuantityType, destinationLocationIdentifierStringValue, multiplesStringValue};
			String destinationQuantityWhereClause = "cin = ? AND "
					+ "quantityType"
					+ " = ? AND "
					+ "locationIdentifier"
					+ " = ? AND " + "multiples"
					+ " = ?";
			String sortOrderByInventory = "timeAdded DESC ";
			Cursor duplicatesInDestinationInventoryCursor = context.getContentResolver().query(destinationInventoryItemUri, INVENTORY_ITEM_QUERY_COLUMNS, destinationQuantityWhereClause, destinationQuantityWhereArgs, sortOrderByInventory);
			// The mapper accepts a null cursor and yields an empty list, so the null check only
			// guards the close.
			duplicatesInDestinationInventoryList.addAll(mapOrderCursorToListOfObjects(duplicatesInDestinationInventoryCursor));
			if(null != duplicatesInDestinationInventoryCursor)
			duplicatesInDestinationInventoryCursor.close();
		}
		return duplicatesInDestinationInventoryList;
	}

	/**
	 * Each call advances the cursor one row and maps it; it returns null when the cursor is null
	 * or already past its last row.
	 */
	protected InventoryItemModel mapOrderCursorToObject(Cursor cursor) {
		if (null != cursor) {
			// Indexes are looked up by name on every call, so the mapping does not depend on
			// projection order.
			final int inventoryItemIndex = cursor.getColumnIndex("_id");
			final int inventoryIdentifierIndex = cursor.getColumnIndex("locationIdentifier");
			final int cinIndex = cursor.getColumnIndex("cin");
			final int nameIndex = cursor.getColumnIndex("name");
			final int quantityIndex = cursor.getColumnIndex("quantity");
			final int timeAddedIndex = cursor.getColumnIndex("timeAdded");
			final int accunetSizeIndex = cursor.getColumnIndex("accunetSize");
			final int quantityTypeIndex = cursor.getColumnIndex("quantityType");
			final int multiplesIndex =  cursor.getColumnIndex("multiples");
			final int ndcIndex = cursor.getColumnIndex("ndc");
			final int upcIndex = cursor.getColumnIndex("upc");
			final int netCostIndex = cursor.getColumnIndex("net_cost");
			final int retailPriceIndex =  cursor.getColumnIndex("retail_price");
			final int currentCostIndex = cursor.getColumnIndex("current_cost");
			final int uoiCostIndex = cursor.getColumnIndex("uoi_cost");
			final int amuCostIndex =  cursor.getColumnIndex("amu_cost");
			if (cursor.moveToNext()) {
				InventoryItemModel model = new InventoryItemModel();
				model.setID(cursor.getLong(inventoryItemIndex));
				model.setIdentifier(cursor.getLong(inventoryIdentifierIndex));
				model.setCin(cursor.getString(cinIndex));
				model.setTradeName(cursor.getString(nameIndex));
				// Quantity is read as a double, matching the fractional arithmetic in the fill
				// logic.
				model.setQuantity(cursor.getDouble(quantityIndex));
				model.setTimeAdded(cursor.getString(timeAddedIndex));
				model.setAccunetSize(cursor.getLong(accunetSizeIndex));
				model.setQuantityType(cursor.getString(quantityTypeIndex));
				model.setMultiples(cursor.getLong(multiplesIndex));
				model.setNdc(cursor.getString(ndcIndex));
				model.setUpc(cursor.getString(upcIndex));
				model.setNetCost(cursor.getString(netCostIndex));
				model.setRetailPrice(cursor.getString(retailPriceIndex));
				model.setCurrentCost(cursor.getString(currentCostIndex));
				model.setUoiCost(cursor.getString(uoiCostIndex));
				model.setAmuCost(cursor.getString(amuCostIndex));
				return model;
			}
		}
		return null;
	}

	/**
	 * Calls the single-row mapper getCount times; each call consumes one row, so this relies on
	 * the cursor starting before its first row.
	 */
	protected List<InventoryItemModel> mapOrderCursorToListOfObjects(Cursor cursor)
	{
		List<InventoryItemModel> itemList = new ArrayList<>();
		if(null != cursor ) {
			int cursorCount = cursor.getCount();
			for(int i = 0; i < cursorCount; i++)
			{
				InventoryItemModel model = mapOrderCursorToObject(cursor);
				itemList.add(model);
			}
		}
		// Empty, not null, for a null cursor.
		return itemList;
	}

	protected Uri getInventoryItemUri(long inventoryId, long inventoryLocationIdentifier) {
		// Collection URI for one inventory and location, used for inserts and location-wide
		// queries and updates.
		return InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, inventoryLocationIdentifier);
	}

	protected Uri getInventoryItemUriFromItemId(long inventoryId, long inventoryLocationId, long InventoryItemId) {
		// Single-item URI; updates through it affect only that item within the given inventory and
		// location.
		return InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(inventoryId, inventoryLocationId, InventoryItemId);
	}

	protected void mapToFlurryEvent(String serviceActionName, int itemsChangedQuantity) {
		// A null or unrecognised action logs nothing; the item count is passed through
		// MultiSelectHelper before logging.
		if(serviceActionName != null) switch (serviceActionName) {
			case "copyItem":
				FlurryWrapper.logEvent("InventoryCopyItems", MultiSelectHelper.getFlurryNumberGroupHash(itemsChangedQuantity));
				break;
			case "moveItem":
				FlurryWrapper.logEvent("InventoryMoveItems", MultiSelectHelper.getFlurryNumberGroupHash(itemsChangedQuantity));
				break;
		}
	}
}
