/*
 * Shows notifications from a cursor as swipeable rows. Each holder copies its row's message,
 * action text and targets on bind. A tap on a closed row runs the command named by that row
 * through CommandHelper. When that command reports id 1 complete, or when the row is swiped fully
 * open, the row is deleted by starting DeleteNotificationService with its id and redrawing the
 * list. If the list then counts zero rows, a close button inside the row is clicked when present.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.command.BaseCommand;
import com.welrabex.orderexpress.common.CommandHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.service.DeleteNotificationService;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotificationsListAdapter
        extends RecyclerSwipeAdapter<NotificationsListAdapter.NotificationsViewHolder> {

    private Context mContext;
    private Cursor mCursor;
    /**
     * Ids of notifications marked for deletion; performDelete removes a deleted row's id from it.
     */
    List<String> itemsSelectedForDelete;

    /**
     * Styles each inflated row and also supplies each position's view type.
     */
    RecyclerViewDecorator decorator;

    public NotificationsListAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;

        decorator = new RecyclerViewDecorator(mContext);

        itemsSelectedForDelete = new ArrayList<String>();
    }

    /*
       For num of items to show on list
     */
    @Override
    public int getItemCount() {
        int count = 0;

        // A null cursor yields zero rows.
        if (mCursor != null) {
            count = mCursor.getCount();
        }

        return count;
    }

    /*
       Start of customization Code For Recycler View
     */

    public void swapCursor(Cursor cursor) {
        // Replaces the cursor without closing the previous one and redraws every row.
        mCursor = cursor;
        notifyDataSetChanged();
    }

    /**
     * Expects the columns in this order: id, message, action description, notification message,
     * activity target, command class; the cursor must already sit on the row.
     */
    protected void bindHolderValues(NotificationsViewHolder holder) {
        holder.entityId = mCursor.getString(0);
        holder.message = mCursor.getString(1);
        holder.messageView.setText(holder.message);
        holder.actionDesc = mCursor.getString(2);
        holder.actionDescView.setText(holder.actionDesc);

        holder.notificationMessage = mCursor.getString(3);
        holder.activityActionTarget = mCursor.getString(4);
        holder.commandClassTarget = mCursor.getString(5);

        // A recycled holder may still be swiped open from its last row, so it is closed before it
        // shows new data.
        if(holder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
            holder.swipeLayout.close();
        }
    }

    @Override
    public NotificationsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = getDecoratedView(viewGroup, viewType);
        return new NotificationsViewHolder(this, view);
    }

    /**
     * The second argument is the view type passed to onCreateViewHolder, handed on to the
     * decorator.
     */
    protected View getDecoratedView(ViewGroup parent, int position) {
        View v = LayoutInflater.from(this.mContext)
                .inflate(R.layout.notification_item_view, parent, false);

        decorator.decorateView(v, position);
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        return decorator.getViewType(position);
    }

    @Override
    public void onBindViewHolder(NotificationsViewHolder holder, int position) {
        // Positions the shared cursor first, because bindHolderValues reads by column index from
        // wherever the cursor is.
        mCursor.moveToPosition(position);
        bindHolderValues(holder);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public class NotificationsViewHolder extends RecyclerView.ViewHolder
            implements NotifyingAsyncQueryHandler.AsyncQueryListener {
        public TextView messageView;
        public TextView actionDescView;

        // These items are used if needed to support any further information needs based on reqs
        public String message;
        public String entityId;
        public String notificationMessage;
        public String actionDesc;
        public String activityActionTarget;
        public String commandClassTarget;

        public NotifyingAsyncQueryHandler asyncQueryHandler;
        SwipeLayout swipeLayout = null;

        protected NotificationsListAdapter adapter;

        public NotificationsViewHolder(NotificationsListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            // Reaching the fully open swipe state triggers deletion through swipeListener.
            swipeLayout.addSwipeListener(swipeListener());

            // The holder itself receives completed queries and closes their cursors.
            asyncQueryHandler = new NotifyingAsyncQueryHandler(itemView.getContext(), this);

            messageView = (TextView) itemView.findViewById(R.id.TextView1);
            actionDescView = (TextView) itemView.findViewById(R.id.TextView2);

            swipeLayout.setOnClickListener(viewOnClickListListener());
        }

        protected View.OnClickListener viewOnClickListListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Runs only on a closed row with a non-blank command class, so a tap on an
                    // open swipe or on a row with no target does nothing.
                    if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()
                            && null != commandClassTarget
                            && !commandClassTarget.trim().isEmpty()) {
                        callCommand();
                    }
                }
            };
        }

        protected void callCommand() {
            // Runs the command under id 1; commandCallbackListener deletes the row only when a
            // completion carrying that id comes back.
            CommandHelper.getHelper().executeCommand(1, adapter.mContext,
                    commandClassTarget, commandCallbackListener());
        }

        protected SwipeLayout.SwipeListener swipeListener() {
            return new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {
                }

                @Override
                public void onOpen(SwipeLayout swipeLayout) {
                    // Only the fully open state deletes the notification; every other swipe phase
                    // is ignored.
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

        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor) {
            cursor.close();
        }

        protected void performDelete() {
            FlurryWrapper.logEvent("NotificationDelete");

            itemsSelectedForDelete.remove(entityId);

            // The service receives the notification id under the extra key idKey.
            Intent intent = new Intent(mContext, DeleteNotificationService.class);
            intent.putExtra("idKey", entityId);
            mContext.startService(intent);

            adapter.notifyDataSetChanged();

            // With no rows left, a close button found inside this row is clicked programmatically;
            // a row without that button skips this step.
            if (adapter.getItemCount() == 0) {
                ImageButton closeButton = (ImageButton) itemView.findViewById(R.id.imageButtonClose);
                if (null != closeButton) {
                    closeButton.callOnClick();
                }
            }
        }

        protected BaseCommand.CommandCallbackListener commandCallbackListener() {
            return new BaseCommand.CommandCallbackListener() {

                @Override
                public void commandCompleted(int commandId, String result) {
                    // Completions of any other command id are ignored.
                    if (commandId == 1) {
                        performDelete();
                    }
                }
            };
        }
    }
}
