// Stand-in for the engine's debug log.
package org.andengine.g.d;

import android.util.Log;

public class a_2 {
    public static void b() {
        Log.e("Debug", "error");
    }
}
