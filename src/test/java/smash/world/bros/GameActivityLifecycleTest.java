/*
 * Robolectric tests that drive the running game through its activity controller and engine
 * touches, checking lifecycle behaviour. They cover pausing and resuming a level, volumes restored
 * from the settings file, worlds unlocked by billing flags appearing on the map, back-key routing,
 * teardown on destroy, immersive UI flags, analytics events, and the signing hash and network
 * checks. The helpers at the top reach a level, read both master volumes, send key-downs, write
 * unlock flags, swap the package signature and flatten logged event bundles into comparable
 * strings. Each test begins from start() in GameTestBase, after the shared singletons have been
 * reset.
 */
package smash.world.bros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renmelin.manager.GameContext;
import com.renmelin.store.*;

import java.io.File;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Permission;
import java.util.*;
import java.util.stream.Collectors;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import util.IabHelper;

public class GameActivityLifecycleTest extends GameTestBase {
    /**
     * Reads whatever scene the shared GameContext shows now, so assertions follow scene switches
     * made by taps and keys.
     */
    BaseScene scene() {
        return GameContext.getInstance().currentScene;
    }

    /**
     * Taps the menu child at index 1, which opens the map, then the first world button, which
     * lands in the first world's level.
     */
    GameScene level() {
        start();
        tap(scene().getChildren().get(1));
        tap(game.mapScene.worldButtons[0]);
        return game.gameScene;
    }

    /**
     * Music volume first, then sound, both read from the engine's managers.
     */
    List<Float> volumes() {
        return List.of(activity.mEngine.getMusicManager().getMasterVolume(), activity.mEngine.getSoundManager().getMasterVolume());
    }

    /**
     * Only a key-down is delivered; no key-up follows.
     */
    void key(int code) {
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /**
     * Writes world_unlockedN flags straight into the billing preferences file; commit makes them
     * readable before the next resume looks at them.
     */
    void unlock(int... worlds) {
        SharedPreferences.Editor e = activity.getSharedPreferences("in_app_billing_prefs", 0).edit();
        for (int w : worlds) e.putBoolean("world_unlocked" + w, true);
        e.commit();
    }

    /**
     * Replaces the package's signatures in the shadow package manager, so getSigningHash reads
     * exactly these certificate bytes.
     */
    void sign(byte[] cert) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(cert)};
    }

    /**
     * Each bundle becomes its name followed by its params sorted by key through the TreeMap. For
     * example, LEVEL_ENDED with level=4 gives "LEVEL_ENDED{level=4}", and a bundle without params
     * gives "name{}".
     */
    static List<String> events(List<Bundle> log) {
        return log.stream().map(e -> {
            Bundle p = e.getBundle("params");
            Map<String, Object> m = new TreeMap<>();
            if (p != null) for (String k : p.keySet()) m.put(k, p.get(k));
            return e.getString("name") + m;
        }).collect(Collectors.toList());
    }

    /** Pausing a running level mutes, shows the pause dialog; confirm resumes it and refreshes the HUD. */
    @Test
    public void pause() {
        GameScene gs = level();
        controller.pause();
        assertEquals(List.of(0f, 0f), volumes());
        Entity dialog = gs.getChildScene();
        assertTrue(dialog instanceof PauseDialogScene && gs.paused && !game.world1Music.isPlaying());
        // While paused, the controls layer sits at y -1000; confirming the dialog returns it to 0.
        assertEquals(-1000, gs.controlsLayer.getY(), 0);
        // Changing coins while paused checks that confirming redraws the HUD's first text from
        // gs.coins instead of keeping the old label.
        gs.coins = 777;
        // Child 0 of the pause dialog is the button that resumes the level.
        tap(dialog.getChildren().get(0));
        assertTrue(gs.getChildScene() == null && !gs.paused && game.world1Music.isPlaying());
        assertEquals(0, gs.controlsLayer.getY(), 0);
        assertEquals("777", ((Text) gs.controlsLayer.getChildren().get(0)).getText());
    }

    /** No pause when the player is dead, the level is already paused or a dialog is shown. */
    @Test
    public void pauseConditions() {
        GameScene gs = level();
        // Each pass sets one blocking condition: i=0 a dead player, i=1 an already paused level,
        // i=2 a dialog shown. Resuming after each pass leaves the level running for the next one.
        for (int i = 0; i < 3; i++) {
            gs.player.dead = i == 0;
            gs.paused = i == 1;
            game.dialogShown = i == 2;
            controller.pause();
            assertNull(gs.getChildScene());
            controller.resume();
        }
    }

    /** Resume restores the volumes from settings, resumes the level and opens a bought world on the map. */
    @Test
    public void resume() {
        GameScene gs = level();
        // A dead player means pause() opens no dialog, so only resume() brings the volumes and
        // music back here.
        gs.player.dead = true;
        game.world1Music.pause();
        unlock(1);
        controller.pause().resume();
        // With no sound_music stored, music comes back at 0.25 and sound at 1.
        assertEquals(List.of(0.25f, 1f), volumes());
        assertTrue(game.world1Music.isPlaying());
        // Storing 0.5 and resuming again checks that each resume reads the settings anew.
        activity.getSharedPreferences("settings", 0).edit().putFloat("sound_music", 0.5f).commit();
        controller.pause().resume();
        assertEquals(0.5f, volumes().get(0), 0);
        assertEquals(0, game.mapScene.worldButtons[1].lockState);
    }

    /** Map: play opens it, locked worlds ignore taps, bought worlds open on resume labelled once and lead to their level. */
    @Test
    public void mapUnlocks() {
        start();
        tap(scene().getChildren().get(1));
        MapScene map = game.mapScene;
        assertSame(map, scene());
        // World 1 is still locked, so this tap leaves the map showing.
        tap(map.worldButtons[1]);
        assertSame(map, scene());
        unlock(1, 2, 3);
        // Two pause-resume cycles check that each unlocked world is labelled once: three unlocked
        // worlds must give exactly three texts, in world order.
        controller.pause().resume().pause().resume();
        List<String> labels = new ArrayList<>();
        for (Entity e : map.contentLayer.getChildren()) if (e instanceof Text) labels.add(((Text) e).getText());
        assertEquals(List.of("20", "40", "60"), labels);
        tap(map.worldButtons[3]);
        assertEquals(3, ((GameScene) scene()).currentWorld);
    }

    /** Back goes to the scene's back handling (level: pause, map: menu, menu: finish), other keys do not. */
    @Test
    public void keys() {
        GameScene gs = level();
        // Back on a level opens the pause dialog; its child 1 disposes the level and returns to
        // the map.
        key(KeyEvent.KEYCODE_BACK);
        tap(gs.getChildScene().getChildren().get(1));
        assertTrue(game.gameSceneDisposed);
        assertSame(game.mapScene, scene());
        key(KeyEvent.KEYCODE_BACK);
        assertSame(GameContext.getInstance().menuScene, scene());
        // MENU is ignored on the menu; only BACK finishes the activity there.
        key(KeyEvent.KEYCODE_MENU);
        assertFalse(activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    /** Destroy drops a queued video, destroys the banner, unbinds and disposes billing, then exits. */
    @Test
    public void destroy() {
        // Registering billing before start lets the helper bind, so there is a ServiceConnection
        // for destroy to unbind.
        GameStart.registerBillingService();
        start();
        IabHelper helper = activity.billingHelper;
        ServiceConnection conn = helper.serviceConnection;
        // The content view's child at index 1 is the banner, already loaded once the menu shows.
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(banner.isLoaded());
        // Queues a rewarded video that destroy must drop; after idling, the coins still equal the
        // 500 start bonus.
        activity.showRewardedVideoAd();
        // destroy ends in System.exit. This security manager turns the exit into an exception
        // carrying its status and allows every other permission; the finally block removes it
        // again even when the assertion fails.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        Throwable t;
        try {
            t = assertThrows(Throwable.class, controller::destroy);
        } finally {
            System.setSecurityManager(null);
        }
        while (t.getCause() != null) t = t.getCause();
        assertEquals("exit 0", t.getMessage());
        // Idling gives a dropped video time to pay out if it had still been queued.
        idle(100);
        assertEquals(500, coins());
        assertFalse(banner.isLoaded());
        // Exactly one connection, the billing helper's, must have been unbound.
        assertEquals(List.of(conn), shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections());
        assertTrue(helper.disposed && helper.context == null && activity.billingHelper == null);
    }

    /** The immersive flags come back on any system UI change and (listener off) on focus gained only. */
    @Test
    public void fullScreen() {
        start();
        View decor = activity.getWindow().getDecorView();
        // Clearing the flags fires the activity's visibility listener, which sets them back to
        // 5894 once the looper runs.
        decor.setSystemUiVisibility(0);
        idle(10);
        assertEquals(5894, decor.getSystemUiVisibility());
        // With the listener gone only a focus change restores the flags, and losing focus must
        // leave them cleared.
        decor.setOnSystemUiVisibilityChangeListener(null);
        decor.setSystemUiVisibility(0);
        controller.windowFocusChanged(false);
        assertEquals(0, decor.getSystemUiVisibility());
        controller.windowFocusChanged(true);
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    /** The logger is made once; content id and level-ended events reach Facebook and Firebase. */
    @Test
    public void analytics() {
        start();
        // The logged lists are static, so they are emptied after start to drop the events logged
        // at launch.
        AppEventsLogger.logged.clear();
        FirebaseAnalytics.logged.clear();
        assertNull(activity.appEventsLogger);
        activity.logEvent("A", null);
        AppEventsLogger logger = activity.appEventsLogger;
        activity.logEventWithContentId("B", "star");
        // Facebook's level event uses the key fb_level and Firebase's uses level; both turn the
        // boolean into Passed or Failed.
        activity.logLevelEndedFacebook(3, true, 120);
        activity.logLevelEndedFirebase(4, false, 50);
        assertSame(logger, activity.appEventsLogger);
        assertEquals(List.of("A{}", "B{fb_content_id=star}", "LEVEL_ENDED{fb_level=3, finished=Passed, position=120}"), events(AppEventsLogger.logged));
        assertEquals(List.of("LEVEL_ENDED{finished=Failed, level=4, position=50}"), events(FirebaseAnalytics.logged));
    }

    /** The level-ended score is rounded toward zero to tens. */
    @Test
    public void scoreRounding() {
        start();
        AppEventsLogger.logged.clear();
        FirebaseAnalytics.logged.clear();
        // Rounding toward zero gives 1239 -> 1230, 7 -> 0 and -17 -> -10, where rounding down
        // would give -20.
        for (int s : new int[] {1239, 7, -17}) {
            activity.logLevelEndedFacebook(1, true, s);
            activity.logLevelEndedFirebase(1, true, s);
        }
        for (List<Bundle> log : List.of(AppEventsLogger.logged, FirebaseAnalytics.logged)) {
            assertEquals(List.of(1230, 0, -10), log.stream().map(e -> e.getBundle("params").getInt("position")).collect(Collectors.toList()));
        }
    }

    /** The signing hash is Base64 (no wrap) of the certificate's colon-separated upper-case hex SHA-1; a network is up. */
    @Test
    public void signingHashAndNetwork() throws Exception {
        start();
        // The first certificate in the JDK's cacerts store supplies real encoded certificate bytes
        // to sign the package with.
        KeyStore ks = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
        byte[] cert = ks.getCertificate(ks.aliases().nextElement()).getEncoded();
        sign(cert);
        // The expected value is built independently: SHA-1 digest, colon-separated upper-case hex,
        // then that text's bytes in Base64.
        String hex = HexFormat.ofDelimiter(":").withUpperCase().formatHex(MessageDigest.getInstance("SHA-1").digest(cert));
        assertEquals(Base64.getEncoder().encodeToString(hex.getBytes()), activity.getSigningHash());
        assertTrue(activity.isNetworkConnected());
    }

    /** An unparseable certificate gives an empty hash; no network or a disconnected one is offline. */
    @Test
    public void signingHashAndNetworkFailures() {
        start();
        // Three bytes do not parse as a certificate, so getSigningHash must fall back to an empty
        // string rather than throw.
        sign(new byte[] {1, 2, 3});
        assertEquals("", activity.getSigningHash());
        ShadowConnectivityManager cm = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // A network that exists but is disconnected counts as offline, and so does having no
        // active network at all.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(activity.isNetworkConnected());
        cm.setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkConnected());
    }
}
