/*
 * Main menu. The play button goes to the shared MapScene and creates it on first use. The store
 * button opens a StoreScene as a child scene whose listener refreshes the coin text. The coin
 * label re-reads the saved total each time updateCoins runs instead of caching it. show switches
 * to this scene and starts the menu music. Back closes an open store first and otherwise finishes
 * the activity.
 */
package com.renmelin.store;

import com.renmelin.manager.GameContext;

import util.GameDataStore;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/** The main menu: play, store and the stored coin total. */
public class MenuScene extends BaseScene {
    private final Text coinsText;

    public MenuScene() {
        centred(resourcesManager.backgroundRegion);
        button(camera.getCenterX(), camera.getCenterY(), resourcesManager.playBigRegion, this, () -> {
            if (resourcesManager.mapScene == null) {
                // The MapScene constructor stores itself in resourcesManager.mapScene, so the new
                // object does not need to be kept here.
                new MapScene();
            }
            GameContext.getInstance().setScene(resourcesManager.mapScene);
        });
        button(camera.getCenterX(), 120, resourcesManager.storeButtonRegion, this, () -> {
            StoreScene store = new StoreScene(camera, resourcesManager, vbom, this, engine, false, 0, null, false, true);
            store.listener = this::updateCoins;
            setChildScene(store, false, true, true);
        });
        attachChild(new Sprite(1040, 640, resourcesManager.coinBackgroundRegion, vbom));
        attachChild(new Sprite(940, 640, resourcesManager.coinRegion, vbom));
        coinsText = new Text(1060, 640, resourcesManager.bigFont, "", vbom);
        attachChild(coinsText);
        updateCoins();
        resourcesManager.coinsDisplay = this;
    }

    public void updateCoins() {
        coinsText.setText(String.valueOf(GameDataStore.getInstance(activity).getInt("coinsCollectedGP")));
    }

    /** Puts the menu on screen with its music. */
    public void show() {
        GameContext.getInstance().setScene(this);
        playMusic(resourcesManager.menuMusic);
    }

    @Override
    public void onBackKeyPressed() {
        if (!closeStore()) {
            activity.finish();
        }
    }
}
