// Stand-in for the engine's "scene populated" callback.
package org.andengine.f.a_2;

public interface c {
    void a();
}
