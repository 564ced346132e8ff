/*
 * Checks for and downloads product catalog deltas from a cloud client and adds new products to the
 * local SQLite products table, running each intent on the IntentService worker thread. The
 * "ServiceMode" extra picks the path: check mode only looks for newer delta timestamps and posts a
 * catalog-available notification, while any other mode pages through every newer delta and inserts
 * the products that are missing. After each delta is fully processed its time becomes the stored
 * baseline. Progress counters shared across the update methods drive a progress notification under
 * id 3. When all deltas succeed and products were processed, the order and inventory item updater
 * runs and a success notification follows; otherwise a failure notification is sent.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.amazonaws.AmazonServiceException;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.common.NotificationMgr;
import com.welrabex.orderexpress.common.bo.NotificationBO;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.aws.AWSAPIUtility;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.MobileOEPharmaProductClient;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.model.ActivePharmaProductDelta;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.model.ActivePharmaProductDeltaPageItems;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.model.ActivePharmaProductDeltaTime;
import com.welrabex.orderexpress.provider.ProductsDbHelper;
import com.welrabex.orderexpress.provider.upgrade.ProductsOrderAndInventoryItemsUpdater;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Checks the cloud for newer product catalog deltas and adds new products to the local database.
 **/

public class SyncCloudDeltaService extends IntentService {
    /**
     * Callers must put one of the mode strings under this key; any value other than
     * CHECK_FOR_NEW_MODE runs the full update.
     */
    public static final String SERVICE_MODE_KEY = "ServiceMode";
    public static final String CHECK_FOR_NEW_MODE = "ModeCheckForNew";
    public static final String UPDATE_CATALOG_MODE = "ModeUpdateCatalog";
    
    protected boolean isInProduction = true;
    /**
     * Set by processItemList. performItemUpdate runs the order and inventory updater and the
     * success notification only when this is true and no delta failed.
     */
    protected boolean isProdUpdated = false;
    protected String mode = CHECK_FOR_NEW_MODE;
    protected AWSAPIUtility awsApiUtil = new AWSAPIUtility();
    /**
     * Built on the first network call by setupClientFactory and reused for later calls.
     */
    protected MobileOEPharmaProductClient oePharmaProductClient = null;
    /**
     * Opened in onHandleIntent only while still null, so a database assigned before the intent is
     * handled is used as is.
     */
    protected SQLiteDatabase productDb;
    protected NotificationBO progressNbo = new NotificationBO();
    protected NotificationMgr notificationMgr;
    /**
     * Progress percent is counter / total * 100, with counter starting at 1 after the delta list
     * is fetched.
     */
    protected float progressCounter = 0f;
    /**
     * Set to 1 plus twice the summed item counts, because each item advances the counter twice:
     * once by page size in processTimeGroups and once per item in processItemList. For deltas of
     * 10 and 5 items the total is 31, and after the first delta the counter is 1+10+10=21, shown
     * as 67 percent.
     */
    protected float progressTotal = 0f;    
    /**
     * Created on first need and kept for later updates.
     */
    protected ProductsOrderAndInventoryItemsUpdater productsOrderInventoryItemsUpdate = null;
    
    SharedPreferencesManager preferencesManager = SharedPreferencesManager.sharedInstance();

    public SyncCloudDeltaService() {
	super("SyncCloudDeltaService");
	
	isInProduction = false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
	final long dUpdateStart = (new Date()).getTime();
	Bundle extras = intent.getExtras();
	String modeExtra = extras.getString(SERVICE_MODE_KEY);
	mode = modeExtra;

	notificationMgr = new NotificationMgr(this.getApplicationContext());

	// Connect to db if it was not supplied.
	if (productDb == null) {
	    ProductsDbHelper pdbHelper = new ProductsDbHelper(this.getApplicationContext());
	    productDb = pdbHelper.getWritableDatabase();
	}

	System.out.println("mode: " + mode);
	// Every mode string other than the check mode, including UPDATE_CATALOG_MODE, runs the full
	// download.
	if (mode.equals(CHECK_FOR_NEW_MODE)) {
	    checkForItemUpdates();
	} else {
	    performItemUpdate();
	}

	// Time how long the network and parsing took.
	final long dUpdateEnd = (new Date()).getTime();
	final long dParseTime = (dUpdateEnd - dUpdateStart);
	System.out.println("Finished in: " + dParseTime);
    }

    protected void checkForItemUpdates() {
	long productBaselineTime = getProductBaselineTime();
	// Only check when the baseline is more than 2 days old.
	if (productBaselineTime + (1000 * 60 * 60 * 24 * 2) < (new Date()).getTime()) {
	    // The two-day window is 172,800,000 ms, so a baseline of 0 always qualifies for the check.
	    ActivePharmaProductDeltaTime[] deltaTimes = getNewerDeltaTimes(Long.toString(productBaselineTime));

	    if ((deltaTimes != null) && (deltaTimes.length > 0)) {
		// We have items, notify we can update!
		sendCatalogAvailableNotification();
	    }
	}
    }

    /**
     * Records the notification and shows it under id 1, the id also used by
     * sendFailedNotification.
     */
    protected void sendCatalogAvailableNotification() {
	NotificationBO nbo = new NotificationBO();
	nbo.notificationMessage = this.getApplicationContext().getString(R.string.notification_message_catalog_available);
	nbo.uiMessage = this.getApplicationContext().getString(R.string.notification_uimessage_catalog_available);
	nbo.uiActionDescription = this.getApplicationContext().getString(R.string.notification_uiactiondescription_catalog_available);
	nbo.activityActionTarget = this.getApplicationContext().getString(R.string.notification_activityactiontarget_catalog_available);
	nbo.commandTarget = this.getApplicationContext().getString(R.string.notification_commandtarget_catalog_available);

	notificationMgr.recordNotification(nbo);
	notificationMgr.sendNotification(1, nbo);

    }

    protected void performItemUpdate() {
	// Start Progress notification
	progressNbo.notificationMessage = this.getApplicationContext().getString(R.string.notification_message_catalog_downloading_items);
	// Id 3 is the progress notification id used by every later progress update and cleared at the
	// end of this method.
	notificationMgr.displayProgressNotification(3, 5, progressNbo);

	// Starts true so that when no deltas come back, or an exception escapes the download loop, the
	// failure notification is still sent.
	boolean bErrors = true;
	// The delta list is fetched again because check mode does not keep its result between intents.
	ActivePharmaProductDeltaTime[] deltaTimes = getNewerDeltaTimes(Long.toString(getProductBaselineTime()));
	progressTotal = 1f; // Don't start at zero.
	if (deltaTimes != null) {
	    for (int i = 0; i < deltaTimes.length; i++) {
		// getItemCount is a string parsed as a float; a non-numeric value throws
		// NumberFormatException here, before the try block below.
		progressTotal += (Float.parseFloat(deltaTimes[i].getItemCount()) * 2f);
	    }
	}
	progressCounter++;
	notificationMgr.updateProgressNotification(3, (int) 5);

	if ((deltaTimes != null) && (deltaTimes.length > 0)) {
	    // This will grab the pages of entries - add to db.
	    try {
		boolean loopErrors = loopThroughTimes(deltaTimes);

		// No errors! If we updated products, update order and inventory items.
		if (!loopErrors && isProdUpdated) {
		    if (productsOrderInventoryItemsUpdate == null) {
			productsOrderInventoryItemsUpdate = new ProductsOrderAndInventoryItemsUpdater(this.getApplicationContext());
		    }
		    productsOrderInventoryItemsUpdate.updateItems();

		    sendSuccessNotification();
		}
		// Reached only when no exception was thrown, so a caught exception leaves bErrors true.
		bErrors = loopErrors;
	    } catch ( AmazonServiceException se) {
		se.printStackTrace();
	    } catch ( Throwable t) {
		t.printStackTrace();
	    }
	}

	// Runs on every path, including empty or failed downloads, so the progress notification is
	// always closed.
	notificationMgr.completeProgressNotification(3, progressNbo);
	notificationMgr.clearNotification(3);

	// If Failure:
	if (bErrors) {
	    sendFailedNotification();
	}

    }

    /**
     * Walks the deltas in the order Arrays.sort gave them and stores each delta time as the new
     * baseline right after all its pages succeed, so a later failure resumes after the last
     * completed delta. Returns false only when the last delta handled succeeded; an empty array
     * returns true.
     */
    protected boolean loopThroughTimes(ActivePharmaProductDeltaTime[] deltaTimes) {
	boolean bErrors = true;
	if (deltaTimes != null) {
	    for (int i = 0; i < deltaTimes.length; i++) {
		// Stop when the connection doesn't meet the catalog download setting.
		if (NetworkUtils.haveNetworkConnection(this) >= preferencesManager.getCatalogDownloadSetting()) {
		    if (processTimeGroups(deltaTimes[i].getDeltaTime())) {
			preferencesManager.setLastProductBaselineTime(deltaTimes[i].getDeltaTime());
			bErrors = false;
		    } else {
			bErrors = true;
			// Pushing i to the end stops the loop after this iteration's progress update below
			// still runs.
			i = deltaTimes.length; // get out of this loop
		    }
		} else {
		    bErrors = true;
		    i = deltaTimes.length; // get out of this loop
		}
		if (progressTotal > 0f) {
		    notificationMgr.updateProgressNotification(3, Float.valueOf((progressCounter / progressTotal) * 100f)
			    .intValue());
		}
	    }
	}
	return bErrors;
    }

    /**
     * Shown under id 2, apart from the id 1 used by the available and failed notifications.
     */
    protected void sendSuccessNotification() {
	NotificationBO nbo = new NotificationBO();
	nbo.notificationMessage = this.getApplicationContext().getString(R.string.notification_message_catalog_updated);
	nbo.uiMessage = this.getApplicationContext().getString(R.string.notification_uimessage_catalog_updated);
	nbo.uiActionDescription = this.getApplicationContext().getString(R.string.notification_uiactiondescription_catalog_updated);
	nbo.activityActionTarget = this.getApplicationContext().getString(R.string.notification_activityactiontarget_catalog_updated);
	nbo.commandTarget = this.getApplicationContext().getString(R.string.notification_commandtarget_catalog_updated);

	notificationMgr.recordNotification(nbo);
	notificationMgr.sendNotification(2, nbo);
    }

    /**
     * Fills the object with the catalog-available texts for recordNotification, then overwrites it
     * with the unable-to-download message and blank UI fields before sending it under id 1.
     */
    protected void sendFailedNotification() {
	NotificationBO nbo = new NotificationBO();

	nbo.notificationMessage = this.getApplicationContext().getString(R.string.notification_message_catalog_available);
	nbo.uiMessage = this.getApplicationContext().getString(R.string.notification_uimessage_catalog_available);
	nbo.uiActionDescription = this.getApplicationContext().getString(R.string.notification_uiactiondescription_catalog_available);
	nbo.activityActionTarget = this.getApplicationContext().getString(R.string.notification_activityactiontarget_catalog_available);
	nbo.commandTarget = this.getApplicationContext().getString(R.string.notification_commandtarget_catalog_available);

	notificationMgr.recordNotification(nbo);

	nbo.notificationMessage = this.getApplicationContext().getString(R.string.notification_message_catalog_unable_to_download);
	nbo.uiMessage = "";
	nbo.uiActionDescription = "";
	nbo.activityActionTarget = this.getApplicationContext().getString(R.string.notification_activityactiontarget_catalog_available);
	nbo.commandTarget = "";

	notificationMgr.sendNotification(1, nbo);
    }

    /**
     * Reads build_time from row 1 of product_baseline, keeping "0" when the row is missing or the
     * query fails, then returns the larger of that value and the preference value.
     */
    protected long getProductBaselineTime() {
	String dts = "0";

	Cursor cursor = null;
	try {
	    String sql = "select build_time from product_baseline where _id = 1";
	    cursor = productRawQuery(sql);
	    if (cursor != null) {
		if (cursor.getCount() > 0) {
		    while (cursor.moveToNext()) {
			dts = cursor.getString(0);
		    }
		}
	    }
	} catch (Throwable t) {
	    Log.e(this.getClass().getCanonicalName(), "ERROR: " + t.getMessage(), t);
	} finally {
	    if (cursor != null) {
		cursor.close();
	    }
	}

	// Don't go backwards, if build time from SQL db is older than the last download (stored in preferences), use
	// the last download time!
	String time6 = preferencesManager.getLastProductBaselineTime();
	// With db 1000 and preference 500 the preference is raised to 1000 and 1000 is returned; with
	// db 1000 and preference 2000 the result is 2000.
	if (Long.valueOf(time6) < Long.valueOf(dts)) {
	    preferencesManager.setLastProductBaselineTime(dts);
	} else {
	    dts = time6;
	}

	return Long.valueOf(dts);
    }

    /**
     * Requests pages for one delta time, starting with key "0" and passing each page's last
     * evaluated key to get the next one. Returns false when a page fetch yields null or the
     * connection falls below the setting, though rows inserted from earlier pages stay in the
     * database.
     */
    protected boolean processTimeGroups(String timeValue) {
	boolean bSuccess = true;
	boolean bDone = false;
	String lastKey = "0";

	do {
	    // Stop when the connection doesn't meet the catalog download setting.
	    if (NetworkUtils.haveNetworkConnection(this) >= preferencesManager.getCatalogDownloadSetting()) {
		ActivePharmaProductDeltaPageItems deltaItems = getDeltaItemsPage(lastKey, timeValue);
		if (deltaItems != null) {
		    // Counts the whole page before its items are saved; processItemList then adds one per
		    // item.
		    progressCounter += (float) deltaItems.getProductDeltaResults().size();
		    notificationMgr.updateProgressNotification(3, Float.valueOf((progressCounter / progressTotal) * 100f)
			    .intValue());

		    // Let's save the records!
		    if (deltaItems.getProductDeltaResults() != null && deltaItems.getProductDeltaResults().size() > 0) {
			processItemList(deltaItems.getProductDeltaResults());
		    }

		    // Determine if we need to grab another page.
		    if ((deltaItems.getLastKeyEvaluated() != null) && (deltaItems.getLastKeyEvaluated() > 0)) {
			// A positive key means more pages follow; a null or non-positive key ends the loop.
			lastKey = deltaItems.getLastKeyEvaluated() + "";
		    } else {
			bDone = true;
		    }
		} else {
		    bSuccess = false;
		    bDone = true;
		}
	    } else {
		bSuccess = false;
		bDone = true;
	    }
	} while (!bDone);

	return bSuccess;
    }

    /**
     * Inserts only items with no matching cin, ndc and upc row. isProdUpdated is set for every
     * item processed, inserted or not, so any non-empty page enables the follow-up updater.
     */
    protected void processItemList(List<ActivePharmaProductDelta> deltaItemList) {
	int productCount = 0;
	for (ActivePharmaProductDelta item : deltaItemList) {
	    // Does item exist?
	    productCount = productCount(item.getCin(), item.getNdc(), item.getUpc());

	    // Not found in local db, add it! else ignore it.
	    if (productCount == 0) {
		productExecSql(buildInsertSQLValues(item));
		this.isProdUpdated = true;
	    }

	    this.isProdUpdated = true;

	    progressCounter++;
	    notificationMgr.updateProgressNotification(3, Float.valueOf((progressCounter / progressTotal) * 100f)
		    .intValue());
	}
    }

    /**
     * All three fields must match. Values go into single-quoted literals with inner single quotes
     * doubled, so a cin of O'Neil becomes 'O''Neil'. Returns 0 on any query error.
     */
    protected int productCount(String cin, String ndc, String upc) {
	int productCount = 0;

	Cursor cursor = null;
	try {
	    final String sql = "select count(*) from products where cin = '%cin%' and ndc = '%ndc%' and upc = '%upc%'"
		    .replace("%cin%", escapeSqlText(cin, "'"))
		    .replace("%ndc%", escapeSqlText(ndc, "'")).replace("%upc%", escapeSqlText(upc, "'"));
	    cursor = productRawQuery(sql);
	    if (cursor != null) {
		if (cursor.getCount() > 0) {
		    while (cursor.moveToNext()) {
			productCount = cursor.getInt(0);
		    }
		}
	    }
	} catch (Throwable t) {
	    Log.e(this.getClass().getCanonicalName(), "ERROR: " + t.getMessage(), t);
	} finally {
	    if (cursor != null) {
		cursor.close();
	    }
	}

	return productCount;
    }

    /**
     * Returns null when the query throws; callers check for null before reading.
     */
    protected Cursor productRawQuery(String sql) {
	Cursor cursor = null;
	try {
	    cursor = productDb.rawQuery(sql, null);
	} catch (Throwable t) {
	    Log.e(this.getClass().getCanonicalName(), "ERROR: " + t.getMessage(), t);
	}
	return cursor;
    }

    /**
     * Errors are logged and not rethrown, so processItemList still counts a failed insert as
     * processed.
     */
    protected void productExecSql(String sql) {
	try {
	    productDb.execSQL(sql);
	} catch (Throwable t) {
	    Log.e(this.getClass().getCanonicalName(), "ERROR: " + t.getMessage(), t);
	}
    }

    /**
     * Wraps each field in double quotes with inner double quotes doubled, so a size of 5" tube is
     * written as "5"" tube".
     */
    protected String buildInsertSQLValues(ActivePharmaProductDelta item) {
	String value = "INSERT INTO products (cin,ndc,upc,trade_name,generic_name,market_desc,form,strength,size,manufacturer,accunet_size) VALUES (#values#)";

	StringBuffer sb = new StringBuffer();

	sb.append("\"").append(escapeSqlText(item.getCin(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getNdc(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getUpc(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getTradeName(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getGenericName(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getMarketDescription(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getForm(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getStrength(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getSize(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getManufacturer(), "\"")).append("\",");
	sb.append("\"").append(escapeSqlText(item.getAccunetQuantity(), "\"")).append("\"");

	value = value.replace("#values#", sb.toString());

	return value;
    }

    /**
     * Doubles the quote character so the value stays inside its SQL literal.
     */
    private static String escapeSqlText(Object value, String quote) {
	// String.valueOf turns a null field into the text "null", which is then stored or matched
	// literally.
	return String.valueOf(value).replace(quote, quote + quote);
    }

    /**
     * Returns null when the connection is below the catalog download setting or the client call
     * throws; otherwise the array is sorted by its element type's natural ordering.
     */
    protected ActivePharmaProductDeltaTime[] getNewerDeltaTimes(String timestampNewerThanParam) {
	ActivePharmaProductDeltaTime[] deltaTimes = null;
	try {
	    // Stop when the connection doesn't meet the catalog download setting.
	    if (NetworkUtils.haveNetworkConnection(this) >= preferencesManager.getCatalogDownloadSetting()) {
		setupClientFactory();
		deltaTimes = oePharmaProductClient.v1PharmaproductdeltatimeLasttimestampGet("GT", timestampNewerThanParam, "GT");
	    }
	} catch (Exception e1) {
	    e1.printStackTrace();
	}

	if (deltaTimes != null) {
	    Arrays.sort(deltaTimes);
	}

	return deltaTimes;
    }

    /**
     * Returns null when the connection falls short or the call throws; processTimeGroups treats
     * null as a failed delta.
     */
    protected ActivePharmaProductDeltaPageItems getDeltaItemsPage(final String lastKey, final String timeValue) {
	ActivePharmaProductDeltaPageItems page = null;

	try {
	    // Stop when the connection doesn't meet the catalog download setting.
	    if (NetworkUtils.haveNetworkConnection(this) >= preferencesManager.getCatalogDownloadSetting()) {
		setupClientFactory();
		page = oePharmaProductClient.v1PharmaproductdeltaTimemodifiedGet(lastKey, timeValue);
	    }
	} catch (Exception e1) {
	    e1.printStackTrace();
	}

	return page;
    }

    /**
     * Creates AWS Factory and AWS Client API.
     */
    private void setupClientFactory() {
	// The client is built only once per service instance and shared by the delta-time and page
	// requests.
	if (this.oePharmaProductClient == null) {
	    oePharmaProductClient = getApiClient(MobileOEPharmaProductClient.class);
	}
    }

    /**
     * Builds the requested client interface through the delta product factory supplied by
     * AWSAPIUtility.
     */
    protected <T> T getApiClient(Class<T> apiClientClassInterface) {
	T apiClientClass = awsApiUtil.getDeltaProductApiFactory().build(apiClientClassInterface);

	return apiClientClass;
    }
}
