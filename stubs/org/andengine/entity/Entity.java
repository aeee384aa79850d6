// Stand-in for the engine's entity: a node with centre position (from the parent's bottom-left), size, scale, children and update handlers; alpha and colour are not drawn here.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Entity implements IUpdateHandler {
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;
    private float mScale = 1;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setX(float x) {
        mX = x;
    }

    public void setY(float y) {
        mY = y;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    protected void setSize(float w, float h) {
        mWidth = w;
        mHeight = h;
    }

    public void attachChild(Entity child) {
        if (child.mParent != null) {
            throw new IllegalStateException("entity already has a parent");
        }
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachChild(Entity child) {
        if (!mChildren.remove(child)) {
            return false;
        }
        child.mParent = null;
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    protected void setParent(Entity parent) {
        mParent = parent;
    }

    public Entity getParent() {
        return mParent;
    }

    public List<Entity> getChildren() {
        return mChildren;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public float getScale() {
        return mScale;
    }

    /**
     * Does nothing here, as setColor below; AndEngine stores alpha and colour for drawing.
     */
    public void setAlpha(float alpha) {
    }

    public void setColor(Color color) {
    }

    // Centre in the root's coordinate space: the chain's positions summed, each less its parent's half size.
    public float getSceneX() {
        // Scale is left out here, unlike AndEngine's scene-coordinate conversion, which applies
        // it.
        return mParent == null ? mX : mParent.getSceneX() - mParent.mWidth / 2 + mX;
    }

    public float getSceneY() {
        return mParent == null ? mY : mParent.getSceneY() - mParent.mHeight / 2 + mY;
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        mHandlers.add(handler);
    }

    public void preDraw(GLState gl, Camera camera) {
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(mHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
