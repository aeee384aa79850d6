// Stand-in for the engine's entity: a node with centre position (from the parent's bottom-left), size, scale, children and update handlers; alpha and colour are not drawn here.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements org.andengine.b.b.c {
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;
    private float mScale = 1;
    private a_2 mParent;
    private final List<a_2> mChildren = new ArrayList<>();
    private final List<org.andengine.b.b.c> mHandlers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y) {
        mX = x;
        mY = y;
    }

    public float z() {
        return mX;
    }

    public float A() {
        return mY;
    }

    public float B() {
        return mWidth;
    }

    public float D() {
        return mHeight;
    }

    public void b(float x) {
        mX = x;
    }

    public void c(float y) {
        mY = y;
    }

    public void b(float x, float y) {
        mX = x;
        mY = y;
    }

    protected void setSize(float w, float h) {
        mWidth = w;
        mHeight = h;
    }

    public void c(a_2 child) {
        if (child.mParent != null) {
            throw new IllegalStateException("entity already has a parent");
        }
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachChild(a_2 child) {
        if (!mChildren.remove(child)) {
            return false;
        }
        child.mParent = null;
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    protected void setParent(a_2 parent) {
        mParent = parent;
    }

    public a_2 getParent() {
        return mParent;
    }

    public List<a_2> getChildren() {
        return mChildren;
    }

    public void i(float scale) {
        mScale = scale;
    }

    public float getScale() {
        return mScale;
    }

    public void j(float alpha) {
    }

    public void a(org.andengine.g.a.c.a_2 color) {
    }

    // Centre in the root's coordinate space: the chain's positions summed, each less its parent's half size.
    public float getSceneX() {
        return mParent == null ? mX : mParent.getSceneX() - mParent.mWidth / 2 + mX;
    }

    public float getSceneY() {
        return mParent == null ? mY : mParent.getSceneY() - mParent.mHeight / 2 + mY;
    }

    public void a(org.andengine.b.b.c handler) {
        mHandlers.add(handler);
    }

    public void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b camera) {
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        for (org.andengine.b.b.c handler : new ArrayList<>(mHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (a_2 child : new ArrayList<>(mChildren)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
