// Stand-in for cocos2d-android's move: from where its node stands when it starts, to the given point.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCFiniteTimeAction {
	private final CGPoint end;
	private CGPoint from;

	private CCMoveTo(float duration, CGPoint position) {
		super(duration);
		end = position;
	}

	public static CCMoveTo action(float duration, CGPoint position) {
		return new CCMoveTo(duration, position);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getPosition();
	}

	@Override
	public void update(float t) {
		target.setPosition(from.x + (end.x - from.x) * t, from.y + (end.y - from.y) * t);
	}
}
