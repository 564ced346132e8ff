package com.welrabex.orderexpress.command;

import android.content.Context;

/**
 * Base for commands run by CommandHelper, which creates them through a no-argument constructor and
 * sets token, context and optional listener before calling execute.
 */
public abstract class BaseCommand
{
    private Context                     mContext;
    private CommandCallbackListener     mListener;
    /**
     * Token defaults to 0 and is passed back unchanged to the listener so the caller can tell
     * which request finished.
     */
    private int                         mToken                = 0;

    /** Abstract execute method for performing command tasks
     * @return error code to return.
     */
    public abstract int execute();

    /** Set the context.
     * @param context
     */
    public void setContext( Context context )
    {
        mContext = context;
    }

    /** Get the context.
     * @return context
     */
    public Context getContext()
    {
        return mContext;
    }

    /** Propagate finished messages to listeners.
     */
    public void setCommandCallbackListener( CommandCallbackListener listener )
    {
        mListener = listener;
    }

    public CommandCallbackListener getCommandCallbackListener()
    {
        return mListener;
    }

    /**
     * Subclasses check this before calling the listener, because a command may run without one.
     */
    public boolean isCommandCallbackListenerEnabled()
    {
        return mListener != null;
    }

    /**
     * Set the token.
     *
     * @param token
     */
    public void setToken( int token )
    {
        mToken = token;
    }

    /** Get the token.
     * @return token
     */
    public int getToken()
    {
        return mToken;
    }

    /**
     * The response string is free-form; DownloadCatalog always sends "completed".
     */
    public interface CommandCallbackListener
    {
        /** Once command is completed it calls this method if a listener is set.
         * @param token
         * @param response
         */
        void commandCompleted( int token, String response );
    }
}
