/*
 * Displays the quantity, scanned barcode and trade name of a camera-scanned item in three text
 * views that the host fills through setters. The texts are saved as strings in the instance state
 * and written back when the view is recreated. Each setter does nothing while its view is null,
 * which happens before onCreateView or after onDetach.
 */
package com.welrabex.orderexpress.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

public class OrderCameraScanItemDetailsFragment extends BaseMemoryWatchingSupportFragment {

    View fragmentView;
    TextView quantityView, scannedBarcodeView, scannedTradeNameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.order_camera_scan_item, container, false);
        quantityView = (TextView) fragmentView.findViewById(R.id.camera_item_quantity_view);
        scannedBarcodeView = (TextView) fragmentView.findViewById(R.id.camera_item_scanned_code_view);
        scannedTradeNameView = (TextView) fragmentView.findViewById(R.id.camera_item_trade_name_view);

        // On recreation the saved strings replace whatever the layout shows.
        if (savedInstanceState != null) {
            quantityView.setText(savedInstanceState.getString("quantity"));
            scannedBarcodeView.setText(savedInstanceState.getString("barcode"));
            scannedTradeNameView.setText(savedInstanceState.getString("tradeName"));
        }

        return fragmentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The views' current text is saved, so this method depends on the views still being
        // present.
        outState.putString("quantity", quantityView.getText().toString());
        outState.putString("barcode", scannedBarcodeView.getText().toString());
        outState.putString("tradeName", scannedTradeNameView.getText().toString());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After detach the references are gone, so the setters do nothing and the quantity getter
        // returns null.
        fragmentView = null;
        quantityView = null;
        scannedBarcodeView = null;
        scannedTradeNameView = null;
    }


    public void setItemQuantityView(float quantity) {
        if (quantityView != null) {
            // The cast truncates toward zero, so 2.9 shows as "2" and -1.5 shows as "-1".
            quantityView.setText(String.valueOf((int) quantity));
        }
    }

    public String getItemQuantityViewValue() {
        // Returns null when there is no view, as opposed to an empty string when the view exists
        // but is blank.
        return quantityView == null ? null : quantityView.getText().toString();
    }

    public void setItemBarcodeView(String barcode) {
        if (scannedBarcodeView != null) {
            scannedBarcodeView.setText(barcode);
        }
    }

    public void setItemTradeNameView(String tradeName) {
        if (scannedTradeNameView != null) {
            scannedTradeNameView.setText(tradeName);
        }
    }
}
