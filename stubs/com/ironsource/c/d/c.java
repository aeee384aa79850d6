// Stand-in for the offerwall SDK's logger: writes through android.util.Log.
package com.ironsource.c.d;

import android.util.Log;

public class c {
    public enum a_2 { API, INTERNAL }

    /** Level 3 and above is an error. */
    public void a(a_2 tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : Log.INFO, "Offerwall", tag + ": " + message);
    }

    public void a(a_2 tag, String message, Throwable error) {
        Log.e("Offerwall", tag + ": " + message, error);
    }
}
