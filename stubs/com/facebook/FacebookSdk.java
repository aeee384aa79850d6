// Stand-in for the social SDK's initializer: nothing to set up.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.d("Facebook", "sdk initialized");
    }
}
