package com.welrabex.orderexpress.queryhandler;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A specialized sub-class of {@link AsyncQueryHandler} that allows a listener to register for when a
 * query is complete.
 *
 */
public class NotifyingAsyncQueryHandler extends AsyncQueryHandler {

	/**
	 * Interface to listen for completed query operations.
	 *
	 */
	public interface AsyncQueryListener {
		void onQueryComplete(int token, Object cookie, Cursor cursor);
	}

	/** Field containing a reference to a class implementing the interface {@link AsyncQueryListener} */
	private WeakReference<AsyncQueryListener> mListener;

	/**
	 * Constructor providing the usual Context and an implementation of {@link AsyncQueryListener}.
	 *
	 * @param context       for things like database access and resource management. Required parameter. Not allowed to
	 *                      be <code>null</code>
	 * @param listener class implementing the interface {@link AsyncQueryListener}
	 */
	public NotifyingAsyncQueryHandler(Context context, AsyncQueryListener listener) {
		super(context.getContentResolver());
		setQueryListener(listener);
	}

	/**
	 * Replaces any existing listener; the handler never holds it strongly.
	 */
	public void setQueryListener(AsyncQueryListener listener) {
		mListener = new WeakReference<AsyncQueryListener>(listener);
	}

	@Override
	public void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String orderBy) {
		HashMap params = new HashMap<>();
		final StackTraceElement[] st = new Exception().getStackTrace();
		// Caller location from the second stack frame, e.g. "InventoryFragment:88", is logged so
		// each query can be traced to its source.
		String ste = st[1].getClassName().substring(st[1].getClassName().lastIndexOf(".") + 1) +
								 ":" +
								 st[1].getLineNumber();
		params.put("stack", ste);
		// Converted to strings before logging; uri must not be null or toString throws before the
		// query starts.
		params.put("token", "" + token);
		params.put("uri", uri.toString());
		if(selection != null) {
			params.put("selection", selection);
		}
		FlurryWrapper.logEvent("startQuery", params);
		super.startQuery(token, cookie, uri, projection, selection, selectionArgs, orderBy);

	}

	public void start_Update(int token, Object cookie, Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		HashMap params = new HashMap<>();
		final StackTraceElement[] st = new Exception().getStackTrace();
		String ste = st[1].getClassName().substring(st[1].getClassName().lastIndexOf(".") + 1) +
								 ":" +
								 st[1].getLineNumber();
		params.put("stack", ste);
		params.put("token", token);
		params.put("uri", uri);
		if(selection != null) {
			params.put("selection", selection);
		}
		if(selectionArgs != null) {
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i < selectionArgs.length; i++) {
				buffer.append(selectionArgs[i]).append(",");
			}
			params.put("selectionArgs", buffer.toString());
		}

		// Updates are logged under the "startQuery" event name as well.
		FlurryWrapper.logEvent("startQuery", params);
		super.startUpdate(token, cookie, uri, values, selection, selectionArgs);

	}

	public void start_Insert(int token, Object cookie, Uri uri, ContentValues values) {
		HashMap params = new HashMap<>();
		final StackTraceElement[] st = new Exception().getStackTrace();
		String ste = st[1].getClassName().substring(st[1].getClassName().lastIndexOf(".") + 1) +
								 ":" +
								 st[1].getLineNumber();
		params.put("stack", ste);
		params.put("token", token);
		params.put("uri", uri);
		FlurryWrapper.logEvent("startQuery", params);
		super.startInsert(token, cookie, uri, values);
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// Read once into a local so the listener cannot vanish between the check and the call.
		AsyncQueryListener listener = mListener.get();
		// When delivered, the cursor belongs to the listener, which must close it.
		if(listener != null && cursor != null) {
			listener.onQueryComplete(token, cookie, cursor);
		} else if(cursor != null) {
			// With no listener left, the cursor is closed here so it does not leak.
			cursor.close();
		}

	}
}
