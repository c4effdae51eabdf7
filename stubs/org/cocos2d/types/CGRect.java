// Stand-in for cocos2d-android's rectangle.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float width, float height) {
		CGRect rect = new CGRect();
		rect.origin = CGPoint.ccp(x, y);
		rect.size = CGSize.make(width, height);
		return rect;
	}

	public static boolean intersects(CGRect a, CGRect b) {
		return a.origin.x < b.origin.x + b.size.width && b.origin.x < a.origin.x + a.size.width
				&& a.origin.y < b.origin.y + b.size.height && b.origin.y < a.origin.y + a.size.height;
	}

	public boolean contains(float x, float y) {
		return x >= origin.x && x <= origin.x + size.width && y >= origin.y && y <= origin.y + size.height;
	}
}
