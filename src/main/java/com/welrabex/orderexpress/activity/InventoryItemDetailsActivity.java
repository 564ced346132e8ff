package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryItemsProductModel;
import com.welrabex.orderexpress.fragment.InventoryItemCountsFragment;
import com.welrabex.orderexpress.fragment.ProductDetailsFragment;
import com.welrabex.orderexpress.main.InventoryManager;

import java.util.ArrayList;

/**
 * Product details of an inventory item with its count below. Started from an item row (the row has
 * set the current item in InventoryManager) or from a search result (which has not), with extras
 * "SEARCH_ITEM_FLAG", "ITEM_POSITION" and "ITEM_LIST". ProductDetailsFragment reads the list under
 * other keys, so the extras are passed on renamed.
 */
public class InventoryItemDetailsActivity extends BaseProductDetailsActivity {

    public static final String SEARCH_ITEM_FLAG = "SEARCH_ITEM_FLAG";
    public static final String ITEM_POSITION = "ITEM_POSITION";
    public static final String ITEM_LIST = "ITEM_LIST";
    public static final String INVENTORY_SEARCH_MODEL = "INVENTORY_SEARCH_MODEL";

    InventoryItemCountsFragment countsFragment;
    ArrayList<InventoryItemsProductModel> itemList;
    InventoryItemsProductModel currentItem;
    boolean searchItem;
    boolean detailsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class reads the manager in onCreate.
        manager = InventoryManager.sharedInstance();

        Intent intent = getIntent();
        searchItem = intent.getBooleanExtra(SEARCH_ITEM_FLAG, false);
        itemList = intent.getParcelableArrayListExtra(ITEM_LIST);
        int position = intent.getIntExtra(ITEM_POSITION, -1);
        // A missing list or an out-of-range position leaves currentItem null, and onStart then
        // fills in nothing.
        if (itemList != null && position >= 0 && position < itemList.size()) {
            currentItem = itemList.get(position);
        }
        // Only a search result sets the current item here; for a row it was set before this
        // activity started.
        if (searchItem && currentItem != null) {
            manager.setCurrentItemCIN(currentItem.getCin());
            manager.setCurrentItemMultiple(0);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * The details fragment's views exist only once the activity has started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after each stop; without the flag a second counts fragment would be
        // added.
        if (detailsShown || currentItem == null) {
            return;
        }
        detailsShown = true;

        ProductDetailsFragment detailsFragment = getProductDetailsFragment();
        Intent productIntent = new Intent();
        productIntent.putParcelableArrayListExtra("InventoryList", itemList);
        productIntent.putExtra("cinAdaptor", currentItem.getCin());
        detailsFragment.setProductDetails(productIntent);
        detailsFragment.setQuantityType(currentItem.getQuantityType());

        countsFragment = new InventoryItemCountsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(SEARCH_ITEM_FLAG, searchItem);
        arguments.putParcelable(INVENTORY_SEARCH_MODEL, currentItem);
        countsFragment.setArguments(arguments);
        detailsFragment.addCountsFragment(countsFragment);
        // Runs the add now so the counts fragment's views exist before setQtyAndQtyType and
        // quantityTapped.
        getSupportFragmentManager().executePendingTransactions();

        // A search result is not read from the database by the counts fragment, so its count is
        // shown from the row.
        if (searchItem) {
            String quantity = currentItem.getQuantity();
            // An empty quantity shows as 0. Float.parseFloat throws on any other text that is not
            // a number.
            countsFragment.setQtyAndQtyType(TextUtils.isEmpty(quantity) ? 0 : Float.parseFloat(quantity),
                    currentItem.getQuantityType());
        }

        findViewById(R.id.product_details_received_qty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countsFragment.quantityTapped();
            }
        });
    }
}
