/*
 * Shows product search results inside OrderDetailActivity as a RecyclerView list, with one extra
 * status row for loading, "load more", "type more characters" or "no results". The activity feeds
 * the adapter through setProductSearchList, setOrderItemList and the setProductSearch* state
 * methods; each of these calls notifyDataSetChanged. The static displayState decides the row count
 * in getItemCount and what onBindViewHolder draws past the last result. Each row's view holder
 * fills product text, price and stock color, and shows either an add button or the quantity
 * already ordered, looked up by cin. Taps go back to the activity to add items, change quantities,
 * load more results or open ProductDetailActivity.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.activity.ProductDetailActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.Util;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ProductSearchItemViewHolder>
{

    /**
     * Row modes, used both as the adapter-wide displayState and as each holder's searchMode; the
     * SearchMode annotation below limits arguments to these five values.
     */
    public static final int PRODUCT_SEARCH_DISPLAY = 0;
    public static final int PRODUCT_SEARCH_ENTER_MORE_CHARACTERS = 1;
    public static final int PRODUCT_SEARCH_LOAD_MORE_AVAILABLE = 2;
    public static final int PRODUCT_SEARCH_LOADING = 3;
    public static final int PRODUCT_SEARCH_NO_RESULTS = 4;
    /**
     * Static, so every adapter instance shares it and it keeps its value across adapter
     * re-creation; it starts as PRODUCT_SEARCH_DISPLAY (0).
     */
    public static int displayState = 0;

    /**
     * These two lists are filled row by row during binding and sent as extras to
     * ProductDetailActivity. They are set to null on detach and re-created lazily by
     * bindToProductSearchModel, so code reading them must allow for null.
     */
    List<OrderItemsProductModel> orderItemsProductModelList = new ArrayList<>();
    List<ProductSearchModel> productSearchModelList = new ArrayList<>();
    /**
     * The results shown as rows; positions below its size bind a product and any higher position
     * is the status row.
     */
    private final List<ProductSearchModel> searchModelList = new ArrayList<>();
    /**
     * Maps a product cin to the order item already holding it, so a bound row can show that item's
     * quantity instead of the add button.
     */
    private final Map<String, OrderItemModel> cinToQuantityMapping = new HashMap<>();
    /**
     * Holds the last list given to setOrderItemList, including items with an empty cin that the
     * map skips.
     */
    private final List<OrderItemModel> orderItemModelList = new ArrayList<>();
    /**
     * The owning activity, handed to every view holder so clicks can call back into it.
     */
    private OrderDetailActivity mContext;


    /**
     * Copies the caller's list and map into this adapter's own containers, so later changes to the
     * caller's collections don't alter the rows; null arguments leave them empty.
     */
    public ProductSearchAdapter(OrderDetailActivity context, List<ProductSearchModel> productSearchModelList, Map<String, OrderItemModel> cinToQuantityMapping)
    {
        try {

            mContext = context;
            searchModelList.clear();
            if (productSearchModelList != null)
            {
                searchModelList.addAll(productSearchModelList);
            }

            this.cinToQuantityMapping.clear();
            if (cinToQuantityMapping != null)
            {
                this.cinToQuantityMapping.putAll(cinToQuantityMapping);
            }

            this.orderItemsProductModelList = new ArrayList<>();
            this.productSearchModelList = new ArrayList<>();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ProductSearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Every row, product or status message, uses the same layout; the holder hides or shows
        // parts of it per mode.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_list_details_search, parent, false);
        return new ProductSearchItemViewHolder(mContext, v);
    }

    /**
     * Position below the result count binds a product and its order item, if any; any other
     * position is the status row, drawn from displayState. When the result list is empty, the
     * single row of the message states falls into the status branch.
     */
    @Override
    public void onBindViewHolder(@NonNull ProductSearchItemViewHolder itemViewHolder, int position)
    {
        try {
            if (position < searchModelList.size())
            {
                // Resets the holder from any earlier message or loading mode, since recycled
                // holders keep whatever visibility they had.
                itemViewHolder.showItemDetails();
                ProductSearchModel productSearchModel = searchModelList.get(position);
                Log.d("Model values XXXX: ", productSearchModel.getGenericName() + " : " + productSearchModel.getInvoiceCost() + " : " + productSearchModel.getCin());

                String cin = productSearchModel.getCin();
                Log.e("cin", "" + cin);

                // Null when the product is not in the order yet; binding then swaps in an empty
                // OrderItemModel.
                OrderItemModel orderItemModel = cinToQuantityMapping.get(cin);
                itemViewHolder.bindToProductSearchModel(searchModelList.get(position), orderItemModel, position);
            } else {
                switch (displayState)
                {
                    case PRODUCT_SEARCH_DISPLAY:
                        itemViewHolder.showItemDetails();
                        break;
                    case PRODUCT_SEARCH_ENTER_MORE_CHARACTERS:
                        itemViewHolder.showPleaseTypeMoreCharactersMessage();
                        break;
                    case PRODUCT_SEARCH_LOAD_MORE_AVAILABLE:
                        itemViewHolder.showLoadMoreMessage();
                        break;
                    case PRODUCT_SEARCH_LOADING:
                        itemViewHolder.showLoading();
                        break;
                    case PRODUCT_SEARCH_NO_RESULTS:
                        itemViewHolder.showNoResultsMessage();
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops the detail-screen lists when the list view lets go of the adapter; a later bind
     * re-creates them.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        try {
            super.onDetachedFromRecyclerView(recyclerView);
            if (orderItemsProductModelList != null) {
                orderItemsProductModelList.clear();
                orderItemsProductModelList = null;
            }
            if (productSearchModelList != null) {
                productSearchModelList.clear();
                productSearchModelList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Row count per mode: results only, a single message row, or results plus one status row. For
     * example, 20 results while loading gives 21 rows, and row 20 shows the spinner.
     */
    @Override
    public int getItemCount()
    {
        switch (displayState)
        {
            case PRODUCT_SEARCH_DISPLAY:
                return searchModelList.size();
            case PRODUCT_SEARCH_ENTER_MORE_CHARACTERS:
            case PRODUCT_SEARCH_NO_RESULTS:
                return 1;
            case PRODUCT_SEARCH_LOAD_MORE_AVAILABLE:
            case PRODUCT_SEARCH_LOADING:
                return searchModelList.size() + 1;
            default:
                return 0;
        }
    }

    /**
     * Each setter here only changes displayState and redraws; only
     * setProductSearchEnterMoreCharacters also empties the results.
     */
    public void setProductSearchLoading() {
        try {
            displayState = PRODUCT_SEARCH_LOADING;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProductSearchEnterMoreCharacters() {
        try {
            // Clearing the results makes position 0 fall into the message branch of
            // onBindViewHolder, matching the row count of 1.
            searchModelList.clear();
            displayState = PRODUCT_SEARCH_ENTER_MORE_CHARACTERS;
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setProductSearchDisplay() {
        try {
            displayState = PRODUCT_SEARCH_DISPLAY;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProductSearchNoResults() {
        try {
            displayState = PRODUCT_SEARCH_NO_RESULTS;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProductSearchLoadMoreAvailable() {
        try {
            displayState = PRODUCT_SEARCH_LOAD_MORE_AVAILABLE;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Replaces the results but keeps displayState, so the caller sets the mode separately; null
     * gives an empty list.
     */
    public void setProductSearchList(List<ProductSearchModel> productSearchList) {
        try {
            searchModelList.clear();
            if (productSearchList != null) {
                searchModelList.addAll(productSearchList);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the cin lookup from the order items. Items with a null or empty cin are kept in
     * orderItemModelList but never mapped, and when two items share a cin the first one wins, e.g.
     * [A(qty 2), A(qty 5)] maps A to the qty 2 item.
     */
    public void setOrderItemList(List<OrderItemModel> orderItemsProductList) {
        try {
            orderItemModelList.clear();
            cinToQuantityMapping.clear();
            if (orderItemsProductList != null) {

                orderItemModelList.addAll(orderItemsProductList);

                for (OrderItemModel itemsProductModel : orderItemsProductList) {

                    String cin = itemsProductModel.getCin();

                    if (!TextUtils.isEmpty(cin))
                    {
                        if (cinToQuantityMapping.get(cin) == null)
                        {
                            cinToQuantityMapping.put(cin, itemsProductModel);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives a readable name for a mode value; any value without a case returns "not found".
     */
    public static String getStringFromSearchMode(@SearchMode int searchMode)
    {
        switch (searchMode) {
            case PRODUCT_SEARCH_DISPLAY:
                return "PRODUCT_SEARCH_DISPLAY";
            case PRODUCT_SEARCH_ENTER_MORE_CHARACTERS:
                return "PRODUCT_SEARCH_ENTER_MORE_CHARACTERS";
            case PRODUCT_SEARCH_LOAD_MORE_AVAILABLE:
                return "PRODUCT_SEARCH_LOAD_MORE_AVAILABLE";
            case PRODUCT_SEARCH_LOADING:
                return "PRODUCT_SEARCH_LOADING";
            default:
                return "not found";
        }

    }

    /**
     * Holds one row and switches it between product details and a status message; searchMode
     * records which, so onClick knows what a tap on the row means.
     */
    public class ProductSearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        /**
         * Copies of the bound product's codes, kept so the detail-screen intent can be built at
         * tap time without reading the model again.
         */
        String cin;
        String itemId;
        String name;
        String ndc;
        String upc;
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
        ViewGroup quantityGroup;
        ViewGroup swipeLayout = null;
        public ViewGroup containerLayout;
        TextView messageView;
        ViewGroup addButtonGroup;
        Button addButton;
        ProgressBar progressBar;
        /**
         * Set by the show* methods, not by the adapter, so it reflects what the row last drew.
         */
        @SearchMode
        int searchMode;
        View.OnClickListener quantityChangeOnClick;
        /**
         * Replaced on each bind; the click listeners read these fields when tapped, so they always
         * act on the product currently in the row.
         */
        ProductSearchModel productSearchModel;

        OrderDetailActivity parentActivity;
        OrderItemModel orderItemModel;

        /**
         * Finds every sub-view once and wires all listeners here, so binding only changes text and
         * visibility.
         */
        public ProductSearchItemViewHolder(final OrderDetailActivity context, View itemView)
        {
            super(itemView);
            try {
                this.parentActivity = context;
                swipeLayout = (ViewGroup) itemView.findViewById(R.id.swipe);
                containerLayout = (ViewGroup) itemView.findViewById(R.id.item_view_container);

                nameView = (TextView) itemView.findViewById(R.id.item_list_trade_name_view);
                cinView = (TextView) itemView.findViewById(R.id.item_list_cin_view);
                uoiAMUView = (TextView) itemView.findViewById(R.id.item_list_uoi_amu);
                costView = (TextView) itemView.findViewById(R.id.item_list_cost);
                stockStatusView = (TextView) itemView.findViewById(R.id.item_list_stock_status);
                ndcView = (TextView) itemView.findViewById(R.id.item_list_ndc_view);
                upcView = (TextView) itemView.findViewById(R.id.item_list_upc_view);
                netCostView = (TextView) itemView.findViewById(R.id.item_list_net_cost);
                retailPriceView = (TextView) itemView.findViewById(R.id.item_list_retail_price);
                quantityGroup = (ViewGroup)itemView.findViewById(R.id.item_list_quantity_group);
                quantityTypeView = (TextView) itemView.findViewById(R.id.item_list_quantity_type_view);
                quantityView = (TextView) itemView.findViewById(R.id.item_list_quantity_view);
                separator = itemView.findViewById(R.id.item_custom_separator);
                expandedLayout = (LinearLayout) itemView.findViewById(R.id.item_expanded_layout);
                closeButton = (ImageView) itemView.findViewById(R.id.item_list_close_button);
                messageView = (TextView) itemView.findViewById(R.id.item_list_load_more_results);
                addButtonGroup = (ViewGroup) itemView.findViewById(R.id.item_list_add_group);
                addButton = (Button) itemView.findViewById(R.id.item_list_add_button);
                progressBar = (ProgressBar) itemView.findViewById(R.id.item_list_progress_bar);

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandedLayout.setVisibility(View.GONE);
                    }
                });
                // One listener serves both the quantity label and its type label, so either opens
                // the same number keypad.
                quantityChangeOnClick = showItemQuantityNumberPickerDialog();
                quantityTypeView.setOnClickListener(quantityChangeOnClick);
                quantityView.setOnClickListener(quantityChangeOnClick);
                addButtonGroup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        context.addButtonPressed(productSearchModel);
                    }
                });
                // Unlike a tap on the surrounding group, the button also asks the activity to
                // refresh its order item count.
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.addButtonPressed(productSearchModel);
                        context.fetchOrderItemCount();
                    }
                });
                // Taps on the row body go to this holder's onClick, which acts on searchMode.
                swipeLayout.setOnClickListener(this);
                containerLayout.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills the row from the search result and, if present, the matching order item, then
         * records both in the lists used by the detail screen.
         */
        public void bindToProductSearchModel(ProductSearchModel productSearchModel, OrderItemModel orderItemModel, int adapterPosition)
        {
            try {
                if (orderItemModel == null) {
                    // Stands in for "not in the order" so the quantity, ID and cin getters below
                    // and the later click handlers have an object to read.
                    orderItemModel = new OrderItemModel(); //empty one
                }
                this.orderItemModel = orderItemModel;
                this.productSearchModel = productSearchModel;
                setQuantity(orderItemModel.getQuantity() == null ? null : orderItemModel.getQuantity().intValue());
                // "-1" marks an item with no ID; it is later parsed with Long.valueOf for the
                // detail intent.
                itemId = orderItemModel.getID() == null? "-1" : orderItemModel.getID().toString();

                ndc = productSearchModel.getDisplayNDC();
                String ndcText = getCodeDisplayText(1, ndc);
                ndcView.setText(ndcText);

                upc = productSearchModel.getUpc();
                String upcText = getCodeDisplayText(2, upc);
                upcView.setText(upcText);

                cin = productSearchModel.getCin();
                String cinText = getCodeDisplayText(0, cin);
                cinView.setText(cinText);

                name = productSearchModel.getDescription();
                nameView.setText(name);

                // Builds text such as "UOI:$4.50 | AMU:12"; when the cost is blank it becomes
                // "UOI:N/A | AMU:12" with no dollar sign.
                StringBuilder uoiAmuSb = new StringBuilder("UOI:");
                if (!getNAOrValue(productSearchModel.getUoiCost()).equalsIgnoreCase("N/A"))
                {
                    uoiAmuSb.append("$")
                            .append(getNAOrValue(productSearchModel.getUoiCost()))
                            .append(" | AMU:")
                            .append(getNAOrValue(productSearchModel.getAmu()));
                } else {
                    uoiAmuSb.append(getNAOrValue(productSearchModel.getUoiCost()))
                            .append(" | AMU:")
                            .append(getNAOrValue(productSearchModel.getAmu()));
                }
                uoiAMUView.setText(uoiAmuSb);


                // The dollar sign is added only to a real value, e.g. "12.30" shows as "$12.30"
                // and a blank value stays "N/A".
                String displayCost = "N/A";
                if (!getNAOrValue(productSearchModel.getInvoiceCost()).equals("N/A")) {
                    displayCost = "$" + getNAOrValue(productSearchModel.getInvoiceCost());
                }
                costView.setText(displayCost);
                // Placeholder text; setStockStatusFromProductDetailItem below replaces it unless
                // that call fails.
                stockStatusView.setText("Unknown");

                String netCostText = "N/A";
                if (!getNAOrValue(productSearchModel.getTieredNetCost()).equals("N/A"))
                {
                    netCostText =  "$" + getNAOrValue(productSearchModel.getTieredNetCost());
                }
                netCostView.setText(String.format("Net Cost: %1$s", netCostText));

                String netRetailText = "N/A";
                if (!getNAOrValue(productSearchModel.getRetailPrice()).equals("N/A"))
                {
                    netRetailText =  "$" + getNAOrValue(productSearchModel.getRetailPrice());
                }
                retailPriceView.setText(String.format("Retail Price: %1$s", netRetailText));
                setStockStatusFromProductDetailItem(stockStatusView, productSearchModel);
                OrderItemsProductModel itemsProductModel;
                // An empty cin means the product has no order item, so the entry gets the search
                // result's cin and -1 as item ID; otherwise the order item's ID is used.
                if(TextUtils.isEmpty(orderItemModel.getCin()))
                {
                    itemsProductModel = new OrderItemsProductModel(this.productSearchModel.getCin(), ndc, upc, parentActivity.getOrderId(), -1L, parentActivity.getCurrentAccount());
                } else {
                    itemsProductModel = new OrderItemsProductModel(cin, ndc, upc, parentActivity.getOrderId(), Long.valueOf(itemId), parentActivity.getCurrentAccount());
                }
                // Re-created here because onDetachedFromRecyclerView may have set it to null.
                if (orderItemsProductModelList == null) {
                    orderItemsProductModelList = new ArrayList<>();
                }

                // Entries are added only when no equal entry is already stored, as decided by the
                // model's equals, so rebinding the same row does not add it twice.
                if (!orderItemsProductModelList.contains(itemsProductModel))
                {
                    Util.fillAndSet(adapterPosition, itemsProductModel, orderItemsProductModelList);
                }

                if (productSearchModelList == null) {
                    productSearchModelList = new ArrayList<>();
                }
                if(!productSearchModelList.contains(this.productSearchModel)) // check if productSearchModelList does not contains search model
                {
                    Util.fillAndSet(adapterPosition, this.productSearchModel, productSearchModelList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Prefixes a code with its label, e.g. (1, "123") gives "NDC: 123"; any type other than 0
         * or 1 is labeled UPC, and a null code becomes "CIN: null" by string concatenation.
         */
        protected String getCodeDisplayText(long codeType, String code)
        {
            //codeType
            // 0 - CIN, 1 - NDC, 2 - UPC
            String returnValue = "";

            if (codeType == 0) {
                returnValue += "CIN:";
            } else if (codeType == 1) {
                returnValue += "NDC:";
            } else {
                returnValue += "UPC:";
            }

            returnValue += " " + code;

            return returnValue;
        }

        /**
         * Null, empty or whitespace-only values become "N/A"; other values come back untrimmed, so
         * " 5 " stays " 5 ".
         */
        protected String getNAOrValue(String value) {
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
                value = "N/A";
            }
            return value;
        }

        /**
         * Shows the status abbreviation, or "Unknown" when it is blank, with text and a leading
         * circle icon in the same status color.
         */
        protected void setStockStatusFromProductDetailItem(TextView stockStatusTextView, ProductSearchModel productDetailItem) {
            if(stockStatusTextView == null)
                return;

            try {
                String status = productDetailItem.getStockStatusAbbreviation();
                if (TextUtils.isEmpty(status)) {
                    status = "Unknown";
                }

                @ColorRes int colorId = getColorForStockStatus(productDetailItem.getStockStatus());
                stockStatusTextView.setTextColor(itemView.getContext().getResources().getColor(colorId));
                setImageLeftWithColor(stockStatusTextView, R.drawable.stock_status_circle_red, colorId);
                stockStatusTextView.setText(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Wraps the drawable with DrawableCompat so tinting also works on older platform versions;
         * a missing drawable clears all compound drawables instead.
         */
        protected void setImageLeftWithColor(TextView textView, @DrawableRes int imageId, @ColorRes int colorId) {
            try {
                if (itemView.getContext() == null || textView == null) {
                    return;
                }
                Drawable d = ContextCompat.getDrawable(itemView.getContext(), imageId);
                if (d == null) {
                    textView.setCompoundDrawables(null, null, null, null);
                    return;
                }
                int color = ContextCompat.getColor(itemView.getContext(), colorId);
                Drawable d2 = DrawableCompat.wrap(d);
                DrawableCompat.setTint(d2, color);

                // Intrinsic bounds are needed because a compound drawable with no bounds set would
                // not be drawn.
                textView.setCompoundDrawablesWithIntrinsicBounds(d2, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Maps a numeric status string to a color: "1" is green, "2" to "10" are red, and anything
         * else, including "11", null or non-numeric text, keeps the -1 default and gives black.
         */
        @ColorRes
        protected int getColorForStockStatus(String stockStatus) {
            int id = R.color.black;
            int status = -1;
            //stock status can be null, and if it is, the Integer.parseInt will throw an exception
            try {
                status = Integer.parseInt(stockStatus);
            } catch (Exception e) {
                // we dont care about exceptions, we just need the stock status in integer form if we can get it
            }
            switch (status) {
                case 1:
                    id = R.color.cah_fingerprint_green;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    id = R.color.cah_default_red;
                    break;
                default:
                    id = R.color.black;
                    break;
            }
            return id;
        }


        /**
         * Turns the row into a tappable "Load More Results" message. INVISIBLE keeps the details
         * layout's space, while showLoading uses GONE so the spinner stands alone.
         */
        public void showLoadMoreMessage()
        {
            try {
                searchMode = PRODUCT_SEARCH_LOAD_MORE_AVAILABLE;
                swipeLayout.setVisibility(View.INVISIBLE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("Load More Results");
                progressBar.setVisibility(View.GONE);
                // Indeterminate mode is switched off whenever the bar is hidden, so a recycled
                // holder does not keep it animating.
                if (progressBar.isIndeterminate()) {
                    progressBar.setIndeterminate(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same message layout as load more; onClick ignores taps in this mode.
         */
        public void showNoResultsMessage()
        {
            try {
                searchMode = PRODUCT_SEARCH_NO_RESULTS;
                swipeLayout.setVisibility(View.INVISIBLE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("No results matched for search entry");
                progressBar.setVisibility(View.GONE);
                if (progressBar.isIndeterminate()) {
                    progressBar.setIndeterminate(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void showPleaseTypeMoreCharactersMessage()
        {
            try {
                searchMode = PRODUCT_SEARCH_ENTER_MORE_CHARACTERS;
                swipeLayout.setVisibility(View.INVISIBLE);
                messageView.setVisibility(View.VISIBLE);
                // The text only states the limit; this adapter does not count characters, the
                // caller chooses when to switch to this mode.
                messageView.setText("Please type at least 3 characters to search.");
                progressBar.setVisibility(View.GONE);
                if (progressBar.isIndeterminate()) {
                    progressBar.setIndeterminate(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * bringToFront keeps the spinner above sibling views in the shared layout.
         */
        public void showLoading()
        {
            try {
                searchMode = PRODUCT_SEARCH_LOADING;
                swipeLayout.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.bringToFront();
                progressBar.setIndeterminate(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Hides the message and spinner and shows product details; onBindViewHolder calls this
         * before binding, so recycled message rows come back as products.
         */
        public void showItemDetails() {
            try {
                searchMode = PRODUCT_SEARCH_DISPLAY;
                swipeLayout.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                if (progressBar.isIndeterminate()) {
                    progressBar.setIndeterminate(false);
                }
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tells viewholder if the item has been added to cart or not
        public void setQuantity(Integer quantity) {
            // Null, zero or negative show the add button; a positive value, e.g. 5, hides it and
            // shows "5" in the quantity label.
            try {
                if (quantity == null || quantity <= 0) {
                    addButtonGroup.setVisibility(View.VISIBLE);
                    quantityGroup.setVisibility(View.GONE);
                } else {
                    addButtonGroup.setVisibility(View.GONE);
                    quantityGroup.setVisibility(View.VISIBLE);
                    quantityView.setText(String.format(Locale.US, "%s", quantity.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens ProductDetailActivity for a result. The ArrayList casts hold because this class
         * only ever assigns ArrayList instances to those two fields, and the Activity cast needs
         * the row's context to be an Activity.
         */
        protected void goToProductDetailsPage(View viewItem) {
            try {
                FlurryWrapper.logEvent("SelectOrderItemViewDetails");

                // No cin on the order item means the product is not in the order: the screen gets
                // the search model and both lists, with showProductDetailOnly true. Otherwise it
                // gets the order item ID and only the item list.
                if(TextUtils.isEmpty(orderItemModel.getCin()))
                {
                    Log.d("Go to productDetails", "cin value is empty");
                    //goto ProductDetailActivity
                    Intent intent = new Intent(viewItem.getContext(), ProductDetailActivity.class);
                    intent.putExtra("CINKey", productSearchModel.getCin());
                    intent.putExtra("NDCKey", ndc);
                    intent.putExtra("UPCKey", upc);
                    intent.putExtra("OrderIDKey", parentActivity.getOrderId());
                    intent.putExtra("showProductDetailOnly", true);
                    intent.putExtra("ProductSearchKey", productSearchModel);
                    intent.putExtra("AccountKey", parentActivity.getCurrentAccount());
                    intent.putExtra("SEARCH_ITEM_FLAG", true);
                    intent.putExtra("ITEM_POSITION", getAdapterPosition());
                    intent.putParcelableArrayListExtra("PRODUCT_SEARCH_MODEL_LIST", (ArrayList<? extends Parcelable>) productSearchModelList);
                    intent.putParcelableArrayListExtra("ITEM_LIST", (ArrayList<? extends Parcelable>) orderItemsProductModelList);
                    parentActivity.startActivityForResult(intent, 3);
                    ((Activity)viewItem.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
                } else {
                    Intent intent = new Intent(viewItem.getContext(), ProductDetailActivity.class);
                    intent.putExtra("CINKey", cin);
                    intent.putExtra("NDCKey", ndc);
                    intent.putExtra("UPCKey", upc);
                    intent.putExtra("OrderIDKey", parentActivity.getOrderId());
                    intent.putExtra("showProductDetailOnly", false);
                    intent.putExtra("OrderItemIDKey", Long.valueOf(itemId));
                    intent.putExtra("AccountKey", parentActivity.getCurrentAccount());
                    intent.putExtra("SEARCH_ITEM_FLAG", true);
                    intent.putExtra("ITEM_POSITION", getAdapterPosition());
                    intent.putParcelableArrayListExtra("ITEM_LIST", (ArrayList<? extends Parcelable>) orderItemsProductModelList);
                    parentActivity.startActivityForResult(intent, 3);
                    ((Activity)viewItem.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the shared quantity listener; the keypad gets its limits (1 to 999, whole
         * numbers) and start value as strings, and reports back through the activity's keypad
         * listener, keyed by the order item ID.
         */
        protected View.OnClickListener showItemQuantityNumberPickerDialog()
        {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips a finishing activity, whose fragment manager can no longer show the
                    // dialog.
                    if (null != parentActivity && !parentActivity.isFinishing()) {

                        FlurryWrapper.logEvent("QuantityTappedFromOrderSearchActivity");

                        NumericKeypadDialogFragment numericKeypadDialogFragment = new NumericKeypadDialogFragment();

                        Bundle dialogArgs = new Bundle();
                        dialogArgs.putString("isDecimal", "false");
                        dialogArgs.putString("maxValue", "999");
                        dialogArgs.putString("minValue", "1");
                        // set the dialog default value
                        dialogArgs.putString("numberStrValue", String.valueOf(orderItemModel.getQuantity()));
                        dialogArgs.putString("id", String.valueOf(orderItemModel.getID()));
                        numericKeypadDialogFragment.setArguments(dialogArgs);
                        numericKeypadDialogFragment.setDialogListener(parentActivity.keypadDialogListener());

                        FragmentManager fm1 = parentActivity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm1.beginTransaction();
                        fragmentTransaction.add(numericKeypadDialogFragment, "itemQuantitySelectorDialog");
                        // Allows the commit even after the activity saved its state, which would
                        // otherwise throw; the dialog may then be lost if the activity is
                        // restored.
                        fragmentTransaction.commitAllowingStateLoss();

                    }
                }
            };
        }


        /**
         * Row taps by mode: a product row expands on the first tap and opens details once expanded
         * (the close button collapses it again); the load-more row asks the activity for more
         * results; all other modes ignore the tap.
         */
        @Override
        public void onClick(View v)
        {
            try {
                switch (searchMode) {
                    case PRODUCT_SEARCH_DISPLAY: {
                        if (expandedLayout.getVisibility() == View.VISIBLE) {
                            goToProductDetailsPage(v);
                        } else {
                            expandedLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case PRODUCT_SEARCH_LOAD_MORE_AVAILABLE:
                        parentActivity.searchForMore();

                        ToastHelper.performShortToast(parentActivity, "Load More Clicked");

                        Log.e("load more", "clicked");
                        break;
                    case PRODUCT_SEARCH_NO_RESULTS:
                    case PRODUCT_SEARCH_LOADING:
                    case PRODUCT_SEARCH_ENTER_MORE_CHARACTERS:
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Declares the account and order ID lookups, named like the OrderDetailActivity methods the
     * view holder calls.
     */
    public interface OrderAccountProvider
    {
        String getCurrentAccount();
        long getOrderId();
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PRODUCT_SEARCH_DISPLAY, PRODUCT_SEARCH_ENTER_MORE_CHARACTERS, PRODUCT_SEARCH_LOAD_MORE_AVAILABLE, PRODUCT_SEARCH_LOADING, PRODUCT_SEARCH_NO_RESULTS})
    public @interface SearchMode
    {

    }

}
