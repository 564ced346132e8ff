/*
 * Runs inventory jobs end to end under Robolectric: each test logs in from the launcher, opens
 * screens by taking the intents that earlier screens started, and drives them through clicks,
 * touch events and dialog buttons. Every screen built here is recorded with its ActivityController
 * in a static map, so rotate can recreate it, back can finish it and the @After method can destroy
 * whatever is left. Services started by the screens are run by hand: run for those that call the
 * server, and runHere on the main thread for those that only touch local stores. Assertions check
 * both provider rows, read through the current inventory and location ids in
 * SharedPreferencesManager, and the texts the screens show.
 */
package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.scandit.barcodepicker.ScanSession;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.fragment.dialog.SelectInventoryForNewLocationDialogFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.inventory.InvInventoryClient;
import com.welrabex.orderexpress.network.entity.inventory.InvInventoryClientRequest;
import com.welrabex.orderexpress.network.service.InventoryService;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.provider.EncryptedContract.Account;
import com.welrabex.orderexpress.provider.EncryptedContract.OnlineInventory;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.provider.InventoryContract.Inventory;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryItem;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryLocation;
import com.welrabex.orderexpress.service.BaseItemService;
import com.welrabex.orderexpress.service.DeleteInventoryItemService;
import com.welrabex.orderexpress.service.DeleteInventoryLocationService;
import com.welrabex.orderexpress.service.DeleteInventoryService;
import com.welrabex.orderexpress.service.InventoryFileExportService;
import com.welrabex.orderexpress.service.InventoryItemService;
import com.welrabex.orderexpress.service.InventoryItemUploadService;
import com.welrabex.orderexpress.service.InventoryLocationRetrievalService;
import com.welrabex.orderexpress.service.InventoryRetrievalService;
import com.welrabex.orderexpress.service.InventorySharingExportService;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Inventory jobs, each from the app's start: the CIM user opens INVENTORY from the drawer.
 */
public class InventoryJobsTest extends AppFlowSupport {

    /** The locations screen openLocation passed through. */
    private InventoryLocationActivity locations;

    /**
     * Maps each live screen to its controller. build adds entries, rotate re-keys them to the
     * recreated activity, back removes them and closeScreens empties the map. The map is static
     * and so outlives a test instance, which is why it is cleared after every test.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Closes the screens a test opened, so their broadcast receivers go with them. */
    @After
    public void closeScreens() {
        // Each controller still in the map is paused, stopped and destroyed, in lifecycle order
        // from the resumed state that setup left it in. Screens already left through back were
        // removed from the map, so they are not torn down twice.
        for (ActivityController<?> controller : controllers.values()) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    /**
     * Logs in as the CIM user and picks the drawer's INVENTORY entry on the main screen. The cast
     * requires the launcher's main screen to be a BaseNavDrawerActivity, and opened then builds
     * the InventoryActivity that the drawer started.
     */
    private InventoryActivity openInventories() throws Exception {
        BaseNavDrawerActivity main = (BaseNavDrawerActivity) startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        main.drawerManager.selectItem(DrawerManager.INVENTORY);
        return opened(main, InventoryActivity.class);
    }

    /**
     * setup drives the activity through create, start and resume. Recording the controller here is
     * what lets closeScreens, rotate and back find it later.
     */
    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Turns the device: the screen is built anew from its saved state, its dialogs with it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T rotate(T screen) {
        // recreate replaces the activity instance, so the old key must be removed and the new
        // activity put in its place; otherwise a later back or rotate on the returned screen would
        // find no controller.
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(screen);
        controller.recreate();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Goes back from a screen, which then leaves (its receivers with it). */
    private static void back(Activity activity) {
        // The assertion proves that the back press itself finished the screen. Only then is the
        // screen torn down by hand, and idle runs the work it posted on the main looper.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // remove returns null for a screen that was not built through build, opened, forResult or
        // rotate, and the chained pause would then throw NullPointerException.
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /** Builds the screen the given one started last, passing over permission requests. */
    private static <T extends Activity> T opened(Activity from, Class<T> expected) {
        Intent started;
        // Started intents without a component are skipped, and each pass consumes one. The first
        // intent that names a component must be the expected class; an unexpected explicit start
        // fails the assertion instead of being passed over.
        do {
            started = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing was started", started);
        } while (started.getComponent() == null);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return build(expected, started);
    }

    /** Builds the screen of the given class that was started for a result, passing over others. */
    private static <T extends Activity> T forResult(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult started;
        // Unlike opened, this skips every result start of another class, not only those without a
        // component. Skipped starts are consumed, so they can't be fetched afterwards.
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
            assertNotNull("nothing was started for a result", started);
        } while (started.intent.getComponent() == null
                || !expected.getName().equals(started.intent.getComponent().getClassName()));
        return build(expected, started.intent);
    }

    /** The next started service of the given class, passing over others. */
    private Intent nextService(Class<?> service) {
        Intent intent;
        // Started services are consumed in order until one of the requested class turns up; the
        // others are dropped, so they must not be needed later in the test.
        do {
            intent = startedService();
            assertNotNull("no " + service.getSimpleName() + " was started", intent);
        } while (!service.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Runs the next started service of the given class that calls the server; returns its broadcast. */
    private Intent run(Class<? extends IntentService> service, String resultAction) {
        // Hands the matching intent to handle together with the broadcast action that handle waits
        // for, and returns that result broadcast.
        return handle(nextService(service), resultAction);
    }

    /**
     * Runs a service that only touches the local stores on the main thread: the shadowed
     * AsyncQueryHandler answers on the thread of the change notification, where a device answers
     * on the main thread, and screens' observers update their views then.
     */
    private Intent runHere(Class<? extends IntentService> service, String resultAction) {
        Intent intent = nextService(service);
        // Collects every broadcast of resultAction while the service runs. The assertion of
        // exactly one catches both a missing result and a repeated one.
        List<Intent> results = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent result) {
                results.add(result);
            }
        };
        // The receiver is registered before the service runs, so the result broadcast can't arrive
        // before anyone listens.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(resultAction));
        // onHandleIntent is protected, so it is called through reflection. It runs synchronously
        // on the current thread instead of on the IntentService worker thread.
        ReflectionHelpers.callInstanceMethod(Robolectric.buildIntentService(service, intent).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        // LocalBroadcastManager delivers asynchronous broadcasts through the main looper, so idle
        // is what hands the result to the receiver and to the screens' own receivers and
        // observers.
        idle();
        // Unregistering keeps later services from adding to this run's list.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        assertEquals(1, results.size());
        return results.get(0);
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void returnResult(Activity from, Activity finished) {
        // receiveResult takes the finished screen's own intent as the request, which the shadow
        // matches to the request code used when that screen was started for a result; idle then
        // lets the starting screen act on the result.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the field, which takes the focus, and types the text into it. */
    private static void type(Activity activity, int id, String text) {
        // Focus comes first, so listeners that watch the focused field see the text change as they
        // would after a real tap.
        activity.findViewById(id).requestFocus();
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row of a list (RecyclerView or AdapterView) under root with a text starting with the given one. */
    private static View listRow(View root, String text) {
        // Idles first so that pending adapter updates have laid out their rows before the search.
        idle();
        // Matches the first view, in depth-first order, whose parent is a list and which holds a
        // TextView starting with the text. Matching is by prefix, so "Shelf A" would also match a
        // row showing "Shelf A 1".
        View row = find(root, view -> (view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)
                && texts(view).stream().anyMatch(shown -> shown.startsWith(text)));
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** The swipe layout of the screen's list row showing the text. */
    private static View row(Activity activity, String text) {
        // Returns null, not an assertion failure, when the matched row has no view with id swipe.
        return listRow(activity.getWindow().getDecorView(), text).findViewById(R.id.swipe);
    }

    /**
     * Pre-order depth-first search that returns the first view the predicate accepts, or null. The
     * instanceof check in the loop condition keeps the cast from being reached for plain views.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The predicate always answers false, so find walks the whole tree while collecting each
     * TextView's text in pre-order; a label therefore comes before the value drawn after it in the
     * same layout.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        find(view, v -> {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return texts;
    }

    /** Picks the account on the accounts screen that the form's account line opens. */
    private static void pickAccount(Activity form, String account) {
        // The account line starts AccountsActivity for a result. Tapping the row sets that
        // screen's result and finishes it, and returnResult delivers the pick back to the form.
        form.findViewById(R.id.select_account_layout).performClick();
        AccountsActivity accounts = forResult(form, AccountsActivity.class);
        listRow(accounts.getWindow().getDecorView(), account).performClick();
        returnResult(form, accounts);
    }

    /** Taps the row showing the text in a list whose rows report taps through a touch listener. */
    private static void tap(Activity activity, String text) {
        // Rows of these lists react to touch events rather than to performClick, so a DOWN and an
        // UP 50 ms apart are sent to the list itself.
        View row = listRow(activity.getWindow().getDecorView(), text);
        // getX and getY are relative to the parent, the same frame the events are dispatched in.
        // For example, a row at y 120 with height 48 is touched at y 144.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags a row's surface to the start until its delete side is open. */
    private static void swipeOpen(View swipe) {
        // Coordinates are local to the swipe view, because the events are sent to it directly.
        long time = SystemClock.uptimeMillis();
        float y = swipe.getHeight() / 2f;
        // Starts 2 px inside the right edge. For a width of 1080 the DOWN is at 1078, the ten MOVE
        // steps go 970, 862, and so on down to -2, and the UP lands at 2.
        float x = swipe.getWidth() - 2;
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    x - step * swipe.getWidth() / 10f, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 2, y, 0));
        // Advancing the main looper clock by 300 ms lets the layout finish settling open, and lets
        // the confirmation dialog it may show appear.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static void clickLatestDialog(int which) {
        // Takes the AlertDialog that was shown last, wherever it came from; which is one of the
        // DialogInterface.BUTTON_ constants.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(which).performClick();
        idle();
    }

    private String onlineInventoryRow(String onlineId) {
        // get(0) throws IndexOutOfBoundsException when no copied online inventory has that id.
        return column(OnlineInventory.ONLINE_INVENTORY_URI, "_id", "onlineId = ?", onlineId).get(0);
    }

    private String accountRow() {
        // The local account row whose accountNo is SHIP_TO.
        return column(Account.ACCOUNT_URI, "_id", "accountNo = ?", SHIP_TO).get(0);
    }

    /** The server's inventories copied as the inventory selection screen does, and one of ours linked to "Front store". */
    private long storeOnlineInventory() {
        LoginManager session = LoginManager.getInstance();
        // Starts the retrieval service the way the selection screen does, and run executes it,
        // copying the server's inventories into OnlineInventory.
        InventoryRetrievalService.retrieveInventoriesForAccount(context, session.getUsername(), session.getJWToken(), SHIP_TO);
        run(InventoryRetrievalService.class, InventoryRetrievalService.INVENTORY_GET_ACTION);
        ContentValues values = new ContentValues();
        values.put("name", "Front store");
        values.put("online", 1);
        // onlineKey holds the local row id of online inventory "12", not the online id itself, and
        // accountKey holds the local account row id.
        values.put("onlineKey", onlineInventoryRow("12"));
        values.put("accountKey", accountRow());
        // The new inventory's id is parsed from the URI that the insert returns.
        return ContentUris.parseId(context.getContentResolver().insert(Inventory.getInventoryUri(), values));
    }

    private List<String> inventoryNames() {
        return column(Inventory.getInventoryUri(), "name", null);
    }

    /** A column of the current inventory's locations. */
    private List<String> locations(String column) {
        // The URI is scoped to the current inventory, so rows of other inventories are left out.
        // The column may be an SQL expression such as name || ' ' || online.
        return column(InventoryLocation.getLocationUriWithInventoryID(
                SharedPreferencesManager.sharedInstance().getCurrentInventoryId()), column, null);
    }

    /** The create screen, filled in and confirmed from the inventory list's floating button. */
    private CreateInventoryActivity createInventory(InventoryActivity inventories, String name) {
        // The create screen is returned finishing, but its result is not handed back: callers call
        // returnResult themselves or answer a warning first.
        inventories.findViewById(R.id.create_button).performClick();
        CreateInventoryActivity create = forResult(inventories, CreateInventoryActivity.class);
        type(create, R.id.create_inventory_name_input, name);
        create.findViewById(R.id.positive_create_inventory_button).performClick();
        return create;
    }

    private CreateInventoryLocationActivity startLocation(InventoryLocationActivity locations) {
        // The location form is started for a result, so the caller must hand it back with
        // returnResult.
        locations.findViewById(R.id.inventory_location_create_button).performClick();
        return forResult(locations, CreateInventoryLocationActivity.class);
    }

    /**
     * Stores an inventory with one location as the create screens do, then opens that location's
     * items from the drawer's inventory list.
     */
    private InventoryItemsActivity openLocation() throws Exception {
        return openLocation(false);
    }

    private InventoryItemsActivity openLocation(boolean online) throws Exception {
        InventoryActivity inventories = openInventories();
        ContentValues values = new ContentValues();
        values.put("name", "Spring count");
        // The online path inserts "Front store" linked to online inventory 12; the offline one
        // inserts "Spring count". Either way the id returned scopes the two locations.
        long inventoryId = online ? storeOnlineInventory()
                : ContentUris.parseId(context.getContentResolver().insert(Inventory.getInventoryUri(), values));
        String name = online ? "Front store" : "Spring count";
        for (String location : new String[]{"Back shelf", "Front shelf"}) {
            // The same ContentValues is reused, so each location insert carries only the
            // overwritten name. "Back shelf" is inserted before "Front shelf".
            values.put("name", location);
            context.getContentResolver().insert(InventoryLocation.getLocationUriWithInventoryID(inventoryId), values);
        }

        // The list fills from the provider asynchronously, so the row is waited for before it is
        // clicked.
        waitFor(() -> shownTexts(inventories).contains(name));
        row(inventories, name).performClick();
        // Kept in the field so that a test can return to this locations screen after leaving the
        // items screen.
        locations = opened(inventories, InventoryLocationActivity.class);
        waitFor(() -> shownTexts(locations).contains("Front shelf"));
        row(locations, "Front shelf").performClick();
        return opened(locations, InventoryItemsActivity.class);
    }

    /** cin and quantity of the current location's items, oldest first. */
    private List<String> items() {
        // Reads the location that the items screen made current.
        return items(SharedPreferencesManager.sharedInstance().getCurrentInventoryLocationId());
    }

    private String locationId(String location) {
        // Exact match on name within the current inventory; get(0) takes the first row that
        // matches.
        return column(InventoryLocation.getLocationUriWithInventoryID(
                SharedPreferencesManager.sharedInstance().getCurrentInventoryId()), "_id", "name = ?", location).get(0);
    }

    private List<String> items(String location) {
        return items(Long.parseLong(locationId(location)));
    }

    private void setQuantity(String location, String cin, float quantity) {
        ContentValues count = new ContentValues();
        count.put("quantity", quantity);
        // Updates every row of that cin in the location and writes the quantity straight to the
        // provider, bypassing the screens.
        context.getContentResolver().update(InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                SharedPreferencesManager.sharedInstance().getCurrentInventoryId(), Long.parseLong(locationId(location))),
                count, "cin = ?", new String[]{cin});
    }

    private List<String> items(long locationId) {
        List<String> items = new ArrayList<>();
        // Rows are ordered by _id, which is insertion order, and each is rendered as cin plus " x"
        // plus quantity, for example "0426050 x3".
        try (Cursor cursor = context.getContentResolver().query(InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                SharedPreferencesManager.sharedInstance().getCurrentInventoryId(), locationId),
                new String[]{"cin", "quantity"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                items.add(cursor.getString(0) + " x" + cursor.getString(1));
            }
        }
        return items;
    }

    /** Stores items in the current location as scans do, one of each. */
    private void addItems(String... cins) {
        // Inserts go straight into the provider for the current inventory and location, each with
        // quantity 1 and type FULL. Screens only learn of them through change notifications, so
        // callers wait for the shown text.
        SharedPreferencesManager preferences = SharedPreferencesManager.sharedInstance();
        for (String cin : cins) {
            ContentValues item = new ContentValues();
            item.put("cin", cin);
            item.put("name", "Unknown Item");
            item.put("quantity", 1f);
            item.put("quantityType", "FULL");
            context.getContentResolver().insert(InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                    preferences.getCurrentInventoryId(), preferences.getCurrentInventoryLocationId()), item);
        }
    }

    /**
     * Taps on-screen buttons in order without idling between them; pressIn differs in idling after
     * each tap inside a dialog.
     */
    private static void press(Activity keypad, int... buttons) {
        for (int button : buttons) {
            keypad.findViewById(button).performClick();
        }
    }

    private static void pressIn(DialogFragment dialog, int... buttons) {
        for (int button : buttons) {
            dialog.getDialog().findViewById(button).performClick();
            idle();
        }
    }

    /** Confirms the quantity screen, which finishes when its closing animation ends. */
    private static void confirmQuantity(InventoryCameraActivity camera, int... buttons) {
        // With no buttons given, only Enter is pressed and the default quantity is kept, which the
        // tests expect to be 1.
        InventoryCameraScanResultsActivity quantity = forResult(camera, InventoryCameraScanResultsActivity.class);
        press(quantity, buttons);
        press(quantity, R.id.keypadButtonEnter);
        // Advancing the clock by 400 ms lets the closing animation end, so the screen finishes
        // before returnResult asserts that it did.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        returnResult(camera, quantity);
    }

    /** Long-presses the first row into selection mode and taps the others into the selection. */
    private static void select(InventoryItemsActivity items, String... cins) {
        // Needs at least one cin, since cins[0] is read. The long press starts selection mode, and
        // plain taps then add the other rows.
        row(items, "CIN: " + cins[0]).performLongClick();
        for (int i = 1; i < cins.length; i++) {
            row(items, "CIN: " + cins[i]).performClick();
        }
    }

    /** The destination location picked in the move/copy dialog that the bottom bar's action opens. */
    private static void sendSelectionTo(InventoryItemsActivity items, int action, String location) throws Exception {
        items.findViewById(action).performClick();
        idle();
        // The destination list fills asynchronously, so the dialog is found by its tag and then
        // waited on until the location appears.
        DialogFragment destinations = (DialogFragment) items.getSupportFragmentManager()
                .findFragmentByTag(InventoryItemsActivity.MULTI_SELECT_INVENTORY_DIALOG_TAG);
        waitFor(() -> texts(destinations.getDialog().getWindow().getDecorView()).contains(location));
        listRow(destinations.getDialog().getWindow().getDecorView(), location).performClick();
        idle();
    }

    /** Opens the search from the menu and types the query; waits for the catalogue's answer. */
    private static void searchFor(InventoryItemsActivity items, String query) throws Exception {
        // expandActionView opens the SearchView. setQuery with submit false relies on the screen
        // reacting to text changes, and the wait ends when result rows show their Add label.
        MenuItem search = shadowOf(items).getOptionsMenu().findItem(R.id.search);
        search.expandActionView();
        idle();
        ((SearchView) search.getActionView()).setQuery(query, false);
        waitFor(() -> shownTexts(items).contains("Add"));
    }

    /** What the share chooser started last was handed to share. */
    private Intent sharedIntent() {
        Intent started;
        do {
            // Starts are read from the test context's shadow, not from a screen. Starts that are
            // not choosers are consumed and skipped, and the intent wrapped in EXTRA_INTENT is
            // returned.
            started = shadowOf(context).getNextStartedActivity();
            assertNotNull("no chooser was started", started);
        } while (!Intent.ACTION_CHOOSER.equals(started.getAction()));
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void answerWarning(AppCompatActivity screen, String tag, int button) {
        // Idles first so that a dialog fragment committed by the last tap is attached and findable
        // by its tag.
        idle();
        DialogFragment warning = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no warning " + tag, warning);
        ((AlertDialog) warning.getDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void createEditAndDeleteAnInventoryAndItsLocations() throws Exception {
        InventoryActivity inventories = openInventories();
        // The list is read from the provider only after returnResult has handed the create
        // screen's result back.
        CreateInventoryActivity create = createInventory(inventories, "Spring count");
        returnResult(inventories, create);
        assertEquals(Collections.singletonList("Spring count"), inventoryNames());
        waitFor(() -> shownTexts(inventories).contains("Spring count"));

        // a row opens the inventory's locations
        row(inventories, "Spring count").performClick();
        InventoryLocationActivity locations = opened(inventories, InventoryLocationActivity.class);
        assertTrue(shownTexts(locations).contains("Inventory: Spring count"));

        CreateInventoryLocationActivity first = startLocation(locations);
        type(first, R.id.inventory_location_name_input, "Front shelf");
        type(first, R.id.inventory_location_memo_input, "by the till");
        first.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(locations, first);

        // the second is named by scanning its location sheet
        CreateInventoryLocationActivity second = startLocation(locations);
        second.findViewById(R.id.create_inventory_location_scan_button).performClick();
        InventoryLocationSheetScanActivity sheet = forResult(second, InventoryLocationSheetScanActivity.class);
        // Hands a scan of "AISLE7" to the scan screen's callback; its result fills the form's name
        // field.
        sheet.didScan(new ScanSession("AISLE7"));
        returnResult(second, sheet);
        assertEquals("AISLE7", ((EditText) second.findViewById(R.id.inventory_location_name_input)).getText().toString());
        second.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(locations, second);
        waitFor(() -> shownTexts(locations).containsAll(Arrays.asList("Front shelf", "by the till", "AISLE7")));

        // a location's items screen edits it from its header
        row(locations, "AISLE7").performClick();
        InventoryItemsActivity items = opened(locations, InventoryItemsActivity.class);
        items.findViewById(R.id.inventory_location_header_fragment).performClick();
        CreateInventoryLocationActivity editLocation = forResult(items, CreateInventoryLocationActivity.class);
        assertEquals("AISLE7", ((EditText) editLocation.findViewById(R.id.inventory_location_name_input)).getText().toString());
        type(editLocation, R.id.inventory_location_name_input, "Aisle 7B");
        editLocation.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(items, editLocation);
        // Compared as sets because this check does not rely on the order of the location rows.
        assertEquals(new HashSet<>(Arrays.asList("Front shelf", "Aisle 7B")), new HashSet<>(locations("name")));

        // the inventory from the locations' header
        locations.findViewById(R.id.inventory_list_header_fragment).performClick();
        CreateInventoryActivity edit = forResult(locations, CreateInventoryActivity.class);
        type(edit, R.id.create_inventory_name_input, "Spring count 2");
        edit.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(locations, edit);
        assertEquals(Collections.singletonList("Spring count 2"), inventoryNames());

        // swipe a location open and confirm
        swipeOpen(row(locations, "Front shelf"));
        // Opening a location's delete side asks for confirmation; the positive button starts the
        // delete service, which runHere then executes.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        runHere(DeleteInventoryLocationService.class, DeleteInventoryLocationService.DELETE_LOCATION_ACTION);
        assertEquals(Collections.singletonList("Aisle 7B"), locations("name"));

        // and the inventory from the list
        swipeOpen(row(inventories, "Spring count 2"));
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        runHere(DeleteInventoryService.class, DeleteInventoryService.DELETE_INVENTORY_ACTION);
        assertEquals(Collections.emptyList(), inventoryNames());
    }

    @Test
    public void itemsAreAddedByCameraScanAndByTheCamerasKeypad() throws Exception {
        InventoryItemsActivity items = openLocation();
        items.findViewById(R.id.camera_scan_button).performClick();
        // The items screen finishes when the camera opens, so closing the camera later builds a
        // new items screen.
        assertTrue(items.isFinishing());
        InventoryCameraActivity camera = opened(items, InventoryCameraActivity.class);

        camera.didScan(new ScanSession("0426050"));
        // Key 3 and then Enter give a quantity of 3 for the scanned code.
        confirmQuantity(camera, R.id.keypadButton3);

        camera.findViewById(R.id.inventory_camera_scan_keypad_button).performClick();
        KeypadActivity keypad = forResult(camera, KeypadActivity.class);
        // The keypad's digits 7734106 and Enter return that code to the camera, and
        // confirmQuantity with no digits keeps quantity 1.
        press(keypad, R.id.keypadButton7, R.id.keypadButton7, R.id.keypadButton3, R.id.keypadButton4,
                R.id.keypadButton1, R.id.keypadButton0, R.id.keypadButton6, R.id.keypadButtonEnter);
        returnResult(camera, keypad);
        confirmQuantity(camera);
        // _id order puts the scanned item before the keyed one.
        assertEquals(Arrays.asList("0426050 x3", "7734106 x1"), items());

        // closing the camera goes back to the items, which list both
        camera.findViewById(R.id.inventory_camera_close).performClick();
        InventoryItemsActivity back = opened(camera, InventoryItemsActivity.class);
        waitFor(() -> shownTexts(back).containsAll(Arrays.asList("CIN: 0426050", "3.00", "CIN: 7734106", "1.00")));
    }

    @Test
    public void itemsAreAddedBySearchingTheCatalogueOfTheInventorysAccount() throws Exception {
        // An online inventory is needed, since the catalogue searched is that of the inventory's
        // account.
        InventoryItemsActivity items = openLocation(true);
        searchFor(items, "Lipitor");
        listRow(items.getWindow().getDecorView(), "CIN: 2210041").findViewById(R.id.item_list_add_button).performClick();
        idle();
        // One tap on the result row's Add button stores one item with quantity 1.
        assertEquals(Collections.singletonList("2210041 x1"), items());
    }

    @Test
    public void itemsAreAddedByManualEntry() throws Exception {
        // The manual entry saves the location's file, which is checked below.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InventoryItemsActivity items = openLocation();
        items.findViewById(R.id.manual_entry_button).performClick();
        InventoryManualItemEntryActivity manual = opened(items, InventoryManualItemEntryActivity.class);
        // a second entry of the same code counts it again
        for (int entry = 1; entry <= 2; entry++) {
            type(manual, R.id.inventory_manual_entry_code, "2210041");
            manual.findViewById(R.id.inventory_manual_entry_add_button).performClick();
            // The lambda needs an effectively final copy of the loop counter.
            int count = entry;
            waitFor(() -> shownTexts(manual).contains(count + ".00"));
        }

        // letters are no code
        type(manual, R.id.inventory_manual_entry_code, "ABC");
        manual.findViewById(R.id.inventory_manual_entry_add_button).performClick();
        idle();
        // Non-numeric input shows the invalid barcode dialog instead of storing an item.
        assertNotNull(manual.getSupportFragmentManager().findFragmentByTag("INVALID_BARCODE_SCAN_DIALOG"));

        // once the screen has settled and is left, the count is still 2: on the items screen,
        // stored and in the location's saved file
        back(manual);
        assertEquals("2.00", ((TextView) row(items, "CIN: 2210041").findViewById(R.id.item_list_quantity_view)).getText().toString());
        assertEquals(Collections.singletonList("2210041 x2"), items());
        // The export service that the entries started is run here, and its result names the file
        // written.
        Intent export = runHere(InventoryFileExportService.class, "exportFileResultAction");
        assertEquals("2210041,FULL,2.00", new String(Files.readAllBytes(
                new File(export.getStringArrayExtra("exportFileFullPath")[0]).toPath()), StandardCharsets.UTF_8).trim());
    }

    @Test
    public void countsAreChangedOnTheKeypadUpToTheMaximum() throws Exception {
        InventoryItemsActivity items = openLocation();
        addItems("0426050");
        waitFor(() -> shownTexts(items).contains("CIN: 0426050"));
        row(items, "CIN: 0426050").findViewById(R.id.item_list_quantity_view).performClick();
        idle();
        // The quantity text opens a keypad dialog fragment found by its tag; 1, 2 and Enter store
        // 12.
        DialogFragment keypad = (DialogFragment) items.getSupportFragmentManager().findFragmentByTag("inventoryItemQuantitySelectorDialog");
        pressIn(keypad, R.id.keypadButton1, R.id.keypadButton2, R.id.keypadButtonEnter);
        assertEquals(Collections.singletonList("0426050 x12"), items());
        waitFor(() -> shownTexts(items).contains("12.00"));

        // a fifth 9 would go over the maximum: the keypad keeps 9999
        row(items, "CIN: 0426050").findViewById(R.id.item_list_quantity_view).performClick();
        idle();
        keypad = (DialogFragment) items.getSupportFragmentManager().findFragmentByTag("inventoryItemQuantitySelectorDialog");
        // Four nines give 9999; the fifth would make 99999, so the display keeps 9999.
        pressIn(keypad, R.id.keypadButton9, R.id.keypadButton9, R.id.keypadButton9, R.id.keypadButton9, R.id.keypadButton9);
        assertEquals("9999", ((TextView) keypad.getDialog().findViewById(R.id.qtyTextView)).getText().toString());
        pressIn(keypad, R.id.keypadButtonEnter);
        assertEquals(Collections.singletonList("0426050 x9999"), items());
    }

    @Test
    public void anItemsDetailsShowTheProductAndChangeItsCount() throws Exception {
        InventoryItemsActivity items = openLocation();
        addItems("2210041");
        waitFor(() -> shownTexts(items).contains("CIN: 2210041"));
        // the first tap unfolds the row, the second opens its details
        row(items, "CIN: 2210041").performClick();
        row(items, "CIN: 2210041").performClick();
        InventoryItemDetailsActivity details = opened(items, InventoryItemDetailsActivity.class);
        idle();
        List<String> shown = shownTexts(details);
        // The value is the text drawn right after the "CIN:" label, since texts are collected in
        // pre-order.
        assertEquals("2210041", shown.get(shown.indexOf("CIN:") + 1));
        assertTrue(shown.containsAll(Arrays.asList("1.00", "FULL")));

        // Starting from 1, two increases and one decrease give 2, both on screen and in the
        // provider.
        details.findViewById(R.id.inventory_item_increaseQtyBtn).performClick();
        details.findViewById(R.id.inventory_item_increaseQtyBtn).performClick();
        details.findViewById(R.id.inventory_item_decreaseQtyBtn).performClick();
        idle();
        assertTrue(shownTexts(details).contains("2.00"));
        assertEquals(Collections.singletonList("2210041 x2"), items());
    }

    @Test
    public void itemsAreCopiedAndMovedToAnotherLocation() throws Exception {
        InventoryItemsActivity items = openLocation();
        addItems("0426050", "2210041");
        waitFor(() -> shownTexts(items).contains("CIN: 2210041"));

        select(items, "0426050", "2210041");
        sendSelectionTo(items, R.id.action_copy, "Back shelf");
        // the first copy asks how duplicates are counted; the defaults add them up
        DialogFragment settings = (DialogFragment) items.getSupportFragmentManager()
                .findFragmentByTag(BaseItemService.DEFAULT_SETTINGS_FRAGMENT_TAG);
        ((AlertDialog) settings.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Copying leaves the source untouched, so each location now holds one of each.
        runHere(InventoryItemService.class, "copyItem");
        assertEquals(Arrays.asList("0426050 x1", "2210041 x1"), items("Front shelf"));
        assertEquals(new HashSet<>(Arrays.asList("0426050 x1", "2210041 x1")), new HashSet<>(items("Back shelf")));

        select(items, "0426050");
        sendSelectionTo(items, R.id.action_move, "Back shelf");
        // The moved 0426050 joins the existing row in Back shelf, whose count goes from 1 to 2,
        // and it leaves Front shelf.
        runHere(InventoryItemService.class, "moveItem");
        assertEquals(Collections.singletonList("2210041 x1"), items("Front shelf"));
        assertEquals(new HashSet<>(Arrays.asList("0426050 x2", "2210041 x1")), new HashSet<>(items("Back shelf")));
    }

    @Test
    public void itemsAreDeletedBySwipeWithUndoAndBySelection() throws Exception {
        InventoryItemsActivity items = openLocation();
        addItems("0426050", "2210041", "7734106");
        waitFor(() -> shownTexts(items).contains("CIN: 7734106"));

        swipeOpen(row(items, "CIN: 0426050"));
        // A swiped item row starts its delete service with no confirmation dialog, unlike a
        // location.
        runHere(DeleteInventoryItemService.class, DeleteInventoryItemService.DELETE_INVENTORY_ITEM_ACTION);
        assertEquals(Arrays.asList("2210041 x1", "7734106 x1"), items());
        assertTrue(shownTexts(items).contains("Deleted 1 Item(s)"));
        // The undo bar's snackbar action restores the deleted item; _id order still lists 0426050
        // first.
        items.undoBar.getView().findViewById(R.id.snackbar_action).performClick();
        idle();
        assertEquals(Arrays.asList("0426050 x1", "2210041 x1", "7734106 x1"), items());

        waitFor(() -> shownTexts(items).contains("CIN: 0426050"));
        select(items, "0426050", "7734106");
        // Deleting a selection asks for confirmation before the delete service starts.
        items.findViewById(R.id.action_delete).performClick();
        idle();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        runHere(DeleteInventoryItemService.class, DeleteInventoryItemService.DELETE_INVENTORY_ITEM_ACTION);
        assertEquals(Collections.singletonList("2210041 x1"), items());
    }

    @Test
    public void aLocationLinkedToAnOnlineLocationIsUploaded() throws Exception {
        InventoryActivity inventories = openInventories();
        storeOnlineInventory();
        waitFor(() -> shownTexts(inventories).contains("Front store"));
        row(inventories, "Front store").performClick();
        InventoryLocationActivity locations = opened(inventories, InventoryLocationActivity.class);

        // online, the location is one of the online inventory's, picked from the server's list
        CreateInventoryLocationActivity create = startLocation(locations);
        // Turning the switch on shows the inventory's account address and name.
        create.findViewById(R.id.online_toggle_switch).performClick();
        idle();
        assertTrue(shownTexts(create).containsAll(Arrays.asList("1234-56789 Main St", "Front store")));
        create.findViewById(R.id.select_inventory_location_layout).performClick();
        InventoryLocationSelectionActivity pick = forResult(create, InventoryLocationSelectionActivity.class);
        // Opening the selection screen starts the location retrieval, which is run here against
        // the server.
        run(InventoryLocationRetrievalService.class, InventoryLocationRetrievalService.INVENTORY_LOCATION_GET_ACTION);
        // The first shown text is skipped; the list then starts with the entry that creates a
        // location.
        assertEquals(Arrays.asList("Create New", "Shelf A", "Back room"), shownTexts(pick).subList(1, 4));
        tap(pick, "Shelf A");
        returnResult(create, pick);
        // the online location names it and brings its cost and count types
        assertTrue(shownTexts(create).containsAll(Arrays.asList("Shelf A", "Current Price", "Full")));
        create.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(locations, create);
        // The stored name is followed by the online flag, which is 1 for a linked location.
        assertEquals(Collections.singletonList("Shelf A 1"), locations("name || ' ' || online"));

        waitFor(() -> shownTexts(locations).contains("Shelf A"));
        row(locations, "Shelf A").performClick();
        InventoryItemsActivity items = opened(locations, InventoryItemsActivity.class);
        addItems("2210041");
        idle();
        items.findViewById(R.id.upload_button).performClick();
        // The upload service is run against the server, and a dialog titled "Upload Complete"
        // follows.
        run(InventoryItemUploadService.class, InventoryItemUploadService.INVENTORY_LOCATION_UPLOAD_GET_ACTION);
        assertEquals("Upload Complete", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // the item now knows its server row
        String onlineKey = column(InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                SharedPreferencesManager.sharedInstance().getCurrentInventoryId(),
                SharedPreferencesManager.sharedInstance().getCurrentInventoryLocationId()), "onlineKey", null).get(0);
        // A positive onlineKey shows that the upload stored the server's row id on the item.
        assertTrue(Long.parseLong(onlineKey) > 0);
    }

    @Test
    public void anInventoryIsLinkedToAnOnlineInventoryPickedFromTheServersList() throws Exception {
        InventoryActivity inventories = openInventories();
        inventories.findViewById(R.id.create_button).performClick();
        CreateInventoryActivity create = forResult(inventories, CreateInventoryActivity.class);
        create.findViewById(R.id.online_toggle_switch).performClick();
        idle();
        pickAccount(create, SHIP_TO);
        create.findViewById(R.id.select_inventory_layout).performClick();
        InventorySelectionActivity selection = forResult(create, InventorySelectionActivity.class);
        run(InventoryRetrievalService.class, InventoryRetrievalService.INVENTORY_GET_ACTION);
        // the server's open inventories after the entry that creates one; "Year end 2023" is closed
        assertEquals(Arrays.asList("Create New", "Front store"), shownTexts(selection).subList(1, 3));
        tap(selection, "Front store");
        returnResult(create, selection);
        // the online inventory names the new one
        assertEquals("Front store", ((EditText) create.findViewById(R.id.create_inventory_name_input)).getText().toString());
        create.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(inventories, create);
        // The new inventory is online and holds the local row ids of online inventory 12 and of
        // the account.
        assertEquals(Collections.singletonList("Front store 1 " + onlineInventoryRow("12") + " " + accountRow()),
                column(Inventory.getInventoryUri(), "name || ' ' || online || ' ' || onlineKey || ' ' || accountKey", null));
    }

    @Test
    public void aLocationIsExportedAndShared() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InventoryItemsActivity items = openLocation();
        items.findViewById(R.id.manual_entry_button).performClick();
        InventoryManualItemEntryActivity manual = opened(items, InventoryManualItemEntryActivity.class);
        type(manual, R.id.inventory_manual_entry_code, "2210041");
        manual.findViewById(R.id.inventory_manual_entry_add_button).performClick();
        // each item added saves the location's file
        Intent export = runHere(InventoryFileExportService.class, "exportFileResultAction");
        File file = new File(export.getStringArrayExtra("exportFileFullPath")[0]);
        // The file name and content are compared literally as the export wrote them.
        assertEquals("INV0002_Frontshelf.dat", file.getName());
        assertEquals("2210041,FULL,1.00", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());

        // sharing the location hands its file to a chooser
        items.findViewById(R.id.share_button).performClick();
        runHere(InventorySharingExportService.class, InventorySharingExportService.SHARE_INVENTORY_RESULT_ACTION);
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A single location is shared as one stream, a single SEND.
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("INV0002_Frontshelf.dat"));

        // back on the locations screen, share every location's file
        back(items);
        // The first item of the toolbar's menu is expected to be Share.
        MenuItem share = ((Toolbar) locations.findViewById(R.id.inventory_location_toolbar)).getMenu().getItem(0);
        assertEquals("Share", share.getTitle().toString());
        locations.onOptionsItemSelected(share);
        runHere(InventorySharingExportService.class, InventorySharingExportService.SHARE_INVENTORY_RESULT_ACTION);
        send = sharedIntent();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // The inventory's two locations are shared as two streams, in one SEND_MULTIPLE.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void aNameAlreadyUsedIsTakenOnlyAfterTheWarning() throws Exception {
        InventoryActivity inventories = openInventories();
        returnResult(inventories, createInventory(inventories, "Spring count"));

        // the same name in other case and spacing: the warning's cancel keeps the form open
        CreateInventoryActivity again = createInventory(inventories, " spring COUNT ");
        // The warning's negative button leaves the form open and stores nothing.
        answerWarning(again, CreateInventoryActivity.WARNING_DIALOG_TAG, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isFinishing());
        assertEquals(Collections.singletonList("Spring count"), inventoryNames());
        // confirmed after the device was turned, it is stored
        again.findViewById(R.id.positive_create_inventory_button).performClick();
        // The confirm tap shows the warning again, and rotate rebuilds the form with that warning,
        // whose positive button then stores the second inventory.
        again = rotate(again);
        answerWarning(again, CreateInventoryActivity.WARNING_DIALOG_TAG, DialogInterface.BUTTON_POSITIVE);
        assertTrue(again.isFinishing());
        assertEquals(2, inventoryNames().size());

        // location names are compared within their inventory
        waitFor(() -> shownTexts(inventories).contains("Spring count"));
        row(inventories, "Spring count").performClick();
        InventoryLocationActivity locations = opened(inventories, InventoryLocationActivity.class);
        CreateInventoryLocationActivity first = startLocation(locations);
        type(first, R.id.inventory_location_name_input, "Front shelf");
        first.findViewById(R.id.positive_create_inventory_button).performClick();
        returnResult(locations, first);
        CreateInventoryLocationActivity second = startLocation(locations);
        type(second, R.id.inventory_location_name_input, "FRONT SHELF");
        second.findViewById(R.id.positive_create_inventory_button).performClick();
        answerWarning(second, CreateInventoryLocationActivity.WARNING_DIALOG_TAG, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(second.isFinishing());
        // Names are compared within the inventory, ignoring case: "FRONT SHELF" warns against
        // "Front shelf".
        assertEquals(Collections.singletonList("Front shelf"), locations("name"));
        // confirmed after the device was turned, it is stored
        second.findViewById(R.id.positive_create_inventory_button).performClick();
        second = rotate(second);
        answerWarning(second, CreateInventoryLocationActivity.WARNING_DIALOG_TAG, DialogInterface.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
        // After the warning is confirmed, both spellings are stored.
        assertEquals(Arrays.asList("Front shelf", "FRONT SHELF"), locations("name"));
    }

    @Test
    public void aLocationHoldsAtMost1500ItemsAndACountAtMost9999() throws Exception {
        InventoryItemsActivity items = openLocation(true);
        addItems("0426050");
        // Setting the count to 9999 makes the next entry of the same code start a second row with
        // 1.
        setQuantity("Front shelf", "0426050", 9999);
        // a full count takes no more: the next one starts a second row
        items.findViewById(R.id.manual_entry_button).performClick();
        InventoryManualItemEntryActivity manual = opened(items, InventoryManualItemEntryActivity.class);
        type(manual, R.id.inventory_manual_entry_code, "0426050");
        manual.findViewById(R.id.inventory_manual_entry_add_button).performClick();
        assertEquals(Arrays.asList("0426050 x9999", "0426050 x1"), items());

        // MAX_ITEMS_PER_LOCATION - 2 new codes added to the two rows already there fill the
        // location: with 1500 that is 1498 codes from 5000000 up to 5001497.
        String[] more = new String[InventoryContract.MAX_ITEMS_PER_LOCATION - 2];
        for (int i = 0; i < more.length; i++) {
            more[i] = String.valueOf(5000000 + i);
        }
        addItems(more);
        // the 1501st item is refused: by manual entry, by the camera and from a search
        type(manual, R.id.inventory_manual_entry_code, "7734106");
        manual.findViewById(R.id.inventory_manual_entry_add_button).performClick();
        // Manual entry refuses the next item with a toast and stores nothing.
        assertEquals("Item Limit Reached\nPlease create a new location", ShadowToast.getTextOfLatestToast());
        back(manual);

        items.findViewById(R.id.camera_scan_button).performClick();
        InventoryCameraActivity camera = opened(items, InventoryCameraActivity.class);
        camera.didScan(new ScanSession("7734106"));
        // The camera refuses by showing a dialog after the quantity is confirmed.
        confirmQuantity(camera);
        DialogFragment full = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("errorMaxInventoryItemsDialog");
        assertNotNull(full);
        // leaving the message leaves the camera
        full.dismiss();
        idle();
        InventoryItemsActivity again = opened(camera, InventoryItemsActivity.class);
        assertEquals(InventoryContract.MAX_ITEMS_PER_LOCATION, items().size());

        searchFor(again, "Lipitor");
        listRow(again.getWindow().getDecorView(), "CIN: 2210041").findViewById(R.id.item_list_add_button).performClick();
        idle();
        // A search's Add is refused with the same dialog, and the count stays at the maximum.
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("errorMaxInventoryItemsDialog"));
        assertEquals(InventoryContract.MAX_ITEMS_PER_LOCATION, items().size());
    }

    @Test
    public void aCopyFillsTheDestinationsRowUpToTheMaximumAndAMoveCanMakeANewLocation() throws Exception {
        InventoryItemsActivity items = openLocation();
        addItems("0426050", "2210041");
        setQuantity("Front shelf", "0426050", 9000);
        SharedPreferencesManager preferences = SharedPreferencesManager.sharedInstance();
        long front = preferences.getCurrentInventoryLocationId();
        // The current location is switched so that addItems writes to Back shelf, and then
        // switched back to Front shelf.
        preferences.setCurrentInventoryLocationId(Long.parseLong(locationId("Back shelf")));
        addItems("0426050");
        preferences.setCurrentInventoryLocationId(front);
        setQuantity("Back shelf", "0426050", 5000);
        waitFor(() -> shownTexts(items).contains("CIN: 2210041"));

        // 9000 copied onto 5000: the row fills to 9999 and the rest starts a new one; the source stays
        select(items, "0426050");
        sendSelectionTo(items, R.id.action_copy, "Back shelf");
        answerWarning(items, BaseItemService.DEFAULT_SETTINGS_FRAGMENT_TAG, DialogInterface.BUTTON_POSITIVE);
        runHere(InventoryItemService.class, "copyItem");
        // 5000 + 9000 = 14000 exceeds 9999, so the existing row fills to 9999 and a new row takes
        // the rest, 4001.
        assertEquals(new HashSet<>(Arrays.asList("0426050 x9999", "0426050 x4001")), new HashSet<>(items("Back shelf")));
        assertEquals(Arrays.asList("0426050 x9000", "2210041 x1"), items("Front shelf"));

        // a move into a location made on the way: named, then given an inventory
        select(items, "2210041");
        items.findViewById(R.id.action_move).performClick();
        // The destination dialog's positive button makes a new location instead of picking one,
        // and then asks for its name.
        answerWarning(items, InventoryItemsActivity.MULTI_SELECT_INVENTORY_DIALOG_TAG, DialogInterface.BUTTON_POSITIVE);
        DialogFragment name = (DialogFragment) items.getSupportFragmentManager().findFragmentByTag(InventoryItemsActivity.CREATE_LOCATION_DIALOG_TAG);
        ((EditText) name.getDialog().findViewById(R.id.inventory_location_name_input)).setText("Cold room");
        answerWarning(items, InventoryItemsActivity.CREATE_LOCATION_DIALOG_TAG, DialogInterface.BUTTON_POSITIVE);
        DialogFragment inventory = (DialogFragment) items.getSupportFragmentManager()
                .findFragmentByTag(SelectInventoryForNewLocationDialogFragment.SELECT_INVENTORY_FOR_NEW_LOCATION_DIALOG);
        // The inventory choice loads asynchronously; picking "Spring count" completes the new
        // location, and the move follows.
        waitFor(() -> texts(inventory.getDialog().getWindow().getDecorView()).contains("Spring count"));
        listRow(inventory.getDialog().getWindow().getDecorView(), "Spring count").performClick();
        idle();
        runHere(InventoryItemService.class, "moveItem");
        assertEquals(Collections.singletonList("0426050 x9000"), items("Front shelf"));
        assertEquals(Collections.singletonList("2210041 x1"), items("Cold room"));
    }

    @Test
    public void anInventoryDeletedOnlineElsewhereGoesOfflineWhenTheServersListIsNextRead() throws Exception {
        InventoryActivity inventories = openInventories();
        storeOnlineInventory();
        // another device deletes "Front store" (12) on the server
        LoginManager session = LoginManager.getInstance();
        // The delete request for online inventory 12 is sent straight through the generated
        // service, outside the app's screens, and it must succeed.
        InvInventoryClient deleted = new InvInventoryClient();
        deleted.setId(12);
        InvInventoryClientRequest request = new InvInventoryClientRequest();
        request.setDistributionCenter("1234");
        request.setShipToCustomer("56789");
        request.setUserId(session.getUsername());
        request.setTransactionId(UUID.randomUUID().toString());
        request.setPhysicalInventory(deleted);
        assertTrue(InventoryServiceGenerator.createService(InventoryService.class).deleteInventory(session.getUsername(),
                session.getJWToken(), ServiceKeyWrapper.getAPIKey(), request.getTransactionId(), "12", request)
                .execute().isSuccessful());

        // the next look at the server's list, here from a new inventory's form
        inventories.findViewById(R.id.create_button).performClick();
        CreateInventoryActivity create = forResult(inventories, CreateInventoryActivity.class);
        create.findViewById(R.id.online_toggle_switch).performClick();
        idle();
        pickAccount(create, SHIP_TO);
        create.findViewById(R.id.select_inventory_layout).performClick();
        InventorySelectionActivity selection = forResult(create, InventorySelectionActivity.class);
        // Reading the server's list again drops the local copy of 12, leaving only 13.
        run(InventoryRetrievalService.class, InventoryRetrievalService.INVENTORY_GET_ACTION);
        assertEquals(Collections.singletonList("13"), column(OnlineInventory.ONLINE_INVENTORY_URI, "onlineId", null));
        // our "Front store" is an offline inventory now
        assertEquals(Collections.singletonList("Front store 0 -1"),
                column(Inventory.getInventoryUri(), "name || ' ' || online || ' ' || onlineKey", null));
    }
}
