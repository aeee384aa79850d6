// Stand-in for the engine's touch option.
package org.andengine.engine.options;

public class TouchOptions {
    public boolean mNeedsMultiTouch;
}
