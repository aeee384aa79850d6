// Stand-in for the engine's GL state.
package org.andengine.opengl.util;

public class c {
    public void c() {
    }
}
