/*
 * Caches one reader of the private "settings" preferences file per application context and returns
 * stored floats, such as sound volumes, or the caller's default when the key is absent.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's settings (sound volumes) in their own preferences file. */
public class SettingsStore {
    private static SettingsStore instance;
    private final Context app;
    private final SharedPreferences preferences;

    private SettingsStore(Context app) {
        this.app = app;
        this.preferences = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A store built from a different application context is replaced rather than reused, so
        // reads follow the context passed last.
        if (instance == null || instance.app != app) {
            instance = new SettingsStore(app);
        }
        return instance;
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }
}
