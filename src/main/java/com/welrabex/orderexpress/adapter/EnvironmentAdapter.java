/*
 * Lists environment names and highlights the one currently selected; every other row reports its
 * name to the EnvironmentListener when tapped. The selection is fixed at construction, so picking
 * a row only notifies the listener and does not move the highlight here.
 */
package com.welrabex.orderexpress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.EnvironmentSelectionFragment;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentAdapter
        extends RecyclerView.Adapter<EnvironmentAdapter.EnvironmentViewHolder> {


    String selectedEnvironment;
    List<String> environments;
    EnvironmentSelectionFragment.EnvironmentListener environmentListener;

    public EnvironmentAdapter(EnvironmentSelectionFragment.EnvironmentListener environmentListener, List<String> environments, String selectedEnvironment) {
        // The constructor copies the names into a new list, unlike setEnvironments, which keeps
        // the list it is given.
        this.environments = new ArrayList<String>();
        this.environmentListener = environmentListener;
        this.environments.addAll(environments);
        this.selectedEnvironment = selectedEnvironment;
    }

    @Override
    public EnvironmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.environment_item, parent, false);
        return new EnvironmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EnvironmentViewHolder holder, int position) {

        String environmentItem = environments.get(position);

        holder.environmentName.setText(environmentItem);


        // The selected row gets the dark background and no listener, so tapping it does nothing; a
        // null selectedEnvironment matches no row.
        if(environmentItem.equals(selectedEnvironment)) {
            holder.environmentItem.setOnClickListener(null);
            holder.environmentItem.setBackgroundResource(R.color.cah_container_primary_dark_second);
        } else {
            // A recycled row may carry a listener set earlier; the selected branch
            // clears it.
            holder.environmentItem.setOnClickListener(createClickEvent(environmentItem));
            // The transparent background resets a recycled row that was highlighted before.
            holder.environmentItem.setBackgroundResource(R.color.transparent);
        }

    }

    public View.OnClickListener createClickEvent (final String environmentName) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the name captured when this row was last bound.
                environmentListener.environmentPicked(environmentName);
            }
        };
    }

    public void setEnvironments(List<String> environments) {
        // Keeps the caller's list itself, so later changes to that list show after the next
        // refresh.
        this.environments = environments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.environments.size();
    }

    /**
     * The type Environment view holder.
     */
    public class EnvironmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The root view of the environment row
         */
        View environmentItem;

        TextView environmentName;

        /**
         * Instantiates a new Environment view holder.
         *
         * @param v the view
         */
        public EnvironmentViewHolder(View v) {
            super(v);
            environmentName = (TextView) v.findViewById(R.id.environment_text);
            // The whole row view is kept so the adapter can set its click listener and background.
            this.environmentItem = v;
        }

    }
}
