// Stand-in for the engine's button sprite: a touch area showing tile 1 while pressed.
package org.andengine.entity.sprite;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite implements ITouchArea {
    public ButtonSprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, region, vbom);
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        if (event.isActionDown()) {
            mCurrentTileIndex = 1;
        } else if (event.isActionUp() || event.isActionCancel() || event.isActionOutside()) {
            mCurrentTileIndex = 0;
        }
        // Always false here, so areas below still get the touch; AndEngine's button returns true
        // and calls its click listener on release.
        return false;
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        float s = Math.abs(getScale());
        return Math.abs(sceneX - getSceneX()) <= getWidth() * s / 2 && Math.abs(sceneY - getSceneY()) <= getHeight() * s / 2;
    }

    // Unscaled, from the bottom-left corner.
    @Override
    public float[] toLocal(float sceneX, float sceneY) {
        float s = getScale() == 0 ? 1 : getScale();
        return new float[] {(sceneX - getSceneX()) / s + getWidth() / 2, (sceneY - getSceneY()) / s + getHeight() / 2};
    }
}
