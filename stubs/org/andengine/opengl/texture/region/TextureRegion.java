// Stand-in for the engine's texture region: an asset's size.
package org.andengine.opengl.texture.region;

public class TextureRegion {
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(float width, float height) {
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
