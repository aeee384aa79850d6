// Stand-in for the social SDK's purchase auto-logging switch: always off.
package com.facebook.appevents.internal;

public class AutomaticAnalyticsLogger {
    public static boolean isImplicitPurchaseLoggingEnabled() {
        return false;
    }
}
