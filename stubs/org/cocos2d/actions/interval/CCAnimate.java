// Stand-in for cocos2d-android's frame animation: it lasts its time and has nothing to draw.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCAnimation;

public class CCAnimate extends CCFiniteTimeAction {

	private CCAnimate(float duration) {
		super(duration);
	}

	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(duration);
	}

	@Override
	public void update(float t) {
	}
}
