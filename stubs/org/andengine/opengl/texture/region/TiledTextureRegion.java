// Stand-in for the engine's tiled texture region: columns x rows tiles side by side.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
    private final int mColumns;
    private final int mRows;

    public TiledTextureRegion(float width, float height, int columns, int rows) {
        super(width, height);
        mColumns = columns;
        mRows = rows;
    }

    public float getTileWidth() {
        return getWidth() / mColumns;
    }

    public float getTileHeight() {
        return getHeight() / mRows;
    }
}
