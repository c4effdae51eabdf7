// Stand-in for the phone (its touchscreen, back key and screen): it starts MainActivity under Robolectric and
// plays it from commands on standard input, one a line, printing the screen as text after each. Not a test.
// Run: mvn -q test-compile exec:exec
package com.mob.slidingpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashSet;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class Phone {
	/**
	 * Nodes already printed for the current screen, so a node reachable twice is listed once;
	 * cleared before each print.
	 */
	private final HashSet<CCNode> printed = new HashSet<CCNode>();

	public static void main(String[] args) {
		// Runs this class through JUnit so Robolectric sets up Android; the exit code is 0 on
		// success and 1 otherwise.
		System.exit(JUnitCore.runClasses(Phone.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		FrameLayout layout = controller.get().findViewById(R.id.layout_main);
		View view = layout.getChildAt(layout.getChildCount() - 1);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// An empty line gives one empty word, which falls to the default case and prints
			// unknown.
			String[] word = line.trim().split("\\s+");
			try {
				switch (word[0]) {
				case "tap":
					touch(view, MotionEvent.ACTION_DOWN, word);
					touch(view, MotionEvent.ACTION_UP, word);
					break;
				case "move":
					touch(view, MotionEvent.ACTION_MOVE, word);
					break;
				case "back":
					controller.get().onBackPressed();
					break;
				case "wait":
					idle(Double.parseDouble(word[1]));
					break;
				case "pause":
					controller.pause();
					break;
				case "resume":
					controller.resume();
					break;
				default:
					throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("unknown: " + line);
				continue;
			}
			// 16 ms is one director frame, so scene changes the command asked for show in the
			// print.
			idle(0.016);
			print(controller.get());
		}
	}

	private static void touch(View view, int action, String[] word) {
		long now = SystemClock.uptimeMillis();
		// x and y are view pixels from the top left, the same as GameTest's taps.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(word[1]), Float.parseFloat(word[2]), 0));
	}

	private static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void print(MainActivity activity) {
		if (activity.isFinishing()) {
			System.out.println("(the activity has finished)");
			return;
		}
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		// The class of the running scene's first child names the screen.
		System.out.println("== " + scene.getChildren().get(0).getClass().getSimpleName());
		printed.clear();
		print(scene, 0, 0);
	}

	// each label, sprite and menu item under node, with its centre in screen pixels; x, y: node's origin
	private void print(CCNode node, float x, float y) {
		for (CCNode child : node.getChildren()) {
			if (!printed.add(child))
				continue;
			// A toggle is printed by the image of the item it currently shows.
			CCNode image = child instanceof CCMenuItemToggle ? ((CCMenuItemToggle) child).selectedItem() : child;
			String name = child instanceof CCLabel ? "label \"" + ((CCLabel) child).getString() + "\""
					: child instanceof CCSprite ? "sprite " + ((CCSprite) child).getTexture().name
					: child instanceof CCMenuItem ? "item " + ((CCMenuItemSprite) image).getNormalImage().getTexture().name
					: null;
			CGRect box = child.getBoundingBox();
			// The centre is printed in top-down view pixels, ready to tap: a 100 by 40 box at
			// (190, 580) under origin (0, 0) prints 240 200.
			if (name != null)
				System.out.println(name + " at " + Math.round(x + box.origin.x + box.size.width / 2) + " "
						+ Math.round(Define.SCREEN_HEIGHT - y - box.origin.y - box.size.height / 2));
			CGPoint position = child.getPosition();
			// Positions are relative to the parent, so origins add up going down.
			print(child, x + position.x, y + position.y);
		}
	}
}
