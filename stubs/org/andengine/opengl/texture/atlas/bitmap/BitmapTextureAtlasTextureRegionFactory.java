// Stand-in for the engine's texture region factory: reads each asset's size; a missing asset fails at once.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sBasePath = "";

    public static void setAssetBasePath(String basePath) {
        sBasePath = basePath;
    }

    /**
     * Only the image size is read and the atlas is ignored; AndEngine places the image in the
     * atlas.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String file) {
        int[] size = readSize(context, sBasePath + file);
        return new TextureRegion(size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String file, int columns, int rows) {
        int[] size = readSize(context, sBasePath + file);
        return new TiledTextureRegion(size[0], size[1], columns, rows);
    }

    private static int[] readSize(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return new int[] {Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
        } catch (IOException ex) {
            throw new IllegalArgumentException("missing asset: " + path, ex);
        }
    }
}
