package com.renmelin.store;

import android.view.KeyEvent;

import com.renmelin.manager.GameApp;

import smash.world.bros.GameActivity;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A scene with the shared resources at hand and the key handling the activity calls. */
public abstract class BaseScene extends Scene {
    public Engine engine;
    public GameActivity activity;
    public GameApp resourcesManager;
    public VertexBufferObjectManager vbom;
    public BoundCamera camera;

    public BaseScene() {
        resourcesManager = GameApp.getInstance();
        engine = resourcesManager.engine;
        activity = resourcesManager.activity;
        vbom = resourcesManager.vbom;
        camera = resourcesManager.camera;
    }

    public void onBackKeyPressed() {
    }

    public void onKeyPressed(int keyCode, KeyEvent event) {
    }

    public void disposeScene() {
        for (Object child : getChildren().toArray()) {
            ((Entity) child).detachSelf();
        }
    }

    /** A sprite of the region centred on the camera, attached to this scene. */
    protected final void centred(TextureRegion region) {
        attachChild(new Sprite(camera.getCenterX(), camera.getCenterY(), region, vbom));
    }

    /** A button attached to parent and registered as a touch area of this scene; a release runs onRelease. */
    protected final ButtonSprite button(float x, float y, TextureRegion region, Entity parent,
            final Runnable onRelease) {
        ButtonSprite button = new ButtonSprite(x, y, region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
                super.onAreaTouched(event, localX, localY);
                if (event.isActionUp()) {
                    onRelease.run();
                }
                return true;
            }
        };
        parent.attachChild(button);
        registerTouchArea(button);
        return button;
    }

    /** Closes an open store; false when none is open. */
    protected final boolean closeStore() {
        if (resourcesManager.storeScene == null) {
            return false;
        }
        resourcesManager.storeScene.close();
        return true;
    }

    /** Makes music the background music, pausing the one before, and plays it when music is on. */
    protected final void playMusic(Music music) {
        Music before = resourcesManager.backgroundMusic;
        if (before != null && before != music && before.isPlaying()) {
            before.pause();
        }
        resourcesManager.backgroundMusic = music;
        if (resourcesManager.musicEnabled && music != null) {
            music.play();
        }
    }
}
