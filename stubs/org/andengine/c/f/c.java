// Stand-in for the engine's text options.
package org.andengine.c.f;

public class c {
    private final org.andengine.g.a.a.a_2 mAlign;

    public c(org.andengine.g.a.a.a_2 align) {
        mAlign = align;
    }

    public org.andengine.g.a.a.a_2 getAlign() {
        return mAlign;
    }
}
