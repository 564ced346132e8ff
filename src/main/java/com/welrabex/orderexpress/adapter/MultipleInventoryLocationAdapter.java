/*
 * Feeds a two-level expandable list in a selection dialog. Groups are rows of a group cursor, and
 * each group's children are locations whose cursor is loaded asynchronously by the dialog
 * fragment's LoaderManager, with the group's _id as the loader id. The _id-to-position pairs
 * recorded in mGroupMap are exposed through getGroupMap. Tapping a location stores its inventory
 * and location ids in InventorySelectListManager and passes them, with the dialog's action type,
 * to the hosting Context, which must implement SelectInventoryLocationDialogListener.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.Loader;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorTreeAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.dialog.MultiSelectInventoryDialogFragment;
import com.welrabex.orderexpress.main.InventorySelectListManager;

public class MultipleInventoryLocationAdapter extends CursorTreeAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private MultiSelectInventoryDialogFragment dialogFragment;
	private MultiSelectInventoryDialogFragment.SelectInventoryLocationDialogListener mDialogListener;

	/**
	 * Cache of cursor ids for child loaders. Keys are group cursor's
	 * "_id" values, values are positions (groupPos)
	 */
	protected final SparseIntArray mGroupMap;

	public MultipleInventoryLocationAdapter(final Context context, final MultiSelectInventoryDialogFragment multiSelectForBatchDialogFragment) {
		// Starts with no group cursor, so the list shows no groups until one is supplied.
		super(null, context);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mGroupMap = new SparseIntArray();
		dialogFragment = multiSelectForBatchDialogFragment;
		try {
			mDialogListener = (MultiSelectInventoryDialogFragment.SelectInventoryLocationDialogListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement SelectInventoryLocationDialogListener");
		}
	}

	@Override
	protected Cursor getChildrenCursor(final Cursor groupCursor) {
		final int groupPos = groupCursor.getPosition();
		final int groupId = groupCursor.getInt(groupCursor.getColumnIndex("_id"));
		// Records the position this _id occupies, so a loader result keyed by that id can be
		// matched back to its group.
		mGroupMap.put(groupId, groupPos);
		Loader<Cursor> loader = dialogFragment.getLoaderManager().<Cursor>getLoader(groupId);
		// A live loader for this group is restarted to re-query; a missing or reset one is
		// initialised, and the fragment receives the callbacks in both cases.
		if (loader != null && !loader.isReset()) {
			dialogFragment.getLoaderManager().restartLoader(groupId, null, dialogFragment);
		} else {
			dialogFragment.getLoaderManager().initLoader(groupId, null, dialogFragment);
		}
		// Returning null leaves the group without children for now; CursorTreeAdapter expects the
		// child cursor to be supplied later through setChildrenCursor.
		return null;
	}

	@Override
	public View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
		return mInflater.inflate(R.layout.multiple_inventory_list_group, parent, false);
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor,
			boolean isExpanded) {
		TextView groupNameView = (TextView) view.findViewById(R.id.parent_entity_name_view);
		String inventory_name = cursor.getString(cursor.getColumnIndex("name"));
		groupNameView.setText(inventory_name);
	}

	@Override
	public View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {
		return mInflater.inflate(R.layout.multiple_inventory_location_list_item, parent, false);
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor,
			boolean isLastChild) {

		TextView childNameView = (TextView) view.findViewById(R.id.parent_entity_name_view);
		String inventory_location_name = cursor.getString(cursor.getColumnIndex("name"));
		childNameView.setText(inventory_location_name);

		String inventory_location_memo = cursor.getString(cursor.getColumnIndex("memo"));

		final long locationId = cursor.getLong(cursor.getColumnIndex("_id"));
		// Both ids are captured as finals, so the click listener reports the row it was bound to
		// even after the cursor moves.
		final long inventoryId = cursor.getLong(cursor.getColumnIndex("inventoryIdentifier"));
		LinearLayout viewHolder = (LinearLayout) view.findViewById(R.id.parent_entity_view_holder);
		viewHolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ids are stored in the shared manager before the listener is called.
				InventorySelectListManager.getInstance().setDestinationInventoryId(inventoryId);
				InventorySelectListManager.getInstance().setDestinationInventoryLocationId(locationId);
				mDialogListener.onSelectInventoryListItemClicked(inventoryId, locationId, dialogFragment.getActionType());
			}
		});
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Any group drawn collapsed is expanded at once, so a group cannot stay collapsed.
		if (!isExpanded) {
			dialogFragment.getExpandableListView().expandGroup(groupPosition);
		}
		return super.getGroupView(groupPosition, isExpanded, convertView, parent);
	}

	/**
	 * @return Map of cursor ids to group positions
	 *         Make sure not to modify!
	 */
	public SparseIntArray getGroupMap() {
		// Returns the live map, not a copy, so any change made by a caller also changes the
		// adapter's own map.
		return mGroupMap;
	}
}
