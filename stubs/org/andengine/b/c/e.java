// Stand-in for one of the engine's option flags.
package org.andengine.b.c;

public class e {
    public boolean a;
}
