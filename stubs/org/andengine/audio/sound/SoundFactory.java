// Stand-in for the engine's sound factory: opens the asset, so a missing one fails at once.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sBasePath = "";

    public static void setAssetBasePath(String basePath) {
        sBasePath = basePath;
    }

    public static Sound createSoundFromAsset(SoundManager manager, Context context, String file) throws IOException {
        context.getAssets().open(sBasePath + file).close();
        return new Sound();
    }
}
