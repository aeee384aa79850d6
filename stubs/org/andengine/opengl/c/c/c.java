// Stand-in for the engine's tiled texture region: columns x rows tiles side by side.
package org.andengine.opengl.c.c;

public class c extends b {
    private final int mColumns;
    private final int mRows;

    public c(float width, float height, int columns, int rows) {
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
