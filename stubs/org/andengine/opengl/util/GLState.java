// Stand-in for the engine's GL state.
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}
