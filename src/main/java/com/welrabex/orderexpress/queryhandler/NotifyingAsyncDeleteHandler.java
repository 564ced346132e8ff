package com.welrabex.orderexpress.queryhandler;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A specialized sub-class of {@link AsyncQueryHandler} that logs the operations it starts and notifies a registered
 * listener when a delete is complete.
 */
public class NotifyingAsyncDeleteHandler extends AsyncQueryHandler {

	/**
	 * Interface to listen for completed operations.
	 */
	public interface AsyncDeleteListener {
		void onDeleteComplete(int token, Object cookie, int result);
	}

	/**
	 * Held weakly so the handler does not keep the listener alive; a collected listener just gets
	 * no callback.
	 */
	private WeakReference<AsyncDeleteListener> listener;

	/**
	 * Constructor providing the usual Context and an implementation of {@link AsyncDeleteListener}.
	 *
	 * @param context       for things like database access and resource management. Required parameter. Not allowed to
	 *                      be <code>null</code>
	 * @param listener class implementing the interface {@link AsyncDeleteListener}
	 */
	public NotifyingAsyncDeleteHandler(Context context, AsyncDeleteListener listener) {
		// Operations run against the content resolver of the given context.
		super(context.getContentResolver());
		setDeleteListener(listener);
	}

	/**
	 * Assigns a listener to receive completion events asynchronously.
	 *
	 * @param listener to receive events
	 */
	public void setDeleteListener(AsyncDeleteListener listener) {
		// Replaces any earlier listener; a null listener yields a reference whose get returns
		// null.
		this.listener = new WeakReference(listener);
	}

	@Override
	public void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String orderBy) {
		HashMap params = new HashMap<>();
		// Index 1 of a fresh stack trace is the direct caller of this method, logged as simple
		// class name and line, e.g. "OrderActivity:120".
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

		// Logged under the same "startQuery" event name as queries and inserts.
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
	protected void onDeleteComplete(int token, Object cookie, int result) {
		// get is called twice, so the referent could be cleared between the check and the call.
		if(listener.get() != null) {
			listener.get().onDeleteComplete(token, cookie, result);
		}
	}
}
