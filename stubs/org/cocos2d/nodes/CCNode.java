// Stand-in for cocos2d-android's node: it keeps what the game reads (place, size, children, actions) and draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final CGPoint position = CGPoint.ccp(0, 0);
	private final CGPoint anchorPoint = CGPoint.ccp(0, 0);
	private final CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private int tag;
	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private final ArrayList<UpdateCallback> callbacks = new ArrayList<UpdateCallback>();

	public void setPosition(float x, float y) {
		position.x = x;
		position.y = y;
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint.x = x;
		anchorPoint.y = y;
	}

	public void setContentSize(float width, float height) {
		contentSize.width = width;
		contentSize.height = height;
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float angle) {
		rotation = angle;
	}

	public float getRotation() {
		return rotation;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	/**
	 * Ignores its argument in this stub, unlike cocos2d, where a hidden node and its children are
	 * not drawn.
	 */
	public void setVisible(boolean visible) {
	}

	/**
	 * Ignores rotation here, while cocos2d builds the box through the node's whole transform,
	 * rotation included.
	 */
	public CGRect getBoundingBox() {
		float width = contentSize.width * scaleX;
		float height = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
	}

	/**
	 * The z order is dropped in this stub, unlike cocos2d, which sorts children by it for drawing.
	 */
	public void addChild(CCNode child, int z) {
		addChild(child);
	}

	/**
	 * Cleanup here clears only the child's actions, whereas cocos2d also unschedules its
	 * callbacks.
	 */
	public void removeChild(CCNode child, boolean cleanup) {
		children.remove(child);
		if (cleanup)
			child.actions.clear();
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		parent.removeChild(this, cleanup);
	}

	public void runAction(CCAction action) {
		action.start(this);
		if (!actions.contains(action))
			actions.add(action);
	}

	public void stopAction(CCAction action) {
		actions.remove(action);
	}

	public void schedule(UpdateCallback callback) {
		callbacks.add(callback);
	}

	void step(float dt) {
		for (UpdateCallback callback : new ArrayList<UpdateCallback>(callbacks))
			callback.update(dt);
		for (CCAction action : new ArrayList<CCAction>(actions)) {
			if (actions.contains(action)) {
				action.step(dt);
				if (action.isDone())
					actions.remove(action);
			}
		}
	}
}
