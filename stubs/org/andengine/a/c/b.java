// Stand-in for the engine's sound factory: opens the asset, so a missing one fails at once.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
    private static String sBasePath = "";

    public static void a(String basePath) {
        sBasePath = basePath;
    }

    public static a_2 a(c manager, Context context, String file) throws IOException {
        context.getAssets().open(sBasePath + file).close();
        return new a_2();
    }
}
