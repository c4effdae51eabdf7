// Stand-in for cocos2d-android's endless repeat: it restarts its action each time that one is done.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCFiniteTimeAction other;

	private CCRepeatForever(CCFiniteTimeAction action) {
		other = action;
	}

	public static CCRepeatForever action(CCFiniteTimeAction action) {
		return new CCRepeatForever(action);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void step(float dt) {
		other.step(dt);
		if (other.isDone())
			other.start(target);
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
