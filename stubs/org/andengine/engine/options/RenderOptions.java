// Stand-in for the engine's render option.
package org.andengine.engine.options;

public class RenderOptions {
    public boolean mDithering;
}
