/*
 * Shows a vertical list of environment names and passes the user's choice to the host activity
 * through EnvironmentListener. onAttach stores the host as the listener. onCreateView builds the
 * RecyclerView with an empty adapter. setEnvironmentsToShow later replaces that adapter with one
 * holding the real list and the currently selected name. Because of this, setEnvironmentsToShow
 * depends on onCreateView having run first.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.EnvironmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentSelectionFragment extends BaseMemoryWatchingSupportFragment {
    EnvironmentListener environmentListener;
    List<String> environmentsToShow;
    RecyclerView environmentRecyclerView;
    EnvironmentAdapter environmentAdapter;

    @Override
    public void onAttach(Context context)  {
        super.onAttach(context);
        // The cast makes a host activity without the interface fail at attach time, and the
        // rethrown exception names that context in its message.
        try {
            this.environmentListener = (EnvironmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement EnvironmentListener");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_environment, container, false);
        setupRecyclerView(view);
        return view;
    }

    private void setupRecyclerView(View view) {
        environmentRecyclerView = (RecyclerView) view.findViewById(R.id.environment_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        environmentRecyclerView.setLayoutManager(manager);
        // onAttach runs before onCreateView, so environmentListener is already set here. The empty
        // list and empty selection let the RecyclerView have an adapter before any data arrives.
        environmentAdapter = new EnvironmentAdapter(environmentListener, new ArrayList<String>(), "");
        environmentRecyclerView.setAdapter(environmentAdapter);
    }

    /**
     * Call this only after onCreateView; before that, environmentRecyclerView is still null.
     */
    public void setEnvironmentsToShow(@NonNull List<String> environmentsToShow, String selectedEnvironment) {
        this.environmentsToShow = environmentsToShow;
        environmentAdapter = new EnvironmentAdapter(environmentListener, environmentsToShow, selectedEnvironment);
        // Passing true to swapAdapter removes and recycles the views built for the previous
        // adapter, so no rows from the old list stay on screen.
        environmentRecyclerView.swapAdapter(environmentAdapter, true);
    }

    public interface EnvironmentListener {
        void environmentPicked(String environment);
    }
}
