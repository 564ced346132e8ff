package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * Base of the view models that read a content provider through a {@link CursorLiveData}. Each
 * subclass builds its live data and closes the last cursor in onCleared.
 */
public abstract class CursorViewModel extends AndroidViewModel {

    public CursorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Given the application, so the live data never holds an activity context. The subclass keeps
     * the result to close its last cursor.
     */
    @NonNull
    protected abstract CursorLiveData createCursorLiveData(@NonNull Application application);
}
