// Stand-in for the engine's "scene created" callback.
package org.andengine.f.a_2;

public interface b {
    void a(org.andengine.c.c.e scene);
}
