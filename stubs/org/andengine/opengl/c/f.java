// Stand-in for the engine's texture options: bilinear (b) and bilinear with premultiplied alpha (f).
package org.andengine.opengl.c;

public class f {
    public static final f b = new f(false);
    public static final f f = new f(true);
    private final boolean mPremultiplyAlpha;

    private f(boolean premultiplyAlpha) {
        mPremultiplyAlpha = premultiplyAlpha;
    }
}
