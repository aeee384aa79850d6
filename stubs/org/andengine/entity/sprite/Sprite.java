// Stand-in for the engine's sprite: an entity sized by its texture region (one tile of a tiled region).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    public Sprite(float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y);
        setSize(w, h);
    }

    public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region instanceof TiledTextureRegion ? ((TiledTextureRegion) region).getTileWidth() : region.getWidth(),
                region instanceof TiledTextureRegion ? ((TiledTextureRegion) region).getTileHeight() : region.getHeight(),
                region, vbom);
    }
}
