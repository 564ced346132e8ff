/*
 * Builds the shipment-details screen from the shared ReceivingManager state. onCreate reads the
 * current shipment or invoice and the account into the toolbar, and onBackPressed clears those
 * three fields once the screen is left.
 */
package com.welrabex.orderexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;

/**
 * The containers of the shipment or invoice selected in ReceivingManager, in three status tabs
 * (ContainerTabsFragment, declared in the layout). Going back clears that selection.
 */
public class ShipmentDetailsActivity extends AppCompatActivity {

    ReceivingManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment in the layout reads the manager while it is inflated.
        manager = ReceivingManager.sharedInstance();
        // The manager field is set before super.onCreate and setContentView, because the layout's
        // fragment is created during inflation and needs it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.shipment_details_toolbar);
        // The preference picks which selection titles the screen. If the chosen field is null,
        // string concatenation shows the word null in the title.
        if (SharedPreferencesManager.sharedInstance().shouldShowReceivingByShipments()) {
            toolbar.setTitle("Shipment: " + manager.getCurrentShipmentID());
        } else {
            toolbar.setTitle("Invoice: " + manager.getCurrentItemInvoiceNumber());
        }
        toolbar.setSubtitle("Account: " + manager.getCurrentAccountID());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow goes through onBackPressed, so leaving by the arrow or by the
                // back key both clear the selection.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The finish comes first, then the shipment, invoice and account are reset, so no stale
        // selection is left in the shared manager.
        manager.setCurrentShipmentID(null);
        manager.setCurrentItemInvoiceNumber(null);
        manager.setCurrentAccountID(null);
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }
}
