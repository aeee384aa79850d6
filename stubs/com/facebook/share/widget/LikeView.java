// Stand-in for the social SDK's like view: an empty frame.
package com.facebook.share.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class LikeView extends FrameLayout {
    public LikeView(Context context) {
        super(context);
    }

    public void setLikeViewStyle(Style style) {
    }

    public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
    }

    /** Sets the object to like and its type. */
    public void setObjectIdAndType(String objectId, ObjectType type) {
    }

    public enum Style { BOX_COUNT }

    public enum AuxiliaryViewPosition { INLINE }

    public enum ObjectType { PAGE }
}
