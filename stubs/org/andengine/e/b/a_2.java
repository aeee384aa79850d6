// Stand-in for the engine's touch event, in scene coordinates (y up).
package org.andengine.e.b;

import android.view.MotionEvent;

public class a_2 {
    private final float mX;
    private final float mY;
    private final int mAction;

    private a_2(float x, float y, int action) {
        mX = x;
        mY = y;
        mAction = action;
    }

    public static a_2 obtain(float x, float y, int action) {
        return new a_2(x, y, action);
    }

    public float a() {
        return mX;
    }

    public float b() {
        return mY;
    }

    public boolean e() {
        return mAction == MotionEvent.ACTION_DOWN;
    }

    public boolean f() {
        return mAction == MotionEvent.ACTION_UP;
    }

    public boolean g() {
        return mAction == MotionEvent.ACTION_MOVE;
    }

    public boolean h() {
        return mAction == MotionEvent.ACTION_CANCEL;
    }

    public boolean i() {
        return mAction == MotionEvent.ACTION_OUTSIDE;
    }
}
