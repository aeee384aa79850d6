// Stand-in for the engine's colour.
package org.andengine.g.a.c;

public class a_2 {
    public static final a_2 b_3 = new a_2(0, 0, 0, 1);
    public static final a_2 WHITE = new a_2(1, 1, 1, 1);
    private final float[] mRgba;

    public a_2(float r, float g, float b, float a) {
        mRgba = new float[] {r, g, b, a};
    }
}
