// Stand-in for the engine's atlas builder.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
    private final int mPadding;
    private final int mSpacing;

    /**
     * Both values are only stored here; AndEngine's builder uses them to space the sources it
     * places on the atlas.
     */
    public BlackPawnTextureAtlasBuilder(int padding, int spacing) {
        mPadding = padding;
        mSpacing = spacing;
    }
}
