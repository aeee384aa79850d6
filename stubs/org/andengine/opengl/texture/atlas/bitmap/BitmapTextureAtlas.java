// Stand-in for the engine's bitmap texture atlas: load/unload enter/leave the texture manager.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final TextureManager mManager;

    public BitmapTextureAtlas(TextureManager manager, int width, int height, TextureOptions options) {
        mManager = manager;
    }

    /**
     * Counted as loaded at once here; AndEngine only queues the atlas for the GL thread.
     */
    public void load() {
        if (!isLoaded()) {
            mManager.getLoaded().add(this);
        }
    }

    public void unload() {
        mManager.getLoaded().remove(this);
    }

    public boolean isLoaded() {
        return mManager.isLoaded(this);
    }
}
