// Stand-in for the offerwall SDK's error factory.
package com.ironsource.c.h;

import com.ironsource.c.d.b;

public class d {
    public static b a(String message, String unit) {
        return new b(1, unit + ": " + message);
    }

    /** No connection. */
    public static b c(String unit) {
        return new b(2, unit + ": no internet connection");
    }
}
