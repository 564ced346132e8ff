/*
 * Lets the user pick an open inventory location and returns it to the caller as the activity
 * result. On each resume it registers a local broadcast receiver, shows a progress dialog and
 * starts InventoryLocationRetrievalService. When the "inventoryLocationGetAction" broadcast
 * arrives, it queries the stored online locations (token 20) and, unless offline selection was
 * requested, the local locations of the current inventory (token 8). onQueryComplete stores each
 * result and gives the fragment a name list built by parseIntoLocationNameList, whose positions
 * match locationList so onInventorySelected can map a tapped row back to its InvLocationClient.
 * The receiver and query handler exist only between onResume and onPause.
 */
package com.welrabex.orderexpress.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.InventorySelectionFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.service.InventoryLocationRetrievalService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class InventoryLocationSelectionActivity extends AppCompatActivity implements InventorySelectionFragment.InventorySelectionListener,
                                                                                     NotifyingAsyncQueryHandler.AsyncQueryListener {


  /**
   * Intent extra keys: OFFLINE_UPLOAD_FLAG, ONLINE_INVENTORY_ID, ONLINE_INVENTORY_DB_KEY and
   * ACCOUNT_KEY are read from the launching intent in onCreate, while SELECTED_ITEM and
   * LIST_OF_ALL_ITEMS are written into the result intent.
   */
  public static final String OFFLINE_UPLOAD_FLAG = "offlineUploadFlag";
  public static final String SELECTED_ITEM = "selectedItem";
  public static final String LIST_OF_ALL_ITEMS = "listOfAllItems";
  public static final String ONLINE_INVENTORY_ID = "onlineInventoryIdOnOrderExpress";
  public static final String ONLINE_INVENTORY_DB_KEY = "inventoryDatabasePrimaryKey";

  /**
   * Columns read by the token-20 query; onQueryComplete looks each one up by name, so a column
   * renamed here must be renamed there too.
   */
  public static final String[] ONLINE_LOCATION_PROJECTION = {
      "_id",
      "locationName",
      "comments",
      "status",
      "onlineId",
      "costType",
      "countType"
  };

  /**
   * Only the onlineKey column of local locations is needed, to tell which online locations already
   * exist locally.
   */
  public static final String[] LOCATION_PROJECTION = {
      "onlineKey"
  };
  public static final String INVENTORY_SELECTION_TAG = "INVENTORY_SELECTION_FRAGMENT_TAG";
  public static final String ACCOUNT_KEY = "accountKey";
  public static final String LOCATION_KEY = "locationKey";
  /**
   * Filled by the token-8 query with the onlineKey of each local location;
   * parseIntoLocationNameList compares these keys against each online location's database id.
   */
  Set<Long> locationOnlineKeys = new HashSet<>();
  /**
   * Backs the fragment rows: index i matches row i because parseIntoLocationNameList drops
   * filtered entries from this list itself while it builds the names.
   */
  ArrayList<InvLocationClient> locationList = new ArrayList<>();
  SharedPreferencesManager preferencesManager;
  Toolbar toolbar;
  FragmentManager fragmentManager;
  LoginManager loginManager;
  Dialog progressDialog;
  /**
   * When true, no Create New entry is added, the local query is skipped, and names are shown
   * without waiting for the local query and without filtering.
   */
  boolean offlineSelection;
  BroadcastReceiver inventoryRetrievalReceiver;
  String accountId;
  long onlineInventoryId;
  long onlineInventoryDBKey;
  /**
   * Guards against registering the receiver twice or unregistering it when it is not registered.
   */
  boolean retrievalReceiverIsRegistered;
  long inventoryId;
  NotifyingAsyncQueryHandler asyncQueryHandler;
  /**
   * Outside offline mode, both flags must be true before a non-empty name list is produced;
   * loadFragmentStuff resets them on each resume.
   */
  boolean locationQueryDone;
  boolean onlineLocationQueryDone;

  public InventoryLocationSelectionActivity() {
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_inventory_selection);
    setupToolbar(R.id.select_inventory_toolbar, R.string.select_inventory_location_title);

    if (null == preferencesManager) {
      preferencesManager = SharedPreferencesManager.sharedInstance();
    }

    if (null == fragmentManager) {
      fragmentManager = getSupportFragmentManager();
    }

    if (null == loginManager) {
      loginManager = LoginManager.getInstance();
    }

    // Without a launching intent there are no keys to query by, so the activity closes at once.
    Intent intent = getIntent();

    if (null == intent) {
      finish();
      return;
    }

    // Created here but registered only in onResume.
    inventoryRetrievalReceiver = new InventoryRetrievalReceiver();

    accountId = intent.getStringExtra(ACCOUNT_KEY);

    offlineSelection = intent.getBooleanExtra(OFFLINE_UPLOAD_FLAG, false);

    // Both values are -1 when the extra is absent.
    onlineInventoryId = intent.getIntExtra(ONLINE_INVENTORY_ID, -1);
    onlineInventoryDBKey = intent.getLongExtra(ONLINE_INVENTORY_DB_KEY, -1);
    // The local inventory whose locations feed the token-8 query comes from shared preferences,
    // not from the intent.
    inventoryId = preferencesManager.getCurrentInventoryId();
  }

  /**
   * The navigation icon calls finish without setting a result, so the caller receives
   * RESULT_CANCELED.
   */
  protected void setupToolbar(int toolbarId, int titleId) {

    toolbar = (Toolbar) findViewById(toolbarId);
    if (null != toolbar) {
      toolbar.setTitle(titleId);
      setSupportActionBar(toolbar);
      toolbar.setNavigationIcon(getNavIcon());
      toolbar.setNavigationOnClickListener(finishOnClick());
    }
  }

  protected View.OnClickListener finishOnClick() {
    return new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    };
  }

  /**
   * Shows a provisional list first: only "Create New" when online, empty when offline. The real
   * list appears only after the service broadcast and both database queries complete.
   */
  protected void loadFragmentStuff() {
    locationQueryDone = false;
    onlineLocationQueryDone = false;
    List<String> locationNameList = new ArrayList<>();
    if (!offlineSelection) {
      locationNameList.add("Create New");
      locationList.add(InvLocationClient.createNewInventoryLocation(onlineInventoryId));
    }
    loadFragmentIntoFrame(locationNameList);
    startOnlineInventoryRetrieval();
  }

  /**
   * Does nothing if the handler is gone, as after onPause. Selects stored online locations whose
   * inventoryId column equals the database key from the intent; the result returns under token 20.
   */
  protected void retrieveOnlineInventoriesFromDatabase() {
    if (null == asyncQueryHandler) {
      return;
    }
    Uri uri = EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI;
    String[] projection = ONLINE_LOCATION_PROJECTION;

    String[] selectionArgs = { Long.toString(onlineInventoryDBKey) };
    asyncQueryHandler.startQuery(20, null, uri, projection,
                                 "inventoryId = ?", selectionArgs,
                                 null);

  }

  /**
   * Needs no selection because the URI already carries the inventory id; the result returns under
   * token 8.
   */
  protected void retrieveInventoriesFromDatabase() {
    if (null == asyncQueryHandler) {
      return;
    }
    Uri offlineUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryId);
    String[] projection = LOCATION_PROJECTION;

    asyncQueryHandler.startQuery(8, null, offlineUri, projection,
                                 null, null, null);
  }

  /**
   * Looks up the fragment declared in the layout; if it is not found, the list is dropped.
   */
  protected void loadFragmentIntoFrame(List<String> locationNameList) {
    InventorySelectionFragment fragment =
        (InventorySelectionFragment) getSupportFragmentManager().findFragmentById(R.id.select_inventory_fragment);
    if (null != fragment) {
      fragment.swapList(locationNameList);
    }
  }

  @Override protected void onResume() {
    super.onResume();

    if (!retrievalReceiverIsRegistered) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("inventoryLocationGetAction");
      LocalBroadcastManager.getInstance(this).registerReceiver(inventoryRetrievalReceiver, intentFilter);
      retrievalReceiverIsRegistered = true;
    }

    // Recreated on every resume because onPause nulls it.
    if (null == asyncQueryHandler) {
      asyncQueryHandler = new NotifyingAsyncQueryHandler(this, this);
    }
    // Every resume restarts the whole load, including the service call and the progress dialog.
    loadFragmentStuff();
  }

  /**
   * A broadcast sent while paused is not received, but the next resume starts the retrieval again.
   */
  @Override protected void onPause() {
    super.onPause();
    if (retrievalReceiverIsRegistered) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(inventoryRetrievalReceiver);
      retrievalReceiverIsRegistered = false;
    }
    // With the handler null, both retrieve methods become no-ops.
    if (null != asyncQueryHandler) {
      asyncQueryHandler = null;
    }
  }

  /**
   * The dialog stays up until handleInventoryRetrieved dismisses it when the broadcast arrives;
   * the ids are passed to the service as strings.
   */
  protected void startOnlineInventoryRetrieval() {
    startLoadingProgressDialog();
    InventoryLocationRetrievalService.retrieveInventoryLocationsForLocation(this, loginManager.getUsername(),
                                                                            loginManager.getJWToken(), accountId,
                                                                            Long.toString(onlineInventoryId),
                                                                            Long.toString(onlineInventoryDBKey));
  }

  @Override public void onQueryComplete(int token, Object cookie, Cursor cursor) {
    switch (token) {
      case 20:
        // Rebuilt from scratch on each result so repeated results do not stack; when online,
        // Create New stays at index 0.
        ArrayList<InvLocationClient> tempList = new ArrayList<>();
        if (!offlineSelection) {
          tempList.add(InvLocationClient.createNewInventoryLocation(onlineInventoryId));
        }
        if (null != cursor) {
          int idIndex = cursor.getColumnIndex("_id");
          int onlineKeyIndex = cursor.getColumnIndex("onlineId");
          int nameIndex = cursor.getColumnIndex("locationName");
          int commentsIndex = cursor.getColumnIndex("comments");
          int statusIndex = cursor.getColumnIndex("status");
          int costIndex = cursor.getColumnIndex("costType");
          int countIndex = cursor.getColumnIndex("countType");
          // Each row is read, but only rows whose status equals "Open", ignoring case, are added
          // to the list.
          while (cursor.moveToNext()) {
            InvLocationClient loc = new InvLocationClient();
            loc.setDatabaseId(cursor.getLong(idIndex));
            loc.setName(cursor.getString(nameIndex));
            loc.setComments(cursor.getString(commentsIndex));
            loc.setId(cursor.getInt(onlineKeyIndex));
            loc.setStatus(cursor.getString(statusIndex));
            loc.setCostType(cursor.getString(costIndex));
            loc.setCountType(cursor.getString(countIndex));
            String status = cursor.getString(statusIndex);
            if ( !TextUtils.isEmpty(status) && status.equalsIgnoreCase("Open")) {
              tempList.add(loc);
            }
          }
          cursor.close();
        }
        locationList = tempList;
        // Warns when no open locations were found: online the list then holds only the Create New
        // entry (size 1), offline it is empty. For example, online with three rows of which one is
        // Open, the size is 2 and no warning shows.
        if ((!offlineSelection && locationList.size() == 1) ||
            (offlineSelection && locationList.size() == 0) ) {
          DialogHelper.displayDialogWarning(this, R.string.dialog_no_online_locations_title,
                                            R.string.dialog_no_online_locations_message);
        }
        onlineLocationQueryDone = true;
        // Outside offline mode this yields an empty list until the token-8 query has also
        // finished.
        loadFragmentIntoFrame(parseIntoLocationNameList(locationList));
        break;
      case 8:
        // Cleared so a repeated result replaces the keys instead of adding to them.
        locationOnlineKeys.clear();
        if (null != cursor) {
          int onlineKeyIndex = cursor.getColumnIndex("onlineKey");
          while (cursor.moveToNext()) {
            long onlineKey = cursor.getLong(onlineKeyIndex);
            locationOnlineKeys.add(onlineKey);
          }
          cursor.close();
        }
        locationQueryDone = true;
        loadFragmentIntoFrame(parseIntoLocationNameList(locationList));
        break;
      default:
        break;
    }
  }

  /**
   * position indexes locationList directly, which relies on the filtered list lining up with the
   * fragment rows.
   */
  @Override public void onInventorySelected(int position) {
    Intent returnIntent = new Intent();
    InvLocationClient selectedLocation = locationList.get(position);
    long selectedLocationDatabaseId = selectedLocation.getDatabaseId();
    returnIntent.putExtra("_id", selectedLocationDatabaseId);
    returnIntent.putExtra(SELECTED_ITEM, selectedLocation);
    returnIntent.putExtra(LIST_OF_ALL_ITEMS, locationList);
    returnIntent.putExtra("_id", onlineInventoryDBKey);
    returnIntent.putExtra("onlineId", onlineInventoryId);
    setResult(RESULT_OK, returnIntent);
    // Logs "Yes" for CreateNew when the selected entry's database id is -1.
    FlurryWrapper.logEvent("OnlineInventoryLocationSelect",
                           "CreateNew",
                           selectedLocationDatabaseId == -1 ? "Yes" : "No");
    finish();
  }


  protected void stopLoadingProgressDialog() {
    if (null != progressDialog) {
      progressDialog.dismiss();
    }
  }

  /**
   * Dismisses any earlier dialog first, so repeated resumes do not stack dialogs.
   */
  protected void startLoadingProgressDialog() {
    stopLoadingProgressDialog();
    progressDialog = PleaseWaitProgressDialog.show(this);
  }

  /**
   * Outside offline mode it returns an empty list until both queries are done, so the first of the
   * two callbacks shows nothing and the second builds the real list.
   */
  protected List<String> parseIntoLocationNameList(List<InvLocationClient> locations) {
    List<String> locationNames = new ArrayList<>();

    if (!offlineSelection && ((!locationQueryDone || !onlineLocationQueryDone))) {
      return locationNames;
    }

    // Removing -1 from the key set keeps any entry with database id -1 from being filtered out.
    locationOnlineKeys.remove(-1l);
    if (null != locations) {
      Iterator<InvLocationClient> iterator = locations.iterator();
      while (iterator.hasNext()) {
        InvLocationClient location = iterator.next();
        // Online entries whose database id matches a local onlineKey are removed from the passed
        // list itself, keeping indices aligned with the names. For example, keys {5} and entries
        // [CreateNew(-1), A(5), B(7)] give names for CreateNew and B only.
        if ((!offlineSelection && locationOnlineKeys.contains(location.getDatabaseId()))) {
          iterator.remove();
        } else {
          locationNames.add(location.getName());
        }
      }
    }

    return locationNames;
  }

  /**
   * Ignores other actions. Outside offline mode it runs both queries, otherwise only the
   * online-location query; their results arrive in onQueryComplete.
   */
  protected void handleInventoryRetrieved(Intent intent) {
    if (!intent.getAction().equals("inventoryLocationGetAction")) {
      return;
    }

    stopLoadingProgressDialog();

    String statusString = intent.getStringExtra("InventoryLocationStatus");

    boolean success = true;
    if ("InventoryLocationStatusFailure".equals(statusString)) {
      success = false;
    }

    if (!offlineSelection) {
      retrieveInventoriesFromDatabase();
    }
    retrieveOnlineInventoriesFromDatabase();
  }

  /**
   * A non-static inner class, so it can call the activity's handleInventoryRetrieved.
   */
  public class InventoryRetrievalReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      handleInventoryRetrieved(intent);
    }
  }

  /**
   * Subclasses can override this to change the toolbar's back icon.
   */
  protected int getNavIcon() {
    return R.drawable.ic_chevron_left;
  }
}
