// Stand-in for the engine's scene: an entity with touch areas and an optional child scene.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
    public boolean K = true;
    public boolean L;
    private final List<d> mAreas = new ArrayList<>();
    private e mChild;
    private boolean mModalUpdate;

    public void a(d area) {
        mAreas.add(area);
    }

    public List<d> getTouchAreas() {
        return mAreas;
    }

    public boolean a(org.andengine.e.b.a_2 event) {
        if (mChild != null) {
            return mChild.a(event);
        }
        List<d> areas = new ArrayList<>(mAreas);
        for (int k = areas.size() - 1; k >= 0; k--) {
            d area = areas.get(k);
            if (area.contains(event.a(), event.b())) {
                float[] local = area.toLocal(event.a(), event.b());
                if (area.a(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        p();
        mChild = child;
        mModalUpdate = modalUpdate;
        child.setParent(this);
    }

    public void p() {
        if (mChild != null) {
            mChild.setParent(null);
            mChild = null;
        }
    }

    public e getChildScene() {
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
