// Stand-in for the social SDK's callback manager: nothing is ever pending.
package com.facebook.internal;

import android.content.Intent;

public class e implements com.facebook.e {
    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
