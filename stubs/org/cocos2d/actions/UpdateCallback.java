// Stand-in for cocos2d-android's per-frame callback: the director calls it each frame with the seconds passed.
package org.cocos2d.actions;

public interface UpdateCallback {
	void update(float d);
}
