// Stand-in for the engine's timer handler: calls back once its time is up (again each period when auto-reset).
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mFired;

    public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
        mSeconds = seconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    public TimerHandler(float seconds, ITimerCallback callback) {
        this(seconds, false, callback);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mFired) {
            return;
        }
        mElapsed += secondsElapsed;
        if (mElapsed >= mSeconds) {
            // At most one callback per update, even if several periods passed; AndEngine's timer
            // loops and calls back once for each period.
            if (mAutoReset) {
                mElapsed -= mSeconds;
            } else {
                mFired = true;
            }
            mCallback.onTimePassed(this);
        }
    }
}
