/*
 * Decides whether a catalog update may start by comparing the current network state from
 * NetworkUtils with the user's catalog download setting. It then either asks for confirmation,
 * starts the update directly, or shows a connection error. The start itself lives in one listener
 * that launches SyncCloudDeltaService in catalog-update mode and then reports "completed" under
 * the command's token, so the callback fires only once the service was asked to run.
 */
package com.welrabex.orderexpress.command;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.service.SyncCloudDeltaService;

public class DownloadCatalog extends BaseCommand
{
    /**
     * Fetched once per command object, but the setting itself is read again on every execute call.
     */
    SharedPreferencesManager preferencesManager = SharedPreferencesManager.sharedInstance();

    @Override
    public int execute()
    {
        int networkState = getNetworkState();

        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );

        // A state at or above the setting proceeds; for example, with a setting of 2, a state of 1
        // fails this test and falls to the error dialog, which returns 0.
        if( networkState >= preferencesManager.getCatalogDownloadSetting() )
        {
            // Network state 1 asks the user before downloading
            if( networkState == 1 )
            {
                builder.setMessage( getContext().getString( R.string.product_update_data_warning_dialog_message ) );
                builder.setTitle( getContext().getString( R.string.product_update_data_warning_dialog_title ) );
                builder.setNegativeButton( "No", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick( DialogInterface dialog, int which )
                    {
                    }
                } );
                builder.setPositiveButton( "Ok", positiveDialogInterfaceOnClickListener() );
                builder.setCancelable( true );
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            else
            {
                // The listener ignores its dialog and which arguments, so calling it with null and
                // 1 runs the same start-and-notify path without showing any dialog.
                positiveDialogInterfaceOnClickListener().onClick( null, 1 );
            }
        }
        else
        {
            builder.setMessage( getContext().getString( R.string.data_connect_error_dialog_message ) );
            builder.setTitle( getContext().getString( R.string.data_connect_error_dialog_title ) );
            builder.setPositiveButton( "Ok", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                }
            } );
            builder.setCancelable( true );
            AlertDialog dialog = builder.create();
            dialog.show();
            return 0;
        }

        // Also returned when the confirmation dialog was only shown, so 1 does not mean the
        // download started; only the callback signals that.
        return 1;
    }

    protected DialogInterface.OnClickListener positiveDialogInterfaceOnClickListener()
    {
        return new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {
                Intent downloadCatalogIntent = new Intent( getContext(), SyncCloudDeltaService.class );
                downloadCatalogIntent.putExtra( "ServiceMode", "ModeUpdateCatalog" );
                getContext().startService( downloadCatalogIntent );
                if( isCommandCallbackListenerEnabled() )
                {
                    getCommandCallbackListener().commandCompleted( getToken(), "completed" );
                }
            }
        };
    }

    protected int getNetworkState()
    {
        return NetworkUtils.haveNetworkConnection( getContext() );
    }
}
