package com.welrabex.orderexpress.service;

/**
 * Same as export file but sends its own result action name
 */
public class InventorySharingExportService extends InventoryFileExportService {
    /**
     * Broadcast action for this subclass, kept separate from the file export's action so receivers
     * can tell the two results apart.
     */
    public final static String SHARE_INVENTORY_RESULT_ACTION="shareInventoryResultAction";

    @Override
    protected String getExportResultAction(){
        return SHARE_INVENTORY_RESULT_ACTION;
    }
}
