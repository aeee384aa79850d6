// Stand-in for the engine's music manager (and base of the sound manager): a master volume.
package org.andengine.audio.music;

public class MusicManager {
    private float mVolume = 1;

    public void setMasterVolume(float masterVolume) {
        mVolume = masterVolume;
    }

    public float getMasterVolume() {
        return mVolume;
    }
}
