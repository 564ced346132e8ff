package com.welrabex.orderexpress.service;

/**
 * An {@link OrderingFileExportService} subclass used to export and share an order.
 */
public class OrderSharingExportService extends OrderingFileExportService {

    public static final String SHARE_ORDER_RESULT_ACTION = "shareOrderResultAction";

    /**
     * Creates the service; the given name is ignored.
     */
    public OrderSharingExportService(String name) {
        // The name argument is ignored so every instance uses the same worker name.
        super("OrderSharingExportService");
    }

    /**
     * Creates the service.
     */
    public OrderSharingExportService() {
        super("OrderSharingExportService");
    }

    @Override
    protected String getExportResultAction() {
        return SHARE_ORDER_RESULT_ACTION;
    }
}
