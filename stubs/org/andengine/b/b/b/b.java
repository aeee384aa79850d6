// Stand-in for the engine's timer handler: calls back once its time is up (again each period when auto-reset).
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
    private final float mSeconds;
    private final boolean mAutoReset;
    private final a_2 mCallback;
    private float mElapsed;
    private boolean mFired;

    public b(float seconds, boolean autoReset, a_2 callback) {
        mSeconds = seconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    public b(float seconds, a_2 callback) {
        this(seconds, false, callback);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mFired) {
            return;
        }
        mElapsed += secondsElapsed;
        if (mElapsed >= mSeconds) {
            if (mAutoReset) {
                mElapsed -= mSeconds;
            } else {
                mFired = true;
            }
            mCallback.a(this);
        }
    }
}
