// Stand-in for cocos2d-android's sprite frame: a part of an image, with nothing to draw here.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {

	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		// Drops its arguments, unlike cocos2d-android.
		return new CCSpriteFrame();
	}
}
