// Stand-in for the engine's atlas build failure.
package org.andengine.opengl.c.a.b.a.b;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
