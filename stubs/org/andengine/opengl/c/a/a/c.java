// Stand-in for the engine's buildable bitmap texture atlas: building places nothing and never fails.
package org.andengine.opengl.c.a.a;

public class c extends a_2 {
    public c(org.andengine.opengl.c.d manager, int width, int height, org.andengine.opengl.c.f options) {
        super(manager, width, height, options);
    }

    public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
    }
}
