/*
 * Adapts RealmResults to LiveData. A Realm change listener is attached while the LiveData has
 * active observers and detached when it has none. Each change pushes the same live results again.
 */
package com.welrabex.orderexpress.realm;

import android.arch.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

import javax.annotation.ParametersAreNonnullByDefault;

public class RealmLiveData<T extends RealmModel> extends LiveData<RealmResults<T>> {
    private RealmResults<T> results;

    public RealmLiveData(RealmResults<T> results) {
        this.results = results;
    }

    private final RealmChangeListener<RealmResults<T>> listener = new RealmChangeListener<RealmResults<T>>() {
        @ParametersAreNonnullByDefault
        @Override
        public void onChange(RealmResults<T> results) {
            setValue(results);
        }
    };

    @Override
    protected void onActive() {
        results.addChangeListener(listener);
        // The current results are emitted at once on activation, because the listener only fires
        // on later changes.
        setValue(results);
    }

    @Override
    protected void onInactive() {
        results.removeChangeListener(listener);
    }
}
