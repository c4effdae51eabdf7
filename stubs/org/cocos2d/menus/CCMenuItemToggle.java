// Stand-in for cocos2d-android's toggle: when activated, it moves to its next item, then calls its selector.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int selectedIndex;

	private CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		this.items = items;
		setContentSize(items[0].getContentSize().width, items[0].getContentSize().height);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	public int selectedIndex() {
		return selectedIndex;
	}

	public CCMenuItem selectedItem() {
		return items[selectedIndex];
	}

	@Override
	public void activate() {
		selectedIndex = (selectedIndex + 1) % items.length;
		super.activate();
	}
}
