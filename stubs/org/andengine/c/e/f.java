// Stand-in for the engine's tiled sprite: a sprite with a current tile index.
package org.andengine.c.e;

public class f extends e {
    public int aM;

    public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    protected f(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }
}
