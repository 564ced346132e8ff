/*
 * Binds rows of an order-item Cursor into swipeable, multi-selectable cards and adds product
 * details looked up by CIN. onBindViewHolder moves the cursor to the row, and bindHolderValues
 * reads fixed column indexes, fills the views and records one OrderItemsProductModel per position;
 * that list later goes to ProductDetailActivity so the detail screen can move between items. A tap
 * expands a card or opens its details, a long press starts selection mode through the shared
 * MultiSelector, a tap on the quantity opens a numeric keypad, and swiping a card open starts
 * DeleteOrderItemService. Upload error text is shown only for rows whose stored username matches
 * the current login name; otherwise the order's upload errors are cleared through an async update.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.activity.ProductDetailActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.HashHelper;
import com.welrabex.orderexpress.common.ItemManager;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.fragment.OrderItemsFragment;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.OrderSelectListManager;
import com.welrabex.orderexpress.main.OrderingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.main.Util;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.service.DeleteOrderItemService;
import com.welrabex.orderexpress.view.MultiSelectHelper;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is its own SwipeDenier, so every bound row refuses swipes while the MultiSelector is
 * in selection mode. It is also the listener for the async update that clears upload errors.
 */
public class OrderItemAdapter extends RecyclerSwipeAdapter<OrderItemAdapter.OrderItemViewHolder>
implements NotifyingAsyncUpdateHandler.AsyncUpdateListener, SwipeLayout.SwipeDenier {

    /**
     * Product details keyed by product number. bindHolderValues looks rows up by their CIN, so a
     * row whose CIN matches no product number gets no details.
     */
    protected HashMap<String, ProductDetailModel> productDetailModelList = new HashMap();
    protected Context mContext;
    protected OrderDetailActivity parentActivity;
    /**
     * Columns are read by index: 0 item id, 1 name, 2 CIN, 3 quantity, 4 upload status, 5
     * username, 6 code type, 7 NDC, 8 UPC. Reordering the query projection changes what every bind
     * shows.
     */
    protected Cursor mCursor;
    protected NotifyingAsyncUpdateHandler asyncUpdateHandler;

    /**
     * Passed to each OrderItemsProductModel and to the product detail screen. It stays null until
     * setAccount is called, so call setAccount before rows bind.
     */
    String account;
    List<String> itemsSelectedForDelete;
    /**
     * Holds one entry per bound row, handed to Util.fillAndSet with the row position. The whole
     * list is sent to ProductDetailActivity together with the tapped row's position.
     */
    List<OrderItemsProductModel> orderItemsProductModelList;
    OrderingManager orderingManager;
    SharedPreferencesManager preferenceManager;
    RecyclerViewDecorator decorator;
    LoginManager loginManager;
    /**
     * Overwritten on every create and every bind, so it only ever holds the most recent holder,
     * not any particular row.
     */
    OrderItemViewHolder orderItemViewHolder = null;
    /**
     * The name compared against cursor column 5: a SHA-256 hash when supported, the raw login name
     * otherwise, and empty when logged out, when the name is empty or when hashing fails.
     */
    String username = "";
    MultiSelectHelper.SelectStateFragment mFragment;
    MultiSelector mMultiSelector;


    /**
     * All setup runs in one try, so a failure part-way leaves the later fields unset.
     * parentActivity is set only when the context is an OrderDetailActivity; without it the
     * quantity keypad never opens. The fragment and MultiSelector are stored only when a fragment
     * is given, yet the holders, click handlers and swipe deniers all call mMultiSelector.
     */
    public OrderItemAdapter(Context context, Cursor c, OrderItemsFragment selectStateFragment, MultiSelector multiSelector) {
        super();
        try {

            mContext = context;
            mCursor = c;
            orderingManager = OrderingManager.sharedInstance();
            preferenceManager = SharedPreferencesManager.sharedInstance();
            decorator = new RecyclerViewDecorator(context);

            itemsSelectedForDelete = new ArrayList<>();
            orderItemsProductModelList = new ArrayList<>();

            if (mContext instanceof OrderDetailActivity) {

                parentActivity = (OrderDetailActivity) mContext;
            }
            asyncUpdateHandler = new NotifyingAsyncUpdateHandler(mContext, this);

            if (selectStateFragment != null) {
                mFragment = selectStateFragment;
                mMultiSelector = multiSelector;
            }

            loginManager = LoginManager.getInstance();
            // Reads loginManager, so it must run after loginManager is assigned on the line above.
            setUserNameHashed();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        try {
            super.onDetachedFromRecyclerView(recyclerView);
            parentActivity = null;
            orderItemsProductModelList.clear();
            orderItemsProductModelList = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAccount(String account)
    {
        try {
            this.account = account;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Computes the name that rows' stored usernames are compared with. When the user is not logged
     * in, username keeps its current value, which is empty right after construction.
     */
    protected void setUserNameHashed ()
    {
        try {
            if (loginManager.isLoggedIn()) {
                if (isSHA256Supported()) {
                    try {
                        String trimmedUserName = loginManager.getUsername();
                        if (!TextUtils.isEmpty(trimmedUserName)) {
                            username = computeHash(trimmedUserName);
                        } else {
                            username = "";
                        }
                    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                        username = "";
                    }
                } else {
                    username = loginManager.getUsername();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected wrappers around HashHelper, so a subclass can replace the hash check and the
     * hashing used by setUserNameHashed.
     */
    protected boolean isSHA256Supported() {
        return HashHelper.isSHA256Supported();
    }

    protected String computeHash(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return HashHelper.computeSHA256Hash(input);
    }

    @Override
    public long getItemId(int position) {
        if(mCursor != null) {
            mCursor.moveToPosition(position);
            return mCursor.getLong(0);
        }
        return super.getItemId(position);
    }

    /**
     * Same lookup and the same cursor side effect as getItemId, exposed for callers outside the
     * RecyclerView.
     */
    public long getItemIdForPosition(int position) {
        if(mCursor != null) {
            mCursor.moveToPosition(position);
            return mCursor.getLong(0);
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        if(mCursor != null) {
            return mCursor.getCount();
        }
        return 0;
    }

    /**
     * Replaces the cursor without closing the old one and redraws every row, so the caller remains
     * responsible for closing both cursors.
     */
    public void swapCursor(Cursor c) {
        try {

            mCursor = c;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the detail map from scratch, so products missing from the new list lose their
     * details. A later entry with the same product number overwrites an earlier one. A null list
     * throws inside the try and leaves the map empty.
     */
    public void swapOrderItemDetailsData(List<ProductDetailModel> orderItemDetailsList) {
        try {
            productDetailModelList.clear();
            for (ProductDetailModel product : orderItemDetailsList) {
                productDetailModelList.put(product.getProductNumber(), product);
            }
            notifyDatasetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates and decorates the row for its view type, then remembers the new holder.
        View v = getDecoratedView(parent, viewType);
        //no need to try/catch, already done in the methods called below
        orderItemViewHolder = new OrderItemViewHolder(this, v);
        return orderItemViewHolder;
    }

    /**
     * Reads column 3, so the cursor must already sit on the row being bound. The stored quantity
     * later seeds the keypad dialog.
     */
    protected void setQuantityValues(OrderItemViewHolder viewHolder) {
        try {

            viewHolder.quantity = mCursor.getString(3);
            viewHolder.quantityTypeView.setText("QTY: ");
            viewHolder.quantityView.setText(viewHolder.quantity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a code-type number to its label: 0 is CIN, 1 is NDC and any other value is UPC. For
     * example, (2, "0123") gives "UPC: 0123".
     */
    protected String getCodeDisplayText(long multiple, String code) {
        String barcodeTypeText;
        if(multiple == 0) {
            barcodeTypeText = "CIN: ";
        } else if(multiple == 1) {
            barcodeTypeText = "NDC: ";
        } else {
            barcodeTypeText = "UPC: ";
        }
        return barcodeTypeText + code;
    }

    /**
     * Same labels, but the code comes from the holder field matching the type, so that field must
     * be read from the cursor before this is called.
     */
    protected String getCodeDisplayText(OrderItemViewHolder viewHolder, long multiple) {
        String barcodeTypeText;
        if(multiple == 0) {
            barcodeTypeText = "CIN: ";
            return barcodeTypeText + viewHolder.cin;
        } else if(multiple == 1) {
            barcodeTypeText = "NDC: ";
            return barcodeTypeText + viewHolder.ndc;
        } else {
            barcodeTypeText = "UPC: ";
            return barcodeTypeText + viewHolder.upc;
        }
    }

    /**
     * Labels by the holder's own multiples value, so cinView shows whichever code the row is typed
     * as. For example, multiples 1 with ndc "555" puts "NDC: 555" in the CIN view.
     */
    protected String getCodeDisplayText(OrderItemViewHolder viewHolder) {
        String barcodeTypeText;
        if(viewHolder.multiples == 0) {
            barcodeTypeText = "CIN: ";
            return barcodeTypeText + viewHolder.cin;
        } else if(viewHolder.multiples == 1) {
            barcodeTypeText = "NDC: ";
            return barcodeTypeText + viewHolder.ndc;
        } else {
            barcodeTypeText = "UPC: ";
            return barcodeTypeText + viewHolder.upc;
        }
    }

    /**
     * Fills the holder from the current cursor row in two passes: cursor values first, then
     * product details, which replace the name, UPC and NDC when present. For example, a detail
     * description "Aspirin 81mg" replaces column 1 in the name view. Everything runs in one try,
     * so an exception stops the bind part-way and leaves a recycled view with the previous row's
     * remaining values.
     */
    protected void bindHolderValues(OrderItemViewHolder viewHolder, int pos) {
        try {
            orderItemViewHolder = viewHolder;
            viewHolder.itemId = mCursor.getString(0);
            viewHolder.name = mCursor.getString(1);
            viewHolder.nameView.setText(viewHolder.name);
            // Column 6 decides which code the CIN view shows and which barcode is handed to the
            // detail screen.
            viewHolder.multiples = mCursor.getLong(6);
            viewHolder.ndc = mCursor.getString(7);
            String barcodeText1 = getCodeDisplayText(viewHolder, 1);
            viewHolder.ndcView.setText(barcodeText1);
            viewHolder.upc = mCursor.getString(8);
            String barcodeText2 = getCodeDisplayText(viewHolder, 2);
            viewHolder.upcView.setText(barcodeText2);
            viewHolder.cin = mCursor.getString(2);
            String barcodeText3 = getCodeDisplayText(viewHolder);
            viewHolder.cinView.setText(barcodeText3);
            // A missing entry is replaced by a newly constructed model, so the getters below
            // always have an object to call.
            ProductDetailModel productDetailModel = productDetailModelList.get(viewHolder.cin);
            productDetailModel = productDetailModel == null ? new ProductDetailModel() : productDetailModel;
            StringBuilder uoiCostAndAMU = new StringBuilder();
            uoiCostAndAMU.append("UOI:");

            // For example, uoiCost "4.20" and amu "12" give "UOI:$4.20 | AMU:12", while a blank
            // cost gives "UOI:N/A | AMU:12" with no dollar sign.
            if (!getNAOrValue(productDetailModel.getUoiCost()).equalsIgnoreCase("N/A")) {

                uoiCostAndAMU.append("$").append(getNAOrValue(productDetailModel.getUoiCost()))
                        .append(" | AMU:").append(getNAOrValue(productDetailModel.getAmu()));
            } else {
                uoiCostAndAMU.append(getNAOrValue(productDetailModel.getUoiCost()))
                        .append(" | AMU:").append(getNAOrValue(productDetailModel.getAmu()));
            }
            viewHolder.uoiAMUView.setText(uoiCostAndAMU);
            // The dollar sign is added only when a value exists; otherwise the view shows plain
            // "N/A". Net cost and retail price below follow the same rule.
            viewHolder.costView.setText(getNAOrValue(productDetailModel.getInvoiceCost()).equals("N/A") ? "N/A" : "$" + getNAOrValue(productDetailModel.getInvoiceCost()));
            // A placeholder that setStockStatusFromProductDetailItem replaces further down.
            viewHolder.stockStatusView.setText("Unknown");
            viewHolder.netCostView.setText(String.format("Net Cost: %1$s", getNAOrValue(productDetailModel.getTieredNetCost()).equals("N/A") ? "N/A" : "$" + getNAOrValue(productDetailModel.getTieredNetCost())));
            viewHolder.retailPriceView.setText(String.format("Retail Price: %1$s", getNAOrValue(productDetailModel.getRetailPrice()).equals("N/A") ? "N/A" : "$" + getNAOrValue(productDetailModel.getRetailPrice())));
            String description = productDetailModel.getDescription();
            viewHolder.nameView.setText(TextUtils.isEmpty(description) ? viewHolder.name : description);
            String upcNumber = productDetailModel.getUpc();
            if (!TextUtils.isEmpty(upcNumber)) {
                String barcodeTypeUpcText = getCodeDisplayText(2, upcNumber);
                viewHolder.upcView.setText(barcodeTypeUpcText);
            }
            String ndcNumber = productDetailModel.getNdc();
            if (!TextUtils.isEmpty(ndcNumber)) {
                String barcodeTypeNDCText = getCodeDisplayText(1, ndcNumber);
                viewHolder.ndcView.setText(barcodeTypeNDCText);
            }
            setStockStatusFromProductDetailItem(viewHolder.stockStatusView, productDetailModel);

            // Column 4 holds the upload status code, which is turned into a message. An unknown
            // code gives empty text, so the error stays hidden.
            viewHolder.errorText = mCursor.getString(4);
            String usernameForRow = mCursor.getString(5);
            String errorText = getErrorTextFromErrorStatus(viewHolder.errorText);

            // Only a logged-in user sees errors, and only for rows stamped with their own name or
            // with no name. A row stamped with another name clears the upload status of every item
            // in the current order, not just this row.
            if (loginManager.isLoggedIn() && !TextUtils.isEmpty(errorText)) {
                // There is error text. However we need to check if we should display it or not
                if (!TextUtils.isEmpty(usernameForRow) && !usernameForRow.equals(username)) {
                    // It exists and doesn't match. Remove the text.
                    //Call this method to remove all of this order's errors
                    clearErrorsAndUsernamesForOrder();
                    setErrorViewInvisible(viewHolder.errorView, viewHolder.cinView);
                } else {
                    // It does match, or the username is not set. Show it.
                    viewHolder.errorView.setVisibility(View.VISIBLE);
                    viewHolder.errorView.setText(errorText);
                    // A red CIN marks a failing row. setErrorViewInvisible restores the
                    // TextSecondary style when the view is reused for a row without an error.
                    viewHolder.cinView.setTextColor(ContextCompat.getColor(mContext, R.color.cah_order_failure_red));
                }
            } else {
                // User is not logged in OR we should not show.
                setErrorViewInvisible(viewHolder.errorView, viewHolder.cinView);
            }

            setQuantityValues(viewHolder);

            viewHolder.separator.setVisibility(View.VISIBLE);

            // Holders are recycled, so a card left swiped open by a previous row is closed before
            // it shows the new row.
            if (viewHolder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
                viewHolder.swipeLayout.close();
            }
            // The holder's constructor already registers its own denier, and this adds the adapter
            // as a second denier on every bind.
            viewHolder.swipeLayout.addSwipeDenier(this);// So we can disable swipeing when a user is multi selecting an item.
            // Long.valueOf throws on a non-numeric id, which ends the bind in the catch block
            // before the model is recorded.
            OrderItemsProductModel orderItemsProductModel = new OrderItemsProductModel(viewHolder.cin, viewHolder.ndc, viewHolder.upc, preferenceManager.getCurrentOrderId(), Long.valueOf(viewHolder.itemId), account);
            // The check relies on OrderItemsProductModel equality. Only a model not already
            // present is passed to Util.fillAndSet with the row position.
            if (!orderItemsProductModelList.contains(orderItemsProductModel))
                Util.fillAndSet(pos, orderItemsProductModel, orderItemsProductModelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null view is skipped. An empty abbreviation shows as "Unknown". The status code picks one
     * color that is used for both the text and the circle beside it.
     */
    protected void setStockStatusFromProductDetailItem(TextView stockStatusView, ProductDetailModel detailItem) {
        if (null == stockStatusView) return;
        try {
            String stockStatusAbbreviation = detailItem.getStockStatusAbbreviation();
            String status = TextUtils.isEmpty(stockStatusAbbreviation) ? "Unknown" : stockStatusAbbreviation;
            int color = getColorForStockStatus(detailItem.getStockStatus());
            stockStatusView.setTextColor(mContext.getResources().getColor(color));
            setImageLeftWithColor(stockStatusView, R.drawable.stock_status_circle_red , color);
            stockStatusView.setText(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapping through DrawableCompat lets the tint apply on older platform versions. A missing
     * context or view does nothing, and a missing drawable clears all four compound drawables.
     */
    protected void setImageLeftWithColor(TextView textView, @DrawableRes int drawableLeftId, @ColorRes int drawableColorId) {        //Adds a pretty colorful little circle to the left of a TextView
        try {
            if ((null == mContext || null == textView)) {
                return;
            }
            //Get the drawable, if not found then remove any drawable the textView already has
            Drawable icon = ContextCompat.getDrawable(mContext, drawableLeftId);
            if (null == icon) {
                textView.setCompoundDrawables(null, null, null, null);
                return;
            }
            //Set the color
            int color = ContextCompat.getColor(mContext, drawableColorId);
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon, color);
            //Only the left drawable is set, every other one is null
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ColorRes
    protected int getColorForStockStatus(String stringEnum) {
        int status = -1; // Set to this value for default, so if anything breaks it's black.
        try {
            status = Integer.parseInt(stringEnum);
        } catch (Exception e) {
            // Not a number, keep the default status
        }
        switch(status) {
            case 1:
                return R.color.cah_fingerprint_green;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return R.color.cah_default_red;
            default:
                return R.color.black;
        }
    }

    /**
     * Null, "" and whitespace-only strings all become "N/A". Any other value is returned as it is,
     * including surrounding spaces.
     */
    protected String getNAOrValue(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return "N/A";
        }
        return value;
    }

    /**
     * Hides and empties the error, and restores the CIN style that was changed when the error was
     * shown. If either view is null, nothing changes.
     */
    protected void setErrorViewInvisible(TextView errorTextView, TextView cinTextView) {
        if (null == errorTextView || null == cinTextView) {
            return;
        }
        try {
            errorTextView.setVisibility(View.GONE);
            errorTextView.setText("");
            ViewHelper.setTextAppearance(cinTextView, R.style.TextSecondary);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView adds the view itself. The
     * decorator styles the view by the same view type it reports in getItemViewType.
     */
    protected View getDecoratedView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.order_item_list_details, parent, false);
        decorator.decorateView(v, viewType);
        return v;
    }

    /**
     * Sets uploadMessage and uploadStatus to null for every item of the current order. Token 6
     * comes back in onUpdateComplete, which ignores it. Each bind of a row with another user's
     * error sends this update again.
     */
    protected void clearErrorsAndUsernamesForOrder() {
        // Run an async update on the order item table
        try {
            Uri updateUri = OrdersContract.OrderItem.buildOrderItemUri(preferenceManager.getCurrentOrderId());
            ContentValues values = new ContentValues();
            values.putNull("uploadMessage");
            values.putNull("uploadStatus");
            asyncUpdateHandler.start_Update(6, null, updateUri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return decorator.getViewType(position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder viewHolder, int pos) {
        try {
            mCursor.moveToPosition(pos);
            bindHolderValues(viewHolder, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps upload status codes to messages for the user. Null, empty and unmatched codes give "",
     * and matching is exact and case-sensitive. For example, "INVALID_CIN" gives the
     * not-a-valid-item message. NOT_ELIGIBLE_FOR_PURCHASE and REGULLAR_PRODUCTS_NOT_ALLOWED share
     * one message.
     */
    public static String getErrorTextFromErrorStatus(String errorStatus) {
        if (TextUtils.isEmpty(errorStatus)) {
            return "";
        }

        String text = "";
        switch(errorStatus){
            case "DISCONTINUED":
                text = "The item did not upload to the cart because it is discontinued.";
                break;
            case "NOT_ELIGIBLE_FOR_PURCHASE":
                text = "The item uploaded to the cart but is ineligible to purchase. Please review on Order Express.";
                break;
            case "REGULLAR_PRODUCTS_NOT_ALLOWED":
                text = "The item uploaded to the cart but is ineligible to purchase. Please review on Order Express.";
                break;
            case "INVALID_CIN":
                text = "The item did not upload to the cart because it is not a valid item.";
                break;
            case "DEAL_EXPIRED":
                text = "The item did not upload to the cart because your DEA license is expired.";
                break;
            case "STATEPL_EXPIRED":
                text = "The item did not upload to the cart because your State Pharmacy license is expired.";
                break;
            case "DEAL_EXPIREDSTATEPL_EXPIRED":
                text = "The item did not upload to the cart because your DEA & State Pharmacy licenses are expired.";
                break;
        }
        return text;
    }

    /**
     * Nothing is done after errors are cleared. The rows only change when a new cursor is swapped
     * in.
     */
    @Override
    public void onUpdateComplete(int token, Object cookie, int result) {
    }

    @Override
    public boolean shouldDenySwipe(MotionEvent ev) {
        return mMultiSelector.isSelectable();
    }

    /**
     * A non-static inner class, so it reads the adapter's MultiSelector, fragment and managers
     * directly. SwappingHolder swaps the row's look between default mode and selection mode.
     */
    class OrderItemViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener, NotifyingAsyncQueryHandler.AsyncQueryListener {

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

        public ImageView deleteFrame;
        public TextView errorView;
        public View separator;
        public NotifyingAsyncQueryHandler asyncQueryHandler;
        public LinearLayout expandedLayout;
        protected OrderItemAdapter adapter;
        public ImageView closeButton;
        SwipeLayout swipeLayout = null;

        /**
         * Copied from the cursor at bind time so the click, keypad and delete handlers still have
         * the row's values after the cursor has moved on.
         */
        String itemId;
        String name;
        String cin;
        String ndc;
        String upc;
        long multiples;
        String quantity;
        String errorText;
        private ItemManager itemManager;


        /**
         * mMultiSelector is passed to SwappingHolder so the selector can track this holder's
         * selection state. Views are looked up once here and reused on every bind.
         */
        public OrderItemViewHolder(OrderItemAdapter itemAdapter, View v) {
            super(v, mMultiSelector);
            try {
                swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
                // Fully swiping a card open deletes its item; see swipeListener.
                swipeLayout.addSwipeListener(swipeListener());
                adapter = itemAdapter;
                asyncQueryHandler = new NotifyingAsyncQueryHandler(v.getContext(), this);
                nameView = (TextView) v.findViewById(R.id.item_list_trade_name_view);
                cinView = (TextView) v.findViewById(R.id.item_list_cin_view);
                uoiAMUView = (TextView) v.findViewById(R.id.item_list_uoi_amu);
                costView = (TextView) v.findViewById(R.id.item_list_cost);
                stockStatusView = (TextView) v.findViewById(R.id.item_list_stock_status);
                ndcView = (TextView) v.findViewById(R.id.item_list_ndc_view);
                upcView = (TextView) v.findViewById(R.id.item_list_upc_view);
                netCostView = (TextView) v.findViewById(R.id.item_list_net_cost);
                retailPriceView = (TextView) v.findViewById(R.id.item_list_retail_price);
                quantityTypeView = (TextView) v.findViewById(R.id.item_list_quantity_type_view);
                quantityView = (TextView) v.findViewById(R.id.item_list_quantity_view);
                deleteFrame = (ImageView) v.findViewById(R.id.item_delete_item_frame);
                errorView = (TextView) v.findViewById(R.id.item_error_text);
                separator = (View) v.findViewById(R.id.item_custom_separator);

                //Expanded Layout View
                expandedLayout=(LinearLayout)v.findViewById(R.id.item_expanded_layout);
                closeButton=(ImageView)v.findViewById(R.id.item_list_close_button);
                // Collapses the expanded section, so the next tap on the card expands it again
                // instead of opening details.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        expandedLayout.setVisibility(View.GONE);
                    }
                });


                // The quantity label and its value both open the same keypad.
                quantityTypeView.setOnClickListener(showItemQuantityNumberPickerDialog(mMultiSelector));
                quantityView.setOnClickListener(showItemQuantityNumberPickerDialog(mMultiSelector));
                swipeLayout.addSwipeDenier(swipeDenier(mMultiSelector));
                swipeLayout.setOnClickListener(this);
                swipeLayout.setOnLongClickListener(this);

                // State list animators exist only from API 21, and clearing them stops the
                // elevation animation on cards after selection.
                if (Build.VERSION.SDK_INT >= 21) {
                    //Set LOLLIPOP states to null if they exist, prevents elevation animation occurring on cards after selection
                    this.setSelectionModeStateListAnimator(null);
                    this.setDefaultModeStateListAnimator(null);
                }
                //Set background to null, otherwise keeping card background for selected state makes module look weird due to custom elevation
                this.setSelectionModeBackgroundDrawable(null);
                this.setDefaultModeBackgroundDrawable(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the code that matches the row's type, following the same rule as
         * getCodeDisplayText.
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

        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor) {
            cursor.close();
        }

        @Override
        public void onClick(final View view) {
            try {
                if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {

                    if(OrderItemAdapter.this.mMultiSelector.isSelectable()){
                        final long id = Long.valueOf(itemId);
                        boolean isActivated = OrderItemAdapter.this.mMultiSelector.isSelected(getAdapterPosition(), id);
                        OrderItemAdapter.this.mMultiSelector.setSelected(this, !isActivated);

                        if (isActivated)
                            OrderSelectListManager.getInstance().removeFromList(id);
                        else
                            OrderSelectListManager.getInstance().addItemToList(id);

                        OrderItemAdapter.this.mFragment.notifySelectionChanged();
                    }
                    else {

                        if (expandedLayout.getVisibility() == View.VISIBLE) {
                            goToProductDetailsPage(view);
                        }
                        else
                        {
                            expandedLayout.setVisibility(View.VISIBLE);
                        }


                    }



                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the current item id, barcode and code type in OrderingManager, then starts
         * ProductDetailActivity with the row's codes, the order, the account and the whole row
         * list plus this position. The view's context must be an Activity for the transition cast;
         * otherwise the catch block swallows the error after the screen has started.
         */
        protected void goToProductDetailsPage(View view) {
            try {
                FlurryWrapper.logEvent("SelectOrderItemViewDetails");
                OrderItemAdapter.this.orderingManager.setCurrentItemID(Long.valueOf(itemId));
                OrderItemAdapter.this.orderingManager.setCurrentItemCIN(getItemBarcode());
                OrderItemAdapter.this.orderingManager.setCurrentItemMultiple(multiples);
                Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
                intent.putExtra("CINKey", cin);
                intent.putExtra("NDCKey", ndc);
                intent.putExtra("UPCKey", upc);
                intent.putExtra("OrderIDKey", OrderItemAdapter.this.preferenceManager.getCurrentOrderId());
                intent.putExtra("OrderItemIDKey", Long.valueOf(itemId));
                intent.putExtra("AccountKey", account);
                intent.putExtra("SEARCH_ITEM_FLAG", false);
                intent.putExtra("ITEM_POSITION", getAdapterPosition());
                intent.putParcelableArrayListExtra("ITEM_LIST", (ArrayList) OrderItemAdapter.this.orderItemsProductModelList);
                view.getContext().startActivity(intent);
                Activity activity = (Activity) view.getContext();
                activity.overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                if (!OrderItemAdapter.this.mMultiSelector.isSelectable()) {
                    OrderItemAdapter.this.mMultiSelector.setSelectable(true);
                    OrderItemAdapter.this.mMultiSelector.setSelected(this, true);
                    OrderSelectListManager.getInstance().addItemToList(Long.valueOf(itemId));
                    OrderItemAdapter.this.mFragment.notifySelectionChanged();
                    return true;
                }
            }
            return true;
        }

        /**
         * Bundle values are strings: integer entry from 1 to 999, seeded with the current quantity
         * and tagged with the item id, with the result going to the activity's listener.
         * commitAllowingStateLoss avoids the IllegalStateException that commit throws once the
         * activity has saved its state.
         */
        protected View.OnClickListener showItemQuantityNumberPickerDialog(final MultiSelector multiSelector) {
            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (!multiSelector.isSelectable() && parentActivity != null
                            && !parentActivity.isFinishing()) {
                        FlurryWrapper.logEvent("QuantityTappedFromOrderingActivity");
                        NumericKeypadDialogFragment dialog = new NumericKeypadDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("isDecimal", "false");
                        bundle.putString("maxValue", "999");
                        bundle.putString("minValue", "1");
                        bundle.putString("numberStrValue", String.valueOf(quantity));
                        bundle.putString("id", itemId);
                        dialog.setArguments(bundle);
                        dialog.setDialogListener(parentActivity.keypadDialogListener());
                        FragmentTransaction ft = parentActivity.getSupportFragmentManager().beginTransaction();
                        ft.add(dialog, "itemQuantitySelectorDialog");
                        ft.commitAllowingStateLoss();
                    }
                }
            };
        }

        /**
         * Same rule as the adapter's shouldDenySwipe, but bound to the selector passed in.
         */
        protected SwipeLayout.SwipeDenier swipeDenier(final MultiSelector multiSelector) {
            return new SwipeLayout.SwipeDenier() {
                public boolean shouldDenySwipe(MotionEvent event) {
                    return multiSelector.isSelectable();
                }
            };
        }

        /**
         * Only onOpen acts: swiping a card fully open deletes the item at once, with no
         * confirmation.
         */
        protected SwipeLayout.SwipeListener swipeListener() {
            return new SwipeLayout.SwipeListener() {
                public void onStartOpen(SwipeLayout layout) { }
                public void onStartClose(SwipeLayout layout) { }
                public void onOpen(SwipeLayout layout) {
                    performDelete();
                }
                public void onClose(SwipeLayout layout) { }
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) { }
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) { }
            };
        }

        /**
         * Hands the deletion to DeleteOrderItemService with the current order id and the item id.
         * The row is not removed here; the list changes only when a new cursor is swapped in.
         */
        protected void performDelete() {
            try {
                FlurryWrapper.logEvent("OrderingItemDeleted");
                Intent deleteService = new Intent(OrderItemAdapter.this.mContext, DeleteOrderItemService.class);
                deleteService.putExtra("orderToDelete", OrderItemAdapter.this.preferenceManager.getCurrentOrderId());
                deleteService.putExtra("orderItemToDelete", Long.valueOf(itemId));
                OrderItemAdapter.this.mContext.startService(deleteService);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
