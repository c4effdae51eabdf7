// Stand-in for cocos2d-android's sprite sheet: one image that its sprites cut frames from.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSpriteSheet extends CCNode {
	private final CCTexture2D texture;

	private CCSpriteSheet(CCTexture2D texture) {
		this.texture = texture;
		setContentSize(texture.width, texture.height);
	}

	public static CCSpriteSheet spriteSheet(String name) {
		return new CCSpriteSheet(new CCTexture2D(name));
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
