// Stand-in for cocos2d-android's layer: a node that may take the touches of the running scene.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean isTouchEnabled;

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}
}
