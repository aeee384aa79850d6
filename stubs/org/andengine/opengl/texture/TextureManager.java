// Stand-in for the engine's texture manager: the list of loaded atlases.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    private final List<BitmapTextureAtlas> mLoaded = new ArrayList<>();

    public boolean isLoaded(BitmapTextureAtlas atlas) {
        return mLoaded.contains(atlas);
    }

    public List<BitmapTextureAtlas> getLoaded() {
        return mLoaded;
    }
}
