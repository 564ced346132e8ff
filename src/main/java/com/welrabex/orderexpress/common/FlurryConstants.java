/*
 * String constants used as analytics event and parameter names.
 */
package com.welrabex.orderexpress.common;

public class FlurryConstants {

    public static final String HELP_BUTTON = "HelpButton";
    public static final String ORIGIN_SCREEN = "OriginScreen";

}
