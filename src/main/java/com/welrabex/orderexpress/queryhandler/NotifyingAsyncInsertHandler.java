package com.welrabex.orderexpress.queryhandler;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welrabex.orderexpress.common.FlurryWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Subclass of AsyncQueryHandler that logs each start call and forwards insert completions to a
 * weakly held listener.
 */
public class NotifyingAsyncInsertHandler extends AsyncQueryHandler {

	/**
	 * Interface to listen for completed insert operations.
	 */
	public interface AsyncInsertListener {
		void onInsertComplete(int token, Object cookie, Uri uri);
	}

	/** Field containing a reference to a class implementing the interface {@link AsyncInsertListener} */
	private WeakReference<AsyncInsertListener> listener;

	/**
	 * Constructor providing the usual Context and an implementation of {@link AsyncInsertListener}.
	 *
	 * @param context       for things like database access and resource management. Required parameter. Not allowed to
	 *                      be <code>null</code>
	 * @param listener class implementing the interface {@link AsyncInsertListener}
	 */
	public NotifyingAsyncInsertHandler(Context context, AsyncInsertListener listener) {
		super(context.getContentResolver());
		setInsertListener(listener);
	}

	@Override
	public void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String orderBy) {
		HashMap params = new HashMap<>();
		// Index 1 is the method that called startQuery; only its simple class name and line number
		// are logged.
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
		// Token and uri are logged as strings here, whereas the other start methods put the raw
		// objects in the map.
		params.put("token", "" + token);
		params.put("uri", uri.toString());
		FlurryWrapper.logEvent("startQuery", params);
		super.startInsert(token, cookie, uri, values);
	}

	/**
	 * Assigns a listener to receive insert events asynchronously.
	 *
	 * @param listener to receive events
	 */
	public void setInsertListener(AsyncInsertListener listener) {
		// A weak reference lets the listener be collected; callbacks then silently stop.
		this.listener = new WeakReference(listener);
	}

	@Override
	protected void onInsertComplete(int token, Object cookie, Uri uri) {
		// Reads the reference twice; if it is cleared in between, the second get returns null.
		if(listener.get() != null) {
			listener.get().onInsertComplete(token, cookie, uri);
		}
	}


}
