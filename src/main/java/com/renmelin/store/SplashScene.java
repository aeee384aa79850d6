package com.renmelin.store;

/** The splash image while the rest loads. */
public class SplashScene extends BaseScene {
    public SplashScene() {
        centred(resourcesManager.splashRegion);
    }
}
