// Stand-in for the engine's font factory.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
    private static String sBasePath = "";

    public static void setAssetBasePath(String basePath) {
        sBasePath = basePath;
    }

    /**
     * Size, stroke and atlas are ignored; AndEngine uses them to build the font.
     */
    public static Font createFromAsset(FontManager manager, BitmapTextureAtlas atlas, AssetManager assets, String file, float size, float stroke) {
        return new Font(assets, sBasePath + file);
    }

    public static Font createFromAsset(FontManager manager, BitmapTextureAtlas atlas, AssetManager assets, String file) {
        return createFromAsset(manager, atlas, assets, file, 32, 0);
    }
}
