package com.renmelin.store;

import com.renmelin.manager.GameContext;

import util.GameDataStore;

/** The main menu: play, store and the stored coin total. */
public class MenuScene extends BaseScene {
    private final org.andengine.c.f.b_2 coinsText;

    public MenuScene() {
        centred(resourcesManager.backgroundRegion);
        button(camera.m(), camera.n(), resourcesManager.playBigRegion, this, () -> {
            if (resourcesManager.mapScene == null) {
                new MapScene();
            }
            GameContext.getInstance().setScene(resourcesManager.mapScene);
        });
        button(camera.m(), 120, resourcesManager.storeButtonRegion, this, () -> {
            StoreScene store = new StoreScene(camera, resourcesManager, vbom, this, engine, false, 0, null, false, true);
            store.listener = this::updateCoins;
            a(store, false, true, true);
        });
        c(new org.andengine.c.e.e(1040, 640, resourcesManager.coinBackgroundRegion, vbom));
        c(new org.andengine.c.e.e(940, 640, resourcesManager.coinRegion, vbom));
        coinsText = new org.andengine.c.f.b_2(1060, 640, resourcesManager.bigFont, "", vbom);
        c(coinsText);
        updateCoins();
        resourcesManager.coinsDisplay = this;
    }

    public void updateCoins() {
        coinsText.a(String.valueOf(GameDataStore.getInstance(activity).getInt("coinsCollectedGP")));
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
