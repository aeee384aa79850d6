// Stand-in for the engine's base game activity: makes the engine, then runs the three game callbacks once the render view is attached.
package org.andengine.f.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

public abstract class b extends Activity implements org.andengine.opengl.e.c {
    public org.andengine.b.a_2 a_5;
    public org.andengine.opengl.e.e b_3;
    private boolean mReady;
    private boolean mStarted;

    public abstract org.andengine.b.c.c e();

    public abstract org.andengine.b.a_2 a(org.andengine.b.c.c options);

    public abstract void a(org.andengine.f.a_2.a_3 cb) throws IOException;

    public abstract void a(org.andengine.f.a_2.b cb) throws IOException;

    public abstract void a(org.andengine.f.a_2.c cb) throws IOException;

    public abstract void h();

    public static FrameLayout.LayoutParams i() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.andengine.b.c.c options = e();
        a_5 = a(options);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (options.i_2 == org.andengine.b.c.i.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        h();
    }

    @Override
    public void onSurfaceReady() {
        if (mReady) {
            return;
        }
        mReady = true;
        final org.andengine.f.a_2.c started = new org.andengine.f.a_2.c() {
            @Override
            public void a() {
                mStarted = true;
                a_5.start();
            }
        };
        final org.andengine.f.a_2.b populated = new org.andengine.f.a_2.b() {
            @Override
            public void a(org.andengine.c.c.e scene) {
                a_5.setScene(scene);
                run(() -> b.this.a(started));
            }
        };
        run(() -> a(new org.andengine.f.a_2.a_3() {
            @Override
            public void a() {
                run(() -> b.this.a(populated));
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
            a_5.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStarted) {
            a_5.stop();
        }
    }
}
