// Stand-in for the engine's options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    public AudioOptions mAudioOptions = new AudioOptions();
    public TouchOptions mTouchOptions = new TouchOptions();
    public RenderOptions mRenderOptions = new RenderOptions();
    public WakeLockOptions mWakeLockOptions;
    private final Camera mCamera;

    /**
     * Orientation and resolution policy are dropped here; AndEngine keeps them.
     */
    public EngineOptions(ScreenOrientation orientation, FillResolutionPolicy policy, Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
