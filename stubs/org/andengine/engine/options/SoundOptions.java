// Stand-in for the engine's sound option.
package org.andengine.engine.options;

public class SoundOptions {
    public boolean mNeedsSound;
}
