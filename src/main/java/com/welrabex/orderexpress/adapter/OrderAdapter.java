/*
 * Shows orders from one cursor under two section headers: uploaded orders first, each with its
 * upload date, then orders that are still offline. resetHeaderPosition works out where the second
 * header goes from the cursor, and getItemViewType and getCursorPosition map each adapter position
 * to a header or a cursor row, so both depend on offlineHeaderPosition being current. Rows are
 * colored by view type through the inner decorator. Tapping a closed row stores its order id in
 * shared preferences and opens the detail screen; swiping a row fully open starts the delete
 * service for that order.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.entity.OrderModel;
import com.welrabex.orderexpress.fragment.OrderListFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.service.DeleteOrderService;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Cursor mCursor;
    /**
     * Ids queued for deletion, held as strings; performDelete removes an order's id from it.
     */
    List<String> itemsSelectedForDelete;
    SharedPreferencesManager preferenceManager;

    /**
     * View types: rows alternate even and odd separately within each section, and headers have a
     * type of their own.
     */
    public static final int EVEN_ROW_PREV = 0;
    public static final int ODD_ROW_PREV = 1;
    public static final int EVEN_ROW_OFFLINE = 2;
    public static final int ODD_ROW_OFFLINE = 3;
    public static final int SECTION_HEADER_ROW = 4;

    String previouslyUploadedText;
    String offlineText;
    /**
     * Adapter position of the second header, while the first header is always at 0; the start
     * value 1 fits a cursor with no uploaded rows.
     */
    int offlineHeaderPosition = 1;

    RecyclerViewWithHeaderDecorator headerDecorator;

    public OrderAdapter(Context context, Cursor cursor) {
        mContext = context;
        // Needs mContext assigned first, since it reads string resources from it.
        setHeaderNames();
        mCursor = cursor;

        if (null == preferenceManager) {
            preferenceManager = SharedPreferencesManager.sharedInstance();
        }

        headerDecorator = new RecyclerViewWithHeaderDecorator(context);

        itemsSelectedForDelete = new ArrayList<String>();

        // Must run after mCursor is set, since it scans the cursor for uploaded rows.
        resetHeaderPosition();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Takes the context from the attached list and reloads the header text from it.
        mContext = recyclerView.getContext();
        setHeaderNames();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Drops the context on detach; onAttachedToRecyclerView assigns it again.
        mContext = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Headers and order rows use different layouts and holder classes, and onBindViewHolder
        // casts by the same view type.
        if (viewType == SECTION_HEADER_ROW) {
            View v = LayoutInflater.from(this.mContext)
                    .inflate(R.layout.header_item_layout, viewGroup, false);

            viewHolder = new OrderHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(this.mContext)
                    .inflate(R.layout.order_list_item_uploaded, viewGroup, false);

            viewHolder = new OrderViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = EVEN_ROW_PREV;

        // Example with offlineHeaderPosition 4 (three uploaded rows): 0 and 4 are headers; 1, 2, 3
        // give (p-1)%2 = 0, 1, 0, so even, odd, even uploaded; 5 and 6 give relative 0 and 1, so
        // even and odd offline, the count restarting in each section.
        if (position == 0 || position == offlineHeaderPosition) {
            type = SECTION_HEADER_ROW;
        } else if (position > offlineHeaderPosition) {
            int relativePosition = position - offlineHeaderPosition - 1;
            int sub = relativePosition % 2;
            if (sub == 1) {
                type = ODD_ROW_OFFLINE;
            } else {
                type = EVEN_ROW_OFFLINE;
            }
        } else {
            int sub = (position - 1) % 2;
            if (sub == 1) {
                type = ODD_ROW_PREV;
            } else {
                type = EVEN_ROW_PREV;
            }
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == SECTION_HEADER_ROW) {
            OrderHeaderViewHolder headerViewHolder = (OrderHeaderViewHolder)viewHolder;
            headerDecorator.decorateView(headerViewHolder.itemView, type);
            headerViewHolder.nameView.setText(getHeaderName(position));
        } else {
            // Headers take no cursor row, so the adapter position is shifted before the cursor is
            // read.
            int cursorPosition = getCursorPosition(position);

            OrderViewHolder holder = (OrderViewHolder) viewHolder;

            headerDecorator.decorateView(holder.itemView, type);
            // Refills the holder's existing model from the cursor row instead of creating a new
            // one.
            holder.orderModel = OrderListFragment.mapCursorToOrderModel(mCursor, holder.orderModel, cursorPosition);
            OrderModel orderModel = holder.orderModel;

            holder.orderIdTemp = orderModel.getID();

            // Only uploaded rows show the upload date; offline rows hide the date area and clear
            // its text, since a recycled holder may still hold an older date.
            if (type == ODD_ROW_PREV || type == EVEN_ROW_PREV) {
                holder.dateHolderView.setVisibility(View.VISIBLE);
                String dateTimeString = ViewHelper
                        .getPrettyDateFormatTimestampString(orderModel.getTimeUploaded());
                holder.dateTextView.setText(dateTimeString);
            } else {
                holder.dateHolderView.setVisibility(View.GONE);
                holder.dateTextView.setText("");
            }

            holder.nameView.setText(orderModel.getName());
            holder.memoView.setText(orderModel.getMemo());
            // A recycled holder may still be swiped open, so it is closed before showing the new
            // order.
            if (holder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
                holder.swipeLayout.close();
            }

            holder.separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header text is upper-cased; with no context the previous values stay as they were.
     */
    protected void setHeaderNames() {
        if (null != mContext) {
            previouslyUploadedText = mContext.getString(R.string.previously_uploaded_header).toUpperCase();
            offlineText = mContext.getString(R.string.offline_header).toUpperCase();
        }
    }

    protected String getHeaderName(int position) {
        String name = "";

        // Reloads the names when either is still empty, for example when the constructor ran
        // without a context.
        if (TextUtils.isEmpty(previouslyUploadedText)
                || TextUtils.isEmpty(offlineText)) {
            setHeaderNames();
        }

        // A position that is not a header gets an empty string.
        if (position == 0) {
            name = previouslyUploadedText;
        } else if (position == offlineHeaderPosition) {
            name = offlineText;
        }

        return name;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers; with no cursor only the two headers show.
        int count = 2;

        if (mCursor != null) {
            count = mCursor.getCount() + 2;
        }

        return count;
    }

    public void swapCursor(Cursor cursor) {
        mCursor = cursor;
        // The header position depends on the new cursor, so it is recomputed before the redraw.
        resetHeaderPosition();
        notifyDataSetChanged();
    }

    /**
     * Counts the leading run of rows whose timeUploaded is non-empty; the scan stops at the first
     * empty value, so uploaded orders must come before offline ones in the cursor. Example: values
     * set, set, set, empty, empty give 1 + 3 = 4. The cursor is left moved off its earlier
     * position.
     */
    protected void resetHeaderPosition() {
        offlineHeaderPosition = 1;
        // the offline header sits right after the last uploaded order
        if (mCursor != null && mCursor.moveToFirst()) {
            int index = mCursor.getColumnIndex("timeUploaded");
            do {
                String dateStamp = mCursor.getString(index);

                if (TextUtils.isEmpty(dateStamp)) {
                    break;
                }

                offlineHeaderPosition += 1;
            } while (mCursor.moveToNext());
        }
    }

    /**
     * Maps an adapter position to a cursor row, giving -1 for headers. Offline rows subtract 2 for
     * both headers above them: with offlineHeaderPosition 4, positions 5 and 6 map to rows 3 and
     * 4, while positions 1 to 3 map to rows 0 to 2.
     */
    protected int getCursorPosition(int position) {
        int cursorPos = 0;

        if (position == 0 || position == offlineHeaderPosition) {
            cursorPos = -1;
        } else if (position > offlineHeaderPosition) {
            cursorPos = position - 2;
        } else {// if a previously uploaded item less than the header position just subtract 1
            cursorPos = position - 1;
        }

        return cursorPos;
    }

    /*
     	Swipe View
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public class OrderHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View itemView;

        public OrderHeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Only header views carry the tag sticky, which tells them apart from order rows.
            this.itemView.setTag("sticky");

            nameView = (TextView) itemView.findViewById(R.id.header_title);
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView memoView;
        public TextView dateTextView;
        public TextView dateLabel;
        public View dateHolderView;
        public View separator;
        public View itemView;

        /**
         * Id of the order last bound to this holder.
         */
        long orderIdTemp;

        /**
         * Filled in place on every bind rather than replaced.
         */
        OrderModel orderModel = new OrderModel();

        SwipeLayout swipeLayout = null;

        // Constructor
        public OrderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            // Reaching the fully open swipe state deletes the order.
            swipeLayout.addSwipeListener(swipeListener());

            nameView = (TextView) itemView.findViewById(R.id.parent_entity_name_view);
            memoView = (TextView) itemView.findViewById(R.id.parent_entity_memo_view);
            dateHolderView = itemView.findViewById(R.id.last_uploaded_date_holder);
            dateLabel = (TextView) itemView.findViewById(R.id.last_uploaded_date_label);
            dateTextView = (TextView) itemView.findViewById(R.id.last_uploaded_date_text);
            separator = itemView.findViewById(R.id.order_list_item_custom_separator);

            swipeLayout.setOnClickListener(viewOnClickOrderListener());
            swipeLayout.setOnLongClickListener(viewLongClickOrderListener());
        }

        protected View.OnLongClickListener viewLongClickOrderListener() {
            return new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                    }

                    return true;
                }

            };
        }

        protected View.OnClickListener viewOnClickOrderListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps on a swiped-open row do nothing; otherwise the order id is saved to
                    // preferences rather than put in the intent, then the detail screen opens with
                    // a slide-in animation.
                    if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                        preferenceManager.setCurrentOrderId(orderModel.getID());
                        Intent detailIntent = new Intent(v.getContext(), OrderDetailActivity.class);
                        v.getContext().startActivity(detailIntent);
                        ((Activity) v.getContext()).overridePendingTransition (R.anim.activity_r2l_animation, R.anim.activity_still_animation);
                    }
                }
            };
        }

        protected SwipeLayout.SwipeListener swipeListener() {
            return new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {
                }

                @Override
                public void onOpen(SwipeLayout swipeLayout) {
                    // Only the fully open state deletes; the other swipe phases are ignored.
                    performDelete();
                }

                @Override
                public void onStartClose(SwipeLayout swipeLayout) {
                }

                @Override
                public void onClose(SwipeLayout swipeLayout) {
                }

                @Override
                public void onUpdate(SwipeLayout swipeLayout, int i, int i2) {
                }

                @Override
                public void onHandRelease(SwipeLayout swipeLayout, float v, float v2) {
                }
            };
        }

        protected void performDelete() {
            FlurryWrapper.logEvent("OrderDeleted");
            itemsSelectedForDelete.remove(Long.toString(orderModel.getID()));

            // The service receives the order id under the extra key orderToDelete.
            Intent intent = new Intent(mContext, DeleteOrderService.class);
            intent.putExtra("orderToDelete", orderModel.getID());
            mContext.startService(intent);
        }
    }

    // Colors rows by their view type
    public class RecyclerViewWithHeaderDecorator {

        /**
         * Colors are resolved from resources once, when the decorator is built.
         */
        private int evenRowColor;
        private int oddRowColor;
        private int headerRowColor;

        public RecyclerViewWithHeaderDecorator(Context context) {
            evenRowColor = ContextCompat.getColor(context, R.color.cah_even_row_background);
            oddRowColor = ContextCompat.getColor(context, R.color.cah_odd_row_background);
            headerRowColor = ContextCompat.getColor(context, R.color.cah_default_border);
        }

        /**
         * The second argument is a view type, not a position: headers get the border color, the
         * even types of either section the even color, and any other type the odd color.
         */
        public void decorateView(View view, int position) {
            if (null != view) {
                if (position == SECTION_HEADER_ROW) {
                        view.setBackgroundColor(headerRowColor);
                } else if (position == EVEN_ROW_PREV || position == EVEN_ROW_OFFLINE) {
                    view.setBackgroundColor(evenRowColor);
                } else {
                    view.setBackgroundColor(oddRowColor);
                }
            }
        }
    }
}
