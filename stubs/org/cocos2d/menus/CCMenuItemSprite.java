// Stand-in for cocos2d-android's menu item shown as a sprite.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCMenuItem {
	private final CCSprite normalImage;

	protected CCMenuItemSprite(CCSprite normalImage, Object target, String selector) {
		super(target, selector);
		this.normalImage = normalImage;
		setContentSize(normalImage.getContentSize().width, normalImage.getContentSize().height);
	}

	/**
	 * Ignores selectedImage, which cocos2d-android shows while pressed.
	 */
	public static CCMenuItemSprite item(CCSprite normalImage, CCSprite selectedImage, Object target, String selector) {
		return new CCMenuItemSprite(normalImage, target, selector);
	}

	public CCSprite getNormalImage() {
		return normalImage;
	}
}
