// Stand-in for cocos2d-android's sprite: it takes its size from its image and draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSprite extends CCNode {
	private final CCTexture2D texture;

	protected CCSprite(CCTexture2D texture, float width, float height) {
		this.texture = texture;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(width, height);
	}

	public static CCSprite sprite(String name) {
		CCTexture2D texture = new CCTexture2D(name);
		return new CCSprite(texture, texture.width, texture.height);
	}

	public static CCSprite sprite(CCTexture2D texture, CGRect rect) {
		return new CCSprite(texture, rect.size.width, rect.size.height);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	/**
	 * Does nothing in this stub, unlike cocos2d, where it mirrors the sprite's image sideways.
	 */
	public void setFlipX(boolean flipX) {
	}
}
