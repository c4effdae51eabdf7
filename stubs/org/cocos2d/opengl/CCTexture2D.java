// Stand-in for cocos2d-android's texture: an image in the assets, of which only the name and size are read.
package org.cocos2d.opengl;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D {
	public final String name;
	public final int width;
	public final int height;

	public CCTexture2D(String name) {
		this.name = name;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only bounds; cocos2d-android loads the pixels.
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.theApp.getAssets().open(name)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}
}
