// Stand-in for the engine's options.
package org.andengine.b.c;

public class c {
    public b g = new b();
    public e f = new e();
    public e h = new e();
    public i i_2;
    private final org.andengine.b.a.b mCamera;

    public c(org.andengine.b.c.f orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.b camera) {
        mCamera = camera;
    }

    public org.andengine.b.a.b getCamera() {
        return mCamera;
    }
}
