// Stand-in for the engine's debug log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e() {
        Log.e("Debug", "error");
    }
}
