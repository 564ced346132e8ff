package com.welrabex.orderexpress.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrabex.orderexpress.common.OrderExpressActivityType;

/**
 * All persisted settings and state of the app, kept in one SharedPreferences file.
 *
 * sharedInstance(Context) creates the singleton from the application context; content providers
 * call it before Application.onCreate, and OrderExpressApplication calls it first thing in
 * onCreate. sharedInstance() returns that instance, so it also works from field initialisers of
 * activities and services.
 */
public class SharedPreferencesManager {

    /**
     * Every setting is stored under this file name; changing it starts every user from the
     * defaults.
     */
    static final String PREFERENCES_FILE = "OrderExpressPreferences";

    /**
     * These numbers are what is stored. Renumbering them changes the meaning of values already on
     * the device.
     */
    static final int COPY_MOVE_COMBINE = 0;
    static final int COPY_MOVE_REPLACE = 1;
    static final int COPY_MOVE_IGNORE = 2;
    static final int SCAN_INCREMENT = 0;
    static final int SCAN_CREATE_NEW = 1;

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. The 7L makes the product a long.
     */
    static final long ONE_WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static SharedPreferencesManager instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    protected SharedPreferencesManager(Context appContext) {
        this.appContext = appContext;
        // MODE_PRIVATE keeps the file readable by this app only.
        this.preferences = appContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * A new Application (each Robolectric test creates one) gets a new instance, so that state
     * doesn't carry over from the previous one's preferences and content providers.
     */
    public static synchronized SharedPreferencesManager sharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // When the context has no application context yet, the context itself is recorded.
        if (appContext == null) {
            appContext = context;
        }
        // Compared by identity. The same application context keeps the instance; a different one
        // replaces it.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPreferencesManager(appContext);
        }
        return instance;
    }

    public static synchronized SharedPreferencesManager sharedInstance() {
        if (instance == null) {
            // Fails fast instead of returning null, so a call before initialisation shows where it
            // happened.
            throw new IllegalStateException(
                    "SharedPreferencesManager.sharedInstance(Context) must be called first (Application.onCreate)");
        }
        return instance;
    }

    /** The application context recorded by sharedInstance(Context). */
    Context getAppContext() {
        return appContext;
    }

    private void putLong(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        preferences.edit().putLong(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    // ----- Current order / inventory / location ----- //

    public long getCurrentOrderId() {
        // -1 means no order is current; the other ids here use the same convention.
        return preferences.getLong("currentOrderId", -1L);
    }

    public void setCurrentOrderId(long orderId) {
        putLong("currentOrderId", orderId);
    }

    public long getCurrentInventoryId() {
        return preferences.getLong("currentInventoryId", -1L);
    }

    public void setCurrentInventoryId(long inventoryId) {
        putLong("currentInventoryId", inventoryId);
    }

    /** -1 means no location is selected. */
    public long getCurrentInventoryLocationId() {
        return preferences.getLong("currentInventoryLocationId", -1L);
    }

    public void setCurrentInventoryLocationId(long locationId) {
        putLong("currentInventoryLocationId", locationId);
    }

    public String getSelectedAccountForInventory() {
        return preferences.getString("selectedAccountForInventory", null);
    }

    // ----- Copy / move ----- //

    public long getSourceOrderId() {
        return preferences.getLong("sourceOrderId", -1L);
    }

    public void setSourceOrderId(long orderId) {
        putLong("sourceOrderId", orderId);
    }

    public long getDestinationOrderId() {
        return preferences.getLong("destinationOrderId", -1L);
    }

    public void setDestinationOrderId(long orderId) {
        putLong("destinationOrderId", orderId);
    }

    public long getSourceInventoryId() {
        return preferences.getLong("sourceInventoryId", -1L);
    }

    public long getSourceInventoryLocationId() {
        return preferences.getLong("sourceInventoryLocationId", -1L);
    }

    public long getDestinationInventoryId() {
        return preferences.getLong("destinationInventoryId", -1L);
    }

    /** Written by InventorySelectListManager when a copy/move destination is chosen. */
    public void setSourceInventoryId(long inventoryId) {
        putLong("sourceInventoryId", inventoryId);
    }

    public void setSourceInventoryLocationId(long locationId) {
        putLong("sourceInventoryLocationId", locationId);
    }

    void setDestinationInventoryId(long inventoryId) {
        putLong("destinationInventoryId", inventoryId);
    }

    public long getDestinationInventoryLocationId() {
        return preferences.getLong("destinationInventoryLocationId", -1L);
    }

    /** Written by InventorySelectListManager when a copy/move destination is chosen. */
    void setDestinationInventoryLocationId(long locationId) {
        putLong("destinationInventoryLocationId", locationId);
    }

    /**
     * Duplicate-item rule for copy/move, with the codes of GeneralSettingsFragment: 0 combine,
     * 1 replace, 2 ignore.
     */
    public int getCopyMoveSetting() {
        return preferences.getInt("copyMoveSetting", COPY_MOVE_COMBINE);
    }

    public boolean getCopyMoveCombineQuantities() {
        return getCopyMoveSetting() == COPY_MOVE_COMBINE;
    }

    public boolean getCopyMoveReplaceQuantities() {
        return getCopyMoveSetting() == COPY_MOVE_REPLACE;
    }

    public boolean getCopyMoveIgnoreQuantities() {
        return getCopyMoveSetting() == COPY_MOVE_IGNORE;
    }

    public void setCopyMoveCombineQuantities() {
        putInt("copyMoveSetting", COPY_MOVE_COMBINE);
    }

    public void setCopyMoveReplaceQuantities() {
        putInt("copyMoveSetting", COPY_MOVE_REPLACE);
    }

    public void setCopyMoveIgnoreQuantities() {
        putInt("copyMoveSetting", COPY_MOVE_IGNORE);
    }

    /** True until the copy/move rule has been stored, by the user or by the defaults below. */
    public boolean getDuplicateItemsSettingNotSet() {
        // contains is needed because getCopyMoveSetting's default of 0 can't tell an unset rule
        // from combine.
        return !preferences.contains("copyMoveSetting");
    }

    /** Stores combine for copy/move and increment for the order and inventory scan rules. */
    public void setDefaultSettingsForCopyMoveOrderInventory() {
        // One editor, so all three rules are stored together.
        preferences.edit()
                .putInt("copyMoveSetting", COPY_MOVE_COMBINE)
                .putInt("orderScanSetting", SCAN_INCREMENT)
                .putInt("inventoryScanSetting", SCAN_INCREMENT)
                .apply();
    }

    // ----- Scan behaviour ----- //

    public boolean getOrderScanIncrement() {
        // Any stored value other than 0 counts as create-new, including codes this class doesn't
        // define.
        return preferences.getInt("orderScanSetting", SCAN_INCREMENT) == SCAN_INCREMENT;
    }

    public boolean getOrderScanCreateNew() {
        return !getOrderScanIncrement();
    }

    public void setOrderScanIncrement() {
        putInt("orderScanSetting", SCAN_INCREMENT);
    }

    public void setOrderScanCreateNew() {
        putInt("orderScanSetting", SCAN_CREATE_NEW);
    }

    public boolean getInventoryScanIncrement() {
        return preferences.getInt("inventoryScanSetting", SCAN_INCREMENT) == SCAN_INCREMENT;
    }

    public boolean getInventoryScanCreateNew() {
        return !getInventoryScanIncrement();
    }

    public void setInventoryScanIncrement() {
        putInt("inventoryScanSetting", SCAN_INCREMENT);
    }

    public void setInventoryScanCreateNew() {
        putInt("inventoryScanSetting", SCAN_CREATE_NEW);
    }

    public boolean getRememberMultiplesSetting() {
        return preferences.getBoolean("rememberMultiples", false);
    }

    public void setRememberMultiplesSetting(boolean remember) {
        putBoolean("rememberMultiples", remember);
    }

    // ----- Receiving ----- //

    /** Shipment mode (true) or invoice mode (false) of every receiving screen. */
    public boolean shouldShowReceivingByShipments() {
        return getReceivingDisplayAsShipmentsSetting();
    }

    public boolean getReceivingDisplayAsShipmentsSetting() {
        return preferences.getBoolean("receivingDisplayAsShipments", true);
    }

    public void setReceivingDisplayAsShipmentsSetting(boolean asShipments) {
        putBoolean("receivingDisplayAsShipments", asShipments);
    }

    public void setReceivingShipmentsWereDownloaded(boolean downloaded) {
        putBoolean("receivingShipmentsWereDownloaded", downloaded);
    }

    public boolean getReceivingReadOnlySettingAsAutomatic() {
        return preferences.getBoolean("receivingReadOnlyAutomatic", true);
    }

    public void setReceivingReadOnlySettingAsAutomatic(boolean automatic) {
        putBoolean("receivingReadOnlyAutomatic", automatic);
    }

    public boolean isAllowingOverages() {
        return preferences.getBoolean("receivingAllowOverages", false);
    }

    public void setAllowOverages(boolean allow) {
        putBoolean("receivingAllowOverages", allow);
    }

    public boolean getReceivingDataLoadedPreference() {
        return preferences.getBoolean("receivingDataLoaded", false);
    }

    public void setReceivingDataLoadedPreference(boolean loaded) {
        putBoolean("receivingDataLoaded", loaded);
    }

    // ----- Fingerprint login / encryption ----- //

    public boolean getFingerprintAuthEnabledSettings() {
        return preferences.getBoolean("fingerprintAuthEnabled", false);
    }

    public void setFingerprintAuthEnabledSettings(boolean enabled) {
        putBoolean("fingerprintAuthEnabled", enabled);
    }

    public boolean getFingerprintPasswordSet() {
        return preferences.getBoolean("fingerprintPasswordSet", false);
    }

    /**
     * Stores the user name and the EncryptionHelper-encrypted password of fingerprint login;
     * nulls forget them. getFingerprintPasswordSet follows.
     */
    public void setFingerprintCredentials(String username, String encryptedPassword) {
        // A single edit keeps the three keys consistent. putString with null removes the key, so
        // passing nulls clears the credentials and the flag.
        preferences.edit()
                .putString("fingerprintUsername", username)
                .putString("fingerprintPassword", encryptedPassword)
                .putBoolean("fingerprintPasswordSet", encryptedPassword != null)
                .apply();
    }

    public String getFingerprintUsername() {
        return preferences.getString("fingerprintUsername", null);
    }

    public String getFingerprintEncryptedPassword() {
        return preferences.getString("fingerprintPassword", null);
    }

    /** Base64 of the encryption IV; "" when none is stored. */
    public String getIV() {
        // The empty default tells callers no IV has been stored yet.
        return preferences.getString("encryptionIV", "");
    }

    public void setIV(String iv) {
        putString("encryptionIV", iv);
    }

    // ----- CIM audit ----- //

    /** True when a logged-in user was found CIM enabled less than a week ago. */
    public boolean getCimEnabledWithinTheLastWeek() {
        // 0 means never. A time 6 days back gives true, 8 days back false. A clock set back before
        // the stored time gives a negative difference, which also counts as within the week.
        long lastEnabled = preferences.getLong("cimEnabledTime", 0L);
        return lastEnabled > 0 && System.currentTimeMillis() - lastEnabled < ONE_WEEK_MILLIS;
    }

    /** Written by LoginManager.isCIMEnabled when the logged-in user is CIM enabled. */
    void setCimEnabledTime(long timeMillis) {
        putLong("cimEnabledTime", timeMillis);
    }

    public void setCimAuditDownloadUsername(String username) {
        putString("cimAuditDownloadUsername", username);
    }

    public void setCimAuditDownloadAccount(String account) {
        putString("cimAuditDownloadAccount", account);
    }

    public void setCimAuditDownloadTime(long timeMillis) {
        putLong("cimAuditDownloadTime", timeMillis);
    }

    public boolean getPopoverTooltipShownOnCimAuditCountNavDrawer() {
        return preferences.getBoolean("tooltipShownCimAuditNavDrawer", false);
    }

    public void setPopoverTooltipShownOnCimAuditCountNavDrawer(boolean shown) {
        putBoolean("tooltipShownCimAuditNavDrawer", shown);
    }

    // ----- UI flags and misc. ----- //

    public boolean getPopoverTooltipShownOnOrderItems() {
        return preferences.getBoolean("tooltipShownOrderItems", false);
    }

    public void setPopoverTooltipShownOnOrderItems(boolean shown) {
        putBoolean("tooltipShownOrderItems", shown);
    }

    public boolean getHideInstructionsPreference(OrderExpressActivityType activityType) {
        // The key includes the enum constant's name, so renaming a constant forgets its stored
        // flag.
        return preferences.getBoolean("hideInstructions_" + activityType.name(), false);
    }

    public void setHideInstructionsPreference(OrderExpressActivityType activityType, boolean hide) {
        putBoolean("hideInstructions_" + activityType.name(), hide);
    }

    /** Display density of the device, e.g. 2.0 for xhdpi. */
    public float getScaleDensity() {
        return appContext.getResources().getDisplayMetrics().density;
    }

    public void setLastMainActivity(String activityName) {
        putString("lastMainActivity", activityName);
    }

    /** Name recorded by setLastMainActivity (see MainActivity's LAST_MAIN_* values), or null. */
    public String getLastMainActivity() {
        return preferences.getString("lastMainActivity", null);
    }

    // ----- Product catalogue and database upgrades ----- //

    /**
     * Lowest NetworkUtils.haveNetworkConnection value that allows a catalogue download; 1 allows
     * any connection.
     */
    public int getCatalogDownloadSetting() {
        // 1 is the default when the user has never chosen a setting.
        return preferences.getInt("catalogDownloadSetting", 1);
    }

    /** Numeric string of the last applied catalogue delta time; "0" when none. */
    public String getLastProductBaselineTime() {
        // Kept as a string and defaults to "0", so callers always get a parsable number.
        return preferences.getString("lastProductBaselineTime", "0");
    }

    public void setLastProductBaselineTime(String baselineTime) {
        putString("lastProductBaselineTime", baselineTime);
    }

    public int getProductDatabaseVersion() {
        return preferences.getInt("productDatabaseVersion", 0);
    }

    public void setProductDatabaseVersion(int version) {
        putInt("productDatabaseVersion", version);
    }

    public boolean getInventoryFixInventoryOnlineIdsInvalidState() {
        return preferences.getBoolean("inventoryFixOnlineIdsInvalidState", false);
    }

    public void setInventoryFixInventoryOnlineIdsInvalidState(boolean invalid) {
        putBoolean("inventoryFixOnlineIdsInvalidState", invalid);
    }
}
