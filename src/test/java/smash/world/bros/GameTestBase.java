package smash.world.bros;

import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.renmelin.manager.GameApp;
import com.renmelin.manager.GameContext;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.GameDataStore;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** Starts the game as the host does and drives it: the main looper for time, the engine for touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    ActivityController<GameActivity> controller;
    GameActivity activity;
    GameApp game;

    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {GameApp.class, GameContext.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Builds the activity and runs the game until the menu is on screen. */
    GameActivity start() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle(3000);
        game = GameApp.getInstance();
        return activity;
    }

    void idle(long millis) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles until the condition holds, for work that reports back from another thread. */
    void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    void touch(float x, float y, int action) {
        game.engine.onTouch(TouchEvent.obtain(x, y, action));
    }

    void tap(Entity entity) {
        touch(entity.getSceneX(), entity.getSceneY(), MotionEvent.ACTION_DOWN);
        touch(entity.getSceneX(), entity.getSceneY(), MotionEvent.ACTION_UP);
        idle(20);
    }

    int coins() {
        return GameDataStore.getInstance(activity).getInt("coinsCollectedGP");
    }

    void setCoins(int coins) {
        GameDataStore.getInstance(activity).edit().putInt("coinsCollectedGP", coins).commit();
    }
}
