/*
 * Tracks which scene is on screen and holds the splash, loading and menu scenes. setScene switches
 * the engine and records the change in one step, and it reads the engine from GameApp, so
 * prepareManager must have run first.
 */
package com.renmelin.manager;

import com.renmelin.store.BaseScene;
import com.renmelin.store.LoadingScene;
import com.renmelin.store.MenuScene;
import com.renmelin.store.SplashScene;

/** Keeps the scene on screen. */
public class GameContext {
    private static GameContext instance;
    public BaseScene currentScene;
    public SplashScene splashScene;
    public LoadingScene loadingScene;
    public MenuScene menuScene;

    public static synchronized GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }
        return instance;
    }

    public void setScene(BaseScene scene) {
        GameApp.getInstance().engine.setScene(scene);
        currentScene = scene;
    }
}
