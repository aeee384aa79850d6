// Stand-in for the offerwall SDK's error.
package com.ironsource.c.d;

public class b {
    public final int code;
    public final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
