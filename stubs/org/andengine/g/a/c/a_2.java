// Stand-in for the engine's colour: nothing is drawn here, so a colour is only a value to pass.
package org.andengine.g.a.c;

public class a_2 {
    public static final a_2 b_3 = new a_2();
}
