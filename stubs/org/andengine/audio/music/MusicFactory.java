// Stand-in for the engine's music factory: opens the asset, so a missing one fails at once.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sBasePath = "";

    public static void setAssetBasePath(String basePath) {
        sBasePath = basePath;
    }

    public static Music createMusicFromAsset(MusicManager manager, Context context, String file) throws IOException {
        context.getAssets().open(sBasePath + file).close();
        return new Music();
    }
}
