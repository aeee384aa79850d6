// Stand-in for the engine's rectangle.
package org.andengine.c.b;

public class b extends org.andengine.c.a_2 {
    public b(float x, float y, float w, float h, org.andengine.opengl.d.e vbom) {
        super(x, y);
        setSize(w, h);
    }
}
