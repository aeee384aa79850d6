// Stand-in for the engine's font: loading opens its asset.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

public class a {
    private final AssetManager mAssets;
    private final String mPath;
    private boolean mLoaded;

    a(AssetManager assets, String path) {
        mAssets = assets;
        mPath = path;
    }

    public void c() {
        try {
            mAssets.open(mPath).close();
        } catch (IOException ex) {
            throw new IllegalArgumentException("missing font asset: " + mPath, ex);
        }
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}
