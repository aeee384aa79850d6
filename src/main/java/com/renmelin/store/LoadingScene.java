package com.renmelin.store;

import com.renmelin.manager.GameContext;

/** Shown once loading is done; its first update hands on to the menu. */
public class LoadingScene extends BaseScene {
    private boolean handedOn;

    public LoadingScene() {
        centred(resourcesManager.backgroundRegion);
        centred(resourcesManager.loadingBackgroundRegion);
        c(new org.andengine.c.f.b_2(camera.m(), camera.n(), resourcesManager.loadingFont, "Loading...", vbom));
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        if (!handedOn) {
            handedOn = true;
            GameContext.getInstance().menuScene.show();
        }
    }
}
