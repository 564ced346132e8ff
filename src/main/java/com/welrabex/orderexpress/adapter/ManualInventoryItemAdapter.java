/*
 * Lists inventory items from a cursor in a swipeable RecyclerView. The user can type a new
 * quantity into each row, or swipe a row fully open to delete it. Binding moves the shared cursor
 * to the row's position and copies its columns into the view holder, whose listeners later act on
 * those copied values. When the quantity field loses focus, the typed value is parsed, clamped and
 * written through an asynchronous content provider update for the current inventory and location
 * from preferences. The hosting Context must implement InventoryHighlighterListener, which is
 * notified after edits, editor actions and swipe releases.
 */
package com.welrabex.orderexpress.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.PrecisionHelper;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.service.DeleteInventoryItemService;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.Locale;

public class ManualInventoryItemAdapter extends RecyclerSwipeAdapter<ManualInventoryItemAdapter.ManualInventoryItemViewHolder>
		implements NotifyingAsyncUpdateHandler.AsyncUpdateListener {
	protected Context mContext;
	/**
	 * Binding and getItemId both reposition this cursor, so every column read must directly follow
	 * a moveToPosition.
	 */
	protected Cursor mCursor;
	protected SharedPreferencesManager preferencesManager;
	/**
	 * Created with this adapter as its listener; onUpdateComplete is empty, so update results are
	 * not acted on here.
	 */
	protected NotifyingAsyncUpdateHandler asyncUpdateHandler;
	public static final String PARTIAL_DISPLAY_LABEL = "PART";
	protected InventoryHighlighterListener listener;

	public ManualInventoryItemAdapter(Context context, Cursor c) {
		mContext = context;
		mCursor = c;
		preferencesManager = SharedPreferencesManager.sharedInstance();
		asyncUpdateHandler = new NotifyingAsyncUpdateHandler(context, this);
		try {
			// A context that does not implement InventoryHighlighterListener makes this cast fail
			// at construction rather than on the first callback.
			listener = (InventoryHighlighterListener) mContext;
		} catch (ClassCastException e) {
			throw new ClassCastException("Does not extend Highlighter Listener");
		}
	}

	public interface InventoryHighlighterListener {
		void highlightEditView();
	}

	@Override
	public void onUpdateComplete(int paramInt1, Object paramObject,
			int paramInt2) {
	}

	@Override
	public ManualInventoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_inventory_item, parent, false);
		return new ManualInventoryItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ManualInventoryItemViewHolder holder, int position) {
		mCursor.moveToPosition(position);
		bindHolderValues(holder);
	}

	/**
	 * The multiples value picks the code shown: 0 gives the CIN, 1 the NDC, and any other value
	 * the UPC, so multiples 2 with upc "123" shows "UPC: 123".
	 */
	protected String getCodeDisplayText(ManualInventoryItemViewHolder holder) {
		if (holder.multiples == 0L) {
			return "CIN" + ": " + holder.cin;
		} else if (holder.multiples == 1L) {
			return "NDC" + ": " + holder.ndc;
		} else {
			return "UPC" + ": " + holder.upc;
		}
	}

	protected void bindHolderValues(ManualInventoryItemViewHolder holder) {

		// These four columns are found by name, while id, name, CIN, quantity and quantity type
		// are read by fixed indexes 0 to 4, so the cursor's projection must keep that order.
		holder.onlineKey = mCursor.getInt(mCursor
				.getColumnIndex("onlineKey"));
		holder.multiples = mCursor.getLong(mCursor
				.getColumnIndex("multiples"));
		holder.ndc = mCursor.getString(mCursor
				.getColumnIndex("ndc"));
		holder.upc = mCursor.getString(mCursor
				.getColumnIndex("upc"));

		holder.itemId = mCursor.getLong(0);
		holder.name = mCursor.getString(1);
		holder.nameView.setText(holder.name);

		// cin must be set before getCodeDisplayText runs, or a recycled holder would show the
		// previous row's CIN.
		holder.cin = mCursor.getString(2);
		String whichCodeDisplay = getCodeDisplayText(holder);
		holder.cinView.setText(whichCodeDisplay);

		setQuantityValues(holder);
		holder.swipeLayout.setSwipeEnabled(true);
	}

	protected void setQuantityValues(ManualInventoryItemViewHolder holder) {
		// Enum valueOf needs the stored text to match a constant name exactly; any other text
		// throws IllegalArgumentException.
		holder.quantityType = InventoryQuantityType.valueOf((mCursor.getString(4)));
		if (holder.quantityType == InventoryQuantityType.PARTIAL) {
			// Partial quantities are shown as the raw stored text. Others are formatted to two
			// decimals with Locale.US so the point is '.', as the input filter and
			// Double.parseDouble expect; a stored 3 shows as "3.00".
			holder.quantity = mCursor.getString(3);
			holder.quantityTypeView.setText(PARTIAL_DISPLAY_LABEL + ": ");
		} else {
			double quantityFromCursor = mCursor.getDouble(3);
			holder.quantity = String.format(Locale.US, "%.2f", quantityFromCursor);
			holder.quantityTypeView.setText(holder.quantityType.name() + ": ");
		}
		holder.quantityView.setText(holder.quantity);
		holder.separator.setVisibility(View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		return mCursor == null ? 0 : mCursor.getCount();
	}

	@Override
	public long getItemId(int position) {
		// Falls back to the superclass id when the cursor is null or the position is out of range;
		// for an in-range position this also moves the shared cursor.
		long id = RecyclerView.NO_ID;
		if (mCursor != null && position >= 0 && position < mCursor.getCount()) {
			mCursor.moveToPosition(position);
			id = mCursor.getLong(0);
		} else {
			id = super.getItemId(position);
		}
		return id;
	}

	/**
	 * Keeps per-row copies of the bound values because its listeners fire after the cursor has
	 * moved to other rows.
	 */
	public class ManualInventoryItemViewHolder extends RecyclerView.ViewHolder {
		SwipeLayout swipeLayout = null;
		public TextView nameView;
		public EditText quantityView;
		public TextView quantityTypeView;
		public TextView cinView;
		long itemId;
		long multiples;
		String quantity;
		String name;
		String cin;
		String ndc;
		String upc;
		InventoryQuantityType quantityType;
		long onlineKey;
		public View separator;

		/**
		 * Upper bound for a saved quantity; sendRequestToEditQuantity replaces anything at or
		 * above it with this value.
		 */
		public static final float MAX_QUANTITY = 9999;

		/**
		 * Listeners are attached once per holder and read the holder's fields when they fire, so
		 * they act on the most recent bind.
		 */
		public ManualInventoryItemViewHolder(View view) {
			super(view);
			swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
			swipeLayout.addSwipeListener(swipeListener());
			nameView = (TextView) view.findViewById(R.id.item_list_trade_name_view);
			cinView = (TextView) view.findViewById(R.id.item_list_cin_view);
			quantityTypeView = (TextView) view.findViewById(R.id.item_list_quantity_type_view);
			quantityView = (EditText) view.findViewById(R.id.item_list_quantity_view);
			separator = view.findViewById(R.id.inventory_item_list_item_custom_separator);
			// Selecting all on focus lets a typed value replace the shown quantity instead of
			// being appended to it.
			quantityView.setSelectAllOnFocus(true);
			quantityView.setOnEditorActionListener(createItemEntryEditorActionListener());
			quantityView.setOnFocusChangeListener(getOnFocusChangeListener());
			InputFilter inputFilter = decimalInputFilter();
			// The array replaces any filters set by the layout, leaving the decimal filter as the
			// only one.
			quantityView.setFilters(new InputFilter[]{inputFilter});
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
					// Deleting on onOpen means a swipe released before the layout is fully open
					// deletes nothing.
					performDelete();
				}

				@Override
				public void onStartClose(SwipeLayout layout) {
				}

				@Override
				public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
					listener.highlightEditView();
				}
			};
		}

		/**
		 * The row is not removed here; the service gets the current inventory and location ids and
		 * a one-element array holding this row's id.
		 */
		protected void performDelete() {
			FlurryWrapper.logEvent("InventoryItemDelete");
			Intent deleteInventoryItemIntent = new Intent(mContext, DeleteInventoryItemService.class);
			deleteInventoryItemIntent.putExtra("inventoryIdKey", preferencesManager.getCurrentInventoryId());
			deleteInventoryItemIntent.putExtra("locationIdKey", preferencesManager.getCurrentInventoryLocationId());
			deleteInventoryItemIntent.putExtra("inventoryItemArrayToDelete", new long[]{itemId});
			mContext.startService(deleteInventoryItemIntent);
		}

		public void highlightQuantityView() {
			quantityView.requestFocus();
			quantityView.selectAll();
		}

		protected TextView.OnEditorActionListener createItemEntryEditorActionListener() {
			return new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Masking strips option flags from the action id before comparing; returning
					// true for Next and Done marks them handled, so the editor's default action
					// does not run.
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
					// Only focus loss commits the value. An empty field becomes "0", and text that
					// fails to parse, such as "." which the input filter allows, is sent as 0; for
					// a FULL item the clamp below then stores 1.
					if (!hasFocus) {
						String quantityValue = quantityView.getText().toString();
						if (TextUtils.isEmpty(quantityValue)) {
							quantityValue = "0";
						}
						try {
							sendRequestToEditQuantity(itemId, Double.parseDouble(quantityValue), quantityType == InventoryQuantityType.FULL);
						} catch (NumberFormatException nfe) {
							Log.d("NumberFormatException", "Setting value back to 0 " + nfe.getMessage());
							sendRequestToEditQuantity(itemId, Double.parseDouble("0"), quantityType == InventoryQuantityType.FULL);
						}
						listener.highlightEditView();
					}
				}
			};
		}

		protected void sendRequestToEditQuantity(long itemId,
				double quantityChangeValue, boolean isFull) {
			// Quantities other than FULL are cast to float and passed to PrecisionHelper.roundUp
			// with 0 before clamping.
			if (!isFull) {
				quantityChangeValue = PrecisionHelper.roundUp((float) quantityChangeValue, 0);
			}
			// Clamps to at least 1 and at most MAX_QUANTITY: 0 or less becomes 1.00, and a FULL
			// quantity of 9999.5 becomes 9999.
			if (quantityChangeValue <= 0d) {
				quantityChangeValue = 1.00;
			} else if (quantityChangeValue >= MAX_QUANTITY) {
				quantityChangeValue = MAX_QUANTITY;
			}
			// The inventory and location ids are read when the edit is sent, not when the row was
			// bound.
			long inventoryId = preferencesManager.getCurrentInventoryId();
			long locationId = preferencesManager.getCurrentInventoryLocationId();
			Uri editThisItem = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(inventoryId, locationId, itemId);
			ContentValues contentValues = new ContentValues();
			contentValues.put("quantity", quantityChangeValue);
			// Token 9 with no cookie, selection or selection arguments; the listener ignores the
			// result.
			asyncUpdateHandler.start_Update(9, null, editThisItem, contentValues, null, null);
		}

		protected InputFilter decimalInputFilter() {
			return new InputFilter() {

				final int maxDigitsBeforeDecimalPoint = 4;
				final int maxDigitsAfterDecimalPoint = 2;

				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

					// The filter judges the whole text as it would be after the edit, built by
					// splicing the new characters into the current text.
					StringBuilder builder = new StringBuilder(dest);
					builder.replace(dstart, dend, source.subSequence(start, end).toString());

					// Accepts an optional whole part of one to four digits that cannot start with
					// 0, then an optional point with up to two digits. "1234.56" and ".5" pass,
					// "12345", "0.5" and "1.234" are rejected, and the empty string passes.
					if (!builder.toString().matches("(([1-9]{1})([0-9]{0,"
							+ (maxDigitsBeforeDecimalPoint - 1) + "})?)?(\\.[0-9]{0,"
							+ maxDigitsAfterDecimalPoint + "})?")) {

						// A rejected deletion has an empty source, so returning the removed span
						// of dest puts it back; deleting the "1" from "10" keeps "10". A rejected
						// insertion returns "" to drop it, and null below accepts the edit
						// unchanged.
						if (source.length() == 0)
							return dest.subSequence(dstart, dend);

						return "";
					}

					return null;
				}
			};
		}
	}

	public void swapCursor(Cursor cursor) {
		// The previous cursor is not closed here.
		mCursor = cursor;
		notifyDatasetChanged();
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every position uses the same swipe layout id.
		return R.id.swipe;
	}

}
