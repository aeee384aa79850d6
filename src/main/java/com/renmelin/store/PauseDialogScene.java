package com.renmelin.store;

import com.renmelin.manager.GameApp;
import com.renmelin.manager.GameContext;

/** Child scene of a paused level: confirm resumes it, cancel leaves for the map. */
public class PauseDialogScene extends BaseScene {
    public PauseDialogScene(org.andengine.b.a_2 engine, GameApp resourcesManager, org.andengine.opengl.d.e vbom,
            GameScene gameScene, org.andengine.b.a.a_2 camera, int level, int world) {
        this.engine = engine;
        this.resourcesManager = resourcesManager;
        this.vbom = vbom;
        this.camera = camera;
        K = false;
        gameScene.paused = true;
        org.andengine.a.b.a_2 music = resourcesManager.backgroundMusic;
        if (music != null && music.isPlaying()) {
            music.pause();
        }
        button(450, 352, resourcesManager.buttonConfirmRegion, this, () -> {
            gameScene.paused = false;
            gameScene.p();
            gameScene.refreshHud();
            gameScene.resumeScene();
        });
        button(750, 352, resourcesManager.buttonCancelRegion, this, () -> {
            gameScene.p();
            gameScene.disposeScene();
            if (resourcesManager.mapScene == null) {
                new MapScene();
            }
            GameContext.getInstance().setScene(resourcesManager.mapScene);
        });
    }
}
