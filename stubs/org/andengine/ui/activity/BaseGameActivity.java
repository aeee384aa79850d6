// Stand-in for the engine's base game activity: makes the engine, then runs the three game callbacks once the render view is attached.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.IGameInterface;

/**
 * Unlike the engine's activity, it always requests sensor landscape whatever the options say, and
 * runs the resources, scene and populate callbacks on the first attach of the render view, each
 * step starting only when the previous callback fires. Engine start and stop on resume and pause
 * happen only after populate finishes, and any IOException from a step is rethrown unchecked.
 */
public abstract class BaseGameActivity extends Activity implements IRendererListener {
    public Engine mEngine;
    public RenderSurfaceView mRenderSurfaceView;
    private boolean mReady;
    private boolean mStarted;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract Engine onCreateEngine(EngineOptions options);

    public abstract void onCreateResources(OnCreateResourcesCallback cb) throws IOException;

    public abstract void onCreateScene(OnCreateSceneCallback cb) throws IOException;

    public abstract void onPopulateScene(OnPopulateSceneCallback cb) throws IOException;

    public abstract void onSetContentView();

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions options = onCreateEngineOptions();
        mEngine = onCreateEngine(options);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (options.mWakeLockOptions == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        onSetContentView();
    }

    @Override
    public void onSurfaceReady() {
        if (mReady) {
            return;
        }
        mReady = true;
        final OnPopulateSceneCallback started = new IGameInterface.OnPopulateSceneCallback() {
            @Override
            public void onPopulateSceneFinished() {
                mStarted = true;
                mEngine.start();
            }
        };
        final OnCreateSceneCallback populated = new IGameInterface.OnCreateSceneCallback() {
            @Override
            public void onCreateSceneFinished(Scene scene) {
                mEngine.setScene(scene);
                run(() -> onPopulateScene(started));
            }
        };
        run(() -> onCreateResources(new IGameInterface.OnCreateResourcesCallback() {
            @Override
            public void onCreateResourcesFinished() {
                run(() -> onCreateScene(populated));
            }
        }));
    }

    private interface Step {
        void run() throws IOException;
    }

    private static void run(Step step) {
        try {
            step.run();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted) {
            mEngine.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStarted) {
            mEngine.stop();
        }
    }
}
