// Stand-in for the +1 button: an inert view.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

public class PlusOneButton extends View {
    public PlusOneButton(Context context) {
        super(context);
    }

    public void setSize(int size) {
    }

    public void setAnnotation(int annotation) {
    }

    /**
     * Does nothing in this stub; the library's button takes this URL and request code for its +1
     * action.
     */
    public void initialize(String url, int requestCode) {
    }
}
