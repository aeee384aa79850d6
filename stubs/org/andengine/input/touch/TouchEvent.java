// Stand-in for the engine's touch event, in scene coordinates (y up).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float mX;
    private final float mY;
    private final int mAction;

    private TouchEvent(float x, float y, int action) {
        mX = x;
        mY = y;
        mAction = action;
    }

    /**
     * A new event each call; AndEngine recycles pooled events.
     */
    public static TouchEvent obtain(float x, float y, int action) {
        return new TouchEvent(x, y, action);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == MotionEvent.ACTION_UP;
    }

    public boolean isActionMove() {
        return mAction == MotionEvent.ACTION_MOVE;
    }

    public boolean isActionCancel() {
        return mAction == MotionEvent.ACTION_CANCEL;
    }

    public boolean isActionOutside() {
        return mAction == MotionEvent.ACTION_OUTSIDE;
    }
}
