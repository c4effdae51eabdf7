// Stand-in for cocos2d-android's menu: a touch-enabled layer that activates the item under a lifted finger.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	/**
	 * Needs no press first; cocos2d-android activates only an item both pressed and lifted on.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		CGPoint position = getPosition();
		for (CCNode item : getChildren()) {
			if (item.getBoundingBox().contains(touch.x - position.x, touch.y - position.y)) {
				((CCMenuItem) item).activate();
				return true;
			}
		}
		return false;
	}
}
