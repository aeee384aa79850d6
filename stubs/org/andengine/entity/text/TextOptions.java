// Stand-in for the engine's text options.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    private final HorizontalAlign mAlign;

    public TextOptions(HorizontalAlign align) {
        mAlign = align;
    }

    public HorizontalAlign getAlign() {
        return mAlign;
    }
}
