// Stand-in for cocos2d-android's sequence: its actions run one after the other.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;
	private int last;

	private CCSequence(float duration, CCFiniteTimeAction[] actions) {
		super(duration);
		this.actions = actions;
	}

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		float duration = 0;
		for (CCFiniteTimeAction action : actions)
			duration += action.getDuration();
		return new CCSequence(duration, actions);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		last = -1;
	}

	@Override
	public void update(float t) {
		float time = t * getDuration();
		for (int i = 0; i < actions.length && time >= 0; time -= actions[i++].getDuration()) {
			if (i > last) {
				if (last >= 0)
					actions[last].update(1);
				actions[i].start(target);
				last = i;
			}
			if (i == last)
				actions[i].update(Math.min(1, time / actions[i].getDuration()));
		}
	}
}
