// Stand-in for the engine's timer callback.
package org.andengine.b.b.b;

public interface a_2 {
    void a(b timer);
}
