// Stand-in for the engine's texture manager: the list of loaded atlases.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<org.andengine.opengl.c.a.a.a_2> mLoaded = new ArrayList<>();

    public boolean isLoaded(org.andengine.opengl.c.a.a.a_2 atlas) {
        return mLoaded.contains(atlas);
    }

    public List<org.andengine.opengl.c.a.a.a_2> getLoaded() {
        return mLoaded;
    }
}
