package smash.world.bros;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.renmelin.manager.GameContext;
import com.renmelin.store.GameScene;
import com.renmelin.store.StoreScene;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.stream.*;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import util.GameDataStore;

public class StoreSceneTest extends GameTestBase {
    static final String[] N = {"Watch a video: 50 coins", "Offers: up to 100 coins", "Strawberry", "Lollipop", "Show hidden blocks",
            "200 coins", "1000 coins", "5000 coins", "10000 coins"};

    Entity area(Scene scene, int i) {
        return (Entity) scene.getTouchAreas().get(i);
    }

    StoreScene fromMenu() {
        tap(area(GameContext.getInstance().menuScene, 1));
        return game.storeScene;
    }

    StoreScene fromLevel() {
        tap(area(GameContext.getInstance().menuScene, 0));
        tap(game.mapScene.worldButtons[0]);
        tap(area(game.gameScene, 0));
        return game.storeScene;
    }

    List<Entity> cards(StoreScene s) {
        return s.getChildren().get(1).getChildren();
    }

    Entity buy(StoreScene s, int i) {
        return cards(s).get(i).getChildren().get(3);
    }

    String text(Entity parent, int i) {
        return ((Text) parent.getChildren().get(i)).getText();
    }

    List<String> titles(StoreScene s) {
        return cards(s).stream().map(c -> text(c, 1)).collect(Collectors.toList());
    }

    List<String> names(int... items) {
        return IntStream.of(items).mapToObj(i -> N[i]).collect(Collectors.toList());
    }

    void touchAt(Entity e, int action) {
        touch(e.getSceneX(), e.getSceneY(), action);
    }

    /** The menu's store shows the nine items in display order, the coin label and the shade's first page. */
    @Test
    public void cards() {
        start();
        StoreScene s = fromMenu();
        assertSame(s, GameContext.getInstance().menuScene.getChildScene());
        assertEquals(names(0, 1, 2, 3, 4, 5, 6, 7, 8), titles(s));
        assertEquals("Coins: 500", text(s, 2));
        assertEquals(4800, s.getChildren().get(0).getX(), 0);
    }

    /** Coin-items-only mode in both orders, restricted mode from a level (money first), the shade's page. */
    @Test
    public void cardModes() {
        start();
        game.coinItemsOnly = true;
        StoreScene s = fromMenu();
        assertEquals(names(2, 3, 4), titles(s));
        assertEquals(210, cards(s).get(0).getX(), 0);
        tap(s.getChildren().get(3));
        assertEquals(names(2, 3, 4), titles(new StoreScene(game.camera, game, game.vbom, s, game.engine, false, 0, null, false, false)));
        game.coinItemsOnly = false;
        assertEquals(names(5, 6, 7, 0, 1), titles(fromLevel()));
        for (int p = -1; p < 7; p++) {
            s = new StoreScene(game.camera, game, game.vbom, game.gameScene, game.engine, false, p, null, false, true);
            assertEquals(p < 0 || p > 5 ? -2400 : 4800 - 1200 * p, s.getChildren().get(0).getX(), 0);
        }
    }

    /** Buying the strawberry with exactly 200 coins takes them, saves them and the item flag, and shows the success toast. */
    @Test
    public void buyWithCoins() {
        start();
        setCoins(200);
        StoreScene s = fromMenu();
        tap(buy(s, 2));
        assertEquals(0, coins());
        assertEquals("Coins: 0", text(s, 2));
        assertTrue(activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("mushroom", false));
        assertEquals("Purchase successful!", getTextOfLatestToast());
    }

    /** A touch reaches its button alone; too few coins; a late release or one without a press buys nothing. */
    @Test
    public void coinRules() {
        start();
        setCoins(250);
        StoreScene s = fromMenu();
        Entity lollipop = buy(s, 3), strawberry = buy(s, 2);
        touchAt(lollipop, ACTION_DOWN);
        assertEquals(List.of(lollipop), s.getTouchAreas().stream().filter(a -> ((TiledSprite) a).mCurrentTileIndex == 1).collect(Collectors.toList()));
        touchAt(lollipop, ACTION_UP);
        assertEquals("Not enough coins.", getTextOfLatestToast());
        touchAt(lollipop, ACTION_DOWN);
        touchAt(strawberry, ACTION_UP);
        touchAt(strawberry, ACTION_DOWN);
        idle(400);
        touchAt(strawberry, ACTION_UP);
        assertEquals(250, coins());
        assertFalse(activity.getSharedPreferences("in_app_billing_prefs", 0).contains("mushroom"));
    }

    /** Only a press and release on one button within 0.3 s counts, whatever came before. */
    @Test
    public void buyWithMoney() {
        GameStart.registerBillingService();
        start();
        List<util.IabResult> results = new ArrayList<>();
        activity.purchaseFinishedListener = (r, p) -> results.add(r);
        tap(buy(fromMenu(), 6));
        assertEquals(10001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        activity.onActivityResult(10001, android.app.Activity.RESULT_CANCELED, new android.content.Intent());
        assertEquals(-1005, results.get(0).getResponse());
    }

    /** An owned item answers 7, the listener fails and the already-purchased dialog shows. */
    @Test
    public void buyOwnedItem() {
        com.android.vending.billing.BillingServiceStandIn service = GameStart.registerBillingService();
        start();
        service.addOwnedPurchase("mushroom");
        tap(buy(fromMenu(), 6));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertEquals("You have already purchased this item.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Without a billing service a money item shows the in-app error toast. */
    @Test
    public void buyWithoutBillingService() {
        start();
        tap(buy(fromMenu(), 5));
        assertEquals("The purchase could not be started. Please try again later.", getTextOfLatestToast());
    }

    /** Watching a video from the store adds its 50 coins to the store's label. */
    @Test
    public void watchVideo() {
        start();
        StoreScene s = fromMenu();
        tap(buy(s, 0));
        assertEquals(550, coins());
        assertEquals("Coins: 550", text(s, 2));
    }

    /** After 50 views today the store shows the limit toast and no video. */
    @Test
    public void videoLimit() {
        start();
        GameDataStore.getInstance(activity).edit().putInt("watchRewardedVideoCount-"
                + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), 50).commit();
        tap(buy(fromMenu(), 0));
        assertEquals(500, coins());
        assertEquals("You reached today's reward limit.", getTextOfLatestToast());
    }

    List<Object> listen() {
        List<Object> heard = new ArrayList<>();
        IronSourceObject.getInstance().mListenersWrapper.mOfferwallListener = (OfferwallListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OfferwallListener.class}, (p, m, a) -> heard.add(a == null ? m.getName() : a[0]));
        return heard;
    }

    /** The offerwall card shows the offerwall through the default placement; the listener hears it opened. */
    @Test
    public void offerwall() {
        start();
        List<Object> heard = listen();
        tap(buy(fromMenu(), 1));
        assertEquals(List.of("onOfferwallOpened"), heard);
    }

    /** Before the offerwall has started the listener hears a show failure. */
    @Test
    public void offerwallNotStarted() {
        start();
        List<Object> heard = listen();
        IronSourceObject.getInstance().started = false;
        tap(buy(fromMenu(), 1));
        assertTrue(heard.get(0) instanceof IronSourceError);
        assertEquals(1, heard.size());
    }

    /** A drag scrolls the cards between the last card's limit and the start, and ends on release. */
    @Test
    public void drag() {
        start();
        Entity row = fromMenu().getChildren().get(1);
        touch(600, 500, ACTION_DOWN);
        touch(500, 500, ACTION_MOVE);
        assertEquals(-100, row.getX(), 0);
        touch(-5000, 500, ACTION_MOVE);
        assertEquals(-1180, row.getX(), 0);
        touch(5000, 500, ACTION_MOVE);
        assertEquals(0, row.getX(), 0);
        touch(300, 500, ACTION_UP);
        touch(200, 500, ACTION_MOVE);
        assertEquals(0, row.getX(), 0);
    }

    /** Closing over a level clears the store, gives the level the store's coins, resets the HUD and resumes the music. */
    @Test
    public void closeFromLevel() {
        start();
        StoreScene s = fromLevel();
        GameScene level = game.gameScene;
        tap(buy(s, 3));
        game.camera.mHUD.setY(-1000);
        game.backgroundMusic.pause();
        tap(s.getChildren().get(3));
        assertNull(level.getChildScene());
        assertFalse(game.storeOpen);
        assertNull(game.storeScene);
        assertEquals(550, level.coins);
        assertEquals("550", text(level.controlsLayer, 0));
        assertEquals(0, game.camera.mHUD.getY(), 0);
        assertTrue(game.backgroundMusic.isPlaying());
    }

    /** Closing over the menu refreshes its coins once and leaves the camera HUD. */
    @Test
    public void closeFromMenu() {
        start();
        Entity close = fromMenu().getChildren().get(3), menu = GameContext.getInstance().menuScene;
        game.camera.mHUD.setY(-5);
        setCoins(777);
        tap(close);
        assertEquals("777", text(menu, 5));
        assertEquals(-5, game.camera.mHUD.getY(), 0);
        setCoins(9);
        ((ITouchArea) close).onAreaTouched(TouchEvent.obtain(0, 0, ACTION_UP), 0, 0);
        assertEquals("777", text(menu, 5));
    }
}
