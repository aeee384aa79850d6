package com.renmelin.store;

import util.GameDataStore;

/** A level: the player, the coin count and the controls layer with the small store button. */
public class GameScene extends BaseScene {
    public Player player = new Player();
    public boolean paused;
    public org.andengine.c.a_2 controlsLayer = new org.andengine.c.a_2(0, 0);
    public int coins, currentLevel, currentWorld;
    private final org.andengine.c.f.b_2 coinsText;

    public GameScene(int world, int level) {
        currentWorld = world;
        currentLevel = level;
        coins = GameDataStore.getInstance(activity).getInt("coinsCollectedGP");
        centred(resourcesManager.backgroundRegion);
        c(player);
        c(controlsLayer);
        coinsText = new org.andengine.c.f.b_2(1060, 640, resourcesManager.bigFont, "", vbom);
        controlsLayer.c(coinsText);
        button(80, 640, resourcesManager.storeSmallButtonRegion, controlsLayer, () -> a(new StoreScene(camera, resourcesManager,
                vbom, this, engine, true, 0, null, true, false), false, true, true));
        updateCoinsText();
        resourcesManager.gameScene = this;
        resourcesManager.gameSceneDisposed = false;
        resumeScene();
    }

    public void updateCoinsText() {
        coinsText.a(String.valueOf(coins));
    }

    public void refreshHud() {
        controlsLayer.c(0);
        updateCoinsText();
    }

    /** Plays the level's music unless paused. */
    public void resumeScene() {
        if (!paused) {
            playMusic(resourcesManager.world1Music);
        }
    }

    @Override
    public void onBackKeyPressed() {
        if (!closeStore() && !paused) {
            controlsLayer.c(-1000);
            a(new PauseDialogScene(engine, resourcesManager, vbom, this, camera, currentLevel, currentWorld), false, true, true);
        }
    }

    @Override
    public void disposeScene() {
        super.disposeScene();
        resourcesManager.gameSceneDisposed = true;
    }

    public static class Player extends org.andengine.c.a_2 {
        public boolean dead;
    }
}
