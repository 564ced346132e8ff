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
import com.welrabex.orderexpress.adapter.AccountsAdapter;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.view.AccountDividerItemDecoration;
import com.github.nitrico.stickyscrollview.StickyScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Lists ShipTo accounts under header rows. A normal load groups them into default, recent and
 * other sections; a search shows one sorted section.
 */
public class AccountsFragment extends BaseMemoryWatchingSupportFragment {
    ArrayList<ShipTo> fullAccountList = new ArrayList<>();

    public static final int RECENTS_MAX_LENGTH = 5;

    AccountsListener accountsListener;
    StickyScrollView accountsStickyScrollView;
    RecyclerView defaultAccountRecyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Verify the instantiating Activity correctly implements AccountsListener interface
        try {
            // The host Activity must implement AccountsListener; otherwise attaching fails at once
            // rather than on the first selection.
            accountsListener = (AccountsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AccountsListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Create the View
        View view = inflater.inflate(R.layout.fragment_accounts, container, false);

        //Find and initialize all Views
        accountsStickyScrollView = (StickyScrollView) view.findViewById(R.id.accounts_stickyscrollview);
        accountsStickyScrollView.setFillViewport(true); //Stretch content to fill the viewport
        defaultAccountRecyclerView = (RecyclerView) view.findViewById(R.id.default_account_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //Keep vertical
        defaultAccountRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the StickyScrollView handles scrolling for the list.
        defaultAccountRecyclerView.setNestedScrollingEnabled(false);

        // Starts with an empty adapter so the list is in place before setAccountsList supplies
        // data.
        AccountsAdapter accountsAdapter = new AccountsAdapter(getActivity(), accountsListener, new ArrayList<ShipTo>());
        defaultAccountRecyclerView.setAdapter(accountsAdapter);

        // Rounds up so a fractional pixel value never shrinks the 20dp spacing.
        int spacingPixels = (int) Math.ceil(ViewHelper.convertDpToPixel(20, getActivity()));
        defaultAccountRecyclerView.addItemDecoration(new AccountDividerItemDecoration(getActivity(), spacingPixels, 0));

        return view;
    }

    /*********************************************************************************************/
    //ShipTo Account List
    public void setAccountsList(@Nullable ArrayList<ShipTo> accountList, long defaultAccountID, boolean isSearch) {
        //Verify Activity added
        if (getActivity() == null) {
            // Without an Activity, getString and the adapter cannot be built, so the call does
            // nothing.
            return;
        }

        //Instantiate the list if it's null, otherwise just use a copy of the provided one
        ArrayList<ShipTo> sentList;
        if (accountList == null) {
            sentList = new ArrayList<>();
        } else {
            // Works on a copy, because the code below removes items and the caller's list must
            // stay unchanged.
            sentList = new ArrayList<>(accountList);
        }

        //Clear the previous list if there is one
        fullAccountList.clear();

        //Add / adjust headers
        ShipTo header;
        AccountsAdapter accountsAdapter;

        if (!isSearch) { //Default load
            //List for default accounts
            ArrayList<ShipTo> defaultAccountList = new ArrayList<>();

            //Move default accounts out of the list into their own list
            if (defaultAccountID != -1) { //Only filter if the default ID isn't -1
                // The iterator's remove is used so items can be dropped while looping without a
                // ConcurrentModificationException.
                Iterator<ShipTo> sentListIterator = sentList.iterator();
                while (sentListIterator.hasNext()) {
                    ShipTo foundAccount = sentListIterator.next();
                    // Every account matching the default relation ID is moved, so more than one
                    // can land in the default section.
                    if (foundAccount.get_UserAccountRelation_ID() == defaultAccountID) {
                        defaultAccountList.add(foundAccount);
                        sentListIterator.remove();
                    }
                }
            }

            //Check for Recents and add Headers
            ArrayList<ShipTo> recentList;
            boolean addRecent = true;
            //If the total length is less than or equal to RECENTS_MAX_LENGTH, don't add recents
            if ((sentList.size() + defaultAccountList.size()) > RECENTS_MAX_LENGTH) {
                //Check list and return top recents as second list
                recentList = checkListForRecents(sentList, RECENTS_MAX_LENGTH);
            } else {
                recentList = new ArrayList<>();
                addRecent = false;
            }

            //Move every account that isn't a recent into the other list
            ArrayList<ShipTo> otherList = new ArrayList<>();
            // Empties sentList, sending each account either to the recent section it is already in
            // or to otherList, so no account shows twice.
            Iterator<ShipTo> shipToIterator = sentList.iterator();
            while (shipToIterator.hasNext()) {
                ShipTo foundAccount = shipToIterator.next();
                if (recentList.contains(foundAccount)) {
                    shipToIterator.remove();
                } else {
                    otherList.add(foundAccount);
                    shipToIterator.remove();
                }
            }

            //Sort list by Name
            Collections.sort(otherList, getCompareByName());

            //Make headers and add to list paired with the new list
            header = new ShipTo(getString(R.string.accounts_header_default_title), "HEADER");
            fullAccountList.add(header);
            fullAccountList.addAll(defaultAccountList);

            if (addRecent) {
                header = new ShipTo(getString(R.string.accounts_header_recent_title), "HEADER");
                fullAccountList.add(header);
                fullAccountList.addAll(recentList);
            }

            // The Other header is always added, even when otherList is empty.
            header = new ShipTo(getString(R.string.accounts_header_other_title), "HEADER");
            fullAccountList.add(header);
            fullAccountList.addAll(otherList);

            //Update the adapter with the new list
            accountsAdapter = new AccountsAdapter(getActivity(), accountsListener, fullAccountList);
            defaultAccountRecyclerView.setAdapter(accountsAdapter);

        } else { //Search - no Recents, no default, sorted list
            //Auto sort the provided list
            Collections.sort(sentList, getCompareByName());
            // fullAccountList gets the sorted results without the header; the adapter below gets
            // sentList with the header at position 0.
            fullAccountList.addAll(sentList);

            //Add header
            header = new ShipTo(getString(R.string.accounts_header_search_title), "HEADER");
            sentList.add(0, header);

            //Update the adapter with the modified list
            accountsAdapter = new AccountsAdapter(getActivity(), accountsListener, sentList);
            // swapAdapter with true removes the existing views rather than keeping them for reuse.
            defaultAccountRecyclerView.swapAdapter(accountsAdapter, true);
        }
    }

    //Collects accounts with a last used time, most recent first
    public ArrayList<ShipTo> checkListForRecents(List<ShipTo> rawList, int recentsMaxLength) {
        ArrayList<ShipTo> recentList = new ArrayList<>();

        for (ShipTo shipTo : rawList) {
            // Accounts never used are left out, and this also keeps nulls out of
            // getCompareByDateLastUsed.
            if (shipTo.getTimeLastUsed() != null) {
                recentList.add(shipTo);
            }
        }

        Collections.sort(recentList, getCompareByDateLastUsed());

        if (recentList.size() >= recentsMaxLength) {
            recentList = new ArrayList<>(recentList.subList(0, (recentsMaxLength - 1))); //Return only top results
        }

        return recentList;
    }

    //Compare Methods
    public Comparator<ShipTo> getCompareByDateLastUsed() {
        // Assumes both accounts have a non-null last-used time; a null time throws a
        // NullPointerException.
        return new Comparator<ShipTo>() {
            public int compare(ShipTo obj1, ShipTo obj2) {
                //Sort Latest to Oldest
                return obj2.getTimeLastUsed().compareTo(obj1.getTimeLastUsed());
            }
        };
    }

    public Comparator<ShipTo> getCompareByName() {
        return new Comparator<ShipTo>() {
            public int compare(ShipTo obj1, ShipTo obj2) {
                // Compares names by case-sensitive String order; a null name on obj1 throws a
                // NullPointerException.
                return obj1.getName().compareTo(obj2.getName());
            }
        };
    }

    public interface AccountsListener {
        void shipToAccountSelected(ShipTo shipToSelected);
    }
}
