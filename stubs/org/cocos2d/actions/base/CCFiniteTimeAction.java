// Stand-in for cocos2d-android's action that lasts a given time: update(t) sees t go from 0 to 1.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction extends CCAction {
	private final float duration;
	private float elapsed;

	protected CCFiniteTimeAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		update(Math.min(1, elapsed / duration));
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	public abstract void update(float t);
}
