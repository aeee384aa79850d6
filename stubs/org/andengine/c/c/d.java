// Stand-in for the engine's touch area.
package org.andengine.c.c;

public interface d {
    boolean a(org.andengine.e.b.a_2 event, float localX, float localY);

    boolean contains(float sceneX, float sceneY);

    float[] toLocal(float sceneX, float sceneY);
}
