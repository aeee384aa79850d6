// Stand-in for the engine's bitmap texture atlas: keeps its regions; load/unload enter/leave the texture manager.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final org.andengine.opengl.c.d mManager;
    private final int mWidth;
    private final int mHeight;
    private final List<org.andengine.opengl.c.c.b> mRegions = new ArrayList<>();

    public a_2(org.andengine.opengl.c.d manager, int width, int height, org.andengine.opengl.c.f options) {
        mManager = manager;
        mWidth = width;
        mHeight = height;
    }

    public void f() {
        if (!isLoaded()) {
            mManager.getLoaded().add(this);
        }
    }

    public void g() {
        mManager.getLoaded().remove(this);
    }

    public boolean isLoaded() {
        return mManager.isLoaded(this);
    }

    public List<org.andengine.opengl.c.c.b> getRegions() {
        return mRegions;
    }
}
