/*
 * Shows the background, a loading image and text, and on its first frame update switches to the
 * menu. handedOn makes that switch happen once, even though onUpdate runs every frame.
 */
package com.renmelin.store;

import com.renmelin.manager.GameContext;

import org.andengine.entity.text.Text;

/** Shown once loading is done; its first update hands on to the menu. */
public class LoadingScene extends BaseScene {
    private boolean handedOn;

    public LoadingScene() {
        centred(resourcesManager.backgroundRegion);
        centred(resourcesManager.loadingBackgroundRegion);
        attachChild(new Text(camera.getCenterX(), camera.getCenterY(), resourcesManager.loadingFont, "Loading...", vbom));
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
