/*
 * Subclasses the support library FileProvider without adding or changing any of its behavior.
 */
package com.welrabex.orderexpress.provider;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

    public GenericFileProvider() {
        super();
    }
}
