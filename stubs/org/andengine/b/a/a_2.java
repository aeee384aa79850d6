// Stand-in for the engine's bounded camera.
package org.andengine.b.a;

public class a_2 extends b {
    private boolean mBounds;

    public void a(boolean bounds) {
        mBounds = bounds;
    }
}
