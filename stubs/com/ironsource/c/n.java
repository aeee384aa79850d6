// Stand-in for the offerwall SDK's entry point: no network; only the offerwall unit can start.
package com.ironsource.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.c.d.b;
import com.ironsource.c.d.c;
import com.ironsource.c.e.j;

public class n {
    private static final n instance = new n();
    public final c e = new c();
    public final Listeners f_3 = new Listeners();
    public Config g_3;
    public q c_3;
    public Activity h_3;
    /** Managers of the other ad units: never started here, so always null. */
    public Unit a, b_3, d_3;
    /** Read by k(); a test may clear it to see the not-started path. */
    public boolean started;

    public static n a() {
        return instance;
    }

    /** Init: the offerwall unit gets one default placement and its manager, then is reported available. */
    public synchronized void a(Activity activity, String appKey, boolean network, l.a_2[] units) {
        e.a(c.a_2.API, "init(appKey:" + appKey + ")", 1);
        h_3 = activity;
        for (l.a_2 unit : units) {
            if (unit != l.a_2.OFFERWALL) continue;
            g_3 = new Config();
            g_3.c_3.c.b = new j(0, "DefaultOfferwall");
            c_3 = new q(activity, f_3, g_3, e);
            c_3.d_3.set(true);
            started = true;
            f_3.send(1, null);
        }
    }

    /** True once the offerwall unit was started. */
    public boolean k() {
        return started;
    }

    public interface Unit {
        void a(Activity activity);

        void b(Activity activity);
    }

    /** Holds the offerwall listener; everything it reports is posted on the main looper. */
    public static class Listeners {
        public com.ironsource.c.f.n e;

        /** Show failed. */
        public void a(b error) {
            send(0, error);
        }

        /** 0 show failed, 1 available, 2 opened. */
        void send(int kind, b error) {
            new Handler(Looper.getMainLooper()).post(() -> {
                com.ironsource.c.f.n l = e;
                if (l == null) return;
                if (kind == 0) l.a(error);
                else if (kind == 1) l.a(true);
                else l.a();
            });
        }
    }

    public static class Config {
        public final Section c_3 = new Section();
    }

    public static class Section {
        public final Placements c = new Placements();
    }

    public static class Placements {
        /** The default placement. */
        public j b;

        /** The placement of that name, or null. */
        public j a(String name) {
            return b != null && b.b.equals(name) ? b : null;
        }
    }
}
