// Stand-in for the analytics SDK: events are logged with android.util.Log, not sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Recent events, for tests: "name" and "params" (the bundle given). */
    public static final List<Bundle> logged = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", name + " " + params);
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putBundle("params", params);
        logged.add(b);
        if (logged.size() > 50) logged.remove(0);
    }
}
