/*
 * Shows the general settings screen and, when opened from another screen, returns to it. The
 * caller identifies itself with the SETTINGS_REQUESTER int extra and may pass an
 * "itemServiceBundle", both stored in onCreate. With a requester set, the nav icon, up navigation
 * and back all go through restartLastActivity, which starts the matching activity, restarts the
 * inventory or order item service with the saved bundle where needed, and finishes this screen.
 * Without one, the nav icon opens the drawer and back closes it or behaves normally. onResume
 * fills in copy and move defaults whenever the duplicate-items setting is unset.
 */
package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.service.InventoryItemService;
import com.welrabex.orderexpress.service.OrderItemService;

public class GeneralSettingsActivity extends BaseNavDrawerActivity {



    /**
     * Key for the caller code; 101, 201, 301 and 401 name the order, inventory and camera screens,
     * and -1 means the screen was opened without a caller.
     */
    public static final String SETTINGS_REQUESTER = "settingsRequester";
    public static final int NO_REQUESTER = -1;
    public static final int REQUEST_FROM_ORDER = 101;
    public static final int REQUEST_FROM_INVENTORY = 201;
    public static final int REQUEST_FROM_ORDER_CAMERA = 301;
    public static final int REQUEST_FROM_INVENTORY_CAMERA = 401;

    SharedPreferencesManager preferencesManager;

    /**
     * Stays NO_REQUESTER when there is no intent or no extra, which keeps the drawer behaviour.
     */
    private int requester = NO_REQUESTER;
    /**
     * Null when the caller sent no bundle; it is passed on to the item service as it is.
     */
    private Bundle defaultsNotSetBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(R.layout.general_settings);

        //  get a handle to the shared preferences,
        preferencesManager = SharedPreferencesManager.sharedInstance();

        //  See who requested settings and return to that context when finished
        Intent intent = getIntent();
        if (intent != null) {
            requester = intent.getIntExtra(SETTINGS_REQUESTER, NO_REQUESTER);
            Bundle bundle = intent.getBundleExtra("itemServiceBundle");
            if (bundle != null) {
                defaultsNotSetBundle = bundle;
            }
        }

        setupToolbar(R.id.settings_toolbar, R.string.settings_fragment_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the defaults are written whenever the setting is found
        // missing.
        if (preferencesManager.getDuplicateItemsSettingNotSet())
            preferencesManager.setDefaultSettingsForCopyMoveOrderInventory();
    }

    @Override
    protected int getNavIcon() {
        // A back chevron signals a return to the calling screen; otherwise the menu icon opens the
        // drawer.
        if (requester != NO_REQUESTER) {
            return R.drawable.ic_chevron_left;
        } else
            return R.drawable.ic_menu_white_24dp;
    }

    @Override
    View.OnClickListener navIconClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requester != NO_REQUESTER)
                    restartLastActivity();
                else
                    drawerManager.openDrawer();
            }
        };
    }

    @Override
    public boolean onNavigateUp() {
        restartLastActivity();
        // When a requester is set, restartLastActivity has already started the caller and finished
        // this screen before the default handling runs.
        return super.onNavigateUp();
    }

    private void restartLastActivity() {
        if (requester != NO_REQUESTER) {
            Intent lastScreenIntent;
            // For example, 201 starts InventoryItemsActivity plus InventoryItemService with the
            // saved bundle, 301 opens OrderCameraActivity with no service, and any other value
            // besides -1, such as 999, falls back to MainActivity.
            switch (requester) {
                case REQUEST_FROM_INVENTORY:
                    lastScreenIntent = new Intent(this, InventoryItemsActivity.class);
                    Intent inventoryServiceIntent = new Intent(this, InventoryItemService.class);
                    inventoryServiceIntent.putExtra("itemServiceBundle", defaultsNotSetBundle);
                    startService(inventoryServiceIntent);
                    break;
                case REQUEST_FROM_ORDER:
                    lastScreenIntent = new Intent(this, OrderDetailActivity.class);
                    Intent orderServiceIntent = new Intent(this, OrderItemService.class);
                    orderServiceIntent.putExtra("itemServiceBundle", defaultsNotSetBundle);
                    startService(orderServiceIntent);
                    break;
                case REQUEST_FROM_INVENTORY_CAMERA:
                    lastScreenIntent = new Intent(this, InventoryCameraActivity.class);
                    break;
                case REQUEST_FROM_ORDER_CAMERA:
                    lastScreenIntent = new Intent(this, OrderCameraActivity.class);
                    break;
                default:
                    lastScreenIntent = new Intent(this, MainActivity.class);
                    break;
            }
            startActivity(lastScreenIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The left-to-right exit animation is applied before choosing where back leads.
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);

        if (requester != NO_REQUESTER)
            restartLastActivity();
        else {
            // Without a requester, an open drawer is closed first and only a closed drawer lets
            // back leave the screen.
            if (drawerManager.isDrawerOpen()) {
                drawerManager.closeDrawer();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected int getCurrentActivityPosition() {
        return 7;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        return false;
    }
}
