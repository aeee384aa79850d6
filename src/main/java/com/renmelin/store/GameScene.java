/*
 * Builds a playable level: it reads the saved coin total, attaches the background, the player and
 * a controls layer holding the coin text and a small store button, then registers itself in
 * GameApp and starts the level music. Back closes an open store; otherwise it hides the controls
 * and opens a PauseDialogScene as a child scene, which later calls refreshHud and resumeScene on
 * resume.
 */
package com.renmelin.store;

import util.GameDataStore;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/** A level: the player, the coin count and the controls layer with the small store button. */
public class GameScene extends BaseScene {
    public Player player = new Player();
    public boolean paused;
    public Entity controlsLayer = new Entity(0, 0);
    public int coins, currentLevel, currentWorld;
    private final Text coinsText;

    public GameScene(int world, int level) {
        currentWorld = world;
        currentLevel = level;
        // Starts from the stored total under "coinsCollectedGP"; a missing key gives 0.
        coins = GameDataStore.getInstance(activity).getInt("coinsCollectedGP");
        centred(resourcesManager.backgroundRegion);
        attachChild(player);
        attachChild(controlsLayer);
        coinsText = new Text(1060, 640, resourcesManager.bigFont, "", vbom);
        controlsLayer.attachChild(coinsText);
        button(80, 640, resourcesManager.storeSmallButtonRegion, controlsLayer, () -> setChildScene(new StoreScene(camera, resourcesManager,
                vbom, this, engine, true, 0, null, true, false), false, true, true));
        updateCoinsText();
        resourcesManager.gameScene = this;
        resourcesManager.gameSceneDisposed = false;
        // Runs last, while paused is still false, so world1Music starts at once.
        resumeScene();
    }

    public void updateCoinsText() {
        coinsText.setText(String.valueOf(coins));
    }

    public void refreshHud() {
        controlsLayer.setY(0);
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
            // Moving the layer to y = -1000 takes the controls off screen under the dialog;
            // refreshHud puts it back at 0.
            controlsLayer.setY(-1000);
            setChildScene(new PauseDialogScene(engine, resourcesManager, vbom, this, camera, currentLevel, currentWorld), false, true, true);
        }
    }

    @Override
    public void disposeScene() {
        super.disposeScene();
        resourcesManager.gameSceneDisposed = true;
    }

    public static class Player extends Entity {
        public boolean dead;
    }
}
