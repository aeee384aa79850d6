package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The game's saved data (coins, bonus flag, counters) in one preferences file. */
public class GameDataStore {
    private static GameDataStore instance;
    private final Context app;
    public final SharedPreferences preferences;

    private GameDataStore(Context app) {
        this.app = app;
        this.preferences = app.getSharedPreferences("game_data", Context.MODE_PRIVATE);
    }

    // A new application (e.g. a fresh test run) gets a fresh store.
    public static synchronized GameDataStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new GameDataStore(app);
        }
        return instance;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }
}
