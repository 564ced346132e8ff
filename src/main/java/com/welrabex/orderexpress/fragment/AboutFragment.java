/*
 * Fills the About screen with the app version and the catalog date. onCreateView inflates the
 * layout and sets each text view from a helper. The version is a fixed string cut at its first
 * hyphen. The catalog date is a string resource adjusted by the current month.
 */
package com.welrabex.orderexpress.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

import java.util.Calendar;
import java.util.Date;

public class AboutFragment extends BaseMemoryWatchingSupportFragment {
    private static final String TEST_IMAGE = "https://shop.example/themes/html/images/IndependentImages/default_DETL.jpg";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_about, container, false);

        TextView versionNameTextView = (TextView) view.findViewById(R.id.versionNameText);
        String versionName = getVersionName();
        versionNameTextView.setText(versionName);

        TextView catalogDateTextView = (TextView) view.findViewById(R.id.catalogDateText);
        String catalogDate = getCatalogDate();
        catalogDateTextView.setText(catalogDate);

        return view;
    }

    private String getVersionName() {
        String versionName = "5.9.4-13bf11";
        // Only the text before the first hyphen is kept, so "5.9.4-13bf11" shows as "5.9.4"; with
        // no hyphen the whole string is shown.
        if (versionName.indexOf("-") != -1) {
            versionName = versionName.substring(0, versionName.indexOf("-"));
        }
        return versionName;

    }

    private String getCatalogDate() {
        //In November, a catalog date naming November gets its first letter replaced by "M"
        String catalogDate = getResources().getString(R.string.catalog_date);
        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        int mon = cal.get(Calendar.MONTH);
        // The month comes from the device clock in the default time zone, and the name check
        // ignores case. The emptiness check runs first, so a null or empty resource never reaches
        // toLowerCase or substring.
        if ((mon == Calendar.NOVEMBER) && !TextUtils.isEmpty(catalogDate) && catalogDate.toLowerCase().contains("november")) {
            catalogDate = "M" + catalogDate.substring(1);
        }
        return catalogDate;
    }

}
