package com.welrabex.orderexpress.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ItemManager;
import com.welrabex.orderexpress.fragment.ContainerItemCountsFragment;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.service.ReceivingFileExportService;

/**
 * Product details of the container line selected in ReceivingManager, with its shipped and
 * received counts (ContainerItemCountsFragment). Tapping the counts opens the keypad; an edited
 * count is written to the receiving table and the receiving file is exported again.
 */
public class ReceivingProductDetailsActivity extends BaseProductDetailsActivity implements
        ContainerItemCountsFragment.ContainerItemCountsUpdater,
        NotifyingAsyncUpdateHandler.AsyncUpdateListener {

    /**
     * Shared singleton that holds the current container, line and item; the update key is read
     * from it at write time.
     */
    ReceivingManager receivingManager;
    ContainerItemCountsFragment countsFragment;
    NotifyingAsyncUpdateHandler asyncUpdateHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class reads manager in onCreate.
        receivingManager = ReceivingManager.sharedInstance();
        manager = new ReceivingItemManager(receivingManager);
        super.onCreate(savedInstanceState);

        // Created after super.onCreate(); this activity is both the handler's context and the
        // listener for finished updates.
        asyncUpdateHandler = new NotifyingAsyncUpdateHandler(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The counts container is part of the product details fragment's view, which exists once
        // the base class's fragment has started.
        if (countsFragment == null) {
            countsFragment = new ContainerItemCountsFragment();
            getProductDetailsFragment().addCountsFragment(countsFragment);

            findViewById(R.id.product_details_quantity_fragment_container_inventory)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            countsFragment.quantityTapped();
                        }
                    });
        }
    }

    @Override
    public void updateCurrentItem(int scannedCNT, int itemReceivedQTY, int itemStatus) {
        ContentValues values = new ContentValues();
        // scannedCNT is stored as text and itemStatus as an integer.
        values.put("scannedCNT", String.valueOf(scannedCNT));
        values.put("itemStatus", itemStatus);

        String[] itemKeyArgs = new String[]{receivingManager.getCurrentContainerID(),
                receivingManager.getCurrentContainerLineID(), receivingManager.getCurrentItemID()};
        // Token 2 must match the check in onUpdateComplete. The three key arguments follow the
        // order of the placeholders.
        asyncUpdateHandler.start_Update(2, null, ReceivingContract.BASE_URI, values,
                "containerID = ? AND containerLineID = ? AND item = ?", itemKeyArgs);
    }

    @Override
    public void onUpdateComplete(int token, Object cookie, int result) {
        // The file is exported only when at least one row changed; if no row matches the key,
        // nothing is exported.
        if (token == 2 && result > 0) {
            ReceivingFileExportService.startReceivingFileExportProcess(this);
        }
    }

    /**
     * The base class's view of ReceivingManager: the item's CIN is the current item id (looked up
     * as a CIN, multiple 0), and reset clears the item selection.
     */
    static class ReceivingItemManager implements ItemManager {

        private final ReceivingManager receivingManager;

        ReceivingItemManager(ReceivingManager receivingManager) {
            this.receivingManager = receivingManager;
        }

        @Override
        public void setCurrentItemCIN(String cin) {
            receivingManager.setCurrentItemID(cin);
        }

        /**
         * The numeric id and the multiple are not kept; the getters below always return 0.
         */
        @Override
        public void setCurrentItemID(long id) {
        }

        @Override
        public void setCurrentItemMultiple(long multiple) {
        }

        @Override
        public String getCurrentItemCIN() {
            return receivingManager.getCurrentItemID();
        }

        @Override
        public long getCurrentItemID() {
            return 0;
        }

        @Override
        public long getCurrentItemMultiple() {
            return 0;
        }

        @Override
        public void reset() {
            // The container stays selected; only the line and item selection are cleared.
            receivingManager.setCurrentContainerLineID(null);
            receivingManager.setCurrentItemID(null);
        }
    }
}
