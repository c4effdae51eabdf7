// Stand-in for cocos2d-android's menu item: when activated, it calls its selector, a public method of its
// target that takes an Object, with itself.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
		setAnchorPoint(0.5f, 0.5f);
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
