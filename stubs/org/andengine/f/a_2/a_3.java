// Stand-in for the engine's "resources created" callback.
package org.andengine.f.a_2;

public interface a_3 {
    void a();
}
