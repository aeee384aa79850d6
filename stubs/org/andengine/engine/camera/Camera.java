// Stand-in for the engine's camera: 1200 x 704 centred on (600, 352), with a HUD entity.
package org.andengine.engine.camera;

import org.andengine.entity.Entity;

public class Camera {
    public Entity mHUD = new Entity(0, 0);

    public float getCenterX() {
        return 600;
    }

    public float getCenterY() {
        return 352;
    }

    public float getWidth() {
        return 1200;
    }

    public float getHeight() {
        return 704;
    }
}
