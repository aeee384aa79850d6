// Stand-in for the engine's rectangle.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
    /**
     * The manager is ignored here; AndEngine's Rectangle builds its vertex buffer with it.
     */
    public Rectangle(float x, float y, float w, float h, VertexBufferObjectManager vbom) {
        super(x, y);
        setSize(w, h);
    }
}
