/*
 * Shows one row of the inventory search list and turns taps on it into calls on the owning
 * InventoryItemsActivity. Each row is in one of five display modes, kept in searchMode: a product,
 * a prompt to type more, load more, loading, or no results. The mode decides what a tap on the row
 * does. bindToProductSearchModel stores the product, its inventory item, the full list and the row
 * position, and fills the text views. The click handlers read those stored values later to add the
 * item, open a quantity keypad dialog, load more results, or open the details screen, so a row
 * must be bound before those handlers run.
 */
package com.welrabex.orderexpress.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryItemDetailsActivity;
import com.welrabex.orderexpress.activity.InventoryItemsActivity;
import com.welrabex.orderexpress.adapter.InventoryItemsProductModel;
import com.welrabex.orderexpress.adapter.InventorySearchAdapter;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.InventoryItemModel;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.Util;
import com.welrabex.orderexpress.realm.model.InventorySearchModel;

import java.util.ArrayList;
import java.util.Locale;

public class InventorySearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Row index given at bind time; it is sent as ITEM_POSITION so the details screen knows which
     * entry of the passed list to show first.
     */
    int mPosition;
    public TextView nameView;
    public TextView cinView;
    public TextView uoiAMUView;
    public TextView costView;
    public TextView stockStatusView;
    public TextView ndcView;
    public TextView upcView;
    public TextView netCostView;
    public TextView retailPriceView;
    public TextView quantityTypeView;
    public TextView quantityView;
    public View separator;
    public LinearLayout expandedLayout;
    public ImageView closeButton;
    public ViewGroup containerLayout;
    String name;
    String cin;
    String ndc;
    String upc;

    String itemId;
    ViewGroup swipeLayout = null;
    ViewGroup quantityGroup;
    ViewGroup addButtonGroup;
    TextView messageView;
    /**
     * Display mode set by the show methods and read by onClick: 0 product details, 1 type more
     * characters, 2 load more, 3 loading, 4 no results.
     */
    int searchMode;
    Button addButton;
    ProgressBar progressBar;
    InventorySearchModel inventorySearchModel;
    /**
     * Whole result list from the adapter, passed unchanged to the details screen as a parcelable
     * list.
     */
    ArrayList<InventoryItemsProductModel> mInventorySearchModelList;
    /**
     * Not null once bound, because binding puts an empty InventoryItemModel in place of null; the
     * keypad listener reads its quantity and ID.
     */
    InventoryItemModel inventoryItemModel;
    InventoryItemsActivity parentActivity;
    /**
     * One listener shared by the quantity type and quantity views, so a tap on either opens the
     * same keypad.
     */
    View.OnClickListener quantityChangeOnClick;

    public InventorySearchItemViewHolder(InventoryItemsActivity parentActivity, View itemView) {
        super(itemView);

        this.parentActivity = parentActivity;
        swipeLayout = (ViewGroup) this.itemView.findViewById(R.id.swipe);
        containerLayout = (ViewGroup) this.itemView.findViewById(R.id.item_view_container);
        nameView = (TextView) itemView.findViewById(R.id.item_list_trade_name_view);
        cinView = (TextView) itemView.findViewById(R.id.item_list_cin_view);
        uoiAMUView = (TextView) itemView.findViewById(R.id.item_list_uoi_amu);
        costView = (TextView) itemView.findViewById(R.id.item_list_cost);
        stockStatusView = (TextView) itemView.findViewById(R.id.item_list_stock_status);
        ndcView = (TextView) itemView.findViewById(R.id.item_list_ndc_view);
        upcView = (TextView) itemView.findViewById(R.id.item_list_upc_view);
        netCostView = (TextView) itemView.findViewById(R.id.item_list_net_cost);
        retailPriceView = (TextView) itemView.findViewById(R.id.item_list_retail_price);
        quantityGroup = (ViewGroup) itemView.findViewById(R.id.item_list_quantity_group);
        quantityTypeView = (TextView) itemView.findViewById(R.id.item_list_quantity_type_view);
        quantityView = (TextView) itemView.findViewById(R.id.item_list_quantity_view);
        separator = itemView.findViewById(R.id.item_custom_separator);
        expandedLayout = (LinearLayout) itemView.findViewById(R.id.item_expanded_layout);
        closeButton = (ImageView) itemView.findViewById(R.id.item_list_close_button);
        messageView = (TextView) this.itemView.findViewById(R.id.item_list_load_more_results);
        addButtonGroup = (ViewGroup) this.itemView.findViewById(R.id.item_list_add_group);
        addButton = (Button) this.itemView.findViewById(R.id.item_list_add_button);
        progressBar = (ProgressBar) this.itemView.findViewById(R.id.item_list_progress_bar);

        // Collapsing the expanded area sets up the two-step tap in onClick, so the next tap in
        // product mode expands the row again instead of opening details.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedLayout.setVisibility(View.GONE);
            }
        });

        quantityChangeOnClick = showItemQuantityNumberPickerDialog();
        quantityTypeView.setOnClickListener(quantityChangeOnClick);
        quantityView.setOnClickListener(quantityChangeOnClick);

        // The add group and the add button both report the current product and quantity type view
        // to the activity. Only the button then also asks the activity to refresh its item count.
        addButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.addButtonPressed(inventorySearchModel, quantityTypeView);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.addButtonPressed(inventorySearchModel, quantityTypeView);
                parentActivity.fetchInventoryItemCount();
            }
        });

        // The swipe area and the container both go to this holder's onClick, where searchMode
        // picks the action.
        this.swipeLayout.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
    }

    /**
     * Fills the row for one product. The inventory item supplies the added quantity and ID, and
     * the search model supplies every text field.
     */
    public void bindToProductSearchModel(ArrayList<InventoryItemsProductModel> inventorySearchModelList, final InventorySearchModel model, InventoryItemModel inventoryItemModel, int position) {
        if (inventoryItemModel == null)
            inventoryItemModel  = new InventoryItemModel();
        this.inventoryItemModel = inventoryItemModel;
        this.inventorySearchModel = model;
        this.mInventorySearchModelList = inventorySearchModelList;
        mPosition = position;
        Integer addedItemQty = null;


        // A missing quantity stays null, so setQuantity shows the add button instead of the
        // quantity group.
        if (inventoryItemModel.getQuantity() == null){
            addedItemQty = null;
        }else
        {
            addedItemQty = inventoryItemModel.getQuantity().intValue();
        }

        Log.d("InventorySearchItemView", "Added Quantity: " + addedItemQty + " , and TYPE: " + inventoryItemModel.getQuantityType());

        setQuantity(addedItemQty);
        // Without an ID the row keeps "-1" as its item id.
        itemId = inventoryItemModel.getID() !=null ? inventoryItemModel.getID().toString():"-1";

        ndc = model.getNdc();
        // Code types are 0 for CIN, 1 for NDC and anything else for UPC, matching
        // getCodeDisplayText.
        String ndcDisplayText = getCodeDisplayText(1L, ndc);
        ndcView.setText(ndcDisplayText);
        upc = model.getUpc();
        String upcDisplayText = getCodeDisplayText(2L, upc);
        upcView.setText(upcDisplayText);
        cin = model.getCin();
        String cinDisplayText = getCodeDisplayText(0L, cin);
        cinView.setText(cinDisplayText);
        name = model.getDescription();
        nameView.setText(name);
        StringBuilder uoiamu = new StringBuilder("UOI:");
        // A dollar sign is added only when the UOI cost is present. For example, cost "4.50" and
        // no AMU gives "UOI:$4.50 | AMU:N/A", while a blank cost gives "UOI:N/A | AMU:..." with no
        // sign.
        if (!getNAOrValue(model.getUoiCost()).equalsIgnoreCase("N/A")) {
            uoiamu.append("$").append(getNAOrValue(model.getUoiCost())).append(" | AMU:").append(getNAOrValue(model.getAmu()));
        } else {
            uoiamu.append(getNAOrValue(model.getUoiCost())).append(" | AMU:").append(getNAOrValue(model.getAmu()));
        }
        uoiAMUView.setText(uoiamu);
        // Same pattern as the UOI cost: a blank invoice cost shows "N/A", otherwise the value gets
        // a dollar prefix, such as "$12.00".
        costView.setText(getNAOrValue(model.getInvoiceCost()).equals("N/A") ? "N/A" : "$" + getNAOrValue(model.getInvoiceCost()));
        stockStatusView.setText("Unknown");
        // cost info
        netCostView.setText(String.format("Net Cost: %1$s", getNAOrValue(model.getTieredNetCost()).equals("N/A") ? "N/A" : "$" + getNAOrValue(model.getTieredNetCost())));
        retailPriceView.setText(String.format("Retail Price: %1$s", getNAOrValue(model.getRetailPrice()).equals("N/A") ? "N/A" : "$" + getNAOrValue(model.getRetailPrice())));

        // Replaces the placeholder text with the model's abbreviation and sets the status colour.
        setStockStatusFromInventoryDetailItem(stockStatusView, model);
    }

    /**
     * The value is joined as it is, so a null code shows as the text "null" after the label.
     */
    protected String getCodeDisplayText(long codeType, String value) {
        if (codeType == 0L) {
            return "CIN: " + value;
        } else if (codeType == 1L) {
            return "NDC: " + value;
        }
        return "UPC: " + value;
    }

    /**
     * Null, empty or whitespace-only input gives "N/A". Other input is returned untrimmed, so " 5
     * " stays " 5 ".
     */
    protected String getNAOrValue(final String value) {
        String retValue = "N/A";
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim())) {
            retValue = value;
        }
        return retValue;
    }

    /**
     * An empty abbreviation shows "Unknown". The colour comes from the full stock status, not the
     * abbreviation, and is used both for the text and to tint the circle drawable placed left of
     * it.
     */
    protected void setStockStatusFromInventoryDetailItem(final TextView view, final InventorySearchModel productModel) {
        if (view == null) {
            return;
        }
        String stockStatusAbbr = productModel.getStockStatusAbbreviation();
        if (TextUtils.isEmpty(stockStatusAbbr)) {
            stockStatusAbbr = "Unknown";
        }
        int stockStatusColorId = Util.getColorForStockStatus(productModel.getStockStatus());
        view.setTextColor(itemView.getContext().getResources().getColor(stockStatusColorId));
        Util.setImageLeftWithColor(itemView.getContext(), view, R.drawable.stock_status_circle_red, stockStatusColorId);
        view.setText(stockStatusAbbr);
    }


    /**
     * The three message modes hide the product area with INVISIBLE, which keeps its space in the
     * layout, show the message text, and stop and hide the spinner.
     */
    public void showLoadMoreMessage() {
        searchMode = 2;
        swipeLayout.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("Load More Results");
        progressBar.setVisibility(View.GONE);
        // The spinner is switched off from indeterminate only if it was spinning, so that a hidden
        // spinner is not left animating.
        if (progressBar.isIndeterminate())
            progressBar.setIndeterminate(false);
    }

    public void showNoResultsMessage() {
        searchMode = 4;
        swipeLayout.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("No results matched for search entry");
        progressBar.setVisibility(View.GONE);
        if (progressBar.isIndeterminate())
            progressBar.setIndeterminate(false);
    }

    public void showPleaseTypeMoreCharactersMessage() {
        searchMode = 1;
        swipeLayout.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("Please type at least 3 characters to search.");
        progressBar.setVisibility(View.GONE);
        if (progressBar.isIndeterminate())
            progressBar.setIndeterminate(false);
    }

    /**
     * Loading hides both the product area and the message with GONE. The spinner is brought to the
     * front so no other child covers it.
     */
    public void showLoading() {
        Log.d("ProductSearchAdapter", "Loader stat to run from showLoading with list size as: ");
        searchMode = 3;
        swipeLayout.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        progressBar.setIndeterminate(true);
    }

    /**
     * Product mode shows the row content and stops and hides the spinner, the reverse of
     * showLoading.
     */
    public void showItemDetails() {
        searchMode = 0;
        swipeLayout.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        if (progressBar.isIndeterminate())
            progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Only a positive quantity shows the quantity group; null, zero or a negative value show the
     * add button. For example, 3 displays as "3", formatted with the US locale.
     */
    public void setQuantity(Integer qty) {
        if (qty != null && qty > 0) {
            addButtonGroup.setVisibility(View.GONE);
            quantityGroup.setVisibility(View.VISIBLE);
            quantityView.setText(String.format(Locale.US, "%s", (qty.toString())));

        } else {
            addButtonGroup.setVisibility(View.VISIBLE);
            quantityGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Logs the selection, then opens the details activity with the search flag, the position and
     * the whole list. Request code 3 routes the result back to parentActivity. The view's context
     * is cast to Activity to apply the slide-in animation.
     */
    protected void goToProductDetailsPage(View view) {
        FlurryWrapper.logEvent("SelectOrderItemViewDetails");
        Log.d("Go to productDetails", inventorySearchModel.getGenericName() + " : " + inventorySearchModel.getInvoiceCost() + " : " + inventorySearchModel.getCin());
        Log.d("Go to productDetails", mInventorySearchModelList.size() + "");

        Intent productDetailsIntent = new Intent(view.getContext(), InventoryItemDetailsActivity.class);
        productDetailsIntent.putExtra("SEARCH_ITEM_FLAG", true);
        productDetailsIntent.putExtra("ITEM_POSITION", mPosition);
        productDetailsIntent.putParcelableArrayListExtra("ITEM_LIST", mInventorySearchModelList);
        parentActivity.startActivityForResult(productDetailsIntent, 3);
        ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
    }


    /**
     * Builds the listener that opens the numeric keypad as a dialog fragment. All arguments are
     * passed as strings: whole numbers only, from 1 to 999, starting at the current quantity. An
     * unset quantity or ID becomes the text "null" through String.valueOf.
     */
    protected View.OnClickListener showItemQuantityNumberPickerDialog() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if the activity is gone or finishing, so no fragment is added to a
                // dying activity.
                if (parentActivity != null && !parentActivity.isFinishing()) {
                    FlurryWrapper.logEvent("QuantityTappedFromOrderSearchActivity");
                    NumericKeypadDialogFragment newFragment = new NumericKeypadDialogFragment();
                    Bundle b = new Bundle();
                    b.putString("isDecimal", "false");
                    b.putString("maxValue", "999");
                    b.putString("minValue", "1");
                    b.putString("numberStrValue", String.valueOf(inventoryItemModel.getQuantity()));
                    b.putString("id", String.valueOf(inventoryItemModel.getID()));
                    newFragment.setArguments(b);
                    // The activity's keypad listener receives the chosen number; the item id in
                    // the arguments identifies which item it belongs to.
                    newFragment.setDialogListener(parentActivity.keypadDialogListener());
                    FragmentTransaction ft = parentActivity.getSupportFragmentManager().beginTransaction();
                    ft.add(newFragment, "inventoryItemQuantitySelectorDialog");
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state.
                    ft.commitAllowingStateLoss();
                }
            }
        };
    }

    /**
     * Row taps act on searchMode. In product mode the first tap expands the row and a tap while it
     * is expanded opens details. Load more asks the activity for the next page. The other modes
     * ignore the tap.
     */
    @Override
    public void onClick(View v) {
        Log.e("onClick", "" + InventorySearchAdapter.getStringFromSearchMode(searchMode));
        switch (searchMode) {
            case 0:  // item details
                if (expandedLayout.getVisibility() == View.VISIBLE)
                    goToProductDetailsPage(v);
                else
                    expandedLayout.setVisibility(View.VISIBLE);
                break;
            // After requesting more results and showing a toast, control falls through to the
            // remaining labels, which do nothing.
            case 2:  // load more
                parentActivity.searchForMore();
                ToastHelper.performShortToast(parentActivity, "Load More Clicked");
                Log.e("load more", "clicked");
            case 1:  // please type more characters
            case 3:  // loading
            case 4:  // no results
            default:
        }
    }
}
