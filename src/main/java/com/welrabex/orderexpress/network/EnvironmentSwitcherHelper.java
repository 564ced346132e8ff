package com.welrabex.orderexpress.network;

import android.content.Context;
import android.util.Log;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.network.aws.AWSAPIUtility;
import com.welrabex.orderexpress.network.service.CartsShipToServiceGenerator;
import com.welrabex.orderexpress.network.service.CimAuditsServiceGenerator;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTServiceGenerator;
import com.welrabex.orderexpress.network.service.LoginServiceGenerator;
import com.welrabex.orderexpress.network.service.ProductDetailServiceGenerator;
import com.welrabex.orderexpress.network.service.ReceivingServiceGenerator;
import com.welrabex.orderexpress.network.service.ReceivingServiceRequestServiceGenerator;
import com.welrabex.orderexpress.network.service.SearchServiceGenerator;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Switches the network environment (path prefix and base URLs of every service) from the
 * environments listed in the asset environments.properties. Keys there are
 * "environments" (nicknames in display order) and "&lt;nickname&gt;.&lt;setting&gt;".
 */
public class EnvironmentSwitcherHelper {

    private static final String TAG = "EnvironmentSwitcher";
    public static final String ENVIRONMENTS_ASSET = "environments.properties";

    // Setting keys of one environment.
    public static final String DISPLAY_NAME = "displayName";
    /**
     * The path prefix is read from "<nickname>.environment", e.g. "qa.environment".
     */
    public static final String PATH_PREFIX = "environment";
    public static final String CARTS = "carts";
    public static final String AUDITS = "audits";
    public static final String INVENTORY = "inventory";
    public static final String TOKEN = "token";
    public static final String PRODUCT_DETAIL = "productDetail";
    public static final String RECEIVING = "receiving";
    public static final String SERVICE_REQUESTS = "serviceRequests";
    public static final String SEARCH = "search";
    public static final String LOGIN_FORM = "loginForm";
    public static final String LOGIN_TARGET = "loginTarget";
    public static final String LOGIN_REALM_OID = "loginRealmOid";
    public static final String LOGIN_SM_AGENT_NAME = "loginSmAgentName";
    public static final String AWS_PRODUCT_DELTA = "awsProductDelta";

    /**
     * Display name to nickname, in the order of the file. Refilled by
     * loadNetworkListFromPropertiesFile.
     */
    public static Map<String, String> environmentDisplayNameToNickNameMap = new LinkedHashMap<>();

    private EnvironmentSwitcherHelper() {
    }

    /**
     * @return nickname to settings of every listed environment; empty when the asset cannot be
     * read
     */
    public static Map<String, Map<String, String>> loadNetworkListFromPropertiesFile(Context context) {
        Map<String, Map<String, String>> environments = new LinkedHashMap<>();
        // Replaced before reading, so that after a failed read no display names from an earlier
        // load remain.
        environmentDisplayNameToNickNameMap = new LinkedHashMap<>();
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(ENVIRONMENTS_ASSET)) {
            properties.load(in);
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + ENVIRONMENTS_ASSET, e);
            // Both the returned map and environmentDisplayNameToNickNameMap are empty here.
            return environments;
        }

        // A missing "environments" key gives "", which splits into one empty name that is skipped.
        // "dev, qa" gives "dev" and "qa".
        for (String nickName : properties.getProperty("environments", "").split(",")) {
            nickName = nickName.trim();
            if (nickName.isEmpty()) {
                continue;
            }
            // The dot keeps nickname "qa" from picking up keys of "qa2". "qa.carts" becomes
            // setting "carts".
            String prefix = nickName + ".";
            Map<String, String> settings = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                if (key.startsWith(prefix)) {
                    settings.put(key.substring(prefix.length()), properties.getProperty(key).trim());
                }
            }
            environments.put(nickName, settings);
            String displayName = settings.get(DISPLAY_NAME);
            // If two environments share a display name, the later nickname replaces the earlier
            // one, and only one entry is shown.
            environmentDisplayNameToNickNameMap.put(displayName != null ? displayName : nickName, nickName);
        }
        return environments;
    }

    /**
     * @return the nickname of the environment in force, i.e. the one whose path prefix is
     * ServiceKeyWrapper.environment; otherwise the first one, or null when there is none
     */
    public static String findDefaultEnvironment(Map<String, Map<String, String>> environments) {
        String current = ServiceKeyWrapper.environment;
        // Drops one trailing slash, so "qa/" matches a prefix written as "qa".
        if (current != null && current.endsWith("/")) {
            current = current.substring(0, current.length() - 1);
        }
        for (Map.Entry<String, Map<String, String>> environment : environments.entrySet()) {
            if (current != null && current.equals(environment.getValue().get(PATH_PREFIX))) {
                return environment.getKey();
            }
        }
        // The first entry in iteration order, which is file order for maps built by
        // loadNetworkListFromPropertiesFile.
        return environments.isEmpty() ? null : environments.keySet().iterator().next();
    }

    /**
     * @return the display name of the nickname, or null when it is not listed
     */
    public static String getDisplayNameForEnvironment(String nickName) {
        // Reverse lookup through the display-name map. It gives null until
        // loadNetworkListFromPropertiesFile has filled that map.
        for (Map.Entry<String, String> entry : environmentDisplayNameToNickNameMap.entrySet()) {
            if (entry.getValue().equals(nickName)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Points every service at the environment shown as displayName. The path prefix is set first,
     * because each setBaseUrl rebuilds its Retrofit builder from base URL + prefix. Settings
     * missing from the environment keep their current value. Does nothing in release builds.
     */
    public static void setNetworkEnvironmentWithDisplayName(Context appContext, String displayName,
                                                            Map<String, Map<String, String>> environments) {
        if ("release".equals(BuildConfig.BUILD_TYPE)) {
            return;
        }
        // Resolved through the display-name map, so loadNetworkListFromPropertiesFile must have
        // run with the same file first.
        String nickName = environmentDisplayNameToNickNameMap.get(displayName);
        Map<String, String> settings = nickName == null ? null : environments.get(nickName);
        if (settings == null) {
            Log.e(TAG, "Unknown environment " + displayName);
            return;
        }

        if (settings.get(PATH_PREFIX) != null) {
            ServiceKeyWrapper.swapEnvironment(settings.get(PATH_PREFIX));
        }
        CartsShipToServiceGenerator.setBaseUrl(settings.get(CARTS));
        CimAuditsServiceGenerator.setBaseUrl(settings.get(AUDITS));
        InventoryServiceGenerator.setBaseUrl(settings.get(INVENTORY));
        JWTServiceGenerator.setBaseUrl(settings.get(TOKEN));
        ProductDetailServiceGenerator.setBaseUrl(settings.get(PRODUCT_DETAIL));
        ReceivingServiceGenerator.setBaseUrl(settings.get(RECEIVING));
        ReceivingServiceRequestServiceGenerator.setBaseUrl(settings.get(SERVICE_REQUESTS));
        SearchServiceGenerator.setBaseUrl(settings.get(SEARCH));

        LoginServiceGenerator.setFormUrl(settings.get(LOGIN_FORM));
        // The login form settings are applied only when present. Each one that is absent keeps the
        // value already in force.
        if (settings.get(LOGIN_TARGET) != null) {
            LoginServiceGenerator.setLoginFormServiceTarget(settings.get(LOGIN_TARGET));
        }
        if (settings.get(LOGIN_REALM_OID) != null) {
            LoginServiceGenerator.setREALMOID(settings.get(LOGIN_REALM_OID));
        }
        if (settings.get(LOGIN_SM_AGENT_NAME) != null) {
            LoginServiceGenerator.setLoginFormServiceSmagentname(settings.get(LOGIN_SM_AGENT_NAME));
        }

        // A null value leaves the current endpoint unchanged (see setDeltaProductEndpoint).
        AWSAPIUtility.setDeltaProductEndpoint(settings.get(AWS_PRODUCT_DELTA));
    }
}
