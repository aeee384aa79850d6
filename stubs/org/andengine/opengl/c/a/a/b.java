// Stand-in for the engine's texture region factory: reads each asset's size; a missing asset fails at once.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
    private static String sBasePath = "";

    public static void a(String basePath) {
        sBasePath = basePath;
    }

    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String file) {
        int[] size = readSize(context, sBasePath + file);
        return new org.andengine.opengl.c.c.b(size[0], size[1]);
    }

    public static org.andengine.opengl.c.c.c a(a_2 atlas, Context context, String file, int columns, int rows) {
        int[] size = readSize(context, sBasePath + file);
        return new org.andengine.opengl.c.c.c(size[0], size[1], columns, rows);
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
