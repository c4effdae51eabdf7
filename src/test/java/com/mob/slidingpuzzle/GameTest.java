package com.mob.slidingpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {
	private MainActivity activity;

	private void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void wait(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	@Test
	public void startShowsTheMainMenu() {
		start();
		FrameLayout layout = activity.findViewById(R.id.layout_main);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof CCGLSurfaceView);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.raw.gun_gunshot, MainActivity.GUN_SHOT);
		assertEquals(480, Define.SCREEN_WIDTH, 0);
		assertEquals(800, Define.SCREEN_HEIGHT, 0);
		assertEquals(1, Define.SCALE_X, 0);
		assertEquals(1, Define.SCALE_Y, 0);
		wait(0.1);
		assertTrue(layer() instanceof MenuMain);
		assertEquals(1, MainActivity.currentSate);
	}
}
