// Stand-in for the engine's sprite: an entity sized by its texture region (one tile of a tiled region).
package org.andengine.c.e;

public class e extends org.andengine.c.a_2 {
    public e(float x, float y, float w, float h, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y);
        setSize(w, h);
    }

    public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        this(x, y, region instanceof org.andengine.opengl.c.c.c ? ((org.andengine.opengl.c.c.c) region).getTileWidth() : region.getWidth(),
                region instanceof org.andengine.opengl.c.c.c ? ((org.andengine.opengl.c.c.c) region).getTileHeight() : region.getHeight(),
                region, vbom);
    }
}
