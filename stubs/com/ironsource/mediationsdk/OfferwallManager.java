// Stand-in for the offerwall SDK's offerwall manager: showing only tells the listener it opened.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class OfferwallManager {
    public Activity mActivity;
    public IronSourceObject.ListenersWrapper mListenersWrapper;
    public String mCurrentPlacementName;
    public IronSourceObject.ServerResponseWrapper mServerResponseWrapper;
    public IronSourceLoggerManager mLoggerManager;
    /** Set when the offerwall is ready. */
    public final AtomicBoolean mIsOfferwallAvailable = new AtomicBoolean();
    public Adapter mAdapter = new Adapter();
    public final User mUser = new User();

    OfferwallManager(Activity activity, IronSourceObject.ListenersWrapper listeners, IronSourceObject.ServerResponseWrapper serverResponse,
            IronSourceLoggerManager logger) {
        mActivity = activity;
        mListenersWrapper = listeners;
        mServerResponseWrapper = serverResponse;
        mLoggerManager = logger;
    }

    public class Adapter {
        public void showOfferwall(String placementId, String userId) {
            mLoggerManager.log(IronSourceLoggerManager.IronSourceTag.INTERNAL, "showOfferwall(" + placementId + ", " + userId + ")", 1);
            mListenersWrapper.send(2, null);
        }
    }

    public static class User {
        public String id = UUID.randomUUID().toString();
    }
}
