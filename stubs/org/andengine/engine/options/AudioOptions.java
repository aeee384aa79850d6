// Stand-in for the engine's audio options: music and sound flags.
package org.andengine.engine.options;

public class AudioOptions {
    public MusicOptions mMusicOptions = new MusicOptions();
    public SoundOptions mSoundOptions = new SoundOptions();
}
