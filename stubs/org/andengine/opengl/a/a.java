// Stand-in for the engine's font: loading opens its asset.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

public class a {
    private final AssetManager mAssets;
    private final String mPath;
    private final float mSize;
    private boolean mLoaded;

    a(AssetManager assets, String path, float size) {
        mAssets = assets;
        mPath = path;
        mSize = size;
    }

    public void c() {
        try {
            mAssets.open(mPath).close();
        } catch (IOException ex) {
            throw new IllegalArgumentException("missing font asset: " + mPath, ex);
        }
        mLoaded = true;
    }

    public float getSize() {
        return mSize;
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}
