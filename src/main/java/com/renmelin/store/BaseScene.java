package com.renmelin.store;

import android.view.KeyEvent;

import com.renmelin.manager.GameApp;

import smash.world.bros.GameActivity;

/** A scene with the shared resources at hand and the key handling the activity calls. */
public abstract class BaseScene extends org.andengine.c.c.e {
    public org.andengine.b.a_2 engine;
    public GameActivity activity;
    public GameApp resourcesManager;
    public org.andengine.opengl.d.e vbom;
    public org.andengine.b.a.a_2 camera;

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
            ((org.andengine.c.a_2) child).detachSelf();
        }
    }

    /** A sprite of the region centred on the camera, attached to this scene. */
    protected final void centred(org.andengine.opengl.c.c.b region) {
        c(new org.andengine.c.e.e(camera.m(), camera.n(), region, vbom));
    }

    /** A button attached to parent and registered as a touch area of this scene; a release runs onRelease. */
    protected final org.andengine.c.e.c button(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.c.a_2 parent,
            final Runnable onRelease) {
        org.andengine.c.e.c button = new org.andengine.c.e.c(x, y, region, vbom) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                if (event.f()) {
                    onRelease.run();
                }
                return true;
            }
        };
        parent.c(button);
        a((org.andengine.c.c.d) button);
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
    protected final void playMusic(org.andengine.a.b.a_2 music) {
        org.andengine.a.b.a_2 before = resourcesManager.backgroundMusic;
        if (before != null && before != music && before.isPlaying()) {
            before.pause();
        }
        resourcesManager.backgroundMusic = music;
        if (resourcesManager.musicEnabled && music != null) {
            music.g();
        }
    }
}
