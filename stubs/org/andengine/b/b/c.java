// Stand-in for the engine's update handler.
package org.andengine.b.b;

public interface c {
    void onUpdate(float secondsElapsed);
}
