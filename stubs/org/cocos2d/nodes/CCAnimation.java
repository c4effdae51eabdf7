// Stand-in for cocos2d-android's animation: its frames have nothing to draw here.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {

	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		return new CCAnimation();
	}
}
