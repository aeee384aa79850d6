// Stand-in for the engine's sound: silent.
package org.andengine.audio.sound;

public class Sound {
    public void play() {
    }
}
