package com.welrabex.orderexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ContainerItemAdapter;
import com.welrabex.orderexpress.fragment.ContainerItemsFragment;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.service.ReceivingFileExportService;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the container selected in ReceivingManager (ContainerItemsFragment, declared in the
 * layout). A long press starts multi-select of container lines; the selection can be received in
 * full at once. Going back clears the container selection.
 */
public class ContainerDetailsActivity extends AppCompatActivity implements
        ContainerItemsFragment.MultiSelectionListener,
        ContainerItemAdapter.MultipleContainerItemTracker,
        NotifyingAsyncUpdateHandler.AsyncUpdateListener {

    ReceivingManager manager;
    MultiSelector multiSelector = new MultiSelector();
    List<String> selectedContainerLineIds = new ArrayList<>();
    boolean multiSelectState;
    NotifyingAsyncUpdateHandler asyncUpdateHandler;
    Toolbar toolbar;
    String containerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        manager = ReceivingManager.sharedInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_details);

        asyncUpdateHandler = new NotifyingAsyncUpdateHandler(this, this);

        String containerType = manager.getCurrentContainerType();
        containerTitle = (TextUtils.isEmpty(containerType) ? "Container" : containerType) + ": "
                + manager.getCurrentContainerID();

        toolbar = (Toolbar) findViewById(R.id.container_details_toolbar);
        toolbar.setTitle(containerTitle);
        toolbar.setSubtitle("Account: " + manager.getCurrentAccountID());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public MultiSelector provideMultiSelector() {
        return multiSelector;
    }

    @Override
    public void addToMultiSelectList(String itemLineId) {
        if (!selectedContainerLineIds.contains(itemLineId)) {
            selectedContainerLineIds.add(itemLineId);
        }
        updateTitle();
    }

    @Override
    public void removeFromMultiSelectList(String itemLineId) {
        selectedContainerLineIds.remove(itemLineId);
        // Deselecting the last line leaves multi-select.
        if (selectedContainerLineIds.isEmpty()) {
            setMultiSelectState(false);
        } else {
            updateTitle();
        }
    }

    @Override
    public void setMultiSelectState(boolean state) {
        multiSelectState = state;
        if (!state) {
            selectedContainerLineIds.clear();
            multiSelector.clearSelections();
            multiSelector.setSelectable(false);
        }
        updateTitle();
        supportInvalidateOptionsMenu();
    }

    protected void updateTitle() {
        if (multiSelectState) {
            getSupportActionBar().setTitle(getString(R.string.receiving_items_selected, selectedContainerLineIds.size()));
        } else {
            getSupportActionBar().setTitle(containerTitle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (multiSelectState) {
            getMenuInflater().inflate(R.menu.activity_container_details, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_receive_selected) {
            receiveSelectedItems();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the selected lines in full through the provider's bulk receive.
     */
    protected void receiveSelectedItems() {
        if (selectedContainerLineIds.isEmpty()) {
            return;
        }
        StringBuilder selection = new StringBuilder("containerID = ? AND containerLineID IN (");
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(manager.getCurrentContainerID());
        for (String containerLineId : selectedContainerLineIds) {
            selection.append(selectionArgs.size() > 1 ? ", ?" : "?");
            selectionArgs.add(containerLineId);
        }
        selection.append(")");

        asyncUpdateHandler.start_Update(2, null, ReceivingContract.FULL_BULK_RECEIVING_URI, null,
                selection.toString(), selectionArgs.toArray(new String[selectionArgs.size()]));
        setMultiSelectState(false);
    }

    @Override
    public void onUpdateComplete(int token, Object cookie, int result) {
        if (token == 2 && result > 0) {
            ReceivingFileExportService.startReceivingFileExportProcess(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (multiSelectState) {
            setMultiSelectState(false);
            return;
        }
        super.onBackPressed();
        manager.setCurrentContainerID(null);
        manager.setCurrentContainerType(null);
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }
}
