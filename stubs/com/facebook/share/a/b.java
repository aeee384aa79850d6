// Stand-in for the social SDK's like view: an empty frame.
package com.facebook.share.a;

import android.content.Context;
import android.widget.FrameLayout;

public class b extends FrameLayout {
    public b(Context context) {
        super(context);
    }

    public void setLikeViewStyle(g style) {
    }

    public void setAuxiliaryViewPosition(a_2 position) {
    }

    /** Sets the object to like and its type. */
    public void a(String objectId, e type) {
    }

    public enum g { BOX_COUNT }

    public enum a_2 { INLINE }

    public enum e { PAGE }
}
