// Stand-in for the engine's music: silent; keeps playing and looping state.
package org.andengine.a.b;

public class a_2 {
    private final c mManager;
    private boolean mLooping;
    private boolean mPlaying;

    a_2(c manager) {
        mManager = manager;
    }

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
