// Stand-in for the engine's FPS logger: logs frames per second about once a second.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private int mFrames;
    private float mTime;

    @Override
    public void onUpdate(float secondsElapsed) {
        mFrames++;
        mTime += secondsElapsed;
        if (mTime >= 1f) {
            Log.d("FPS", String.valueOf(mFrames / mTime));
            mFrames = 0;
            mTime = 0;
        }
    }
}
