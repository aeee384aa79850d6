// Stand-in for the engine's audio options: music (a) and sound (b) flags.
package org.andengine.b.c;

public class b {
    public e a = new e();
    public e b = new e();
}
