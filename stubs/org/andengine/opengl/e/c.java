// Stand-in for the engine's render view listener.
package org.andengine.opengl.e;

public interface c {
    void onSurfaceReady();
}
