// Stand-in for the engine's touch area.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean onAreaTouched(TouchEvent event, float localX, float localY);

    boolean contains(float sceneX, float sceneY);

    float[] toLocal(float sceneX, float sceneY);
}
