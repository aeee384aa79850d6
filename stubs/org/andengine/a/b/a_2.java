// Stand-in for the engine's music: silent; keeps playing and looping state.
package org.andengine.a.b;

public class a_2 {
    private boolean mLooping;
    private boolean mPlaying;

    public void a(boolean looping) {
        mLooping = looping;
    }

    public void g() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
