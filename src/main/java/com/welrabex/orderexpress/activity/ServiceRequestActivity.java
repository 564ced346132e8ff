package com.welrabex.orderexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;

/**
 * Hosts the receiving service-request form (ServiceRequestFragment, declared in the layout),
 * opened from the receiving menu. The fragment finishes this screen after a successful send and
 * receives the account picker's result itself.
 */
public class ServiceRequestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request);

        Toolbar toolbar = (Toolbar) findViewById(R.id.service_request_toolbar);
        toolbar.setTitle(R.string.receiving_service_request_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        // The toolbar arrow goes through onBackPressed, so it plays the same closing animation as
        // the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed() so the transition applies to the finish it has just
        // started.
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }
}
