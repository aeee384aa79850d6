// Stand-in for the engine's text: an entity holding a string.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private String mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
        this(x, y, font, text, null, vbom);
    }

    public Text(float x, float y, Font font, CharSequence text, TextOptions options, VertexBufferObjectManager vbom) {
        super(x, y);
        setText(text);
    }

    /**
     * No length limit here; AndEngine throws when the text outgrows its character capacity.
     */
    public void setText(CharSequence text) {
        mText = String.valueOf(text);
    }

    public String getText() {
        return mText;
    }
}
