// Stand-in for cocos2d-android's call action: it takes no time and calls its selector, a public method of its
// target that takes an Object, with the node that runs it.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCCallFuncN extends CCFiniteTimeAction {
	private final Object target;
	private final String selector;

	private CCCallFuncN(Object target, String selector) {
		super(0);
		this.target = target;
		this.selector = selector;
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	@Override
	public void update(float t) {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, super.target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
