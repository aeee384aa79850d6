// Stand-in for the offerwall SDK's offerwall listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallOpened();

    void onOfferwallAvailable(boolean available);

    void onOfferwallShowFailed(IronSourceError error);

    void onOfferwallClosed();

    void onGetOfferwallCreditsFailed(IronSourceError error);

    /** True when the credit is taken. */
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
}
