// Stand-in for the engine's button sprite: a touch area showing tile 1 while pressed.
package org.andengine.c.e;

public class c extends f implements org.andengine.c.c.d {
    public c(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        if (event.e()) {
            aM = 1;
        } else if (event.f() || event.h() || event.i()) {
            aM = 0;
        }
        return false;
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        float s = Math.abs(getScale());
        return Math.abs(sceneX - getSceneX()) <= B() * s / 2 && Math.abs(sceneY - getSceneY()) <= D() * s / 2;
    }

    // Unscaled, from the bottom-left corner.
    @Override
    public float[] toLocal(float sceneX, float sceneY) {
        float s = getScale() == 0 ? 1 : getScale();
        return new float[] {(sceneX - getSceneX()) / s + B() / 2, (sceneY - getSceneY()) / s + D() / 2};
    }
}
