/*
 * Shows the rows of a database cursor as swipeable, selectable inventory item cards, and merges
 * each row with product details looked up by its CIN. onBindViewHolder moves the shared cursor to
 * the position. bindHolderValues then copies the columns into holder fields, fills the text views,
 * and records one InventoryItemsProductModel per position; that list goes to the details screen
 * when an already expanded row is tapped again. swapCursor and swapOrderItemDetailsData replace
 * the two data sources and rebind every row. All holders share the adapter's MultiSelector: a long
 * press starts selection mode, where taps toggle selection and swipes are denied, while outside
 * that mode a fully opened swipe reports the item for deletion through the context.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryItemDetailsActivity;
import com.welrabex.orderexpress.activity.InventoryItemsActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.InventoryManager;
import com.welrabex.orderexpress.main.InventorySelectListManager;
import com.welrabex.orderexpress.main.Util;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.view.InventoryDeleteListener;
import com.welrabex.orderexpress.view.MultiSelectHelper;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;
import com.daimajia.swipe.SwipeLayout;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class InventoryItemAdapter extends RecyclerView.Adapter<InventoryItemAdapter.InventoryItemViewHolder> {

    /**
     * Labels shown before a partial quantity and stored as the display text of each product model;
     * any quantity type other than PARTIAL is recorded as FULL.
     */
    public static final String FULL_DISPLAY_LABEL = "FULL";
    public static final String PARTIAL_DISPLAY_LABEL = "PART";
    MultiSelectHelper.SelectStateFragment selectStateFragment;
    MultiSelector mMultiSelector;
    protected Context mContext;
    protected InventoryItemsActivity parentActivity;
    /**
     * Keyed by product number, but bindHolderValues looks it up by the row's CIN, so details
     * appear only where the two strings are equal.
     */
    protected HashMap<String, InventoryProductDetailModel> productDetailModelList = new HashMap<>();
    RecyclerViewDecorator decorator;
    /**
     * Overwritten with each holder that is created or bound, so it only ever refers to the most
     * recent one.
     */
    InventoryItemViewHolder inventoryItemViewHolder = null;
    String account = null;
    List<String> itemsSelectedForDelete;
    protected Cursor mCursor;
    InventoryDeleteListener inventoryDeleteListener;
    /**
     * Holders bound since they were last recycled; closeAllItems walks this list to shut open
     * swipe rows.
     */
    List<InventoryItemViewHolder> visibleViewList;
    InventoryManager inventoryManager;
    /**
     * One model per bound position, passed whole to the details activity; it is cleared when the
     * cursor is swapped.
     */
    List<InventoryItemsProductModel> inventoryItemsProductModelList;

    /**
     * The context is expected to be an InventoryItemsActivity, which the quantity keypad needs,
     * and to implement InventoryDeleteListener. The fragment is expected to implement
     * SelectStateFragment, which the selection handlers notify. The outer catch prints any
     * failure, including the ClassCastException rethrown below, and construction then returns with
     * the fields set so far.
     */
    public InventoryItemAdapter(Context context, Cursor cursor, Fragment fragment, MultiSelector multiSelector) {
        try {
            this.mContext = context;
            this.mCursor = cursor;
            this.decorator = new RecyclerViewDecorator(context);
            this.itemsSelectedForDelete = new ArrayList<>();
            if (mContext instanceof InventoryItemsActivity) {
                parentActivity = (InventoryItemsActivity) mContext;
            }
            if (fragment instanceof MultiSelectHelper.SelectStateFragment) {
                selectStateFragment = (MultiSelectHelper.SelectStateFragment) fragment;
            }
            this.mMultiSelector = multiSelector;
            inventoryManager = InventoryManager.sharedInstance();
            inventoryItemsProductModelList = new ArrayList<>();
            visibleViewList = new ArrayList<>();
            try {
                inventoryDeleteListener = (InventoryDeleteListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement InventoryDeleteListener");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the context, the delete listener and both lists once the RecyclerView releases
        // this adapter; afterwards these fields are null.
        try {
            super.onDetachedFromRecyclerView(recyclerView);
            mContext = null;
            inventoryDeleteListener = null;
            visibleViewList.clear();
            visibleViewList = null;
            inventoryItemsProductModelList.clear();
            inventoryItemsProductModelList = null;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Inflates without attaching, because RecyclerView attaches the view itself; the decorator
     * then styles it for the given view type.
     */
    protected View getDecoratedView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.order_item_list_details,
                parent, false);
        decorator.decorateView(v, viewType);
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the decorator, so getDecoratedView receives a type the same
        // decorator understands.
        return decorator.getViewType(position);
    }

    @Override
    public void onBindViewHolder(InventoryItemViewHolder holder, int position) {
        try {
            // The cursor has to be positioned first, because bindHolderValues and
            // setQuantityValues read the current row by column index rather than by position.
            mCursor.moveToPosition(position);
            bindHolderValues(holder, position);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public InventoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getDecoratedView(parent, viewType);
        inventoryItemViewHolder = new InventoryItemViewHolder(this, v);
        return inventoryItemViewHolder;

    }

    /**
     * Picks a label by code name: "cin" gives "CIN: " plus the CIN, "ndc" gives "NDC: " plus the
     * NDC, and any other value, such as "upc", gives "UPC: " plus the UPC.
     */
    protected String getCodeDisplayText(InventoryItemViewHolder holder, String code) {
        if (code.equals("cin")) {
            return "CIN: " + holder.cin;
        } else if (code.equals("ndc")) {
            return "NDC: " + holder.ndc;
        } else {
            return "UPC: " + holder.upc;
        }

    }

    /**
     * Chooses the label by multiples, by the same rule as getItemBarcode: 0 gives "CIN: …", 1
     * gives "NDC: …", and any other value, e.g. 2, gives "UPC: …".
     */
    protected String getCodeDisplayText(InventoryItemViewHolder holder) {
        if (holder.multiples == 0) {
            return "CIN: " + holder.cin;
        } else if (holder.multiples == 1) {
            return "NDC: " + holder.ndc;
        } else {
            return "UPC: " + holder.upc;
        }

    }

    public void setAccount(String account) {
        try {
            this.account = account;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void bindHolderValues(InventoryItemViewHolder inventoryItemViewHolder, int position) {

        try {

            this.inventoryItemViewHolder = inventoryItemViewHolder;
            // Removed here and added back further down, so a recycled holder appears only once in
            // visibleViewList.
            visibleViewList.remove(inventoryItemViewHolder);
            // Columns 0, 1 and 2 are read by fixed index as the row id, name and CIN; the other
            // columns are found by name.
            inventoryItemViewHolder.itemId = mCursor.getLong(0);
            inventoryItemViewHolder.name = mCursor.getString(1);
            inventoryItemViewHolder.onlineKey = mCursor.getInt(mCursor.getColumnIndex("onlineKey"));
            inventoryItemViewHolder.multiples = mCursor.getLong(mCursor.getColumnIndex("multiples"));
            inventoryItemViewHolder.ndc = mCursor.getString(mCursor.getColumnIndex("ndc"));
            inventoryItemViewHolder.upc = mCursor.getString(mCursor.getColumnIndex("upc"));
            inventoryItemViewHolder.cin = mCursor.getString(2);
            // Because this uses the multiples rule, cinView can show an NDC or UPC label, while
            // ndcView and upcView always show their own codes.
            String cinText = getCodeDisplayText(inventoryItemViewHolder);
            inventoryItemViewHolder.cinView.setText(cinText);
            String ndcText = getCodeDisplayText(inventoryItemViewHolder, "ndc");
            inventoryItemViewHolder.ndcView.setText(ndcText);
            String upcText = getCodeDisplayText(inventoryItemViewHolder, "upc");
            inventoryItemViewHolder.upcView.setText(upcText);

            Log.d("InventoryItemAdapter", "Inside bindHolderValues: " + productDetailModelList.size());
            // A row with no matching details gets a fresh empty model, so the same code path runs
            // and the null-or-empty checks below pick the fallback text.
            InventoryProductDetailModel item = productDetailModelList.get(inventoryItemViewHolder.cin);
            if (item == null) {
                item = new InventoryProductDetailModel();
            }
            String tradeName = item.getDescription();

            // Shows the detail description when present; otherwise it falls back to the name
            // column from the cursor.
            inventoryItemViewHolder.nameView.setText(TextUtils.isEmpty(tradeName) ? inventoryItemViewHolder.name : tradeName);

            // With a UOI cost of "12.50" and an empty AMU this builds "UOI: $12.50 | AMU: N/A" and
            // stores "$12.50" as the holder's uoiCost.
            StringBuffer uoiSb = new StringBuffer("UOI: ");
            if (item.getUoiCost() != null && !item.getUoiCost().isEmpty()) {
                uoiSb.append("$" + item.getUoiCost() + " | ");
                inventoryItemViewHolder.uoiCost = "$" + item.getUoiCost();
            } else {
                uoiSb.append("N/A" + " | ");
                inventoryItemViewHolder.uoiCost = "N/A";
            }
            uoiSb.append("AMU: ");
            if (item.getAmu() != null && !item.getAmu().isEmpty()) {
                uoiSb.append("$" + item.getAmu());
            } else {
                uoiSb.append("N/A");
            }
            inventoryItemViewHolder.uoiAMUView.setText(uoiSb);

            // The current cost is shown with no prefix, e.g. "$4.10", and the same string is kept
            // for the product model.
            StringBuffer netCostSb = new StringBuffer("");
            if (item.getInvoiceCost() != null && !item.getInvoiceCost().isEmpty()) {
                netCostSb.append("$" + item.getInvoiceCost());
                inventoryItemViewHolder.currentCost = "$" + item.getInvoiceCost();
            } else {
                netCostSb.append("N/A");
                inventoryItemViewHolder.currentCost = "N/A";
            }
            inventoryItemViewHolder.currentCostView.setText(netCostSb);

            StringBuffer retailPriceSb = new StringBuffer("Retail Price: ");
            if (item.getRetailPrice() != null && !item.getRetailPrice().isEmpty()) {
                retailPriceSb.append("$" + item.getRetailPrice());
                inventoryItemViewHolder.retailPrice = "$" + item.getRetailPrice();
            } else {
                retailPriceSb.append("N/A");
                inventoryItemViewHolder.retailPrice = "N/A";
            }
            inventoryItemViewHolder.retailPriceView.setText(retailPriceSb);

            // These fields are not shown in the row; they are kept on the holder only to build the
            // product model for the details screen, falling back to "N/A".
            if (item.getCostLastChanged() != null && !item.getCostLastChanged().isEmpty()) {
                inventoryItemViewHolder.retailPriceChanged = item.getCostLastChanged();
            } else {
                inventoryItemViewHolder.retailPriceChanged = "N/A";
            }

            if (item.getReturnable() != null && !item.getReturnable().isEmpty()) {
                inventoryItemViewHolder.returnable = item.getReturnable();
            } else {
                inventoryItemViewHolder.returnable = "N/A";
            }

            if (item.getContractAlias() != null && !item.getContractAlias().isEmpty()) {
                inventoryItemViewHolder.contractAlias = item.getContractAlias();
            } else {
                inventoryItemViewHolder.contractAlias = "N/A";
            }

            if (item.getForm() != null && !item.getForm().isEmpty()) {
                inventoryItemViewHolder.form = item.getForm();
            } else {
                inventoryItemViewHolder.form = "N/A";
            }

            if (item.getStrength() != null && !item.getStrength().isEmpty()) {
                inventoryItemViewHolder.strength = item.getStrength();
            } else {
                inventoryItemViewHolder.strength = "N/A";
            }

            // Stock fields fall back to "Unknown" rather than "N/A".
            if (item.getStockStatusAbbreviation() != null && !item.getStockStatusAbbreviation().isEmpty()) {
                inventoryItemViewHolder.stockStatusAbbreviation = item.getStockStatusAbbreviation();
            } else {
                inventoryItemViewHolder.stockStatusAbbreviation = "Unknown";
            }

            if (item.getStockStatus() != null && !item.getStockStatus().isEmpty()) {
                inventoryItemViewHolder.stockStatus = item.getStockStatus();
            } else {
                inventoryItemViewHolder.stockStatus = "Unknown";
            }

            // The tiered net cost is only displayed, e.g. "Net Cost: $3.95", and is not stored on
            // the holder.
            StringBuffer netCostTIeredSb = new StringBuffer("Net Cost: ");
            if (item.getTieredNetCost() != null && !item.getTieredNetCost().isEmpty()) {
                netCostTIeredSb.append("$" + item.getTieredNetCost());
            } else {
                netCostTIeredSb.append("N/A");
            }

            inventoryItemViewHolder.netCostView.setText(netCostTIeredSb);

            setStockStatusFromInventoryDetailItem(inventoryItemViewHolder.stockStatusView, item);

            // This must run before quantityType is read below, because setQuantityValues is what
            // sets it from column 4.
            setQuantityValues(inventoryItemViewHolder);

            // Re-enabled because onOpen turns swipe off, and this holder may be a recycled one
            // that was left open.
            inventoryItemViewHolder.swipeLayout.setSwipeEnabled(true);
            visibleViewList.add(inventoryItemViewHolder);

            // A PARTIAL quantity type gives "PART" and any other type gives "FULL".
            String partFull = inventoryItemViewHolder.quantityType.toString();
            String displayText = "";
            if (partFull != null && !partFull.isEmpty()) {
                if (inventoryItemViewHolder.quantityType == InventoryQuantityType.PARTIAL) {
                    displayText = PARTIAL_DISPLAY_LABEL;
                } else {
                    displayText = FULL_DISPLAY_LABEL;
                }
            }

            try {
                // Built from the holder fields filled above, plus the item description from the
                // detail model.
                InventoryItemsProductModel savedOrderModal = new InventoryItemsProductModel(inventoryItemViewHolder.cin, inventoryItemViewHolder.ndc, inventoryItemViewHolder.upc,
                        inventoryItemViewHolder.name, inventoryItemViewHolder.strength, inventoryItemViewHolder.form, inventoryItemViewHolder.currentCost,
                        inventoryItemViewHolder.retailPrice, inventoryItemViewHolder.retailPriceChanged, inventoryItemViewHolder.contractAlias, inventoryItemViewHolder.returnable,
                        inventoryItemViewHolder.uoiCost, item.getItemDescription(), inventoryItemViewHolder.quantity, displayText, inventoryItemViewHolder.stockStatusAbbreviation, inventoryItemViewHolder.stockStatus);
                if (savedOrderModal != null) {
                    // Hands this row's position and model to Util.fillAndSet together with the
                    // list that becomes ITEM_LIST for the details screen.
                    Util.fillAndSet(position, savedOrderModal, inventoryItemsProductModelList);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The text is the stock status abbreviation, or "Unknown" if it is empty, while the colour
     * comes from the full stock status through Util.getColorForStockStatus. That colour is applied
     * both to the text and to a tinted circle drawn on the left.
     */
    protected void setStockStatusFromInventoryDetailItem(TextView stockStatusView, InventoryProductDetailModel item) {
        if (stockStatusView == null) return;

        try {
            String stockStatusText = item.getStockStatusAbbreviation();
            Log.d("InventoryItemAdapter", "stockStatusText: " + stockStatusText);
            Log.d("InventoryItemAdapter", "item.getStockStatus(): " + item.getStockStatus());
            if (TextUtils.isEmpty(stockStatusText)) {
                stockStatusText = "Unknown";
            }

            int bgColour = Util.getColorForStockStatus(item.getStockStatus());
            stockStatusView.setTextColor(mContext.getResources().getColor(bgColour));
            Util.setImageLeftWithColor(mContext, stockStatusView, R.drawable.stock_status_circle_red, bgColour);
            stockStatusView.setText(stockStatusText);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void setQuantityValues(InventoryItemViewHolder inventoryItemViewHolder) {

        try {
            // Column 4 holds an enum constant name. An unknown name makes valueOf throw; the catch
            // prints it and the holder keeps its earlier quantityType and views.
            inventoryItemViewHolder.quantityType = InventoryQuantityType.valueOf(mCursor.getString(4));
            if (inventoryItemViewHolder.quantityType == InventoryQuantityType.PARTIAL) {
                // A partial quantity is shown exactly as stored in column 3. Other types are
                // formatted to two decimals in US locale, e.g. 3.5 becomes "3.50", and are
                // labelled with the enum name plus ": ".
                inventoryItemViewHolder.quantity = mCursor.getString(3);
                inventoryItemViewHolder.quantityTypeView.setText(PARTIAL_DISPLAY_LABEL + ": ");
            } else {
                inventoryItemViewHolder.quantity = String.format(Locale.US, "%.2f", mCursor.getDouble(3));
                inventoryItemViewHolder.quantityTypeView.setText(inventoryItemViewHolder.quantityType.name() + ": ");
            }
            inventoryItemViewHolder.quantityView.setText(inventoryItemViewHolder.quantity);
            inventoryItemViewHolder.separator.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mCursor != null) {
            count = mCursor.getCount();
        }
        return count;
    }

    /**
     * This moves the shared cursor, which is harmless for binding because onBindViewHolder
     * repositions it each time. A null cursor or an out-of-range position falls back to
     * RecyclerView's default id, NO_ID.
     */
    public long getItemIdForPosition(int position) {
        if (mCursor != null && position >= 0 && position < mCursor.getCount()) {
            mCursor.moveToPosition(position);
            return mCursor.getLong(0);
        }
        return super.getItemId(position);
    }

    /**
     * The previous cursor is not closed here. The model list is cleared because its positions
     * belong to the old cursor; notifyDataSetChanged rebinds every row and refills it.
     */
    public void swapCursor(Cursor cursor) {
        try {
            mCursor = cursor;
            if (inventoryItemsProductModelList != null) {
                inventoryItemsProductModelList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Rebuilds the lookup map keyed by product number, so a later duplicate replaces an earlier
     * one. A null list throws after the map is cleared, which leaves it empty with no rebind.
     */
    public void swapOrderItemDetailsData(List<InventoryProductDetailModel> inventoryProductDetailModelList) {
        try {
            productDetailModelList.clear();
            for (InventoryProductDetailModel inventoryProductDetailModel : inventoryProductDetailModelList) {
                productDetailModelList.put(inventoryProductDetailModel.getProductNumber(), inventoryProductDetailModel);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Closes each bound row that is not fully closed and turns its swipe back on, undoing the
     * swipe lock that onOpen applies.
     */
    public void closeAllItems() {
        try {
            for (InventoryItemViewHolder inventoryItemViewHolder : visibleViewList) {

                if (inventoryItemViewHolder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
                    inventoryItemViewHolder.swipeLayout.close();
                    inventoryItemViewHolder.swipeLayout.setSwipeEnabled(true);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Holds one row's views, the codes and detail strings from its last bind, and the listeners
     * that drive selection, expansion, the quantity keypad and swipe-to-delete.
     */
    public class InventoryItemViewHolder extends SwappingHolder implements NotifyingAsyncQueryHandler.AsyncQueryListener {
        public TextView retailPriceView;
        public TextView nameView;
        public TextView stockStatusView;
        public TextView errorView;
        public TextView cinView;
        public TextView ndcView;
        public TextView upcView;
        public TextView uoiAMUView;
        public TextView netCostView;

        public TextView currentCostView;
        public LinearLayout expandedLayout;
        public View separator;
        public TextView quantityView;
        public NotifyingAsyncQueryHandler asyncQueryHandler;
        public ImageView closeButton;
        public TextView quantityTypeView;

        SwipeLayout swipeLayout = null;

        String cin;
        String ndc;
        String upc;
        String name;
        InventoryQuantityType quantityType;
        String quantity;
        String currentCost;
        String retailPrice;
        String retailPriceChanged;
        String contractAlias;
        String returnable;
        String uoiCost;
        String form;
        String strength;
        String stockStatus;
        String stockStatusAbbreviation;

        /**
         * Upper bound passed to the quantity keypad; the lower bound is 0.
         */
        public static final int MAX_QUANTITY = 9999;
        protected ImageView deleteFrame;
        protected InventoryItemAdapter adapter;
        /**
         * The row id from cursor column 0, used both as the MultiSelector id and as the id the
         * keypad and delete listener receive.
         */
        long itemId;
        long onlineKey;
        /**
         * Chooses which code the row shows and reports: 0 means CIN, 1 means NDC, and any other
         * value means UPC.
         */
        long multiples;

        /**
         * Finds the row views, wires the tap, long-press, swipe and keypad listeners, and sets
         * SwappingHolder's backgrounds and state list animators to null, so neither selection nor
         * default mode changes the row's look.
         */
        public InventoryItemViewHolder(InventoryItemAdapter itemAdapter, View v) {
            super(v, mMultiSelector);
            try {
                swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
                swipeLayout.addSwipeListener(swipeListener());
                this.adapter = itemAdapter;
                expandedLayout = (LinearLayout) v.findViewById(R.id.item_expanded_layout);
                nameView = (TextView) v.findViewById(R.id.item_list_trade_name_view);
                uoiAMUView = (TextView) v.findViewById(R.id.item_list_uoi_amu);
                currentCostView = (TextView) v.findViewById(R.id.item_list_cost);
                stockStatusView = (TextView) v.findViewById(R.id.item_list_stock_status);
                cinView = (TextView) v.findViewById(R.id.item_list_cin_view);
                ndcView = (TextView) v.findViewById(R.id.item_list_ndc_view);
                upcView = (TextView) v.findViewById(R.id.item_list_upc_view);
                netCostView = (TextView) v.findViewById(R.id.item_list_net_cost);
                retailPriceView = (TextView) v.findViewById(R.id.item_list_retail_price);
                closeButton = (ImageView) v.findViewById(R.id.item_list_close_button);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandedLayout.setVisibility(View.GONE);
                    }
                });
                // The holder itself is the listener, so onQueryComplete below receives this
                // handler's results.
                asyncQueryHandler = new NotifyingAsyncQueryHandler(v.getContext(), this);
                quantityTypeView = (TextView) v.findViewById(R.id.item_list_quantity_type_view);
                quantityView = (TextView) v.findViewById(R.id.item_list_quantity_view);
                deleteFrame = (ImageView) itemView.findViewById(R.id.item_delete_item_frame);
                separator = v.findViewById(R.id.item_custom_separator);
                quantityTypeView.setOnClickListener(showItemQuantityNumberPickerDialog());
                quantityView.setOnClickListener(showItemQuantityNumberPickerDialog());
                // Swipes are refused while selection mode is on, so a row cannot be opened for
                // deletion during multi-select.
                swipeLayout.addSwipeDenier(swipeDenier(mMultiSelector));
                swipeLayout.setOnClickListener(viewItemDetailsListener());
                swipeLayout.setOnLongClickListener(viewLongClickItemListener());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setSelectionModeStateListAnimator(null);
                    setDefaultModeStateListAnimator(null);
                }
                setSelectionModeBackgroundDrawable(null);
                setDefaultModeBackgroundDrawable(null);

            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Returns the code that matches the label rule in getCodeDisplayText, e.g. multiples 1
         * returns the NDC.
         */
        protected String getItemBarcode() {
            if (multiples == 0) {
                return cin;
            } else if (multiples == 1) {
                return ndc;
            } else {
                return upc;
            }
        }

        /**
         * Taps do nothing while the row is swiped open. In selection mode a tap toggles this row.
         * Otherwise the first tap expands the row and a tap on an expanded row opens the details
         * screen.
         */
        protected View.OnClickListener viewItemDetailsListener() {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                            if (mMultiSelector.isSelectable()) {
                                long itemId = InventoryItemViewHolder.this.itemId;
                                int position = getAdapterPosition();
                                // The state is read before toggling, so InventorySelectListManager
                                // receives the change that mirrors the new selection.
                                boolean isSelected = mMultiSelector.isSelected(position, itemId);
                                mMultiSelector.setSelected(InventoryItemViewHolder.this, !isSelected);
                                if (isSelected) {
                                    InventorySelectListManager.getInstance().removeFromList(itemId);
                                } else {
                                    InventorySelectListManager.getInstance().addItemToList(itemId);
                                }
                                selectStateFragment.notifySelectionChanged();
                            } else {
                                if (expandedLayout.getVisibility() == View.VISIBLE) {
                                    FlurryWrapper.logEvent("SelectInventoryItemViewDetails");
                                    // The shared InventoryManager is given the current item's id,
                                    // barcode and multiples before the details activity starts.
                                    inventoryManager.setCurrentItemID(itemId);
                                    inventoryManager.setCurrentItemCIN(getItemBarcode());
                                    inventoryManager.setCurrentItemMultiple(multiples);
                                    Intent intent = new Intent(v.getContext(), InventoryItemDetailsActivity.class);
                                    intent.putExtra("SEARCH_ITEM_FLAG", false);
                                    intent.putExtra("ITEM_POSITION", getAdapterPosition());
                                    // The raw cast lets the list be sent as a parcelable list; its
                                    // InventoryItemsProductModel entries must be Parcelable for
                                    // the extra to be written.
                                    intent.putParcelableArrayListExtra("ITEM_LIST", (ArrayList) inventoryItemsProductModelList);
                                    v.getContext().startActivity(intent);
                                    ((Activity) v.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
                                } else {
                                    expandedLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            };
        }

        /**
         * Opens the numeric keypad for this row. FULL quantities allow decimals and other types
         * allow whole numbers only, within 0 to MAX_QUANTITY. The current quantity and the item id
         * are sent as strings, and the result goes to the parent activity's keypad listener. A
         * context that is not an InventoryItemsActivity throws, and the catch prints it.
         */
        View.OnClickListener showItemQuantityNumberPickerDialog() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FlurryWrapper.logEvent("InventoryItemEditQuantity");
                        InventoryItemsActivity activity = (InventoryItemsActivity) mContext;
                        NumericKeypadDialogFragment dialogFragment = new NumericKeypadDialogFragment();
                        Bundle bundle = new Bundle();
                        if (quantityType.equals(InventoryQuantityType.FULL)) {
                            bundle.putString("isDecimal", "true");
                        } else {
                            bundle.putString("isDecimal", "false");
                        }

                        bundle.putString("maxValue", String.valueOf(MAX_QUANTITY));
                        bundle.putString("minValue", String.valueOf(0));
                        bundle.putString("numberStrValue", String.valueOf(quantity));
                        bundle.putString("id", Long.toString(itemId));

                        dialogFragment.setArguments(bundle);
                        dialogFragment.setDialogListener(adapter.parentActivity.keypadDialogListener());
                        dialogFragment.show(activity.getSupportFragmentManager(), "inventoryItemQuantitySelectorDialog");
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                }
            };
        }

        /**
         * A long press on a closed row only starts selection mode when it is not already on, and
         * selects this row as the first item. Returning true consumes the long press, so no click
         * follows it.
         */
        protected View.OnLongClickListener viewLongClickItemListener() {
            return new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                        if (!mMultiSelector.isSelectable()) {
                            mMultiSelector.setSelectable(true);
                            mMultiSelector.setSelected(InventoryItemViewHolder.this, true);
                            InventorySelectListManager.getInstance().addItemToList(itemId);
                            selectStateFragment.notifySelectionChanged();
                        }
                    }
                    return true;
                }
            };

        }

        protected SwipeLayout.SwipeDenier swipeDenier(final MultiSelector multiSelector) {
            return new SwipeLayout.SwipeDenier() {
                @Override
                public boolean shouldDenySwipe(MotionEvent event) {
                    // Reads the selector on every touch, so entering or leaving selection mode
                    // takes effect right away.
                    return multiSelector.isSelectable();
                }
            };

        }


        /**
         * Only a fully opened swipe acts. It reports the row id and online key for deletion and
         * then locks the row open until closeAllItems or a rebind turns swipe back on.
         */
        protected SwipeLayout.SwipeListener swipeListener() {
            return new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    inventoryDeleteListener.inventoryEntitySwipedForDeletion(itemId, onlineKey);
                    layout.setSwipeEnabled(false);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            };
        }

        /**
         * Closes every cursor the async handler delivers, so none stays open.
         */
        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor) {
            cursor.close();
        }
    }

}
