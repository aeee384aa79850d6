// Stand-in for the engine's sound: silent.
package org.andengine.a.c;

public class a_2 {
    public void e() {
    }
}
