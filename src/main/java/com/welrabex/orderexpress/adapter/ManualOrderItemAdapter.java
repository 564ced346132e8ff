/*
 * Lists order items from a cursor in a swipeable RecyclerView. Each row's quantity can be typed in
 * place, and swiping a row fully open deletes it. Binding moves the shared cursor to the row and
 * copies its columns into the holder, whose listeners later use those copies. When the quantity
 * field loses focus, the text must parse as a whole number; it is then clamped to 1 to 999 and
 * written by an asynchronous content provider update against the current order id from
 * preferences. The hosting Context must implement HighlighterListener.
 */
package com.welrabex.orderexpress.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.service.DeleteOrderItemService;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public class ManualOrderItemAdapter extends RecyclerSwipeAdapter<ManualOrderItemAdapter.ManualOrderItemViewHolder>
		implements NotifyingAsyncUpdateHandler.AsyncUpdateListener {
	protected Context mContext;
	protected Cursor mCursor;
	protected SharedPreferencesManager preferencesManager;
	protected NotifyingAsyncUpdateHandler asyncUpdateHandler;
	protected HighlighterListener listener;

	public ManualOrderItemAdapter(Context context, Cursor c) {
		mContext = context;
		mCursor = c;
		preferencesManager = SharedPreferencesManager.sharedInstance();
		asyncUpdateHandler = new NotifyingAsyncUpdateHandler(context, this);
		try {
			// A context that does not implement HighlighterListener makes this cast fail at
			// construction rather than on the first callback.
			listener = (HighlighterListener) mContext;
		} catch (ClassCastException e) {
			throw new ClassCastException("Does not extend Highlighter Listener");
		}
	}

	public interface HighlighterListener {
		void highlightEditView();
	}

	@Override
	public void onUpdateComplete(int token, Object cookie, int result) {
	}

	@Override
	public ManualOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_order_item, parent, false);
		return new ManualOrderItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ManualOrderItemViewHolder holder, int position) {
		// Columns are read by fixed indexes 0 to 6 (id, name, CIN, quantity, multiples, NDC, UPC),
		// so the cursor's projection must keep that order.
		mCursor.moveToPosition(position);

		// The id is kept as text and parsed to a long only when a delete or edit is sent.
		holder.itemId = mCursor.getString(0);
		holder.name = mCursor.getString(1);
		holder.cin = mCursor.getString(2);
		holder.quantity = mCursor.getString(3);

		holder.multiples = mCursor.getLong(4);
		holder.ndc = mCursor.getString(5);
		holder.upc = mCursor.getString(6);

		holder.nameView.setText(holder.name);
		// The quantity is shown as stored, with no formatting, and this same text is what a
		// rejected edit restores.
		holder.quantityView.setText(holder.quantity);
		holder.cinView.setText(getCodeDisplayText(holder));
	}

	protected String getCodeDisplayText(ManualOrderItemViewHolder holder) {
		// 0 shows the CIN, 1 the NDC, and any other multiples value the UPC.
		if (holder.multiples == 0L) {
			return "CIN" + ": " + holder.cin;
		} else if (holder.multiples == 1L) {
			return "NDC" + ": " + holder.ndc;
		} else {
			return "UPC" + ": " + holder.upc;
		}
	}

	@Override
	public int getItemCount() {
		return mCursor == null ? 0 : mCursor.getCount();
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	public void swapCursor(Cursor cursor) {
		// The previous cursor is not closed here.
		mCursor = cursor;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		long id = RecyclerView.NO_ID;
		// moveToPosition returns false for positions past the end, so those give NO_ID with no
		// superclass fallback; for an in-range position the shared cursor is left there.
		if (position >= 0 && mCursor != null && mCursor.moveToPosition(position)) {
			return mCursor.getLong(0);
		}
		return id;
	}

	/**
	 * Holds per-row copies of the bound values because its listeners fire after the cursor has
	 * moved on.
	 */
	public class ManualOrderItemViewHolder extends RecyclerView.ViewHolder {
		SwipeLayout swipeLayout = null;
		public TextView nameView;
		public EditText quantityView;
		public TextView quantityTypeView;
		public TextView cinView;
		String itemId;
		long multiples;
		String quantity;
		String name;
		String cin;
		String ndc;
		String upc;

		public ManualOrderItemViewHolder(View view) {
			super(view);
			swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
			swipeLayout.addSwipeListener(swipeListener());
			nameView = (TextView) view.findViewById(R.id.item_list_trade_name_view);
			cinView = (TextView) view.findViewById(R.id.item_list_cin_view);
			quantityView = (EditText) view.findViewById(R.id.item_list_quantity_view);
			quantityTypeView = (TextView) view.findViewById(R.id.item_list_quantity_type_view);
			// No input filter is set, so any text can be typed; it is checked only when focus
			// leaves the field.
			quantityView.setSelectAllOnFocus(true);
			quantityView.setOnFocusChangeListener(getOnFocusChangeListener());
			quantityView.setOnEditorActionListener(createItemEntryEditorActionListener());
		}

		protected SwipeLayout.SwipeListener swipeListener() {
			return new SwipeLayout.SwipeListener() {
				@Override
				public void onClose(SwipeLayout layout) {
				}

				@Override
				public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
				}

				@Override
				public void onStartOpen(SwipeLayout layout) {
				}

				@Override
				public void onOpen(SwipeLayout layout) {
					// Deletion starts only when the layout is fully open; a partial swipe deletes
					// nothing.
					performDelete();
				}

				@Override
				public void onStartClose(SwipeLayout layout) {
				}

				@Override
				public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
				}
			};
		}

		protected void performDelete() {
			// Long.valueOf throws NumberFormatException if itemId is not a whole number.
			FlurryWrapper.logEvent("OrderingItemDeleted");
			Intent deleteOrderItemIntent = new Intent(mContext, DeleteOrderItemService.class);
			deleteOrderItemIntent.putExtra("orderToDelete", preferencesManager.getCurrentOrderId());
			// The row is not removed here; the service gets the current order id and this row's
			// id.
			deleteOrderItemIntent.putExtra("orderItemToDelete", Long.valueOf(itemId));
			mContext.startService(deleteOrderItemIntent);
		}

		public void highlightQuantityView() {
			quantityView.requestFocus();
			quantityView.selectAll();
		}

		protected TextView.OnEditorActionListener createItemEntryEditorActionListener() {
			return new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Masking strips option flags; Next and Done are consumed, so the editor's own
					// action does not run.
					switch (actionId & EditorInfo.IME_MASK_ACTION) {
						case EditorInfo.IME_ACTION_NEXT: {
							listener.highlightEditView();
							return true;
						}
						case EditorInfo.IME_ACTION_DONE: {
							listener.highlightEditView();
							return true;
						}
						default:
							return false;
					}
				}
			};
		}

		protected View.OnFocusChangeListener getOnFocusChangeListener() {
			return new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						// An empty field is sent as "0", which the clamp below turns into 1.
						String quantityValue = quantityView.getText().toString();
						if (TextUtils.isEmpty(quantityValue)) {
							quantityValue = "0";
						}
						// Both the id and the typed quantity must parse as whole numbers; a
						// decimal or other text is rejected and the shown quantity restored.
						try {
							sendRequestToEditQuantity(Long.parseLong(itemId), Long.parseLong(quantityValue));
						} catch (NumberFormatException e) {
							// Typing "2.5", for example, shows the quantity from the last bind
							// again, and nothing is sent.
							quantityView.setText(quantity);
						}
						listener.highlightEditView();
					}
				}
			};
		}

		protected void sendRequestToEditQuantity(long orderItemId, long quantityChangeValue) {
			// Clamps to the range 1 to 999: 0 or a negative number becomes 1, and 1500 becomes
			// 999.
			if (quantityChangeValue <= 0l) {
				quantityChangeValue = 1l;
			} else if (quantityChangeValue >= 999l) {
				quantityChangeValue = 999l;
			}
			// The order id is read when the edit is sent, not when the row was bound.
			long orderId = preferencesManager.getCurrentOrderId();
			Uri editThisItem = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemId);
			ContentValues quantitySum = new ContentValues();
			quantitySum.put("quantity", quantityChangeValue);
			// Token 5, with no cookie, selection or selection arguments.
			asyncUpdateHandler.start_Update(5, null, editThisItem, quantitySum, null, null);
		}
	}
}
