// Stand-in for the engine's tiled texture region: columns x rows tiles side by side.
package org.andengine.opengl.c.c;

public class c extends b {
    private final int mColumns;
    private final int mRows;

    public c(org.andengine.opengl.c.a.a.a_2 atlas, String path, float width, float height, int columns, int rows) {
        super(atlas, path, width, height);
        mColumns = columns;
        mRows = rows;
    }

    public int getColumns() {
        return mColumns;
    }

    public int getRows() {
        return mRows;
    }

    public int getTileCount() {
        return mColumns * mRows;
    }

    public float getTileWidth() {
        return getWidth() / mColumns;
    }

    public float getTileHeight() {
        return getHeight() / mRows;
    }
}
