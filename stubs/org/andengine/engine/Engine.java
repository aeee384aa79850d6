// Stand-in for the engine: keeps the scene, managers and update handlers; its loop runs on the main looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    public VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    public TextureManager mTextureManager = new TextureManager();
    public FontManager mFontManager = new FontManager();
    private final EngineOptions mOptions;
    private final SoundManager mSounds = new SoundManager();
    private final MusicManager mMusics = new MusicManager();
    private final List<IUpdateHandler> mHandlers = new ArrayList<>();
    private final Handler mLooper = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLast;
    /**
     * Each tick reposts itself 16 ms ahead on the main thread, then updates handlers and scene
     * there; AndEngine runs its updates on its own update thread instead.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float elapsed = (now - mLast) / 1000f;
            mLast = now;
            mLooper.postDelayed(this, 16);
            for (IUpdateHandler handler : new ArrayList<>(mHandlers)) {
                handler.onUpdate(elapsed);
            }
            if (mScene != null) {
                mScene.onUpdate(elapsed);
            }
        }
    };

    public Engine(EngineOptions options) {
        mOptions = options;
    }

    /**
     * Returned even when the options asked for no sound; AndEngine throws in that case, and the
     * same holds for the music manager.
     */
    public SoundManager getSoundManager() {
        return mSounds;
    }

    public MusicManager getMusicManager() {
        return mMusics;
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        mHandlers.add(handler);
    }

    public void unregisterUpdateHandler(IUpdateHandler handler) {
        mHandlers.remove(handler);
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene scene) {
        mScene = scene;
    }

    public Camera getCamera() {
        return mOptions.getCamera();
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLast = SystemClock.uptimeMillis();
            mLooper.postDelayed(mFrame, 16);
        }
    }

    public void stop() {
        mRunning = false;
        mLooper.removeCallbacks(mFrame);
    }

    public boolean onTouch(TouchEvent event) {
        return mScene != null && mScene.onSceneTouchEvent(event);
    }
}
