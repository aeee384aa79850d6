// Stand-in for the offerwall SDK's placement.
package com.ironsource.c.e;

public class j {
    public final int a;
    public final String b;

    public j(int id, String name) {
        a = id;
        b = name;
    }
}
