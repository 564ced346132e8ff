package com.welrabex.orderexpress.realm;

import android.support.annotation.Nullable;

/**
 * Callback for the result of a database operation
 */

public interface DatabaseCallback {
    void onSuccess();
    /**
     * The throwable may be null, so implementations must handle a failure with no cause.
     */
    void onFailure(@Nullable Throwable throwable);
}
