// Stand-in for the engine's music manager (and base of the sound manager): a master volume.
package org.andengine.a.b;

public class c {
    private float mVolume = 1;

    public void a(float masterVolume) {
        mVolume = masterVolume;
    }

    public float getMasterVolume() {
        return mVolume;
    }
}
