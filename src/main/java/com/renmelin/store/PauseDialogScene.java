/*
 * Overlays a paused level as a child scene with no background. Building it marks the level paused
 * and pauses any background music that is playing. Confirm unpauses the level, removes the dialog,
 * restores the HUD and restarts the level music. Cancel removes the dialog, disposes the level and
 * shows the map, building it if none exists yet.
 */
package com.renmelin.store;

import com.renmelin.manager.GameApp;
import com.renmelin.manager.GameContext;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Child scene of a paused level: confirm resumes it, cancel leaves for the map. */
public class PauseDialogScene extends BaseScene {
    public PauseDialogScene(Engine engine, GameApp resourcesManager, VertexBufferObjectManager vbom,
            GameScene gameScene, BoundCamera camera, int level, int world) {
        // The BaseScene constructor has already copied these from GameApp; they are set again here
        // from the arguments.
        this.engine = engine;
        this.resourcesManager = resourcesManager;
        this.vbom = vbom;
        this.camera = camera;
        mBackgroundEnabled = false;
        gameScene.paused = true;
        Music music = resourcesManager.backgroundMusic;
        if (music != null && music.isPlaying()) {
            music.pause();
        }
        button(450, 352, resourcesManager.buttonConfirmRegion, this, () -> {
            // paused must be false before resumeScene runs, because it plays music only when the
            // level is unpaused.
            gameScene.paused = false;
            gameScene.clearChildScene();
            gameScene.refreshHud();
            gameScene.resumeScene();
        });
        button(750, 352, resourcesManager.buttonCancelRegion, this, () -> {
            gameScene.clearChildScene();
            gameScene.disposeScene();
            if (resourcesManager.mapScene == null) {
                new MapScene();
            }
            GameContext.getInstance().setScene(resourcesManager.mapScene);
        });
    }
}
