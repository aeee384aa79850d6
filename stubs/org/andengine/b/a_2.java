// Stand-in for the engine: keeps the scene, managers and update handlers; its loop runs on the main looper.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public org.andengine.opengl.d.e h = new org.andengine.opengl.d.e();
    public org.andengine.opengl.c.d i = new org.andengine.opengl.c.d();
    public org.andengine.opengl.a.c j = new org.andengine.opengl.a.c();
    private final org.andengine.b.c.c mOptions;
    private final org.andengine.a.c.c mSounds = new org.andengine.a.c.c();
    private final org.andengine.a.b.c mMusics = new org.andengine.a.b.c();
    private final List<org.andengine.b.b.c> mHandlers = new ArrayList<>();
    private final Handler mLooper = new Handler(Looper.getMainLooper());
    private org.andengine.c.c.e mScene;
    private boolean mRunning;
    private long mLast;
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
            for (org.andengine.b.b.c handler : new ArrayList<>(mHandlers)) {
                handler.onUpdate(elapsed);
            }
            if (mScene != null) {
                mScene.onUpdate(elapsed);
            }
        }
    };

    public a_2(org.andengine.b.c.c options) {
        mOptions = options;
    }

    public org.andengine.a.c.c c() {
        return mSounds;
    }

    public org.andengine.a.b.c d() {
        return mMusics;
    }

    public void a(org.andengine.b.b.c handler) {
        mHandlers.add(handler);
    }

    public void b(org.andengine.b.b.c handler) {
        mHandlers.remove(handler);
    }

    public org.andengine.c.c.e getScene() {
        return mScene;
    }

    public void setScene(org.andengine.c.c.e scene) {
        mScene = scene;
    }

    public org.andengine.b.a.b getCamera() {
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

    public boolean onTouch(org.andengine.e.b.a_2 event) {
        return mScene != null && mScene.a(event);
    }
}
