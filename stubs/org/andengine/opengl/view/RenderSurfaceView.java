// Stand-in for the engine's render view: draws nothing; reports its first attach and hands touches to the engine in camera coordinates.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

/**
 * Draws nothing; unlike the engine's GL view, it signals readiness once on window attach and maps
 * touches to a fixed 1200 by 704 space with y flipped.
 */
public class RenderSurfaceView extends View {
    private Engine mEngine;
    private IRendererListener mListener;
    private boolean mTold;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public void setRenderer(Engine engine, IRendererListener listener) {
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
            mEngine.onTouch(TouchEvent.obtain(x, y, event.getActionMasked()));
        }
        return true;
    }
}
