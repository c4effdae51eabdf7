// Stand-in for cocos2d-android's menu item shown as an image; the game makes it through CCMenuItemSprite's item().
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {

	protected CCMenuItemImage(CCSprite normalImage, Object target, String selector) {
		super(normalImage, target, selector);
	}
}
