/*
 * Runs the game as one AndEngine activity and also hosts its billing, ads, sign-in and analytics.
 * AndEngine calls onCreateEngineOptions, onSetContentView, onCreateResources, onCreateScene and
 * onPopulateScene in turn; the last of these shows the splash scene, then loads fonts, textures
 * and audio into the GameApp singleton after a two-second timer and switches the GameContext scene
 * manager to the loading scene. Billing, rewarded video and offerwall callbacks credit coins under
 * the shared "coinsCollectedGP" key in GameDataStore, and also into the live game scene and the
 * coins display when those exist. World unlocks are written as "world_unlockedN" flags, which
 * onResume reads to unlock map buttons. onDestroy tears down the ads and billing helper, and every
 * callback checks those fields for null before using them.
 */
package smash.world.bros;

import util.BillingServiceConnection;
import util.GameDataStore;
import util.IabHelper;
import util.IabResult;
import util.Inventory;
import util.InventoryQueryTask;
import util.Purchase;
import util.SettingsStore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.internal.AutomaticAnalyticsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager.IronSourceTag;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.superbinogo.jungleboy.R;
import com.renmelin.manager.GameApp;
import com.renmelin.manager.GameContext;
import com.renmelin.store.GameScene;
import com.renmelin.store.LoadingScene;
import com.renmelin.store.MapScene;
import com.renmelin.store.MenuScene;
import com.renmelin.store.PauseDialogScene;
import com.renmelin.store.SplashScene;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class GameActivity extends BaseGameActivity implements RewardedVideoAdListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OfferwallListener {
    /**
     * Static, so it is created by the first onCreate and kept by later instances of the activity;
     * logLevelEndedFirebase fetches its own instance instead of reading this field.
     */
    private static FirebaseAnalytics analytics;
    /**
     * Counts interstitial load failures in a row and is reset to 0 on a successful load. The retry
     * delay is min(count * 5000, 50000) ms, so the third failure waits 15000 ms and the tenth and
     * later failures wait 50000 ms.
     */
    private int interstitialRetryCount;
    /**
     * Does the same for rewarded video as interstitialRetryCount does for interstitials, using the
     * same delay formula in onRewardedVideoAdFailedToLoad.
     */
    private int rewardRetryCount;
    /**
     * Created in onSetContentView. onActivityResult passes every result to it without a null
     * check, so it must exist before any activity result arrives.
     */
    public CallbackManager facebookCallbackManager;
    /**
     * Stays null when googleServicesDisabled is set, and is set back to null in onDestroy. Every
     * billing listener returns at once when it is null, so results that arrive after teardown are
     * dropped.
     */
    public IabHelper billingHelper;
    /**
     * Created lazily by logEvent. The purchase listener logs revenue only if some earlier logEvent
     * call has already created it.
     */
    AppEventsLogger appEventsLogger;
    LinearLayout.LayoutParams shareButtonParams;
    /**
     * Added to the vertical layout inside socialContainer in onSetContentView and configured there
     * as a page like box.
     */
    LikeView likeView;
    ImageButton shareButton;
    /**
     * Built in onCreateEngineOptions and handed to GameApp.prepareManager in onCreateResources, so
     * it must exist before the resources are created.
     */
    private BoundCamera camera;
    /**
     * Overlay that holds the plus-one and like buttons above the render surface. It starts GONE
     * and only setSocialBarVisible changes it.
     */
    private FrameLayout socialContainer;
    /**
     * Stays null if its constructor throws in onSetContentView. onResume wraps its initialize call
     * in a try for that case.
     */
    private PlusOneButton plusOneButton;
    /**
     * Built once in onStart and also published to GameApp so the loading timer can connect it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Private preferences named "in_app_billing_prefs". They hold the world unlock flags that the
     * inventory restore and the purchase handler write.
     */
    private SharedPreferences billingPrefs;
    private GameDataStore gameData;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Set from the inventory on each restore, which can make it false again, and set true when a
     * remove_ads purchase completes.
     */
    public boolean premiumUnlocked = false;
    /**
     * True while a sign-in resolution started by onConnectionFailed is pending. onActivityResult
     * clears it for request code 9001.
     */
    private boolean resolvingError = false;
    private boolean signInRequested = false;
    /**
     * Starts true so the first connection failure tries a resolution once without being asked;
     * onConnectionFailed then clears it.
     */
    private boolean autoSignIn = true;
    /**
     * Restores entitlements from the store inventory. It recomputes the premium flag, rewrites the
     * world unlock flags and consumes any leftover consumables.
     */
    IabHelper.InventoryListener inventoryListener = new IabHelper.InventoryListener() {
        @Override
        public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (GameActivity.this.billingHelper == null) {
                return;
            }
            if (result.isFailure()) {
                GameActivity.this.showError("Failed to query inventory: " + result);
                return;
            }
            // The premium flag follows the inventory both ways: if remove_ads is missing,
            // premiumUnlocked becomes false.
            Purchase premiumPurchase = inventory.getPurchase("remove_ads");
            GameActivity.this.premiumUnlocked = premiumPurchase != null;
            if (inventory.getPurchase("unlock_world_2") != null) {
                // The flag index is one lower than the SKU number: unlock_world_2 sets
                // world_unlocked1, unlock_world_3 sets world_unlocked2 and unlock_world_4 sets
                // world_unlocked3. commit writes synchronously on this thread.
                GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked1", true).commit();
            }
            if (inventory.getPurchase("unlock_world_3") != null) {
                GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked2", true).commit();
            }
            if (inventory.getPurchase("unlock_world_4") != null) {
                GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked3", true).commit();
            }
            // The flower, mushroom and star items still found owned are consumed here without any
            // coins being added. Coins for these SKUs are added only in purchaseFinishedListener.
            Purchase flowerPurchase = inventory.getPurchase("flower");
            if (flowerPurchase != null) {
                GameActivity.this.billingHelper.consumeAsync(flowerPurchase, GameActivity.this.consumeFinishedListener);
            }
            Purchase mushroomPurchase = inventory.getPurchase("mushroom");
            if (mushroomPurchase != null) {
                GameActivity.this.billingHelper.consumeAsync(mushroomPurchase, GameActivity.this.consumeFinishedListener);
            }
            Purchase starPurchase = inventory.getPurchase("star");
            if (starPurchase != null) {
                GameActivity.this.billingHelper.consumeAsync(starPurchase, GameActivity.this.consumeFinishedListener);
            }
        }
    };
    /**
     * Handles a finished purchase. It logs revenue to the Facebook logger if that logger exists,
     * applies the effect of the SKU, then refreshes the coins display.
     */
    public IabHelper.PurchaseFinishedListener purchaseFinishedListener = new IabHelper.PurchaseFinishedListener() {
        @Override
        public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (GameActivity.this.billingHelper == null) {
                return;
            }
            if (result.isFailure()) {
                GameActivity.this.showError("Error purchasing: " + result);
                return;
            }
            GameActivity activity = GameActivity.this;
            Bundle params = new Bundle();
            params.putString("fb_content_id", purchase.sku);
            if (activity.appEventsLogger != null) {
                // Fixed USD prices used only for analytics. buy_200_coins logs 1, mushroom 3 and
                // flower 9, and every other SKU, such as star, remove_ads or a world unlock, falls
                // to the default of 13.
                int price;
                switch (purchase.sku) {
                    case "buy_200_coins":
                        price = 1;
                        break;
                    case "mushroom":
                        price = 3;
                        break;
                    case "flower":
                        price = 9;
                        break;
                    default:
                        price = 13;
                        break;
                }
                AppEventsLogger logger = activity.appEventsLogger;
                BigDecimal amount = BigDecimal.valueOf(price);
                Currency currency = Currency.getInstance("USD");
                // Only writes a warning when automatic purchase logging is on; the manual
                // logPurchase below still runs, so the purchase may be counted twice.
                if (AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled()) {
                    Log.w(AppEventsLogger.TAG,
                            "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                }
                logger.logPurchase(amount, currency, params, false);
            }

            // Adds 5000 to the stored balance, and to the live scene only when it exists and is
            // not disposed, so an open level shows the new total right away. The purchase is then
            // consumed so the SKU can be bought again.
            if (purchase.sku.equals("flower")) {
                GameActivity.this.gameData.edit().putInt("coinsCollectedGP", GameActivity.this.gameData.getInt("coinsCollectedGP") + 5000).apply();
                if (GameApp.getInstance().gameScene != null && !GameApp.getInstance().gameSceneDisposed) {
                    GameApp.getInstance().gameScene.coins += 5000;
                    GameApp.getInstance().gameScene.updateCoinsText();
                }
                GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeFinishedListener);
            } else if (purchase.sku.equals("remove_ads")) {
                GameActivity.this.showPurchaseErrorDialog("Thank you for upgrading to premium!");
                GameActivity.this.premiumUnlocked = true;
            } else if (purchase.sku.equals("show_hidden_blocks")) {
                GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeFinishedListener);
            } else if (purchase.sku.equals("mushroom")) {
                GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeFinishedListener);
                GameActivity.this.gameData.edit().putInt("coinsCollectedGP", GameActivity.this.gameData.getInt("coinsCollectedGP") + 1000).apply();
                if (GameApp.getInstance().gameScene != null && !GameApp.getInstance().gameSceneDisposed) {
                    GameApp.getInstance().gameScene.coins += 1000;
                    GameApp.getInstance().gameScene.updateCoinsText();
                }
            } else if (purchase.sku.equals("star")) {
                // Same pattern as flower, with a credit of 10000 coins.
                GameActivity.this.gameData.edit().putInt("coinsCollectedGP", GameActivity.this.gameData.getInt("coinsCollectedGP") + 10000).apply();
                if (GameApp.getInstance().gameScene != null && !GameApp.getInstance().gameSceneDisposed) {
                    GameApp.getInstance().gameScene.coins += 10000;
                    GameApp.getInstance().gameScene.updateCoinsText();
                }
                GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeFinishedListener);
            } else if (purchase.sku.equals("buy_200_coins")) {
                // Same pattern as flower, with a credit of 200 coins.
                GameActivity.this.gameData.edit().putInt("coinsCollectedGP", GameActivity.this.gameData.getInt("coinsCollectedGP") + 200).apply();
                if (GameApp.getInstance().gameScene != null && !GameApp.getInstance().gameSceneDisposed) {
                    GameApp.getInstance().gameScene.coins += 200;
                    GameApp.getInstance().gameScene.updateCoinsText();
                }
                GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeFinishedListener);
            } else if (purchase.sku.equals("unlock_world_2")) {
                // World unlock SKUs are not consumed, so the inventory restore rewrites the same
                // flags on later launches. Each uses the same one-lower flag index as in
                // inventoryListener.
                GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked1", true).commit();
            } else if (purchase.sku.equals("unlock_world_3")) {
                GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked2", true).commit();
            } else if (purchase.sku.equals("unlock_world_4")) {
                GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked3", true).commit();
            }

            // Runs for every successful purchase, including ones that do not change coins.
            if (GameApp.getInstance().coinsDisplay != null) {
                GameApp.getInstance().coinsDisplay.updateCoins();
            }
        }
    };
    /**
     * Its result does nothing beyond the null check: coins were already credited before the
     * consume call was made.
     */
    public IabHelper.ConsumeFinishedListener consumeFinishedListener = new IabHelper.ConsumeFinishedListener() {
        @Override
        public final void onConsumeFinished(Purchase p, IabResult r) {
            if (GameActivity.this.billingHelper == null) {
                return;
            }
        }
    };

    static {
        // Runs when the class loads, so the native library is in place before the native method n
        // is first called from onCreateEngineOptions.
        System.loadLibrary("engine2d");
    }

    @Override
    public synchronized void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // immersive full-screen mode
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialRetryCount = 0;
        rewardRetryCount = 0;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Retries failed loads with a growing delay, and preloads a new ad after one is closed, so
        // that showInterstitialAd usually finds a loaded ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                ++GameActivity.this.interstitialRetryCount;
                // isDestroyed exists only from API 17, so on older devices the retry is scheduled
                // without that check.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !GameActivity.this.isDestroyed()) && GameActivity.this.interstitialAd != null) {
                    long delay = Math.min(GameActivity.this.interstitialRetryCount * 5000, 50000);
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Checked again when the delayed task runs because onDestroy sets
                            // interstitialAd to null, and the retry may fire after that.
                            if (GameActivity.this.interstitialAd != null) {
                                GameActivity.this.interstitialAd.loadAd((new AdRequest.Builder()).build());
                            }
                        }
                    }, delay);
                }
            }

            @Override
            public final void onAdClosed() {
                super.onAdClosed();
                // Requests the next ad as soon as one is dismissed, so the following
                // showInterstitialAd call can succeed.
                if (GameActivity.this.interstitialAd != null) {
                    GameActivity.this.interstitialAd.loadAd((new AdRequest.Builder()).build());
                }
            }

            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                // A successful load resets the backoff, so the next failure waits only 5000 ms
                // again.
                GameActivity.this.interstitialRetryCount = 0;
            }
        });
        interstitialAd.loadAd((new AdRequest.Builder()).build());
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        FrameLayout.LayoutParams adLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 81);
        bannerAd.loadAd((new AdRequest.Builder()).build());
        // The banner loads at once but stays hidden until showBannerAd makes it visible.
        bannerAd.setVisibility(View.GONE);
        this.addContentView(bannerAd, adLayout);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", (new AdRequest.Builder()).build());
        // Initializes the offerwall unit only. The listener is registered by writing the SDK's
        // listener wrapper field directly, after logging the call.
        IronSource.AD_UNIT[] adUnits = {IronSource.AD_UNIT.OFFERWALL};
        IronSourceObject.getInstance().init(this, "YOUR_IRONSOURCE_APP_KEY", false, adUnits);
        IronSourceObject ironSource = IronSourceObject.getInstance();
        ironSource.mLoggerManager.log(IronSourceTag.API, "setOfferwallListener(OWListener)", 1);
        ironSource.mListenersWrapper.mOfferwallListener = this;
        gameData = GameDataStore.getInstance(this);
        billingPrefs = this.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        // Created only on the first instance, because the field is static.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Reapplies the full-screen flags whenever the system bars change visibility, so bars
            // that a swipe reveals get hidden again.
            this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public final void onSystemUiVisibilityChange(int visibility) {
                    GameActivity.this.getWindow().getDecorView().setSystemUiVisibility(5894);
                }
            });
        }

        // Billing is set up only when Google services are enabled; otherwise billingHelper stays
        // null and every billing path is skipped.
        if (!GameApp.getInstance().googleServicesDisabled) {
            String base64EncodedPublicKey = this.getString(R.string.google_apps_public_key);
            // Startup stops with an exception if the key resource still contains this marker text
            // or the package name has this prefix.
            if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
                throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
            }

            if (this.getPackageName().startsWith("com.example")) {
                throw new RuntimeException("Please change the sample's package name! See README.");
            }

            this.billingHelper = new IabHelper(this, base64EncodedPublicKey);
            this.billingHelper.checkNotDisposed();
            this.billingHelper.debugLog = true;
            // On success it checks that the helper is live and set up, marks an async operation as
            // running, then runs InventoryQueryTask on a new thread. The Handler passed to the
            // task is created on the thread that runs this callback.
            IabHelper.SetupFinishedListener onIabSetupFinishedListener = new IabHelper.SetupFinishedListener() {
                @Override
                public final void onIabSetupFinished(IabResult r) {
                    if (!r.isSuccess()) {
                        GameActivity.this.showError("Problem setting up in-app billing: " + r);
                        return;
                    }
                    // The helper can be set to null by onDestroy before the service connection
                    // completes.
                    if (GameActivity.this.billingHelper == null) {
                        return;
                    }

                    GameActivity.this.billingHelper.checkNotDisposed();
                    GameActivity.this.billingHelper.checkSetupDone("queryInventory");
                    GameActivity.this.billingHelper.flagStartAsync("refresh inventory");
                    (new Thread(new InventoryQueryTask(GameActivity.this.billingHelper, GameActivity.this.inventoryListener, new Handler()))).start();
                }
            };
            this.billingHelper.checkNotDisposed();
            // Setup may run only once per helper. A second attempt throws instead of binding a
            // second service connection.
            if (this.billingHelper.setupDone) {
                throw new IllegalStateException("IAB helper is already set up.");
            }

            // Binds to the billing service only if some service answers the intent. Otherwise the
            // setup listener gets a failure result straight away and no inventory query runs.
            this.billingHelper.serviceConnection = new BillingServiceConnection(this.billingHelper, onIabSetupFinishedListener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            List<ResolveInfo> services = this.billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (services != null && !services.isEmpty()) {
                this.billingHelper.context.bindService(serviceIntent, this.billingHelper.serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                onIabSetupFinishedListener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
            }
        }

        // Grants 500 coins on the first launch only. The GotBonus flag and the new balance go in
        // one apply, so they are saved together; for example, a balance of 0 becomes 500 and the
        // flag stops later grants.
        if (!this.gameData.preferences.getBoolean("GotBonus", false)) {
            String bonusKey = "coinsCollectedGP";
            int coins = this.gameData.getInt(bonusKey);
            this.gameData.edit().putBoolean("GotBonus", true).putInt(bonusKey, coins + 500).apply();
            if (GameApp.getInstance().coinsDisplay != null) {
                GameApp.getInstance().coinsDisplay.updateCoins();
            }
        }
    }

    @Override
    public final Engine onCreateEngine(EngineOptions engineOptions) {
        return new Engine(engineOptions);
    }

    @Override
    public final EngineOptions onCreateEngineOptions() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            n(this);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (Exception ex) {
            /* ignore */
        }

        // Bounds are off, so the camera is not clamped to any area. The landscape-sensor
        // orientation and the fill policy stretch the view to the whole screen.
        this.camera = new BoundCamera();
        this.camera.setBoundsEnabled(false);
        EngineOptions engineOptions = new EngineOptions(ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.camera);

        // The options fields are set directly; if any assignment throws, the rest are skipped and
        // the defaults stay in place.
        try {
            engineOptions.mAudioOptions.mSoundOptions.mNeedsSound = true;
            engineOptions.mAudioOptions.mMusicOptions.mNeedsMusic = true;
            engineOptions.mWakeLockOptions = WakeLockOptions.SCREEN_ON;
            engineOptions.mTouchOptions.mNeedsMultiTouch = true;
            engineOptions.mRenderOptions.mDithering = true;
        } catch (Exception ex) {
            /* ignore */
        }

        return engineOptions;
    }

    /**
     * Posts to the main looper so game code on the engine thread can call it. If no ad is loaded,
     * nothing happens and the caller is not told.
     */
    public final void showInterstitialAd() {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
                if (GameActivity.this.interstitialAd != null && GameActivity.this.interstitialAd.isLoaded()) {
                    GameActivity.this.interstitialAd.show();
                }
            }
        });
    }

    /**
     * Posted to the main looper because the view may only be changed on the UI thread;
     * hideBannerAd does the same.
     */
    public final void showBannerAd() {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
                bannerAd.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void hideBannerAd() {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
                bannerAd.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                GameContext.getInstance().currentScene.onBackKeyPressed();
            } else {
                GameContext.getInstance().currentScene.onKeyPressed(keyCode, event);
            }
        } catch (Exception ex) {
            /* ignored */
        }

        return false;
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
        IronSourceObject ironSource = IronSourceObject.getInstance();
        try {
            ironSource.mLoggerManager.log(IronSourceTag.API, "onPause()", 1);
            if (ironSource.mRewardedVideoManager != null) {
                ironSource.mRewardedVideoManager.onPause(this);
            }
            if (ironSource.mInterstitialManager != null) {
                ironSource.mInterstitialManager.onPause(this);
            }
            if (ironSource.mBannerManager != null) {
                ironSource.mBannerManager.onPause(this);
            }
        } catch (Throwable ex) {
            ironSource.mLoggerManager.logException(IronSourceTag.API, "onPause()", ex);
        }
        try {
            mEngine.getMusicManager().setMasterVolume(0.0F);
            mEngine.getSoundManager().setMasterVolume(0.0F);
        } catch (Exception ex) {
            /* ignore */
        }

        GameApp resources = GameApp.getInstance();
        // The dialog is added only when a live player exists, is not dead, the scene is not
        // already paused and no other dialog is shown, so repeated pauses do not stack dialogs.
        if (resources != null && resources.gameScene != null && resources.gameScene.player != null
                && !resources.gameScene.player.dead && !resources.gameScene.paused && !resources.dialogShown) {
            GameScene gameScene = resources.gameScene;
            if (!gameScene.paused) {
                // Moves the controls layer far off screen while the pause dialog is shown, so the
                // controls are neither visible nor touched.
                gameScene.controlsLayer.setY(-1000.0F);
                gameScene.setChildScene(new PauseDialogScene(gameScene.engine, gameScene.resourcesManager, gameScene.vbom, gameScene,
                        gameScene.camera, gameScene.currentLevel, gameScene.currentWorld), false, true, true);
            }
        }
    }

    @Override
    public synchronized void onResume() {
        rewardedVideoAd.resume(this);
        super.onResume();
        IronSourceObject ironSource = IronSourceObject.getInstance();
        try {
            ironSource.mActivity = this;
            ironSource.mLoggerManager.log(IronSourceTag.API, "onResume()", 1);
            if (ironSource.mRewardedVideoManager != null) {
                ironSource.mRewardedVideoManager.onResume(this);
            }
            if (ironSource.mInterstitialManager != null) {
                ironSource.mInterstitialManager.onResume(this);
            }
            if (ironSource.mBannerManager != null) {
                ironSource.mBannerManager.onResume(this);
            }
        } catch (Throwable ex) {
            ironSource.mLoggerManager.logException(IronSourceTag.API, "onResume()", ex);
        }
        if (!GameApp.getInstance().googleServicesDisabled) {
            try {
                // Request code 9876 is the one onActivityResult recognizes for logging a plus-one
                // event.
                plusOneButton.initialize("https://market.android.com/details?id=" + this.getPackageName(), 9876);
            } catch (Exception ex) {
                /* ignored */
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        SettingsStore settings = SettingsStore.getInstance(this);
        try {
            // Volumes come from the saved settings, defaulting to 0.25 for music and 1.0 for
            // effects, and replace the 0 that onPause set.
            mEngine.getMusicManager().setMasterVolume(settings.getFloat("sound_music", 0.25F));
            mEngine.getSoundManager().setMasterVolume(settings.getFloat("sound_effects", 1.0F));
        } catch (Exception ex) {
            /* ignore */
        }

        if (GameApp.getInstance().gameScene != null && !GameApp.getInstance().gameSceneDisposed) {
            GameApp.getInstance().gameScene.resumeScene();
        }
        if (GameApp.getInstance().mapScene != null) {
            MapScene mapScene = GameApp.getInstance().mapScene;
            // Each world button index i from 1 to 3 is unlocked when the flag world_unlockedi is
            // set and the button's lockState is 2. Setting lockState to 0 makes the check fail on
            // later resumes, so the touch area and the label are added only once.
            if (mapScene.preferences.getBoolean("world_unlocked1", false) && mapScene.worldButtons[1].lockState == 2) {
                mapScene.worldButtons[1].lockState = 0;
                mapScene.registerTouchArea(mapScene.worldButtons[1]);
                // The label is drawn 5 units above the button's position at three-quarter scale;
                // worlds 2 and 3 use the texts "40" and "60" in the same way.
                Text labelText = new Text(mapScene.worldButtons[1].getX(), mapScene.worldButtons[1].getY() - 5.0F,
                        mapScene.resourcesManager.bigFont, "20", mapScene.vbom);
                labelText.setScale(0.75F);
                mapScene.contentLayer.attachChild(labelText);
            }
            if (mapScene.preferences.getBoolean("world_unlocked2", false) && mapScene.worldButtons[2].lockState == 2) {
                mapScene.worldButtons[2].lockState = 0;
                mapScene.registerTouchArea(mapScene.worldButtons[2]);
                Text labelText = new Text(mapScene.worldButtons[2].getX(), mapScene.worldButtons[2].getY() - 5.0F,
                        mapScene.resourcesManager.bigFont, "40", mapScene.vbom);
                labelText.setScale(0.75F);
                mapScene.contentLayer.attachChild(labelText);
            }
            if (mapScene.preferences.getBoolean("world_unlocked3", false) && mapScene.worldButtons[3].lockState == 2) {
                mapScene.worldButtons[3].lockState = 0;
                mapScene.registerTouchArea(mapScene.worldButtons[3]);
                Text labelText = new Text(mapScene.worldButtons[3].getX(), mapScene.worldButtons[3].getY() - 5.0F,
                        mapScene.resourcesManager.bigFont, "60", mapScene.vbom);
                labelText.setScale(0.75F);
                mapScene.contentLayer.attachChild(labelText);
            }
        }
    }

    @Override
    public final void onCreateResources(OnCreateResourcesCallback callback) throws IOException {
        GameApp.prepareManager(mEngine, this, camera, mEngine.mVertexBufferObjectManager);
        callback.onCreateResourcesFinished();
    }

    @Override
    public final void onCreateScene(OnCreateSceneCallback mCallback) throws IOException {
        GameContext sceneManager = GameContext.getInstance();
        GameApp resources = GameApp.getInstance();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        resources.splashTextureAtlas = new BitmapTextureAtlas(resources.activity.mEngine.mTextureManager, 600, 90, TextureOptions.BILINEAR);
        resources.splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resources.splashTextureAtlas, resources.activity, "splash.png");
        resources.splashTextureAtlas.load();
        sceneManager.splashScene = new SplashScene();
        sceneManager.currentScene = sceneManager.splashScene;
        mCallback.onCreateSceneFinished(sceneManager.splashScene);
    }

    @Override
    public final void onPopulateScene(OnPopulateSceneCallback mCallback) throws IOException {
        mEngine.registerUpdateHandler(new FPSLogger());
        mEngine.registerUpdateHandler(new TimerHandler(2.0F, false, new ITimerCallback() {
            @Override
            public final void onTimePassed(TimerHandler timerHandler) {
                // Unregistering inside the callback removes the timer, so the heavy load runs a
                // single time.
                GameActivity.this.mEngine.unregisterUpdateHandler(timerHandler);
                GameContext sceneManager = GameContext.getInstance();
                GameApp loadingResources = GameApp.getInstance();
                FontFactory.setAssetBasePath("font/");
                BitmapTextureAtlas loadingFontAtlas = new BitmapTextureAtlas(loadingResources.activity.mEngine.mTextureManager, 512, 256,
                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                loadingResources.loadingFont = FontFactory.createFromAsset(loadingResources.activity.mEngine.mFontManager, loadingFontAtlas,
                        loadingResources.activity.getAssets(), "font.ttf", 70.0F, 2.0F);
                loadingResources.loadingFont.load();
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
                loadingResources.backgroundTextureAtlas = new BuildableBitmapTextureAtlas(loadingResources.activity.mEngine.mTextureManager, 1024, 1024,
                        TextureOptions.BILINEAR);
                loadingResources.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingResources.backgroundTextureAtlas,
                        loadingResources.activity, "background.png");
                loadingResources.loadingBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(loadingResources.activity.mEngine.mTextureManager, 4096, 256,
                        TextureOptions.BILINEAR);
                loadingResources.loadingBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingResources.loadingBackgroundTextureAtlas,
                        loadingResources.activity, "loading_background.png");
                // If packing the regions into an atlas fails, the stack trace is printed and that
                // atlas is not loaded.
                try {
                    loadingResources.backgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder(0, 0));
                    loadingResources.backgroundTextureAtlas.load();
                    loadingResources.loadingBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder(0, 0));
                    loadingResources.loadingBackgroundTextureAtlas.load();
                } catch (TextureAtlasBuilderException ex) {
                    ex.printStackTrace();
                }

                GameApp audio = GameApp.getInstance();
                SoundFactory.setAssetBasePath("mfx/");
                // Every sound and music file shares one try, so a single failed asset stops the
                // loading of all files after it and leaves those fields null.
                try {
                    MusicFactory.setAssetBasePath("mfx/");
                    audio.menuMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "menu_music.mp3");
                    audio.menuMusic.setLooping(true);
                    audio.clickSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "click.mp3");
                    audio.coinSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "coin.mp3");
                    audio.jumpSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "jump.mp3");
                    audio.jumpWaterSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "jump_water.mp3");
                    audio.mushroomAppearSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "mushroom_appear.mp3");
                    audio.mushroomCatchSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "mushroom_catch.mp3");
                    audio.pipeEnterSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "pipe_enter.mp3");
                    audio.trampolineSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "trampoline.mp3");
                    audio.trampolineJumpSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "trampoline_jump.mp3");
                    audio.gameOverSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "gameover.mp3");
                    audio.hitBlockSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "hit_block.mp3");
                    audio.blockDestroyedSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "block_destroyed.mp3");
                    audio.playerDecreaseSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "player_decrease.mp3");
                    audio.shotSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "shot.mp3");
                    audio.killedByBulletSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "killed_by_bullet.mp3");
                    audio.levelClearSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "levelclear.mp3");
                    audio.flagDownSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "flag_down.mp3");
                    audio.diamondSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "diamond.mp3");
                    audio.iceBlockSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "ice_block3.mp3");
                    audio.slidingBounceSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "sliding_bounce.mp3");
                    audio.fallingBlockSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "falling_block.mp3");
                    audio.balloonSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "baloon.mp3");
                    audio.birdStoneSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "bird_stone.mp3");
                    audio.explosionSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "explosion.mp3");
                    audio.ghostSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "ghost.mp3");
                    audio.flyingFishSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "flying_fish.mp3");
                    audio.highScoreSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "high_score.mp3");
                    audio.runningTimeSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "running_time.mp3");
                    audio.snowmanSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "snowman.mp3");
                    audio.boss2GroundSound = SoundFactory.createSoundFromAsset(audio.engine.getSoundManager(), audio.activity, "boss2_ground.mp3");
                    audio.world1Music = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "world1_music.mp3");
                    audio.world1Music.setLooping(true);
                    audio.castleMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "castle_music.mp3");
                    audio.castleMusic.setLooping(true);
                    audio.bossMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "boss_music.mp3");
                    audio.bossMusic.setLooping(true);
                    audio.cloudsBonusMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "clouds_bonus.mp3");
                    audio.cloudsBonusMusic.setLooping(true);
                    audio.waterBonusMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "water_bonus.mp3");
                    audio.waterBonusMusic.setLooping(true);
                    audio.undergroundBonusMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "underground_bonus.mp3");
                    audio.undergroundBonusMusic.setLooping(true);
                    audio.starBonusMusic = MusicFactory.createMusicFromAsset(audio.engine.getMusicManager(), audio.activity, "star_bonus.mp3");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // Three fonts come from the same file: big at size 70 with a stroke of 2, small at
                // 40 with 1, and a default font with the library's default size.
                GameApp fonts = GameApp.getInstance();
                FontFactory.setAssetBasePath("font/");
                BitmapTextureAtlas bigFontAtlas = new BitmapTextureAtlas(fonts.activity.mEngine.mTextureManager, 1024, 256,
                        TextureOptions.BILINEAR);
                BitmapTextureAtlas smallFontAtlas = new BitmapTextureAtlas(fonts.activity.mEngine.mTextureManager, 1024, 256,
                        TextureOptions.BILINEAR);
                fonts.bigFont = FontFactory.createFromAsset(fonts.activity.mEngine.mFontManager, bigFontAtlas, fonts.activity.getAssets(), "font.ttf", 70.0F, 2.0F);
                fonts.smallFont = FontFactory.createFromAsset(fonts.activity.mEngine.mFontManager, smallFontAtlas, fonts.activity.getAssets(), "font.ttf", 40.0F, 1.0F);
                fonts.bigFont.load();
                fonts.smallFont.load();
                BitmapTextureAtlas defaultFontAtlas = new BitmapTextureAtlas(fonts.activity.mEngine.mTextureManager, 512, 256,
                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                fonts.defaultFont = FontFactory.createFromAsset(fonts.activity.mEngine.mFontManager, defaultFontAtlas, fonts.activity.getAssets(), "font.ttf");
                fonts.defaultFont.load();

                GameApp menu = GameApp.getInstance();
                // Single-image regions and tiled regions share one 1024x1024 atlas. The tiled
                // counts are columns by rows, so slider_button.png is split into 2 frames.
                menu.menuTextureAtlas = new BuildableBitmapTextureAtlas(menu.activity.mEngine.mTextureManager, 1024, 1024, TextureOptions.BILINEAR);
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
                menu.soundAdjustScreenRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "sound_adjust_screen.png");
                menu.playBigRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "play_big.png");
                menu.videoRewardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "video_reward.png");
                menu.menuExitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "menu_exit.png");
                menu.menuEffectsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu.menuTextureAtlas, menu.activity, "menu_effects.png", 1, 1);
                menu.menuRateRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "menu_rate.png");
                menu.moreGamesRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "more_games_btn.png");
                menu.menuSoundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "menu_sound.png");
                menu.sliderButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu.menuTextureAtlas, menu.activity, "slider_button.png", 2, 1);
                menu.plusCoinsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu.menuTextureAtlas, menu.activity, "plus_coins_button.png", 2, 1);
                menu.coinBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "coin_background.png");
                menu.coinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu.menuTextureAtlas, menu.activity, "coin.png");
                try {
                    // Builds the atlas with a source spacing and padding of 1, unlike the 0, 0
                    // used for the background atlases.
                    menu.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder(1, 1));
                    menu.menuTextureAtlas.load();
                } catch (TextureAtlasBuilderException ex) {
                    Debug.e();
                }

                GameApp buttons = GameApp.getInstance();
                buttons.buttonsTextureAtlas = new BuildableBitmapTextureAtlas(buttons.activity.mEngine.mTextureManager, 1024, 512, TextureOptions.BILINEAR);
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
                buttons.buttonConfirmRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "button_confirm.png", 2, 1);
                buttons.buttonCancelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "button_cancel.png", 2, 1);
                buttons.achievementsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "achievements_button.png", 3, 1);
                buttons.leaderboardsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "leaderboards_button.png", 3, 1);
                buttons.storeButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "store_button.png", 2, 1);
                buttons.storeSmallButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "storeSmall_button.png", 2, 1);
                // store_icons.png is cut into 5 columns and 2 rows, which gives 10 tile frames.
                buttons.storeIconsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "store_icons.png", 5, 2);
                buttons.buyButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons.buttonsTextureAtlas, buttons.activity, "buy_button.png", 1, 2);
                try {
                    buttons.buttonsTextureAtlas.build(new BlackPawnTextureAtlasBuilder(1, 1));
                    buttons.buttonsTextureAtlas.load();
                } catch (TextureAtlasBuilderException ex) {
                    Debug.e();
                }

                // Both scenes are built only after the shared fonts, textures and audio above
                // exist, because they read them from GameApp.
                sceneManager.loadingScene = new LoadingScene();
                sceneManager.menuScene = new MenuScene();
                sceneManager.setScene(sceneManager.loadingScene);
                // The client stored in GameApp was built in onStart. It is connected only when a
                // network is up, and connection results arrive in onConnected or
                // onConnectionFailed.
                if (!GameApp.getInstance().googleServicesDisabled && GameApp.getInstance().activity.isNetworkConnected()) {
                    GameApp.getInstance().googleApiClient.connect();
                }

                // Shows the social bar only if a network is available, as setSocialBarVisible
                // checks.
                GameApp.getInstance().activity.setSocialBarVisible(true);
                GameApp splash = GameApp.getInstance();
                // The splash atlas is unloaded and its references cleared before the splash scene
                // is disposed, so no field still points at the freed texture.
                splash.splashTextureAtlas.unload();
                splash.splashRegion = null;
                splash.splashTextureAtlas = null;
                System.gc();
                sceneManager.splashScene.disposeScene();
                sceneManager.splashScene = null;
            }
        }));
        // Called before the timer fires, so the engine continues to render the splash during the
        // two seconds.
        mCallback.onPopulateSceneFinished();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        rewardedVideoAd = null;
        interstitialAd = null;
        bannerAd.destroy();
        if (this.billingHelper != null) {
            IabHelper helper = this.billingHelper;
            helper.setupDone = false;
            if (helper.serviceConnection != null && helper.context != null) {
                helper.context.unbindService(helper.serviceConnection);
            }
            helper.disposed = true;
            helper.context = null;
            helper.serviceConnection = null;
            helper.service = null;
            helper.purchaseListener = null;
            this.billingHelper = null;
        }

        System.exit(0);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing gets the first chance at every result. When billing handles it, the sign-in
        // handling and super are skipped, but the Facebook callback below still runs. When
        // billingHelper is null, every result goes to the sign-in handling and super.
        if (this.billingHelper == null || !this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // result of the Google sign-in resolution
            if (requestCode == 9001) {
                // Both flags are cleared whatever the result, so a later connection failure can
                // try a resolution again if sign-in is requested.
                signInRequested = false;
                resolvingError = false;
                if (resultCode == RESULT_OK) {
                    this.googleApiClient.connect();
                }
            }

            super.onActivityResult(requestCode, resultCode, data);
        }

        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        // The like event is logged only when the result reports both liked and a "like" completion
        // gesture.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle resultArgs = data.getBundleExtra("com.facebook.platform.protocol.RESULT_ARGS");
                if (resultArgs != null) {
                    boolean liked = resultArgs.getBoolean("object_is_liked", false);
                    String gesture = resultArgs.getString("completionGesture");
                    if (liked && gesture != null && gesture.equals("like")) {
                        logEvent("LIKE_FANPAGE", null);
                    }
                }
            }

            // 9876 is the request code passed to the plus-one initialize call in onResume.
            if (requestCode == 9876) {
                logEvent("PLUS_ONE", null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!GameApp.getInstance().googleServicesDisabled && this.googleApiClient == null) {
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestId().requestProfile().build();
            // The client is built on the first onStart and kept, with its connection, after that.
            // It is published to GameApp so the loading code can connect it.
            this.googleApiClient = (new GoogleApiClient.Builder(this)).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                    .addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
            GameApp.getInstance().googleApiClient = this.googleApiClient;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (this.resolvingError) {
            return;
        } else if (this.signInRequested || this.autoSignIn) {
            this.autoSignIn = false;
            this.signInRequested = false;
            this.resolvingError = BaseGameUtils.resolveConnectionFailure(this, this.googleApiClient, result, "Other error");
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (this.googleApiClient.isConnected()) {
            GameDataStore store = GameDataStore.getInstance(this);
            Games.Leaderboards.submitScore(this.googleApiClient, this.getString(R.string.leaderboard_times_played), store.getInt("timesPlayedGP"));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        this.googleApiClient.connect();
    }

    /**
     * Prefixes the message with "Error: " and passes it to showPurchaseErrorDialog, which decides
     * whether anything is shown.
     */
    final void showError(String errorMsg) {
        this.showPurchaseErrorDialog("Error: " + errorMsg);
    }

    /**
     * Shows a dialog only when the message contains the "7:Item Already Owned" text. Every other
     * message, including the premium thank-you, produces no UI.
     */
    final void showPurchaseErrorDialog(final String errorMsg) {
        if (errorMsg.contains("7:Item Already Owned")) {
            this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setMessage("You have already purchased this item.");
                    builder.setNeutralButton("OK", null);
                    builder.create().show();
                }
            });
        }
    }

    /**
     * The change is applied on the UI thread. Showing the bar also requires a network, so with no
     * connection it stays hidden. Hiding skips the call if the bar is already GONE.
     */
    public final void setSocialBarVisible(final boolean isVisible) {
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (isVisible) {
                    if (GameActivity.this.isNetworkConnected()) {
                        GameActivity.this.socialContainer.setVisibility(View.VISIBLE);
                    }
                } else if (GameActivity.this.socialContainer.getVisibility() != View.GONE) {
                    GameActivity.this.socialContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Takes the SHA-1 of the first signing certificate and writes it as colon-separated hex. The
     * result is the Base64 of that text's bytes, using Base64.NO_WRAP, so it has no line
     * breaks. If the certificate cannot be parsed, the digest step is skipped and the hex text is
     * empty.
     */
    public String getSigningHash() {
        PackageManager pm = this.getPackageManager();
        String packageName = this.getPackageName();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        // Only the first signature entry is read.
        byte[] cert = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;

        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException ex) {
            ex.printStackTrace();
        }

        X509Certificate certificate = null;
        if (cf != null) {
            try {
                certificate = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException ex) {
                ex.printStackTrace();
            }
        }

        String hexString = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] noCertificate = new byte[0];
            hexString = bytesToHex(certificate != null ? digest.digest(certificate.getEncoded()) : noCertificate);
        } catch (NoSuchAlgorithmException | CertificateEncodingException ex) {
            ex.printStackTrace();
        }

        return Base64.encodeToString(hexString.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so only the last two characters are kept
     * and single digits get a leading zero. For example, {0x05, (byte) 0xAB} gives "5" padded to
     * "05" and "ffffffab" cut to "ab", joined as "05:AB". An empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; ++i) {
            String hexDigit = Integer.toHexString(bytes[i]);
            int length = hexDigit.length();
            if (length == 1) {
                hexDigit = "0" + hexDigit;
            }

            if (length > 2) {
                hexDigit = hexDigit.substring(length - 2, length);
            }

            hexString.append(hexDigit.toUpperCase());
            if (i < bytes.length - 1) {
                hexString.append(':');
            }
        }

        return hexString.toString();
    }

    /**
     * Returns false when there is no active network as well as when the active network is not
     * connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Posted to the main looper like the other ad calls. If a reward is earned, it arrives in
     * onRewarded.
     */
    public final void showRewardedVideoAd() {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
                if (GameActivity.this.rewardedVideoAd != null && GameActivity.this.rewardedVideoAd.isLoaded()) {
                    GameActivity.this.rewardedVideoAd.show();
                }
            }
        });
    }

    public final void logLevelEndedFacebook(int level, boolean success, int score) {
        Bundle params = new Bundle();
        params.putInt("fb_level", level);
        params.putString("finished", success ? "Passed" : "Failed");
        // Rounds toward zero to a multiple of 10: 1237 becomes 1230, and -17 becomes -10 because
        // Java's % keeps the sign of the dividend.
        params.putInt("position", score - score % 10);
        this.logEvent("LEVEL_ENDED", params);
    }

    public final void logEventWithContentId(String eventName, String value) {
        Bundle logData = new Bundle();
        logData.putString("fb_content_id", value);
        this.logEvent(eventName, logData);
    }

    /**
     * Creates the logger on first use, so every event path works even if no logger existed before.
     */
    public final void logEvent(String eventName, Bundle logData) {
        if (this.appEventsLogger == null) {
            this.appEventsLogger = AppEventsLogger.newLogger(this);
        }

        this.appEventsLogger.logEvent(eventName, logData);
    }

    public final void logLevelEndedFirebase(int level, boolean success, int score) {
        Bundle params = new Bundle();
        params.putInt("level", level);
        params.putString("finished", success ? "Passed" : "Failed");
        // Uses the same rounding as logLevelEndedFacebook, but writes the level under "level"
        // instead of "fb_level".
        params.putInt("position", score - score % 10);
        FirebaseAnalytics.getInstance(this).logEvent("LEVEL_ENDED", params);
    }

    @Override
    public final boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        String coinsKey = "coinsCollectedGP";
        int bonus = 100;
        this.gameData.edit().putInt(coinsKey, this.gameData.getInt(coinsKey) + bonus).apply();
        if (GameApp.getInstance().coinsDisplay != null) {
            GameApp.getInstance().coinsDisplay.updateCoins();
        }

        Toast.makeText(this, this.getString(R.string.msg_got_offer_coin, bonus), Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load resets the rewarded backoff.
        this.rewardRetryCount = 0;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next rewarded ad once one closes, so showRewardedVideoAd can find a loaded
        // ad later.
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", (new AdRequest.Builder()).build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        this.logEvent("REWARD_SUCCESS", null);
        // The time is truncated to local midnight, so the counter key changes once per day, as
        // "watchRewardedVideoCount-" plus that midnight's epoch millis.
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String rewardCountKey = String.format(Locale.US, "watchRewardedVideoCount-%d", calendar.getTimeInMillis());
        int rewardCount = this.gameData.getInt(rewardCountKey);
        String coinsKey = "coinsCollectedGP";
        this.gameData.edit().putInt(rewardCountKey, rewardCount + 1).putInt(coinsKey, this.gameData.getInt(coinsKey) + 50).apply();
        if (GameApp.getInstance().coinsDisplay != null) {
            GameApp.getInstance().coinsDisplay.updateCoins();
        }

        if (GameApp.getInstance().storeScene != null) {
            GameApp.getInstance().storeScene.refreshCoins();
        }

        Toast.makeText(this, this.getString(R.string.msg_got_rewarded_coins, 50), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        ++this.rewardRetryCount;
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !this.isDestroyed()) && this.rewardedVideoAd != null) {
            long delay = Math.min(this.rewardRetryCount * 5000, 50000);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (GameActivity.this.rewardedVideoAd != null) {
                        AdRequest adRequest = (new AdRequest.Builder()).build();
                        GameActivity.this.rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
                    }
                }
            }, delay);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public final void onSetContentView() {
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        this.facebookCallbackManager = new CallbackManagerImpl();
        AppEventsLogger.activateApp(this);
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        FrameLayout.LayoutParams layoutSimple = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
        FrameLayout content = new FrameLayout(this);
        FrameLayout.LayoutParams layoutFill = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.socialContainer = new FrameLayout(this);
        FrameLayout.LayoutParams layoutShare = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutShare.gravity = Gravity.LEFT;
        // Margins are given in dp and converted with the display density; at a density of 2.0, the
        // left margin is 30 px and the top margin is 14 px.
        layoutShare.leftMargin = (int) (15.0F * metrics.density);
        layoutShare.topMargin = (int) (7.0F * metrics.density);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams layoutOne = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutOne.gravity = Gravity.LEFT;
        layoutOne.leftMargin = 0;
        layoutOne.topMargin = (int) (8.0F * metrics.density);
        this.socialContainer.addView(linearLayout);
        this.shareButton = new ImageButton(this);
        this.shareButtonParams = new LinearLayout.LayoutParams(0, 0);
        this.shareButtonParams.topMargin = (int) (8.0F * metrics.density);
        this.shareButton.setImageResource(R.drawable.share_button);
        this.shareButton.setBackgroundColor(Color.TRANSPARENT);
        this.shareButton.setScaleType(ImageView.ScaleType.FIT_START);
        this.shareButton.setPadding(0, 0, (int) (4.0F * metrics.density), (int) (4.0F * metrics.density));
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        this.likeView = new LikeView(this) {
        };
        this.likeView.setLikeViewStyle(LikeView.Style.BOX_COUNT);
        this.likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
        this.likeView.setObjectIdAndType(this.getString(R.string.facebook_page_id), LikeView.ObjectType.PAGE);
        // If the plus-one button cannot be built, it stays null and is left out of the layout.
        try {
            this.plusOneButton = new PlusOneButton(this);
            this.plusOneButton.setSize(3);
            this.plusOneButton.setAnnotation(1);
        } catch (Exception ex) {
            /* ignored */
        }

        // Added above the like view, and only when Google services are enabled.
        if (!GameApp.getInstance().googleServicesDisabled && this.plusOneButton != null) {
            linearLayout.addView(this.plusOneButton, layoutOne);
        }
        linearLayout.addView(this.likeView, layoutOne);
        content.addView(this.mRenderSurfaceView, layoutSimple);
        content.addView(this.socialContainer, layoutShare);
        // Starts hidden; the loading timer shows it later through setSocialBarVisible(true).
        this.socialContainer.setVisibility(View.GONE);
        this.setContentView(content, layoutFill);
    }

    public static native void n(Context context);

    @Override
    public final void onOfferwallOpened() {
    }

    @Override
    public final void onOfferwallShowFailed(IronSourceError error) {
    }

    @Override
    public final void onOfferwallAvailable(boolean available) {
    }

    @Override
    public final void onOfferwallClosed() {
    }

    @Override
    public final void onGetOfferwallCreditsFailed(IronSourceError error) {
    }
}
