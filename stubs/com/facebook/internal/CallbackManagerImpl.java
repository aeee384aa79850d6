// Stand-in for the social SDK's callback manager: nothing is ever pending.
package com.facebook.internal;

import android.content.Intent;

public class CallbackManagerImpl implements com.facebook.CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
