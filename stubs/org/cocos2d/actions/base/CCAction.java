// Stand-in for cocos2d-android's action: the director steps it each frame while its node runs it.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode aTarget) {
		target = aTarget;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
