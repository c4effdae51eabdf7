// Stand-in for cocos2d-android's macros: angle conversions.
package org.cocos2d.config;

public class ccMacros {

	public static float CC_RADIANS_TO_DEGREES(float angle) {
		return (float) Math.toDegrees(angle);
	}

	public static float CC_DEGREES_TO_RADIANS(float angle) {
		return (float) Math.toRadians(angle);
	}
}
