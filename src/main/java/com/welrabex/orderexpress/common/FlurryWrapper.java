/*
 * Gates every analytics call on a static flag set by enable. The flag turns Flurry on only for the
 * beta, release and betaFuture build types, and enable then starts the agent with a key read from
 * application.properties. Until enable runs, and for any other build type, each logging method
 * returns without doing anything. The varargs helpers turn alternating name/value strings into a
 * map and pass it to the map-based overloads; the network failure helpers build a fixed set of
 * keys. getFlurryAccountsMapFromList builds numbered parameter maps and does not check the flag.
 */
package com.welrabex.orderexpress.common;

import android.content.Context;
import android.text.TextUtils;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.main.PropertyReader;
import com.flurry.android.FlurryAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

/**
 * Flurry is only used for the build types that need it; all calls are no-ops otherwise.
 */

public class FlurryWrapper {

    /**
     * Shared by all methods and false by default, so nothing is logged before enable is called.
     */
    static boolean buildWithFlurry;
    static String buildType;

    /**
     * Initialize Flurry
     */

    public static boolean enable(Context myContext) {
        buildType = BuildConfig.BUILD_TYPE;
        // Any other build type, such as a debug build, leaves Flurry disabled.
        buildWithFlurry = "beta".equals(buildType) || "release".equals(buildType) || "betaFuture".equals(buildType);

        if (buildWithFlurry) {
            PropertyReader reader = new PropertyReader(myContext);
            Properties properties = reader.getMyProperties("application.properties");
            // The key is looked up per build type, for example "flurry.release" for a release
            // build.
            FlurryAgent.init(myContext, properties.getProperty("flurry." + buildType));
        }
        return buildWithFlurry;
    }

    public static void setUserId(final String id) {
        if (buildWithFlurry) {
            FlurryAgent.setUserId(id);
        }
    }

    /**
     * logs an event
     */
    public static void logEvent(final String eventName) {
        if (buildWithFlurry) {
            FlurryAgent.logEvent(eventName);
        }
    }

    public static void logEvent(final String eventName, Map<String, String> params) {
        if (buildWithFlurry) {
            FlurryAgent.logEvent(eventName, params);
        }
    }

    public static void logEventOneParameter(final String eventName, final String parameterName1,
                                            final String parameterValue1) {
        if (buildWithFlurry) {
            // Delegates to the varargs logEvent with a single name/value pair.
            logEvent(eventName, parameterName1, parameterValue1);
        }
    }

    public static void logEventTwoParameter(final String eventName, final String parameterName1,
                                            final String parameterValue1, final String parameterName2, final String parameterValue2) {
        if (buildWithFlurry) {
            logEvent(eventName, parameterName1, parameterValue1, parameterName2, parameterValue2);
        }
    }

    /**
     * Generic string varargs event logger.
     *
     * @param eventName  the name of the type of event.
     * @param parameters the keys/values of the parameters. Make sure there is a value for every key.
     */
    public static void logEvent(final String eventName, String... parameters) {
        if (!buildWithFlurry) {
            return;
        }
        HashMap<String, String> myMap = new HashMap<String, String>();

        // With an even count every pair reaches the map. For four arguments the loop stores pair
        // 0/1 and the step below stores 2/3; for six, the loop stores 0/1 and 2/3 and the step
        // below stores 4/5.
        for (int i = 0; i < parameters.length - 3; i += 2) {
            myMap.put(parameters[i], parameters[i + 1]);
        }

        // The last pair is added here rather than in the loop; with an odd count, "Missing Value"
        // is stored instead under the key at length-2.
        if (parameters.length % 2 == 0) {
            myMap.put(parameters[parameters.length - 2], parameters[parameters.length - 1]);
        } else {
            myMap.put(parameters[parameters.length - 2], "Missing Value");
        }
        logEvent(eventName, myMap);
    }

    /**
     * End a timed event
     */
    public static void endTimedEvent(final String eventName) {
        if (buildWithFlurry) {
            FlurryAgent.endTimedEvent(eventName);
        }
    }

    public static void endTimedEvent(final String eventName, final HashMap<String, String> params) {
        if (buildWithFlurry) {
            FlurryAgent.endTimedEvent(eventName, params);
        }
    }

    public static void endTimedEvent(final String eventName, String... parameters) {
        if (!buildWithFlurry) {
            return;
        }
        HashMap<String, String> myMap = new HashMap<String, String>();
        // Pairs the arguments the same way as the varargs logEvent.
        for (int i = 0; i < parameters.length - 3; i += 2) {
            myMap.put(parameters[i], parameters[i + 1]);
        }

        if (parameters.length % 2 == 0) {
            myMap.put(parameters[parameters.length - 2], parameters[parameters.length - 1]);
        } else {
            myMap.put(parameters[parameters.length - 2], "Missing Value");
        }
        endTimedEvent(eventName, myMap);
    }

    public static void logNetworkFailureEvent(String eventName, String cause, String userid, String uuid, String smsession) {
        if (buildWithFlurry) {
            HashMap<String, String> myMap = new HashMap<String, String>();
            myMap.put("Result", "Failed");
            myMap.put("Cause", cause);
            myMap.put("user", userid);
            // Null or empty session identifiers are recorded as "none", so the parameter is always
            // present.
            myMap.put("uuid", TextUtils.isEmpty(uuid) ? "none" : uuid);
            myMap.put("smsession", TextUtils.isEmpty(smsession) ? "none" : smsession);
            logEvent(eventName, myMap);
        }
    }

    public static void logNetworkFailureEvent(String eventName, String cause, String serverResponse,
                                              String userid, String uuid, String smsession) {
        if (buildWithFlurry) {
            HashMap<String, String> myMap = new HashMap<String, String>();
            myMap.put("Result", "Failed");
            myMap.put("Cause", cause);
            // Same keys as the shorter overload, plus the raw server response.
            myMap.put("ServerResponse", serverResponse);
            myMap.put("user", userid);
            myMap.put("uuid", TextUtils.isEmpty(uuid) ? "none" : uuid);
            myMap.put("smsession", TextUtils.isEmpty(smsession) ? "none" : smsession);
            logEvent(eventName, myMap);
        }
    }

    /**
     * Numbers entries from 1 in iteration order: ["A", "B"] becomes Account1=A, Account2=B. A null
     * collection gives an empty map.
     */
    public static HashMap<String, String> getFlurryAccountsMapFromList(Collection<String> accounts) {
        accounts = (accounts == null) ? new LinkedList<String>() : accounts;
        int i = 1;
        HashMap<String, String> accountsMap = new HashMap<String, String>();
        for (String aString : accounts) {
            accountsMap.put("Account" + i++, aString);
        }
        return accountsMap;
    }
}
