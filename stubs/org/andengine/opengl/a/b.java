// Stand-in for the engine's font factory.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

public class b {
    private static String sBasePath = "";

    public static void a(String basePath) {
        sBasePath = basePath;
    }

    public static a a(c manager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets, String file, float size, float stroke) {
        return new a(assets, sBasePath + file);
    }

    public static a a(c manager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets, String file) {
        return a(manager, atlas, assets, file, 32, 0);
    }
}
