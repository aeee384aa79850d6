// Stand-in for the engine's bounded camera.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private boolean mBounds;

    public void setBoundsEnabled(boolean bounds) {
        mBounds = bounds;
    }
}
