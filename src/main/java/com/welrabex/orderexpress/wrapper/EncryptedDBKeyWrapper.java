package com.welrabex.orderexpress.wrapper;

import com.welrabex.orderexpress.common.UnitTestHelper;

/**
 * Holds the database key behind a lazily filled static field so unit tests can run without the
 * native library.
 */
public class EncryptedDBKeyWrapper {

    protected  static String encryptedDatabaseKey = null;

    /**
     * Do not override this in Unit Tests
     */
    public static String getEncryptedDatabaseKeyFromJNI(){
        return d();
    }

    /**
     * Loads the library for JNI
     */
    public static void init() {
        if (!UnitTestHelper.isTestMode()) {
            System.loadLibrary("native-lib");
        }
    }

    /**
     * Do not override this in Unit Tests
     */
    private EncryptedDBKeyWrapper(){
        //Default key, replaced by the JNI key outside of unit tests
        encryptedDatabaseKey = "ENCRYPTED_DATABASE_KEY_PLACEHOLDER";
    }

    //This is the controlled access so we don't use JNI within the unit tests
    public static synchronized String getEncryptedDatabaseKey() {


        // Only the first call fetches the key; once set, the cached value is returned for the life
        // of the process.
        if(encryptedDatabaseKey == null) {
            synchronized (EncryptedDBKeyWrapper.class) {
                // Constructing an instance resets the field to the default value, which remains if
                // the native fetch below is skipped.
                new EncryptedDBKeyWrapper();
                // The native call is skipped only when the runningUnitTest property is "true" and
                // test mode is on; either alone still calls native code.
                if(!System.getProperty("runningUnitTest", "false").equals("true") || !UnitTestHelper.isTestMode() ) {
                    encryptedDatabaseKey = getEncryptedDatabaseKeyFromJNI();
                }
            }
        }

        return encryptedDatabaseKey;
    }



    public static native String d();
}
