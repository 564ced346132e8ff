/*
 * Lazily created singleton that builds a BaseCommand subclass from a fully qualified class name by
 * reflection, gives it a token, a context and an optional listener, and runs execute. It returns
 * the command's own code or -1 on any failure.
 */
package com.welrabex.orderexpress.common;

import android.content.Context;

import com.welrabex.orderexpress.command.BaseCommand;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class CommandHelper
{
    protected static CommandHelper thisHelpter;

    private CommandHelper() {}

    public static CommandHelper getHelper()
    {
        if( thisHelpter == null )
        {
            thisHelpter = new CommandHelper();
        }
        return thisHelpter;
    }

    public int executeCommand( int token, Context context, String className )
    {
        return executeCommand( token, context, className, null );
    }

    public int executeCommand( int token, Context context, String className, BaseCommand.CommandCallbackListener listener )
    {
        // A blank or null name gives the same -1 as a failed load, so callers cannot tell the two
        // apart.
        if( className == null || className.trim().isEmpty() )
            return -1;//bomb out if no class name to run

        Class<?> cmdClassObj;
        try
        {
            cmdClassObj = Class.forName( className );

            // Needs an accessible no-argument constructor; DownloadCatalog relies on its implicit
            // one.
            Object cmdObj = cmdClassObj.newInstance();

            BaseCommand cmd = (BaseCommand)cmdObj;

            if(listener != null)
            {
                cmd.setCommandCallbackListener( listener );
            }

            // The setters run before execute because commands read the context and token during
            // execution.
            cmd.setToken( token );
            cmd.setContext( context );
            return cmd.execute();
        }
        catch( ClassNotFoundException e )
        {
            ThrowableExtension.printStackTrace( e );
        }
        catch( IllegalAccessException e )
        {
            ThrowableExtension.printStackTrace( e );
        }
        catch( InstantiationException e )
        {
            ThrowableExtension.printStackTrace( e );
        }
        catch (Exception e)
        {
            // This also catches a ClassCastException for a class that does not extend BaseCommand,
            // and anything thrown inside execute itself.
            ThrowableExtension.printStackTrace( e );
        }

        return -1;
    }
}
