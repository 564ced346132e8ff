/*
 * Adapts a RealmList to LiveData. A Realm change listener is attached while the LiveData has
 * active observers and detached when it has none. Each change pushes the same live list again.
 */
package com.welrabex.orderexpress.realm;

import android.arch.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

public class RealmListLiveData<T extends RealmModel> extends LiveData<List<T>> {
    private RealmList<T> results;

    public RealmListLiveData(RealmList<T> results) {
        this.results = results;
    }

    private final RealmChangeListener<RealmList<T>> listener = new RealmChangeListener<RealmList<T>>() {
        @ParametersAreNonnullByDefault
        @Override
        public void onChange(RealmList<T> results) {
            setValue(results);
        }
    };

    @Override
    protected void onActive() {
        results.addChangeListener(listener);
        // The current list is emitted at once on activation, because the listener only fires on
        // later changes.
        setValue(results);
    }

    @Override
    protected void onInactive() {
        results.removeChangeListener(listener);
    }
}
