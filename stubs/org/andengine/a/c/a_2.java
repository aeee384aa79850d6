// Stand-in for the engine's sound: silent; counts plays.
package org.andengine.a.c;

public class a_2 {
    private int mPlays;

    public void e() {
        mPlays++;
    }

    public int getPlayCount() {
        return mPlays;
    }
}
