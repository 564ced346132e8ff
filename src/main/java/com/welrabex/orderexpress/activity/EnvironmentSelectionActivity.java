/*
 * Lets a non-release build choose which network environment the app uses: onCreate loads the
 * environment map through EnvironmentSwitcherHelper, looks up the current default's display name
 * and passes the display names to EnvironmentSelectionFragment, which reports the user's pick back
 * through environmentPicked; that stores the choice and opens MainActivity.
 */
package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.fragment.EnvironmentSelectionFragment;
import com.welrabex.orderexpress.network.EnvironmentSwitcherHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EnvironmentSelectionActivity extends BaseNavDrawerActivity implements EnvironmentSelectionFragment.EnvironmentListener {

    public static final String TAG = "Environment Selection";

    /**
     * Filled from the properties file in onCreate; the same map is later passed to
     * setNetworkEnvironmentWithDisplayName when an environment is picked.
     */
    Map<String, Map<String, String>> environmentMap = new HashMap<>();
    EnvironmentSelectionFragment fragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Release builds log an event and are sent back to MainActivity.
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            FlurryWrapper.logEvent("Environment Selected in Production");
            goBackToMain();
        }


        environmentMap = EnvironmentSwitcherHelper.loadNetworkListFromPropertiesFile(this);
        String currentEnvironmentDisplayName = EnvironmentSwitcherHelper.getDisplayNameForEnvironment(EnvironmentSwitcherHelper.findDefaultEnvironment(environmentMap));


        setupContentView(R.layout.activity_environment);
        setupToolbar(R.id.environment_toolbar, R.string.environments_title);

        fragment = (EnvironmentSelectionFragment) getSupportFragmentManager().findFragmentById(R.id.environment_fragment);
        // The names listed come from the keys of the helper's display-name-to-nickname map, not
        // from environmentMap, and the current environment's display name is passed along with
        // them.
        fragment.setEnvironmentsToShow(Arrays.asList(EnvironmentSwitcherHelper.environmentDisplayNameToNickNameMap.keySet().toArray(new String[environmentMap.size()])), currentEnvironmentDisplayName);

    }

    protected void goBackToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void environmentPicked(String environmentSelected) {

        EnvironmentSwitcherHelper.setNetworkEnvironmentWithDisplayName(getApplicationContext(), environmentSelected, environmentMap);
        ToastHelper.performLongToast(this, environmentSelected + " environment selected");


        // MainActivity is started without finishing this activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    @Override
    protected int getCurrentActivityPosition() {
        return 11;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        return false;
    }
}
