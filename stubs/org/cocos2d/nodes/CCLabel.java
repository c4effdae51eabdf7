// Stand-in for cocos2d-android's label: its size is its text measured at its font size; nothing is drawn.
package org.cocos2d.nodes;

import android.graphics.Paint;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	private final Paint paint = new Paint();
	private String string;

	private CCLabel() {
		super(null, 0, 0);
	}

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.paint.setTextSize(fontSize);
		label.setString(string);
		return label;
	}

	public void setString(String string) {
		this.string = string;
		setContentSize(paint.measureText(string), paint.getTextSize());
	}

	public String getString() {
		return string;
	}

	/**
	 * The colour is ignored here, unlike in cocos2d-android.
	 */
	public void setColor(ccColor3B color) {
	}
}
