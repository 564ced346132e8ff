/*
 * Binds the settings screen's controls to values stored by SharedPreferencesManager. Each user
 * change is written back and logged through FlurryWrapper. onCreate makes sure the copy/move
 * defaults exist. onCreateView then finds every view, and setToggles fills each one from the
 * stored values before attaching its listener. The three grouped radio sets (copy/move, order
 * scan, inventory scan) are refreshed with a detach, set, reattach pattern, so setChecked calls
 * made by code never reach the handlers. Each handler calls its update method again after saving,
 * so the buttons always mirror what is stored. The two receiving groups use click listeners, which
 * setChecked does not fire.
 */
package com.welrabex.orderexpress.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.github.ajalt.reprint.core.Reprint;

public class GeneralSettingsFragment extends BaseMemoryWatchingSupportFragment {
    /**
     * These integer codes tell each listener factory which button it belongs to.
     * updateCopyMoveToggles also compares the COPY_MOVE codes with the value returned by
     * getCopyMoveSetting().
     */
    public static final int COPY_MOVE_COMBINE = 0;
    public static final int COPY_MOVE_REPLACE = 1;
    public static final int COPY_MOVE_IGNORE = 2;
    public static final int ORDER_SCAN_INCREMENT = 0;
    public static final int ORDER_SCAN_CREATE_NEW = 1;
    public static final int INVENTORY_SCAN_INCREMENT = 0;
    public static final int INVENTORY_SCAN_CREATE_NEW = 1;

    private AppCompatRadioButton combineQuantitiesSwitch;
    private AppCompatRadioButton replaceWithNewQuantitySwitch;
    private AppCompatRadioButton ignoreNewQuantitySwitch;

    private AppCompatRadioButton orderIncrementQuantitySwitch;
    private AppCompatRadioButton orderCreateNewLineSwitch;

    private AppCompatRadioButton inventoryIncrementQuantitySwitch;
    private AppCompatRadioButton inventoryCreateNewLineSwitch;

    private AppCompatRadioButton receivingViewByShipmentsRadio;
    private AppCompatRadioButton receivingViewByInvoicesRadio;
    private AppCompatRadioButton receivingAutomaticRadio;
    private AppCompatRadioButton receivingReadOnlyRadio;

    private SwitchCompat rememberMultipleProductsSwitch;
    private SwitchCompat receivingAllowOveragesSwitch;

    private SwitchCompat fingerprintAuthenticationSwitch;

    /**
     * Both managers are protected and are only filled in onCreate when null, so a value assigned
     * before onCreate is kept.
     */
    protected LoginManager loginManager;
    protected SharedPreferencesManager sharedPrefsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sharedPrefsManager == null) {
            sharedPrefsManager = SharedPreferencesManager.sharedInstance();
        }
        if (loginManager == null){
            loginManager  = LoginManager.getInstance();
        }

        // Writes the copy/move, order and inventory defaults once, so the getters read below have
        // a defined value.
        if (sharedPrefsManager.getDuplicateItemsSettingNotSet()) {
            sharedPrefsManager.setDefaultSettingsForCopyMoveOrderInventory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_settings, container, false);

        // Runs the same default check as onCreate, this time right before the toggles read the
        // stored values.
        if (sharedPrefsManager.getDuplicateItemsSettingNotSet()) {
            sharedPrefsManager.setDefaultSettingsForCopyMoveOrderInventory();
        }
        combineQuantitiesSwitch = (AppCompatRadioButton) view.findViewById(R.id.combine_quantities_switch);
        replaceWithNewQuantitySwitch = (AppCompatRadioButton) view.findViewById(R.id.replace_with_new_quantity_switch);
        ignoreNewQuantitySwitch = (AppCompatRadioButton) view.findViewById(R.id.ignore_new_quantity_switch);

        orderIncrementQuantitySwitch = (AppCompatRadioButton) view.findViewById(R.id.order_increment_quantity_switch);
        orderCreateNewLineSwitch = (AppCompatRadioButton) view.findViewById(R.id.order_create_new_line_switch);

        inventoryIncrementQuantitySwitch = (AppCompatRadioButton) view.findViewById(R.id.inventory_increment_quantity_switch);
        inventoryCreateNewLineSwitch = (AppCompatRadioButton) view.findViewById(R.id.inventory_create_new_line_switch);

        rememberMultipleProductsSwitch = (SwitchCompat) view.findViewById(R.id.remember_multiples_settings_quantity_switch);
        receivingAllowOveragesSwitch = (SwitchCompat) view.findViewById(R.id.receiving_allow_overages_switch);

        fingerprintAuthenticationSwitch = (SwitchCompat) view.findViewById(R.id.fingerprint_authentication_switch);

        receivingViewByShipmentsRadio = (AppCompatRadioButton) view.findViewById(R.id.receiving_method_settings_shipment_radio);
        receivingViewByInvoicesRadio = (AppCompatRadioButton) view.findViewById(R.id.receiving_method_settings_invoice_radio);

        receivingAutomaticRadio = (AppCompatRadioButton) view.findViewById(R.id.receiving_read_only_settings_automatic_radio);
        receivingReadOnlyRadio = (AppCompatRadioButton) view.findViewById(R.id.receiving_read_only_settings_manual_radio);

        // setToggles uses every field found above, so a missing view id here causes a
        // NullPointerException there.
        setToggles();
        return view;
    }

    private void setToggles() {
        updateCopyMoveToggles();
        updateOrderToggles();
        updateInventoryToggles();
        setRememberMultipleProductsSwitch();
        setOveragesSettingToggle();
        setFingerprintToggle();
        setReceivingViewByRadioButtons(true);
        setReceivingReadOnlyButtons(true);
    }

    /**
     * attachListeners is true only on the first fill from setToggles. The click handlers pass
     * false so they can refresh the checked state without building new listeners. Both buttons are
     * derived from one stored boolean, so exactly one of them ends up checked.
     */
    private void setReceivingReadOnlyButtons(boolean attachListeners) {
        receivingAutomaticRadio.setChecked(sharedPrefsManager.getReceivingReadOnlySettingAsAutomatic());
        receivingReadOnlyRadio.setChecked(!sharedPrefsManager.getReceivingReadOnlySettingAsAutomatic());

        if (attachListeners) {
            receivingAutomaticRadio.setOnClickListener(createOnReceivingReadOnlyRadioListener(true));
            receivingReadOnlyRadio.setOnClickListener(createOnReceivingReadOnlyRadioListener(false));
        }
    }

    private void setReceivingViewByRadioButtons(boolean attachListeners) {
        receivingViewByShipmentsRadio.setChecked(sharedPrefsManager.getReceivingDisplayAsShipmentsSetting());
        receivingViewByInvoicesRadio.setChecked(!sharedPrefsManager.getReceivingDisplayAsShipmentsSetting());

        if (attachListeners) {
            receivingViewByShipmentsRadio.setOnClickListener(createOnReceivingShipmentsOrInvoiceRadioListener(true));
            receivingViewByInvoicesRadio.setOnClickListener(createOnReceivingShipmentsOrInvoiceRadioListener(false));
        }
    }

    private void setRememberMultipleProductsSwitch() {
        // setChecked runs before the listener is attached, so filling in the stored value neither
        // logs an event nor writes the preference back.
        rememberMultipleProductsSwitch.setChecked(sharedPrefsManager.getRememberMultiplesSetting());
        rememberMultipleProductsSwitch.setOnCheckedChangeListener(createRememberMultiplesSettingsQuantitySwitch());
    }

    private void setOveragesSettingToggle() {
        // As with the multiples switch, the stored value is applied before the listener exists, so
        // loading it does not trigger a save.
        receivingAllowOveragesSwitch.setChecked(sharedPrefsManager.isAllowingOverages());
        receivingAllowOveragesSwitch.setOnCheckedChangeListener(createReceivingAllowOveragesCheckChangedListener());
    }

    /**
     * A click listener is used instead of a checked-change listener, so
     * setReceivingReadOnlyButtons can call setChecked without re-entering this handler. For
     * example, tapping the manual radio logs "No", stores false, and then the refresh checks
     * manual and unchecks automatic.
     */
    private View.OnClickListener createOnReceivingReadOnlyRadioListener(final boolean automatic) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryWrapper.logEvent("SettingReceivingReadOnlyAutomatic", "Automatic", automatic ? "Yes" : "No");
                sharedPrefsManager.setReceivingReadOnlySettingAsAutomatic(automatic);
                setReceivingReadOnlyButtons(false);
            }
        };
    }

    /**
     * Works like the read-only listener. Tapping the invoices radio logs "Invoices", stores false
     * for display-as-shipments, and then updates both radios from that value.
     */
    private View.OnClickListener createOnReceivingShipmentsOrInvoiceRadioListener(final boolean shipment) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryWrapper.logEvent("SettingReceivingDisplayAsShipments", "Display As", shipment ? "Shipments" : "Invoices");
                sharedPrefsManager.setReceivingDisplayAsShipmentsSetting(shipment);
                setReceivingViewByRadioButtons(false);
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener createRememberMultiplesSettingsQuantitySwitch() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlurryWrapper.logEvent("SettingRememberMultiple", "RememberMultiples", isChecked ? "Yes" : "No");
                sharedPrefsManager.setRememberMultiplesSetting(isChecked);
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener createReceivingAllowOveragesCheckChangedListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlurryWrapper.logEvent("SettingReceivingAllowOverages", "Allow Overages", isChecked ? "Yes" : "No");
                sharedPrefsManager.setAllowOverages(isChecked);
            }
        };
    }

    /**
     * Acts only when its button becomes checked. Unchecked events, such as the one from the option
     * being deselected, are ignored. The deselected button's state is corrected by
     * updateCopyMoveToggles, which runs with listeners detached.
     */
    private CompoundButton.OnCheckedChangeListener createCopyMoveOnCheckChangedListener(final int selfSetting) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String setting = "";
                if (isChecked) {
                    switch (selfSetting) {
                        case COPY_MOVE_COMBINE: {
                            sharedPrefsManager.setCopyMoveCombineQuantities();
                            setting = "Combine";
                            break;
                        }
                        case COPY_MOVE_REPLACE: {
                            sharedPrefsManager.setCopyMoveReplaceQuantities();
                            setting = "Replace";
                            break;
                        }
                        case COPY_MOVE_IGNORE: {
                            sharedPrefsManager.setCopyMoveIgnoreQuantities();
                            setting = "Ignore";
                            break;
                        }
                        // An unknown code writes nothing, but the event below is still logged with
                        // an empty setting string.
                        default:
                            break;
                    }
                    FlurryWrapper.logEvent("SettingsCopyMoveItem", "Setting", setting);
                    // Refreshes all three buttons from storage. This also moves the listener and
                    // the non-clickable state onto the newly selected option.
                    updateCopyMoveToggles();
                }
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener createOrderOnCheckChangedListener(final int selfSetting) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The log value is "CreateNew" only when the create-new button becomes checked.
                // Every other event logs "Increment", including the create-new button being
                // unchecked and the increment button being unchecked.
                FlurryWrapper.logEvent("SettingsOrderScanAdd", "Setting", selfSetting == ORDER_SCAN_CREATE_NEW && isChecked ? "CreateNew" : "Increment");
                if (isChecked) {
                    switch (selfSetting) {
                        case ORDER_SCAN_INCREMENT: {
                            sharedPrefsManager.setOrderScanIncrement();
                            break;
                        }
                        case ORDER_SCAN_CREATE_NEW: {
                            sharedPrefsManager.setOrderScanCreateNew();
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // Unchecking a button stores the opposite option. This way the checked event
                    // and the unchecked event from a single tap both store the same choice. For
                    // example, moving from increment to create-new stores create-new on either
                    // event.
                    switch (selfSetting) {
                        case ORDER_SCAN_INCREMENT: {
                            sharedPrefsManager.setOrderScanCreateNew();
                            break;
                        }
                        case ORDER_SCAN_CREATE_NEW: {
                            sharedPrefsManager.setOrderScanIncrement();
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Rebuilds both buttons from the stored value, with listeners detached, so the
                // pair stays consistent with preferences.
                updateOrderToggles();
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener createInventoryOnCheckChangedListener(final int selfSetting) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same inverse rule as the order listener: unchecking one button stores
                // the other option. Only events from the create-new button are logged, with
                // "CreateNew" or "Increment" taken from that button's new state.
                switch (selfSetting) {
                    case INVENTORY_SCAN_INCREMENT: {
                        if (isChecked) {
                            sharedPrefsManager.setInventoryScanIncrement();
                        } else {
                            sharedPrefsManager.setInventoryScanCreateNew();

                        }
                        break;
                    }
                    case INVENTORY_SCAN_CREATE_NEW: {
                        FlurryWrapper.logEvent("SettingsInventoryScanAdd", "Setting", isChecked ? "CreateNew" : "Increment");
                        if (isChecked) {
                            sharedPrefsManager.setInventoryScanCreateNew();
                        } else {
                            sharedPrefsManager.setInventoryScanIncrement();
                        }
                        break;
                    }
                    default:
                        break;
                }
                updateInventoryToggles();
            }
        };
    }

    /**
     * This listener is a field rather than a factory method, so every call to setFingerprintToggle
     * attaches the same instance.
     */
    private CompoundButton.OnCheckedChangeListener createFingerprintAuthenticationOnCheckChangedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    FlurryWrapper.logEvent("SettingFingerprint", "FingerprintEnabled", isChecked ? "Yes" : "No");
                    sharedPrefsManager.setFingerprintAuthEnabledSettings(isChecked);
                }
            };

    private void setFingerprintToggle() {
        fingerprintAuthenticationSwitch.setChecked(sharedPrefsManager.getFingerprintAuthEnabledSettings());
        // The switch is locked when any of these is true: the API level is below 23, Reprint
        // reports no fingerprint hardware, or the user is logged out while a fingerprint password
        // is stored. For example, on API 26 with hardware, a logged-out user with a stored
        // password sees the stored value but cannot change it.
        boolean hwNotSupported =  Build.VERSION.SDK_INT < 23 ||
                    !Reprint.isHardwarePresent() ||
                    (!loginManager.isLoggedIn() &&
                        sharedPrefsManager.getFingerprintPasswordSet());
        fingerprintAuthenticationSwitch.setEnabled(!hwNotSupported);
        fingerprintAuthenticationSwitch.setClickable(!hwNotSupported);
        fingerprintAuthenticationSwitch.setOnCheckedChangeListener(createFingerprintAuthenticationOnCheckChangedListener);
    }

    /**
     * After the checked states are set, only the options that are not currently selected get a
     * listener and remain clickable. For example, with a stored setting of COPY_MOVE_REPLACE (1),
     * combine and ignore are re-armed, while replace is left without a listener and cannot be
     * tapped off.
     */
    private void updateCopyMoveToggles() {
        combineQuantitiesSwitch.setOnCheckedChangeListener(null);
        replaceWithNewQuantitySwitch.setOnCheckedChangeListener(null);
        ignoreNewQuantitySwitch.setOnCheckedChangeListener(null);

        combineQuantitiesSwitch.setChecked(sharedPrefsManager.getCopyMoveCombineQuantities());
        replaceWithNewQuantitySwitch.setChecked(sharedPrefsManager.getCopyMoveReplaceQuantities());
        ignoreNewQuantitySwitch.setChecked(sharedPrefsManager.getCopyMoveIgnoreQuantities());

        // This stored integer must use the same 0 to 2 codes as the COPY_MOVE constants for the
        // comparisons below to select the right button.
        int copyMoveSetting = sharedPrefsManager.getCopyMoveSetting();

        if (copyMoveSetting != COPY_MOVE_COMBINE) {
            combineQuantitiesSwitch.setOnCheckedChangeListener(createCopyMoveOnCheckChangedListener(GeneralSettingsFragment.COPY_MOVE_COMBINE));
            combineQuantitiesSwitch.setClickable(true);
        } else {
            combineQuantitiesSwitch.setOnCheckedChangeListener(null);
            combineQuantitiesSwitch.setClickable(false);
        }
        if (copyMoveSetting != COPY_MOVE_REPLACE) {
            replaceWithNewQuantitySwitch.setOnCheckedChangeListener(createCopyMoveOnCheckChangedListener(GeneralSettingsFragment.COPY_MOVE_REPLACE));
            replaceWithNewQuantitySwitch.setClickable(true);
        } else {
            replaceWithNewQuantitySwitch.setOnCheckedChangeListener(null);
            replaceWithNewQuantitySwitch.setClickable(false);
        }
        if (copyMoveSetting != COPY_MOVE_IGNORE) {
            ignoreNewQuantitySwitch.setOnCheckedChangeListener(createCopyMoveOnCheckChangedListener(GeneralSettingsFragment.COPY_MOVE_IGNORE));
            ignoreNewQuantitySwitch.setClickable(true);
        } else {
            ignoreNewQuantitySwitch.setOnCheckedChangeListener(null);
            ignoreNewQuantitySwitch.setClickable(false);
        }
    }

    /**
     * Unlike copy/move, both buttons get a listener whatever the selection is, because the order
     * listener also handles unchecked events.
     */
    private void updateOrderToggles() {
        orderIncrementQuantitySwitch.setOnCheckedChangeListener(null);
        orderCreateNewLineSwitch.setOnCheckedChangeListener(null);

        orderIncrementQuantitySwitch.setChecked(sharedPrefsManager.getOrderScanIncrement());
        orderCreateNewLineSwitch.setChecked(sharedPrefsManager.getOrderScanCreateNew());


        orderIncrementQuantitySwitch.setOnCheckedChangeListener(createOrderOnCheckChangedListener(ORDER_SCAN_INCREMENT));
        orderCreateNewLineSwitch.setOnCheckedChangeListener(createOrderOnCheckChangedListener(ORDER_SCAN_CREATE_NEW));

    }

    /**
     * Same detach, set, reattach order as updateOrderToggles. Without the detach, the setChecked
     * calls below would fire the listeners and write the settings again.
     */
    private void updateInventoryToggles() {
        inventoryIncrementQuantitySwitch.setOnCheckedChangeListener(null);
        inventoryCreateNewLineSwitch.setOnCheckedChangeListener(null);

        inventoryIncrementQuantitySwitch.setChecked(sharedPrefsManager.getInventoryScanIncrement());
        inventoryCreateNewLineSwitch.setChecked(sharedPrefsManager.getInventoryScanCreateNew());

        inventoryIncrementQuantitySwitch.setOnCheckedChangeListener(createInventoryOnCheckChangedListener(INVENTORY_SCAN_INCREMENT));
        inventoryCreateNewLineSwitch.setOnCheckedChangeListener(createInventoryOnCheckChangedListener(INVENTORY_SCAN_CREATE_NEW));
    }
}
