// Stand-in for the engine's music option.
package org.andengine.engine.options;

public class MusicOptions {
    public boolean mNeedsMusic;
}
