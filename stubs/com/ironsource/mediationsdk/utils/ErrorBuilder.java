// Stand-in for the offerwall SDK's error factory.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {
    public static IronSourceError buildInitFailedError(String message, String unit) {
        return new IronSourceError(1, unit + ": " + message);
    }

    public static IronSourceError buildNoInternetConnectionShowFailError(String unit) {
        return new IronSourceError(2, unit + ": no internet connection");
    }
}
