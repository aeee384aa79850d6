// Stand-in for the engine's sound manager: a master volume, as the music manager keeps it.
package org.andengine.a.c;

public class c extends org.andengine.a.b.c {
}
