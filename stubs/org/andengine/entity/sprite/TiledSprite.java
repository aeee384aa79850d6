// Stand-in for the engine's tiled sprite: a sprite with a current tile index.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    public int mCurrentTileIndex;

    public TiledSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, region, vbom);
    }

    protected TiledSprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, region, vbom);
    }
}
