// Stand-in for cocos2d-android's sound engine: it plays effects through android.media.SoundPool.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
	private final HashMap<Integer, Integer> sounds = new HashMap<Integer, Integer>();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public void playEffect(Context context, int resId) {
		Integer soundId = sounds.get(resId);
		if (soundId == null) {
			soundId = pool.load(context, resId, 1);
			sounds.put(resId, soundId);
		}
		pool.play(soundId, 1, 1, 0, 0, 1);
	}

	public void realesSound(int resId) {
		Integer soundId = sounds.remove(resId);
		if (soundId != null)
			pool.unload(soundId);
	}

	public void resumeSound() {
		pool.autoResume();
	}
}
