// Stand-in for the engine's sound manager: a master volume, as the music manager keeps it.
package org.andengine.audio.sound;

import org.andengine.audio.music.MusicManager;

public class SoundManager extends MusicManager {
}
