// Stand-in for the games services: scores are logged, not sent.
package com.google.android.gms.games;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "games";
    /** Recent submitted scores, for tests: each holds "leaderboard" and "score" (long). */
    public static final List<Bundle> submitted = Collections.synchronizedList(new ArrayList<>());

    public static class Leaderboards {
        /** Logged only while the client is connected; otherwise nothing happens. */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (client == null || !client.isConnected()) return;
            Log.i("Games", "submitScore " + leaderboardId + " " + score);
            Bundle b = new Bundle();
            b.putString("leaderboard", leaderboardId);
            b.putLong("score", score);
            submitted.add(b);
            if (submitted.size() > 50) submitted.remove(0);
        }
    }
}
