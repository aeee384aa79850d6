// Stand-in for the offerwall SDK's logger: writes through android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronSourceLoggerManager {
    public enum IronSourceTag { API, INTERNAL }

    /** Level 3 and above is an error. */
    public void log(IronSourceTag tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : Log.INFO, "Offerwall", tag + ": " + message);
    }

    public void logException(IronSourceTag tag, String message, Throwable error) {
        Log.e("Offerwall", tag + ": " + message, error);
    }
}
