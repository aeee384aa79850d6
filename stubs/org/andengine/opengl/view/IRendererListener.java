// Stand-in for the engine's render view listener.
package org.andengine.opengl.view;

public interface IRendererListener {
    void onSurfaceReady();
}
