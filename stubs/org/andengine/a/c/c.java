// Stand-in for the engine's sound manager: a master volume.
package org.andengine.a.c;

public class c {
    private float mVolume = 1;

    public void a(float masterVolume) {
        mVolume = masterVolume;
    }

    public float getMasterVolume() {
        return mVolume;
    }
}
