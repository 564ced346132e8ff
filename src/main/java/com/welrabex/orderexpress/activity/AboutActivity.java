package com.welrabex.orderexpress.activity;

import android.os.Bundle;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DrawerManager;

/**
 * Drawer screen showing AboutFragment: the app version and the catalog date.
 */
public class AboutActivity extends BaseNavDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(R.layout.activity_about);
        setupToolbar(R.id.about_toolbar, R.string.about_title);
    }

    @Override
    protected int getCurrentActivityPosition() {
        return DrawerManager.ABOUT;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        return false;
    }
}
