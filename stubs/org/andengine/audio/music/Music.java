// Stand-in for the engine's music: silent; keeps its playing state.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;

    public void setLooping(boolean looping) {
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
