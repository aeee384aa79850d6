// Stand-in for the offerwall SDK's offerwall manager: showing only tells the listener it opened.
package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.d.c;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class q {
    public Activity h;
    public n.Listeners b;
    public String g_3;
    public n.Config e;
    public c c_3;
    /** Set when the offerwall is ready. */
    public final AtomicBoolean d_3 = new AtomicBoolean();
    public Adapter a = new Adapter();
    public final User f = new User();

    q(Activity activity, n.Listeners listeners, n.Config config, c logger) {
        h = activity;
        b = listeners;
        e = config;
        c_3 = logger;
    }

    public class Adapter {
        public void showOfferwall(String placementId, String userId) {
            c_3.a(c.a_2.INTERNAL, "showOfferwall(" + placementId + ", " + userId + ")", 1);
            b.send(2, null);
        }
    }

    public static class User {
        /** User id. */
        public String c = UUID.randomUUID().toString();
    }
}
