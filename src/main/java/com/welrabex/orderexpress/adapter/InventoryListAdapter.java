/*
 * Shows inventory entities from a Cursor as swipeable rows, each holding a name and the ids needed
 * to act on it. onBindViewHolder moves the cursor to the row and bindHolderValues copies that
 * row's columns into the holder. A tap on a closed row saves the entity id in
 * SharedPreferencesManager and opens InventoryLocationActivity; swiping a row fully open reports
 * it to the hosting context, which must implement InventoryDeleteListener, and locks the row open.
 * visibleViewList records bound holders so closeAllItems can close and unlock them, and
 * onDetachedFromRecyclerView drops the context, listener and list.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryLocationActivity;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.view.InventoryDeleteListener;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

/* ****************************
 * INVENTORY LIST ADAPTER CLASS
 * ****************************
 */
public class InventoryListAdapter extends RecyclerSwipeAdapter<InventoryListAdapter.InventoryViewHolder> {

   private Context mContext;
   private Cursor mCursor;

   SharedPreferencesManager preferenceManager;

   RecyclerViewDecorator decorator;

   protected InventoryDeleteListener inventoryDeleteListener;

   /**
    * Holders bound at least once; matched by identity, because InventoryViewHolder.equals defers
    * to Object.
    */
   List<InventoryViewHolder> visibleViewList;
   public class InventoryViewHolder extends RecyclerView.ViewHolder {

      SwipeLayout swipeLayout = null;
      public TextView nameView;
      public String name;
      /**
       * entityId is the row's _id; accountId and onlineId come from the accountKey and onlineKey
       * columns.
       */
      public long entityId;
      public long accountId;
      public View separator ;

      /**
       * onlineId is replaced by -1 when the swipe opens on a row whose online flag is false.
       */
      public int onlineId  ;
      public boolean online ;

      public InventoryViewHolder(View itemView) {
         super(itemView);

         swipeLayout = (SwipeLayout)itemView.findViewById(R.id.swipe);
         swipeLayout.addSwipeListener(swipeListener());

         nameView = (TextView)itemView.findViewById(R.id.parent_entity_name_view);

         separator = (View)itemView.findViewById(R.id.inventory_list_item_custom_separator);

         swipeLayout.setOnClickListener(viewOnClickInventoryListener());
         swipeLayout.setOnLongClickListener(viewLongClickInventoryListener());
      }

      /**
       * Acts only while the row is fully closed, so a tap on an open or sliding row does nothing;
       * the id is stored before the activity starts, and the cast requires the view's context to
       * be an Activity.
       */
      protected View.OnClickListener viewOnClickInventoryListener() {
         return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                  preferenceManager.setCurrentInventoryId(entityId);

                  Intent groups = new Intent(v.getContext(), InventoryLocationActivity.class);

                  v.getContext().startActivity(groups);
                  ((Activity) v.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
               }
            }
         };
      }

      /**
       * Returning true consumes the long press, so no further long-click handling runs for the
       * row.
       */
      protected View.OnLongClickListener viewLongClickInventoryListener(){
         return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

               if(SwipeLayout.Status.Close == swipeLayout.getOpenStatus()){

               }

               return true;
            }
         };
      }

      protected SwipeLayout.SwipeListener swipeListener(){
         return new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            // Fires once the row is fully open: offline rows report -1 in place of their onlineId,
            // then swiping is disabled so the row stays open until bindHolderValues or
            // closeAllItems re-enables it.
            @Override
            public void onOpen(SwipeLayout layout) {

               if(!online){
                  onlineId  = -1;
               }
               inventoryDeleteListener.inventoryEntitySwipedForDeletion(entityId,onlineId);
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

      @Override
      public boolean equals(Object o) {
         return super.equals(o);
      }
   }

   /**
    * context must implement InventoryDeleteListener, or construction fails with a
    * ClassCastException naming it; cursor may be null until swapCursor supplies one.
    */
   public InventoryListAdapter(Context context, Cursor cursor){

      Log.d("InventoryListAdapter", "Inside constructure");
      mContext = context;
      mCursor = cursor;

      preferenceManager = SharedPreferencesManager.sharedInstance();

      decorator = new RecyclerViewDecorator(mContext);

      visibleViewList = new ArrayList<>();

      // verify whether the activity implements callback
      try {
         inventoryDeleteListener = (InventoryDeleteListener) mContext;
      } catch (ClassCastException e) {
         throw new ClassCastException(context.toString() + " must implement InventoryDeleteListener");
      }
   }


   /**
    * Releases the context, listener and holder list, so the adapter no longer keeps the hosting
    * component reachable.
    */
   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      mContext = null;
      inventoryDeleteListener = null;
      visibleViewList.clear();
      visibleViewList = null;
   }


   @Override
   public int getItemCount() {
      // A null cursor shows an empty list.
      if (mCursor != null) {
         return mCursor.getCount();
      }

      return 0;

   }

   /**
    * Replaces the cursor without closing the previous one, which the caller still owns, and
    * redraws every row.
    */
   public void swapCursor(Cursor newCursor) {
      mCursor = newCursor;
      notifyDataSetChanged();
   }


   @Override
   public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = getDecoratedView(parent, viewType);
      return new InventoryViewHolder(v);
   }


   /**
    * Expects mCursor to be on position already. The holder is removed before being added again so
    * a recycled holder appears only once in visibleViewList; online is true only when its column
    * holds 1.
    */
   protected void bindHolderValues(InventoryViewHolder holder, int position) {
      visibleViewList.remove(holder);

      holder.online = mCursor.getInt(mCursor.getColumnIndex("online")) == 1 ? true : false;
      int onlineId = mCursor.getInt(mCursor.getColumnIndex("onlineKey"));
      int parentAcctId = mCursor.getInt(mCursor.getColumnIndex("accountKey"));

      holder.onlineId = onlineId;
      holder.accountId = parentAcctId;
      holder.entityId = mCursor.getLong(mCursor.getColumnIndex("_id")) ;

      // column 1 holds the entity name
      holder.name = mCursor.getString(1);

      holder.nameView.setText(holder.name);

      // A recycled holder may still be open and locked from an earlier swipe; closing it and
      // re-enabling swipe gives the new row a fresh state.
      if(holder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
         holder.swipeLayout.close();
         holder.swipeLayout.setSwipeEnabled(true);
      }

      holder.separator.setVisibility(View.VISIBLE);
      visibleViewList.add(holder);
   }

   /**
    * Each row inflates inventory_list, then the decorator adjusts it for the view type it reported
    * for that position.
    */
   protected View getDecoratedView(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(mContext).inflate(R.layout.inventory_list, parent, false);
      decorator.decorateView(v, viewType);
      return v;
   }

   /**
    * Beyond the base class's closing, each tracked holder is closed and unlocked, undoing the
    * swipe lock set in onOpen.
    */
   @Override
   public void closeAllItems() {
      super.closeAllItems();

      for (InventoryViewHolder holder : visibleViewList) {
         if(holder.swipeLayout.getOpenStatus()!= SwipeLayout.Status.Close){
            holder.swipeLayout.close();
            holder.swipeLayout.setSwipeEnabled(true);
         }
      }
   }

   @Override
   public int getItemViewType(int position) {
      return decorator.getViewType(position);
   }


   @Override
   public void onBindViewHolder(InventoryViewHolder holder, int position) {
      // The cursor has to move first, because bindHolderValues reads whichever row is current.
      mCursor.moveToPosition(position);
      bindHolderValues(holder, position);

   }

   /**
    * The same id for every position, matching the SwipeLayout each holder looks up.
    */
   @Override
   public int getSwipeLayoutResourceId(int position) {
      return R.id.swipe;
   }

}
