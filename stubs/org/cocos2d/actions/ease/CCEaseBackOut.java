// Stand-in for cocos2d-android's back-out easing: its action overshoots the end a little, then settles on it.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseBackOut extends CCFiniteTimeAction {
	private final CCFiniteTimeAction other;

	private CCEaseBackOut(CCFiniteTimeAction action) {
		super(action.getDuration());
		other = action;
	}

	public static CCEaseBackOut action(CCFiniteTimeAction action) {
		return new CCEaseBackOut(action);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void update(float t) {
		float overshoot = 1.70158f;
		t = t - 1;
		other.update(t * t * ((overshoot + 1) * t + overshoot) + 1);
	}
}
