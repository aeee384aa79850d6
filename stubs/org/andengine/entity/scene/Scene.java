// Stand-in for the engine's scene: an entity with touch areas and an optional child scene.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    public boolean mBackgroundEnabled = true;
    public boolean L;
    private final List<ITouchArea> mAreas = new ArrayList<>();
    private Scene mChild;
    private boolean mModalUpdate;

    public void registerTouchArea(ITouchArea area) {
        mAreas.add(area);
    }

    public List<ITouchArea> getTouchAreas() {
        return mAreas;
    }

    public boolean onSceneTouchEvent(TouchEvent event) {
        // The touch always goes to the child scene, and its answer is returned, as if modalTouch
        // were set; AndEngine passes an unhandled touch on to this scene's areas when it is not.
        if (mChild != null) {
            return mChild.onSceneTouchEvent(event);
        }
        List<ITouchArea> areas = new ArrayList<>(mAreas);
        for (int k = areas.size() - 1; k >= 0; k--) {
            ITouchArea area = areas.get(k);
            if (area.contains(event.getX(), event.getY())) {
                float[] local = area.toLocal(event.getX(), event.getY());
                if (area.onAreaTouched(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setChildScene(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        clearChildScene();
        mChild = child;
        mModalUpdate = modalUpdate;
        child.setParent(this);
    }

    public void clearChildScene() {
        if (mChild != null) {
            mChild.setParent(null);
            mChild = null;
        }
    }

    public Scene getChildScene() {
        return mChild;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mChild == null || !mModalUpdate) {
            super.onUpdate(secondsElapsed);
        }
        if (mChild != null) {
            mChild.onUpdate(secondsElapsed);
        }
    }
}
