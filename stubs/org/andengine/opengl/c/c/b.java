// Stand-in for the engine's texture region: an asset's path and size within an atlas.
package org.andengine.opengl.c.c;

public class b {
    private final org.andengine.opengl.c.a.a.a_2 mAtlas;
    private final String mPath;
    private final float mWidth;
    private final float mHeight;

    public b(org.andengine.opengl.c.a.a.a_2 atlas, String path, float width, float height) {
        mAtlas = atlas;
        mPath = path;
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public org.andengine.opengl.c.a.a.a_2 getAtlas() {
        return mAtlas;
    }

    public String getPath() {
        return mPath;
    }
}
