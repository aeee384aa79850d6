// Stand-in for the engine's atlas builder.
package org.andengine.opengl.c.a.b.a;

public class a_2 {
    private final int mPadding;
    private final int mSpacing;

    public a_2(int padding, int spacing) {
        mPadding = padding;
        mSpacing = spacing;
    }
}
