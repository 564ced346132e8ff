package com.welrabex.orderexpress.wrapper;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.common.UnitTestHelper;

/**
 * Holds the service API key and the environment path prefix as mutable statics shared by the whole
 * process.
 */
public class ServiceKeyWrapper {
    public static String API_KEY = null;

    /**
     * Ends with a slash so it can be joined directly in front of a path.
     */
    public static String environment = "oe_prod/";

    //Do not override this in Unit Tests
    private static String getAPIKeyFromJNI(){
        return a();
    }

    //Helper method for unit testing in debug mode to change the API key
    public static void swapAPIKey(String mockApiKey) {
        // Release builds ignore the swap, so the key can only be replaced in other build types.
        if ("release".equals(BuildConfig.BUILD_TYPE)) {
            return;
        }
        API_KEY = mockApiKey;
    }

    //Helper method for unit testing in debug mode to change the environment
    public static void swapEnvironment(String mockEnv) {
        if ("release".equals(BuildConfig.BUILD_TYPE)) {
            return;
        }
        // The slash is appended here, so callers pass the bare name, e.g. "oe_qa" becomes
        // "oe_qa/".
        environment = mockEnv + "/";
    }

    private ServiceKeyWrapper(){

    }

    /**
     * Loads the library for JNI
     */
    public static void init() {
        if (!UnitTestHelper.isTestMode()) {
            System.loadLibrary("native-lib");
        }
    }

    //This is the controlled access which we don't JNI within the unit tests
    public static synchronized String getAPIKey() {
        // The key is fetched once and cached; a key set by swapAPIKey is never overwritten by the
        // native value.
        if(API_KEY == null) {

            // Locks the EncryptedDBKeyWrapper class, so this fetch and the database key fetch
            // serialize against each other.
            synchronized (EncryptedDBKeyWrapper.class) {
                new ServiceKeyWrapper();

                // As with the database key, native code is skipped only when both the property and
                // test mode indicate a unit test; otherwise API_KEY stays null.
                if(!System.getProperty("runningUnitTest", "false").equals("true") || !UnitTestHelper.isTestMode() ) {
                    API_KEY = getAPIKeyFromJNI();
                }
            }
        }

        return API_KEY;
    }

    private static native String a();
}
