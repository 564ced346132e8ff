/*
 * Uses the same listener scheme as ListRealmLiveData but is typed as MutableLiveData of
 * RealmResults. Observers get the RealmResults object itself, and other code may also set values
 * directly.
 */
package com.welrabex.orderexpress.realm;

import android.arch.lifecycle.MutableLiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Returns updates to a single RealmResults object to all registered listeners as the RealmResults are updated.
 */

public class MutableRealmLiveData<T extends RealmModel> extends MutableLiveData<RealmResults<T>> {

    private RealmResults<T> results;

    private final RealmChangeListener<RealmResults<T>> listener = new
            RealmChangeListener<RealmResults<T>>() {
                @Override
                @ParametersAreNonnullByDefault
                public void onChange(RealmResults<T> results) {
                    setValue(results);
                }
            };

    public MutableRealmLiveData(RealmResults<T> results) {
        this.results = results;
    }

    @Override
    protected void onActive() {
        results.addChangeListener(listener);
        // Emits the current results on activation; later emissions come from the listener
        // registered just above.
        this.setValue(results);
    }

    @Override
    protected void onInactive() {
        // Without removal, the results would keep calling setValue after all observers left.
        results.removeChangeListener(listener);
    }
}
