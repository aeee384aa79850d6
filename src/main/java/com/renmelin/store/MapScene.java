/*
 * Shows four world buttons in a row and reads the billing preferences to decide which ones can be
 * played. An open world's button is registered for touch, and a release on it replaces the current
 * scene with a new GameScene at level 0 of that world. A locked button gets no touch registration.
 * Back returns to the main menu, and the constructor stores this scene in GameApp so later visits
 * reuse it.
 */
package com.renmelin.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmelin.manager.GameApp;
import com.renmelin.manager.GameContext;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;

/** The four worlds; world 0 is always open, the others once bought. */
public class MapScene extends BaseScene {
    public SharedPreferences preferences;
    public Entity contentLayer = new Entity();
    public WorldButton[] worldButtons = new WorldButton[4];

    public MapScene() {
        preferences = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        centred(resourcesManager.backgroundRegion);
        attachChild(contentLayer);
        for (int i = 0; i < worldButtons.length; i++) {
            // Buttons sit 240 apart starting at x = 240, so worlds 0 to 3 land at x = 240, 480,
            // 720 and 960.
            WorldButton button = new WorldButton(240 + i * 240, 352, i, resourcesManager);
            // A world counts as bought when the key "world_unlocked" plus its index is true, e.g.
            // "world_unlocked2" for world 2. lockState is read only here, in the constructor.
            button.lockState = i == 0 || preferences.getBoolean("world_unlocked" + i, false) ? 0 : 2;
            worldButtons[i] = button;
            contentLayer.attachChild(button);
            if (button.lockState == 0) {
                registerTouchArea(button);
            }
        }
        resourcesManager.mapScene = this;
    }

    @Override
    public void onBackKeyPressed() {
        GameContext.getInstance().menuScene.show();
    }

    /** A world's button; lockState 0 is open, 2 locked. A release on an open world starts its first level. */
    public static class WorldButton extends ButtonSprite {
        public int lockState;
        public final int world;

        public WorldButton(float x, float y, int world, GameApp resources) {
            super(x, y, resources.buttonConfirmRegion, resources.vbom);
            this.world = world;
        }

        @Override
        public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
            super.onAreaTouched(event, localX, localY);
            if (event.isActionUp() && lockState == 0) {
                GameContext.getInstance().setScene(new GameScene(world, 0));
            }
            return true;
        }
    }
}
