/*
 * Reports test mode when the named Robolectric test base class can be loaded, and false otherwise.
 */
package com.welrabex.orderexpress.common;

public class UnitTestHelper {
	
	public static boolean isTestMode() {

        		try {
    			Class.forName("com.welrabex.orderexpress.main.RobolectricTestBase");
    			return true;
        		} catch (Exception e) {}
        
        		return false;

	};
}
