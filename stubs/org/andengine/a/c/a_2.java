// Stand-in for the engine's sound: silent; counts plays.
package org.andengine.a.c;

public class a_2 {
    private final c mManager;
    private int mPlays;

    a_2(c manager) {
        mManager = manager;
    }

    public void e() {
        mPlays++;
    }

    public int getPlayCount() {
        return mPlays;
    }
}
