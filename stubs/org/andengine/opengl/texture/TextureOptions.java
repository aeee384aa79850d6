// Stand-in for the engine's texture options: bilinear, and bilinear with premultiplied alpha.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions(false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);
    private final boolean mPremultiplyAlpha;

    private TextureOptions(boolean premultiplyAlpha) {
        mPremultiplyAlpha = premultiplyAlpha;
    }
}
