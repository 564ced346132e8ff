/*
 * Starts asynchronous content resolver operations, logs each start as an event, and reports
 * finished updates to a listener. Each start method builds a map holding the caller's class and
 * line, the token, the uri and any selection. It passes that map to FlurryWrapper.logEvent and
 * then hands the call to AsyncQueryHandler. The listener is held weakly, so its callback is
 * skipped once it has been collected.
 */
package com.welrabex.orderexpress.queryhandler;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class NotifyingAsyncUpdateHandler extends AsyncQueryHandler {

	/**
	 * Interface to listen for completed update operations.
	 */
	public interface AsyncUpdateListener {
		void onUpdateComplete(int token, Object cookie, int result);
	}

	private WeakReference<AsyncUpdateListener> listener;

	/**
	 *
	 * @param context       for things like database access and resource management. Required parameter. Not allowed to
	 *                      be <code>null</code>
	 * @param listener to receive update events asynchronously.
	 */
	public NotifyingAsyncUpdateHandler(Context context, AsyncUpdateListener listener) {
		super(context.getContentResolver());
		setUpdateListener(listener);
	}

	/**
	 * Assigns a listener to receive update events asynchronously.
	 *
	 * @param listener to receive events
	 */
	public void setUpdateListener(AsyncUpdateListener listener) {
		// Replaces any earlier listener; passing null stores a reference whose get() returns null,
		// so later completions are ignored.
		this.listener = new WeakReference(listener);
	}

	@Override
	public void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String orderBy) {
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
		FlurryWrapper.logEvent("startQuery", params);
		super.startQuery(token, cookie, uri, projection, selection, selectionArgs, orderBy);
	}

	/**
	 * A separate method rather than an override of startUpdate, so updates started through
	 * startUpdate itself are not logged.
	 */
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
			// Each argument is followed by a comma, so {"a","b"} is logged as "a,b," and an empty
			// array as an empty string.
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i < selectionArgs.length; i++) {
				buffer.append(selectionArgs[i]).append(",");
			}
			params.put("selectionArgs", buffer.toString());
		}

		// Updates and inserts are logged under the event name "startQuery", so the name alone does
		// not tell the operation apart.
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
	protected void onUpdateComplete(int token, Object cookie, int result) {
		// Result is the count the update reports; nothing is forwarded if the listener has been
		// collected.
		if(listener.get() != null) {
			listener.get().onUpdateComplete(token, cookie, result);
		}
	}
}
