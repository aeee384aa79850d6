// Stand-in for the engine's music: silent; keeps its playing state.
package org.andengine.a.b;

public class a_2 {
    private boolean mPlaying;

    public void a(boolean looping) {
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
}
