// Stand-in for the offerwall SDK's entry point: no network; only the offerwall unit can start.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.model.OfferwallPlacement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSourceObject {
    private static final IronSourceObject instance = new IronSourceObject();
    public final IronSourceLoggerManager mLoggerManager = new IronSourceLoggerManager();
    public final ListenersWrapper mListenersWrapper = new ListenersWrapper();
    public ServerResponseWrapper mCurrentServerResponse;
    public OfferwallManager mOfferwallManager;
    public Activity mActivity;
    /** Managers of the other ad units: never started here, so always null. */
    public AdUnitManager mRewardedVideoManager, mInterstitialManager, mBannerManager;
    /** Read by isOfferwallInitCompleted(); a test may clear it to see the not-started path. */
    public boolean started;

    public static IronSourceObject getInstance() {
        return instance;
    }

    /** Init: the offerwall unit gets one default placement and its manager, then is reported available. */
    public synchronized void init(Activity activity, String appKey, boolean network, IronSource.AD_UNIT[] units) {
        mLoggerManager.log(IronSourceLoggerManager.IronSourceTag.API, "init(appKey:" + appKey + ")", 1);
        mActivity = activity;
        for (IronSource.AD_UNIT unit : units) {
            if (unit != IronSource.AD_UNIT.OFFERWALL) continue;
            mCurrentServerResponse = new ServerResponseWrapper();
            mCurrentServerResponse.configurations.offerwallConfigurations.defaultPlacement = new OfferwallPlacement(0, "DefaultOfferwall");
            mOfferwallManager = new OfferwallManager(activity, mListenersWrapper, mCurrentServerResponse, mLoggerManager);
            mOfferwallManager.mIsOfferwallAvailable.set(true);
            started = true;
            mListenersWrapper.send(1, null);
        }
    }

    /** True once the offerwall unit was started. */
    public boolean isOfferwallInitCompleted() {
        return started;
    }

    public interface AdUnitManager {
        void onResume(Activity activity);

        void onPause(Activity activity);
    }

    /** Holds the offerwall listener; everything it reports is posted on the main looper. */
    public static class ListenersWrapper {
        public OfferwallListener mOfferwallListener;

        public void onOfferwallShowFailed(IronSourceError error) {
            send(0, error);
        }

        /** 0 show failed, 1 available, 2 opened. */
        void send(int kind, IronSourceError error) {
            new Handler(Looper.getMainLooper()).post(() -> {
                OfferwallListener l = mOfferwallListener;
                if (l == null) return;
                if (kind == 0) l.onOfferwallShowFailed(error);
                else if (kind == 1) l.onOfferwallAvailable(true);
                else l.onOfferwallOpened();
            });
        }
    }

    public static class ServerResponseWrapper {
        public final Configurations configurations = new Configurations();
    }

    public static class Configurations {
        public final OfferwallConfigurations offerwallConfigurations = new OfferwallConfigurations();
    }

    public static class OfferwallConfigurations {
        public OfferwallPlacement defaultPlacement;

        /** The placement of that name, or null. */
        public OfferwallPlacement getOfferwallPlacement(String name) {
            return defaultPlacement != null && defaultPlacement.placementName.equals(name) ? defaultPlacement : null;
        }
    }
}
