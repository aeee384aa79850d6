// Stand-in for the engine's render view: draws nothing; reports its first attach and hands touches to the engine in camera coordinates.
package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class e extends View {
    private org.andengine.b.a_2 mEngine;
    private c mListener;
    private boolean mTold;

    public e(Context context) {
        super(context);
    }

    public void a(org.andengine.b.a_2 engine, c listener) {
        mEngine = engine;
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mTold && mListener != null) {
            mTold = true;
            mListener.onSurfaceReady();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (getWidth() > 0 && getHeight() > 0) {
            x = x * 1200 / getWidth();
            y = (1 - y / getHeight()) * 704;
        }
        if (mEngine != null) {
            mEngine.onTouch(org.andengine.e.b.a_2.obtain(x, y, event.getActionMasked()));
        }
        return true;
    }
}
