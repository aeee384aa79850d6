// Stand-in for the engine's colour: nothing is drawn here, so a colour is only a value to pass.
package org.andengine.util.adt.color;

public class Color {
    public static final Color BLACK = new Color();
}
