/*
 * Shows one flat list of ShipTo entries in a RecyclerView. Entries whose id equals HEADER_TAG
 * render as section headers, and all other entries render as clickable account rows.
 * setAccountList copies entries into the adapter's own list and refreshes it. getItemViewType
 * classifies each position by id. onCreateViewHolder inflates the matching layout for that type,
 * and onBindViewHolder fills in the text and routes taps to the AccountsListener. For header
 * entries, the name field carries the title text.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.AccountsFragment;
import com.welrabex.orderexpress.network.entity.account.ShipTo;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER_VIEW = 0;
    public static final int ACCOUNT_VIEW = 1;
    /**
     * An entry whose id equals this string is drawn as a section header rather than as an account.
     */
    public static final String HEADER_TAG = "HEADER";


    /**
     * The adapter owns this list. After the first setAccountList call it is only cleared and
     * refilled, never replaced.
     */
    ArrayList<ShipTo> accountList;
    AccountsFragment.AccountsListener accountsListener;
    Context mContext;

    public AccountsAdapter(Context context, AccountsFragment.AccountsListener accountsListner, ArrayList<ShipTo> filteredAccountList) {
        mContext = context;
        accountsListener = accountsListner;
        // Going through setAccountList creates the list and copies the caller's entries into it.
        // Later changes to the passed list therefore do not reach the adapter.
        setAccountList(filteredAccountList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Every view type other than HEADER_VIEW gets the account layout.
        if (viewType == HEADER_VIEW){
            View view = LayoutInflater.from(mContext).inflate(R.layout.accounts_header_item, parent, false);
            viewHolder = new AccountsHeaderViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.accounts_item, parent, false);
            viewHolder = new AccountsViewHolder(view, accountsListener);
        }

        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the type check because both branches use it. Header rows only
        // show its name.
        ShipTo account = accountList.get(position);

        if (getItemViewType(position) == ACCOUNT_VIEW) {
            AccountsViewHolder accountHolder = (AccountsViewHolder) holder;
            // The holder keeps the user-account relation id, which differs from the account number
            // shown in the row.
            accountHolder.accountId = account.get_UserAccountRelation_ID();
            accountHolder.accountNumber.setText(account.getId());
            accountHolder.accountName.setText(account.getName());
            // TextUtils.isEmpty treats both null and "" as empty. Recycled holders can carry the
            // other state, so each bind explicitly shows or hides the alias.
            if (TextUtils.isEmpty(account.getAlias())) {
                accountHolder.accountAlias.setText("");
                accountHolder.hideAliasField();
            } else {
                accountHolder.showAliasField();
                accountHolder.accountAlias.setText(account.getAlias());
            }
            // A new listener is set on every bind, so a recycled row reports its current position.
            accountHolder.accountItemContainer.setOnClickListener(setAccountSelected(position));
        }
        else if (getItemViewType(position) == HEADER_VIEW) {
            AccountsHeaderViewHolder headerHolder = (AccountsHeaderViewHolder) holder;
            headerHolder.headerTitle.setText(account.getName());
        }
    }

    /**
     * The entry is looked up in accountList when the click happens, not when the row is bound.
     */
    public View.OnClickListener setAccountSelected(final int position){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountsListener.shipToAccountSelected(accountList.get(position));
            }
        };
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }


    /**
     * The null check only matters on the first call, from the constructor. The clear followed by
     * addAll replaces the whole contents, and notifyDataSetChanged redraws every row.
     */
    public void setAccountList(List<ShipTo> filteredAccountList) {
        if (accountList == null) {
            accountList = new ArrayList<>();
        }

        accountList.clear();
        accountList.addAll(filteredAccountList);
        notifyDataSetChanged();
    }




    // Used to organize list of recyclerview items into accounts with section header text
    @Override
    public int getItemViewType(int position) {
        final ShipTo account = accountList.get(position);
        // A switch on a String throws NullPointerException when the id is null.
        switch (account.getId()) {
            case HEADER_TAG:
                return AccountsAdapter.HEADER_VIEW;
            default:
                return AccountsAdapter.ACCOUNT_VIEW;
        }
    }

    /**
     * This returns the adapter's live list, not a copy.
     */
    public List<ShipTo> getAccountList() {
        return accountList;
    }

    public static class AccountsHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView headerTitle;

        public AccountsHeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.accounts_header_title);
        }
    }

    public static class AccountsViewHolder extends RecyclerView.ViewHolder{

        View accountItemContainer;
        long accountId;
        TextView accountNumber;
        TextView accountName;
        TextView accountAlias;
        Space accountSpace;
        LinearLayout accountGroupLayout;

        AccountsFragment.AccountsListener accountsListener;


        public AccountsViewHolder(View itemView, AccountsFragment.AccountsListener listener) {
            super(itemView);
            accountsListener = listener;
            accountItemContainer = itemView.findViewById(R.id.account_item_container);
            accountNumber = (TextView) itemView.findViewById(R.id.account_number_text);
            accountName = (TextView) itemView.findViewById(R.id.account_name_text);
            accountAlias = (TextView) itemView.findViewById(R.id.account_alias_text);
            accountGroupLayout = (LinearLayout) itemView.findViewById(R.id.account_info_text_group);
            accountSpace = (Space) itemView.findViewById(R.id.space_between_account_info_text);
        }

        /**
         * Hiding collapses the alias and the spacer to zero height with weight 0. The group's
         * weight sum becomes 3, which is the share the other children keep, and the name is
         * centered vertically in the row.
         */
        public void hideAliasField(){
            accountAlias.setVisibility(View.GONE);
            accountSpace.setVisibility(View.GONE);
            accountAlias.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
            accountSpace.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
            accountGroupLayout.setWeightSum(3);
            accountName.setGravity(Gravity.CENTER_VERTICAL);
        }

        public void showAliasField(){
            accountAlias.setVisibility(View.VISIBLE);
            accountSpace.setVisibility(View.VISIBLE);
            accountAlias.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
            accountSpace.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // The weight sum of 7 is alias 3 plus spacer 1 plus the 3 used when the alias is
            // hidden. The name is pinned to the bottom of its share and the alias to the top of
            // its share, so the two lines sit together around the spacer.
            accountGroupLayout.setWeightSum(7);

            accountName.setGravity(Gravity.BOTTOM);
            accountAlias.setGravity(Gravity.TOP);

        }


    }
}
