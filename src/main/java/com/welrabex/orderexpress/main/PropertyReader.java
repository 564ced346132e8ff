package com.welrabex.orderexpress.main;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a java.util.Properties file from the app's assets.
 */
public class PropertyReader {

    private final Context context;

    public PropertyReader(Context context) {
        this.context = context;
    }

    /**
     * Loads assets/fileName. Never throws and never returns null: a missing or unreadable file
     * gives the properties read so far (usually none).
     */
    public Properties getMyProperties(String fileName) {
        Properties properties = new Properties();
        // try-with-resources closes the asset stream even when load fails part-way.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            properties.load(inputStream);
        } catch (IOException | RuntimeException e) {
            Log.e("PropertyReader", "Cannot read " + fileName, e);
        }
        return properties;
    }
}
