// Stand-in for the engine's bitmap texture atlas: load/unload enter/leave the texture manager.
package org.andengine.opengl.c.a.a;

public class a_2 {
    private final org.andengine.opengl.c.d mManager;

    public a_2(org.andengine.opengl.c.d manager, int width, int height, org.andengine.opengl.c.f options) {
        mManager = manager;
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
}
