// Stand-in for the engine's font: loading opens its asset.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

public class Font {
    private final AssetManager mAssets;
    private final String mPath;
    private boolean mLoaded;

    Font(AssetManager assets, String path) {
        mAssets = assets;
        mPath = path;
    }

    /**
     * A missing font fails at load here, not at creation as in AndEngine.
     */
    public void load() {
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
