/*
 * Base for receiving screens: on attach it copies the shipment flag, account ID and invoice or
 * shipment ID from the fragment arguments into fields that subclasses read.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public
abstract
class ReceivingBaseFragment extends BaseMemoryWatchingSupportFragment {
    public static final String IS_SHIPMENT = "isShipment";
    public static final String INVOICE_OR_SHIPMENT_ID = "invoiceOrShipment";
    public static final String ACCOUNT_ID = "accountId";
    String invoiceOrShipmentId;
    String accountId;
    /**
     * Stays true when there are no arguments.
     */
    boolean isShipment=true;

    @Override
    public
    void onAttach(Context context) {
        super.onAttach(context);
        Log.e("onAttach","ReceivingBaseFragment");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With arguments present but no IS_SHIPMENT key this becomes false, not the field
            // default.
            isShipment = bundle.getBoolean(IS_SHIPMENT);
            accountId = bundle.getString(ACCOUNT_ID);

            invoiceOrShipmentId = bundle.getString(INVOICE_OR_SHIPMENT_ID);
        }
    }
}
