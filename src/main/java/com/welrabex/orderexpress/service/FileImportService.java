/*
 * Imports a receiving JSON file, read either by name through FileManager or from a content Uri,
 * into the receiving content provider. Gson parses the text into a ReceivingFile, whose DTOs
 * replace every existing receiving row when the first DTO carries an account id. The outcome goes
 * back as a local broadcast carrying a status string and the account id. The finally block logs
 * the analytics event, sends that broadcast and stops the service even after a caught exception,
 * so a failed read still yields a broadcast, in some cases without a status.
 */
package com.welrabex.orderexpress.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.welrabex.orderexpress.common.CrashlyticsWrapper;
import com.welrabex.orderexpress.common.FileManager;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ReceivingDTO;
import com.welrabex.orderexpress.entity.ReceivingFile;
import com.welrabex.orderexpress.entity.ReceivingImportParseException;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class FileImportService extends IntentService {

    /**
     * Folder name handed to FileManager when it is created in onCreate.
     */
    public static final String EXPORT_ORDERING_FOLDER = "Export_Ordering";

    FileManager fileManager;
    SharedPreferencesManager preferencesManager;

    /**
     * Extra keys: a file name takes precedence, and the Uri is used only when no usable name is
     * given.
     */
    public static final String FILE_NAME_KEY = "com.welrabex.orderexpress.service.FILE_NAME";
    public static final String URI_KEY = "com.welrabex.orderexpress.service.URI";

    /**
     * Action and extra keys of the result broadcast sent to local receivers.
     */
    public static final String JSON_FILE_PARSE_RESULT_ACTION = "com.welrabex.orderexpress.service.JSON_FILE_PARSE_RESULT";
    public static final String INTENT_KEY = "accountId";
    public static final String INTENT_STATUS_KEY = "statusCode";

    public FileImportService() {
        super("ImportFileService");
    }

    /**
     * The name argument is ignored; both constructors use the same worker thread name.
     */
    public FileImportService(String name) {
        super("ImportFileService");
    }

    @Override
    public void onCreate() {
        // Any exception during setup is printed and swallowed, so a field may remain null.
        try {
            super.onCreate();

            if (fileManager == null)
                fileManager = new FileManager(EXPORT_ORDERING_FOLDER);

            if (preferencesManager == null)
                preferencesManager = SharedPreferencesManager.sharedInstance();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String orderFileName = intent.getStringExtra(FILE_NAME_KEY);
            Uri fileUri = intent.getParcelableExtra(URI_KEY);

            Intent resultIntent = new Intent(JSON_FILE_PARSE_RESULT_ACTION);
            List<String> importedAccountIds = new LinkedList<>();

            String jsonString;
            try {
                List<ReceivingDTO> orders;

                // The name NoFilesFound is treated like a missing name, which sends the lookup to
                // the Uri.
                if (orderFileName != null && !orderFileName.equals("NoFilesFound")) {
					jsonString = fileManager.readFile(orderFileName);
                } else if (fileUri != null) {
                    jsonString = fileManager.readStringFromUri(getApplicationContext(), fileUri);
                } else {
                    // With no source, Gson parses null into a null ReceivingFile, which is
                    // reported as InvalidJson.
                    jsonString = null;
                }

                Gson gson = new Gson();
                ReceivingFile receivingFile = gson.fromJson(jsonString, ReceivingFile.class);
                if(receivingFile == null){
                    resultIntent.putExtra(INTENT_STATUS_KEY, "InvalidJson");
                } else {
                    orders  = receivingFile.toReceivingDTOs();

                    // An empty order list sets no status and no account id, so the broadcast
                    // carries neither.
                    if(!orders.isEmpty()){
                        // The account of the whole import is taken from the first order only.
                        String accountID = orders.get(0).getAccountID();

                        resultIntent.putExtra(INTENT_KEY, accountID);
                        if(accountID != null){
                            importedAccountIds.add(accountID);
                            // All existing receiving rows are deleted before the bulk insert, so
                            // the import replaces rather than merges data.
                            getContentResolver().delete(ReceivingContract.BASE_URI, null, null);
                            //Set Success
                            resultIntent.putExtra(INTENT_STATUS_KEY, "success");

                            //Import Items
                            ContentValues[] contentValues = convertToContentValues(orders);
                            getContentResolver().bulkInsert(ReceivingContract.BASE_URI, contentValues);
							setSharedPreferencesToMarkReceivingDataAsLoaded();
                        } else {
                            // A null account id records a placeholder for analytics and reports
                            // NoRecords without changing stored data.
                            importedAccountIds.add("EMPTY_ACCOUNT_IMPORTED");
                            resultIntent.putExtra(INTENT_STATUS_KEY, "NoRecords");
                        }
                    }
                }

            } catch (FileNotFoundException e) {
                // Missing files and other IO errors are only logged, so the broadcast goes out
                // with no status extra.
                Log.e(FileImportService.class.getName(), "Bad File Name", e );
            } catch (ReceivingImportParseException e)
            {
                Log.e(FileImportService.class.getName(), "JSON is Invalid", e );
                CrashlyticsWrapper.logException(e);
                resultIntent.putExtra(INTENT_STATUS_KEY, "InvalidJson");
            } catch (IOException e) {
                Log.e(FileImportService.class.getName(), "IO Exception", e );
            } catch (JsonSyntaxException jse)
            {
                Log.e(FileImportService.class.getName(), "Json Syntax Exception", jse);
                resultIntent.putExtra(INTENT_STATUS_KEY, "InvalidJson");
                CrashlyticsWrapper.logException(jse);
            } finally {
                // Runs on every path through the try, so receivers always get a result broadcast.
                FlurryWrapper.logEvent("Receiving_Imported", FlurryWrapper.getFlurryAccountsMapFromList(importedAccountIds));
                LocalBroadcastManager.getInstance(FileImportService.this).sendBroadcast(resultIntent);
                stopSelf();
            }
        } catch (Exception e) {
            // Catches anything else, including failures thrown from inside the finally block.
            e.printStackTrace();
        }
    }

    /**
     * Builds one ContentValues per DTO, in list order, with twelve receiving columns each. An
     * empty list gives an empty array, and a null list returns null.
     */
    public static ContentValues[] convertToContentValues(List<ReceivingDTO> orders){
        if(orders == null)
            return null;

        ContentValues[] contentValues = new ContentValues[orders.size()];
        int position = 0;
        for(ReceivingDTO order: orders){
            ContentValues contentValue = new ContentValues();
            contentValue.put("accountID", order.getAccountID());
            contentValue.put("shipmentID", order.getShipmentID());
            contentValue.put("containerID", order.getContainerID());
            contentValue.put("containerLineID", order.getContainerLineID());
            contentValue.put("item", order.getItem());
            contentValue.put("receivedQTY", order.getReceivedQTY());
            contentValue.put("shippedQTY", order.getShippedQTY());
            contentValue.put("scannedCNT", order.getScannedCNT());
            contentValue.put("itemStatus", order.getItemStatus());
            contentValue.put("receivedType", order.getReceivedType());
            contentValue.put("invoiceNumber", order.getInvoiceNumber());
            contentValue.put("containerType", order.getContainerType());


            contentValues[position] = contentValue;
            position++;
        }
        return contentValues;
    }

    /**
     * Marks the receiving data as loaded and resets the shipments-downloaded flag so shipments are
     * fetched afresh.
     */
    private void setSharedPreferencesToMarkReceivingDataAsLoaded() {
        try {
            preferencesManager.setReceivingDataLoadedPreference(true);
            preferencesManager.setReceivingShipmentsWereDownloaded(false); // haven't pulled down shipments yet
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
