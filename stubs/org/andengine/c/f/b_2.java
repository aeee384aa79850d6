// Stand-in for the engine's text: an entity holding a string.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
    private String mText;

    public b_2(float x, float y, org.andengine.opengl.a.a font, CharSequence text, org.andengine.opengl.d.e vbom) {
        this(x, y, font, text, null, vbom);
    }

    public b_2(float x, float y, org.andengine.opengl.a.a font, CharSequence text, c options, org.andengine.opengl.d.e vbom) {
        super(x, y);
        a(text);
    }

    public void a(CharSequence text) {
        mText = String.valueOf(text);
    }

    public String getText() {
        return mText;
    }
}
