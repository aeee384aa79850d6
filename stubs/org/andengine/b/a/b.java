// Stand-in for the engine's camera: 1200 x 704 centred on (600, 352), with a HUD entity.
package org.andengine.b.a;

public class b {
    public org.andengine.c.a_2 o = new org.andengine.c.a_2(0, 0);

    public float m() {
        return 600;
    }

    public float n() {
        return 352;
    }

    public float getWidth() {
        return 1200;
    }

    public float getHeight() {
        return 704;
    }
}
