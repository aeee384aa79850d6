/*
 * Robolectric tests of the activity's outside connections: startup to the menu and the
 * first-launch coin bonus, billing setup, inventory restore and purchase handling against the
 * registered BillingServiceStandIn, and activity results. They also cover rewarded, interstitial
 * and banner ads with retry backoff, offerwall credit, and Play Games score submission and
 * connection failures. Purchases and queries are fed straight into the activity's listeners as
 * purchases built from JSON. owned() reads what the billing service still holds once the consume
 * threads have finished. Logged Facebook events and submitted scores are joined into one string,
 * so a test compares the whole sequence at once.
 */
package smash.world.bros;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import com.android.vending.billing.BillingServiceStandIn;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.ironsource.mediationsdk.IronSourceObject;
import com.renmelin.manager.*;
import com.renmelin.store.*;
import java.time.*;
import java.util.*;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import util.*;

public class GameActivityTest extends GameTestBase {
    /**
     * Set only by billed(); tests that use it must call billed() first.
     */
    BillingServiceStandIn service;
    /**
     * Results seen by the wrapped inventory listener, in arrival order; billed() waits until the
     * list is non-empty.
     */
    List<IabResult> queried = new ArrayList<>();

    /**
     * The event and score lists are static and outlive a test, so each test starts with them
     * empty.
     */
    @Before
    public void clear() {
        AppEventsLogger.logged.clear();
        Games.submitted.clear();
    }

    /**
     * Reads a private activity field by reflection, for views and ads that have no accessor.
     */
    Object f(String name) throws Exception {
        var x = GameActivity.class.getDeclaredField(name);
        x.setAccessible(true);
        return x.get(activity);
    }

    Purchase p(String sku) throws Exception {
        // The JSON carries the sku as productId and "token." plus the sku as the token, so
        // p("star") has productId star and purchaseToken token.star; the signature is empty.
        return new Purchase("inapp", "{productId:'" + sku + "',purchaseToken:'token." + sku + "'}", "");
    }

    void buy(String... skus) throws Exception {
        // Response 0 is success; each sku arrives at the purchase listener as its own finished
        // purchase.
        for (String s : skus) activity.purchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, null), p(s));
    }

    void query(int response, String... skus) throws Exception {
        Inventory inv = new Inventory();
        for (String s : skus) inv.addPurchase(p(s));
        // The response code decides whether the inventory is applied: 0 is success, and
        // failuresChangeNothing sends 6 to check that a failure is ignored.
        activity.inventoryListener.onQueryInventoryFinished(new IabResult(response, null), inv);
    }

    void billed() throws Exception {
        // Builds the activity step by step instead of with start(), so the inventory listener can
        // be wrapped after create and before start, when setup queries the inventory.
        service = GameStart.registerBillingService();
        controller = Robolectric.buildActivity(GameActivity.class).create();
        activity = controller.get();
        var l = activity.inventoryListener;
        // The wrapper records each result, then forwards it unchanged to the original listener.
        activity.inventoryListener = (r, i) -> { queried.add(r); l.onQueryInventoryFinished(r, i); };
        controller.start().resume().visible();
        idle(3000);
        game = GameApp.getInstance();
        // The query reports back from another thread, so the looper idles until a result arrives
        // or await gives up after 200 rounds.
        await(() -> !queried.isEmpty());
    }

    String owned() throws Exception {
        // Consumption runs on threads named iab-consume; once none is alive, the service's owned
        // list no longer changes.
        await(() -> !Thread.getAllStackTraces().toString().contains("iab-consume"));
        // Asks for API version 3 and type inapp; the list prints as "[a, b]".
        return "" + service.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
    }

    String worlds() {
        String s = "";
        // One digit for each flag world_unlocked1 to world_unlocked3, 1 when set.
        for (int i = 1; i < 4; i++) s += activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("world_unlocked" + i, false) ? 1 : 0;
        return s;
    }

    MenuScene menu() {
        return GameContext.getInstance().menuScene;
    }

    boolean shows(Entity e, Object text) {
        // Compares in string form, so an int such as 550 matches the label "550".
        return e.getChildren().stream().anyMatch(c -> c instanceof Text && ((Text) c).getText().equals("" + text));
    }

    String logged() {
        String s = "";
        // Events with an amount print as content id plus amount (flower and 9 give flower9); other
        // events print by name. The number of submitted scores ends the string.
        for (Bundle b : AppEventsLogger.logged) s += (b.containsKey("amount") ? b.getBundle("params").getString("fb_content_id") + b.getString("amount") : b.getString("name")) + " ";
        return s + Games.submitted.size();
    }

    String loads(int ms) {
        idle(ms);
        // Returns the number of log lines under the Ads tag after idling, plus a space so several
        // calls can be concatenated.
        return ShadowLog.getLogsForTag("Ads").size() + " ";
    }

    void result(int code, int result, boolean liked, String gesture) {
        Bundle b = new Bundle();
        b.putBoolean("object_is_liked", liked);
        b.putString("completionGesture", gesture);
        // Wraps the like result bundle under the extra key that the Facebook protocol result is
        // read from.
        activity.onActivityResult(code, result, new Intent().putExtra("com.facebook.platform.protocol.RESULT_ARGS", b));
    }

    /** Start. */
    @Test
    public void startsToMenu() throws Exception {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        game = GameApp.getInstance();
        var splash = game.splashTextureAtlas;
        assertEquals(6, activity.getRequestedOrientation());
        // At 1.9 s the splash still shows; 0.2 s later the menu has replaced it and the splash
        // atlas is unloaded.
        idle(1900);
        var scenes = GameContext.getInstance();
        assertTrue(scenes.currentScene instanceof SplashScene);
        idle(200);
        assertSame(menu(), scenes.currentScene);
        assertFalse(game.engine.mTextureManager.getLoaded().contains(splash));
        assertTrue(game.bigFont.isLoaded() && game.menuMusic.isPlaying());
        assertEquals(View.VISIBLE, ((View) f("socialContainer")).getVisibility());
    }

    /** Start and Play Games with no network. */
    @Test
    public void noNetwork() throws Exception {
        // No active network before start hides the social buttons and keeps the Play Games client
        // disconnected.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity")).setActiveNetworkInfo(null);
        start();
        assertEquals(View.GONE, ((View) f("socialContainer")).getVisibility());
        assertFalse(game.googleApiClient.isConnected());
    }

    /** First-launch bonus. */
    @Test
    public void bonusOnce() {
        start();
        assertEquals(500, coins());
        // A second create leaves the total at 500, so the bonus is granted only once.
        Robolectric.buildActivity(GameActivity.class).create();
        assertEquals(500, coins());
    }

    /** Billing setup. */
    @Test
    public void billingSetup() throws Exception {
        billed();
        // Setup succeeds and the first query finds nothing owned, so premium stays locked.
        assertTrue(activity.billingHelper.setupDone && queried.get(0).isSuccess() && !activity.premiumUnlocked);
    }

    /** Inventory restore. */
    @Test
    public void restore() throws Exception {
        billed();
        String[] skus = "remove_ads unlock_world_2 unlock_world_4 flower mushroom star".split(" ");
        for (String s : skus) service.addOwnedPurchase(s);
        // flower, mushroom and star are consumed without adding coins on restore, which keeps the
        // 500 bonus; remove_ads and the world unlocks stay owned.
        query(0, skus);
        assertTrue(activity.premiumUnlocked);
        // unlock_world_N sets flag N-1, so unlock_world_2 and unlock_world_4 set flags 1 and 3,
        // giving "101".
        assertEquals("101", worlds());
        assertEquals("[remove_ads, unlock_world_2, unlock_world_4]", owned());
        assertEquals(500, coins());
    }

    /** Billing: other failures, results after destroy. */
    @Test
    public void failuresChangeNothing() throws Exception {
        start();
        assertFalse(activity.billingHelper.setupDone);
        query(6, "remove_ads", "unlock_world_2");
        activity.purchaseFinishedListener.onIabPurchaseFinished(new IabResult(-1005, null), null);
        // Nulling the helper plays the part of a destroyed activity: a successful query and
        // purchases must then be ignored as well.
        activity.billingHelper = null;
        query(0, "remove_ads", "unlock_world_2");
        buy("remove_ads", "flower", "unlock_world_3");
        assertFalse(activity.premiumUnlocked);
        assertEquals("000", worlds());
        assertEquals(500, coins());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Purchase results and Facebook prices. */
    @Test
    public void purchases() throws Exception {
        billed();
        tap((Entity) menu().getTouchAreas().get(0));
        tap(game.mapScene.worldButtons[0]);
        String[] skus = "star flower mushroom buy_200_coins remove_ads unlock_world_2 unlock_world_3 unlock_world_4".split(" ");
        for (int i = 0; i < 8; i++) {
            // Totals: 500 bonus, star +10000 = 10500, flower +5000 = 15500, mushroom +1000 =
            // 16500, buy_200_coins +200 = 16700; the later items add no coins.
            int total = new int[] {10500, 15500, 16500, 16700}[Math.min(i, 3)];
            service.addOwnedPurchase(skus[i]);
            buy(skus[i]);
            // In the expected log, x comes right after activate_app and star has no entry of its
            // own.
            if (i == 0) activity.logEvent("x", null);
            assertTrue(coins() == total && game.gameScene.coins == total && shows(menu(), total) && shows(game.gameScene.controlsLayer, total));
            // Premium unlocks from i=4 on, when remove_ads is bought.
            assertEquals(i > 3, activity.premiumUnlocked);
            // Each of unlock_world_2 to unlock_world_4 sets one more flag, giving 100, then 110,
            // then 111.
            assertEquals("000 000 000 000 000 100 110 111".split(" ")[i], worlds());
        }
        assertEquals("[remove_ads, unlock_world_2, unlock_world_3, unlock_world_4]", owned());
        // The logged amounts are flower 9, mushroom 3, buy_200_coins 1 and 13 for remove_ads and
        // each unlock; the final 1 counts submitted scores.
        assertEquals("activate_app x flower9 mushroom3 buy_200_coins1 remove_ads13 unlock_world_213 unlock_world_313 unlock_world_413 1", logged());
    }

    /** Activity results. */
    @Test
    public void activityResults() {
        start();
        var h = activity.billingHelper;
        // Makes the helper look as if a purchase with request code 10001 were pending, so the
        // result reaches the purchase listener; response 7 there shows the already-purchased
        // dialog.
        h.requestCode = 10001;
        h.purchaseListener = activity.purchaseFinishedListener;
        activity.onActivityResult(10001, RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 7));
        assertEquals("You have already purchased this item.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Together with the like result on code 5 and the 9876 result, these give LIKE_FANPAGE,
        // PLUS_ONE and a score count of 2, one submission more than in activityResultRules.
        activity.onActivityResult(9001, RESULT_OK, null);
        result(5, RESULT_OK, true, "like");
        activity.onActivityResult(9876, RESULT_OK, null);
        idle(20);
        assertEquals("activate_app LIKE_FANPAGE PLUS_ONE 2", logged());
    }

    /** Results that do nothing; without a billing helper a result still reaches the like and +1 handling. */
    @Test
    public void activityResultRules() {
        start();
        // These three produce nothing: a cancelled 9001, a like result that is not liked, and a
        // liked result whose gesture is share.
        result(9001, RESULT_CANCELED, true, "like");
        result(5, RESULT_OK, false, "like");
        result(5, RESULT_OK, true, "share");
        activity.billingHelper = null;
        // This liked result alone yields both LIKE_FANPAGE and PLUS_ONE, although the billing
        // helper is null.
        result(9876, RESULT_OK, true, "like");
        idle(20);
        assertEquals("activate_app LIKE_FANPAGE PLUS_ONE 1", logged());
    }

    /** Rewarded video. */
    @Test
    public void rewardedVideo() {
        start();
        // Opens the store from the menu first, so the reward must also refresh the store's coin
        // label.
        tap((Entity) menu().getTouchAreas().get(1));
        ShadowLog.clear();
        activity.showRewardedVideoAd();
        assertEquals("1 ", loads(20));
        // The daily view counter key ends with today's midnight in the default zone as epoch
        // millis, taken from java.sql.Date.
        assertEquals(1, GameDataStore.getInstance(activity).getInt("watchRewardedVideoCount-" + java.sql.Date.valueOf(LocalDate.now()).getTime()));
        assertTrue(coins() == 550 && shows(game.storeScene, "Coins: 550") && shows(menu(), 550));
        assertEquals("You got 50 coins for watching!", ShadowToast.getTextOfLatestToast());
    }

    /** Ad retry backoff. */
    @Test
    public void retryBackoff() throws Exception {
        start();
        var ad = (InterstitialAd) f("interstitialAd");
        // The same backoff is checked twice: through the rewarded video failure callback and
        // through the interstitial's listener.
        for (Runnable fail : new Runnable[] {() -> activity.onRewardedVideoAdFailedToLoad(0), () -> ad.getAdListener().onAdFailedToLoad(0)}) {
            ShadowLog.clear();
            for (int i = 0; i < 11; i++) fail.run();
            // After 11 failures nothing has loaded at 4.999 s, 9 have loaded by 49.999 s and all
            // 11 at 50 s; a 12th failure then loads within 5 s.
            assertEquals("0 9 11 ", loads(4999) + loads(45000) + loads(1));
            fail.run();
            assertEquals("12 ", loads(5000));
        }
    }

    /** Interstitial and banner. */
    @Test
    public void interstitialAndBanner() throws Exception {
        start();
        var ad = (InterstitialAd) f("interstitialAd");
        var banner = (View) f("bannerAd");
        ShadowLog.clear();
        activity.showInterstitialAd();
        activity.showBannerAd();
        // Neither call has an effect before the looper runs: the banner only becomes visible after
        // the 20 ms idle.
        assertTrue(ad.isLoaded() && banner.getVisibility() == View.GONE);
        assertEquals("1 ", loads(20));
        assertTrue(ad.isLoaded() && banner.getVisibility() == View.VISIBLE);
        activity.hideBannerAd();
        idle(20);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Offerwall credit. */
    @Test
    public void offerwallCredit() {
        start();
        // The credit callback returns true and adds 100 coins to the 500 bonus, and the menu shows
        // the new total.
        assertTrue(IronSourceObject.getInstance().mListenersWrapper.mOfferwallListener.onOfferwallAdCredited(5, 10, true));
        assertTrue(coins() == 600 && shows(menu(), 600));
        assertEquals("You got 100 coins from the offer!", ShadowToast.getTextOfLatestToast());
    }

    /** Play Games. */
    @Test
    public void playGames() {
        // Stored before start so the first submitted score is timesPlayedGP, 7.
        GameDataStore.getInstance(RuntimeEnvironment.getApplication()).edit().putInt("timesPlayedGP", 7).commit();
        start();
        var s = Games.submitted.get(0);
        assertEquals("leaderboard_placeholder_id7", s.getString("leaderboard") + s.getLong("score"));
        // A suspended connection leads to a second score submission once the looper runs.
        activity.onConnectionSuspended(1);
        idle(20);
        assertEquals(2, Games.submitted.size());
    }

    /** Connection failure. */
    @Test
    public void connectionFailureResolvesOnce() {
        start();
        // A failure with a resolution starts it under request code 9001; after a cancelled result,
        // a second failure starts no new request.
        var r = new ConnectionResult(4, PendingIntent.getActivity(activity, 0, new Intent(), 67108864));
        activity.onConnectionFailed(r);
        var first = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(9001, first.requestCode);
        activity.onActivityResult(9001, RESULT_CANCELED, null);
        activity.onConnectionFailed(r);
        assertSame(first, shadowOf(activity).getLastIntentSenderRequest());
    }
}
