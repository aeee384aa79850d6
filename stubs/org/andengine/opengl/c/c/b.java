// Stand-in for the engine's texture region: an asset's size.
package org.andengine.opengl.c.c;

public class b {
    private final float mWidth;
    private final float mHeight;

    public b(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
