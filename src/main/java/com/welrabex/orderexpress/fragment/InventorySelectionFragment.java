/*
 * Shows a list of inventory names and reports the tapped row's position to the host activity,
 * which must implement InventorySelectionListener. The list starts empty and is replaced through
 * swapList, which builds a new adapter each time. Taps are caught by a RecyclerItemClickListener
 * that setupRecyclerView adds once.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventorySelectAdapter;
import com.welrabex.orderexpress.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InventorySelectionFragment extends BaseMemoryWatchingSupportFragment {

    RecyclerView inventoryRecyclerView;
    /**
     * Starts empty so the first adapter has a list before swapList is called.
     */
    List<String> inventoryList = new ArrayList<>();

    InventorySelectionListener inventorySelectionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host does not implement the listener, and names the host
        // in the message.
        try {
            inventorySelectionListener = (InventorySelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " does not implement InventorySelectionListener.");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inventory_selection, container, false);
        inventoryRecyclerView = (RecyclerView) view.findViewById(R.id.inventory_selection_recyclerview);

        setupRecyclerView();

        return view;
    }

    /**
     * A null list is shown as empty. inventoryRecyclerView is set in onCreateView, so this must
     * run after the view exists.
     */
    public void swapList(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        inventoryList = list;

        InventorySelectAdapter adapter = new InventorySelectAdapter(getActivity(), inventorySelectionListener, inventoryList);
        // Passing true removes and recycles the old adapter's views instead of reusing them with
        // the new adapter.
        inventoryRecyclerView.swapAdapter(adapter, true);
    }

    void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        inventoryRecyclerView.setLayoutManager(layoutManager);
        InventorySelectAdapter adapter = new InventorySelectAdapter(getActivity(), inventorySelectionListener, inventoryList);
        inventoryRecyclerView.setAdapter(adapter);
        // Added only once here. swapList only swaps adapters, so this touch listener stays in
        // place across list changes.
        inventoryRecyclerView.addOnItemTouchListener(makeClickListener());
    }

    RecyclerItemClickListener makeClickListener() {
        return new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is an index into the current list; for example, 0 is the first
                // name.
                inventorySelectionListener.onInventorySelected(position);
            }
        });
    }

    public interface InventorySelectionListener {
        void onInventorySelected(int position);

    }
}
