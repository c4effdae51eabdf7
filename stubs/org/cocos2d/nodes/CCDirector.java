// Stand-in for cocos2d-android's director: it runs the scenes on the main looper, a frame every 16 ms, and
// draws nothing. Each frame steps the running scene's nodes, then applies the scene changes asked for.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	public static Activity theApp;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private final ArrayList<Runnable> changes = new ArrayList<Runnable>();
	private Handler handler;
	private CGSize winSize;
	private long lastFrame;
	private boolean isPaused;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			if (!isPaused) {
				for (CCNode node : nodes())
					node.step((now - lastFrame) / 1000f);
			}
			lastFrame = now;
			ArrayList<Runnable> asked = new ArrayList<Runnable>(changes);
			changes.clear();
			for (Runnable change : asked)
				change.run();
			handler.postDelayed(this, 16);
		}
	};

	public static CCDirector sharedDirector() {
		return director;
	}

	public Activity getActivity() {
		return theApp;
	}

	public void attachInView(View view) {
		theApp = (Activity) view.getContext();
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		end();
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	public CGSize winSize() {
		return CGSize.make(winSize.width, winSize.height);
	}

	public CGSize displaySize() {
		return winSize();
	}

	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize.height - point.y);
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(CCScene scene) {
		changes.clear();
		scenes.clear();
		scenes.add(scene);
	}

	public void replaceScene(CCScene scene) {
		changes.add(() -> scenes.set(scenes.size() - 1, scene));
	}

	public void pushScene(CCScene scene) {
		changes.add(() -> scenes.add(scene));
	}

	public void popScene() {
		changes.add(() -> scenes.remove(scenes.size() - 1));
	}

	public void pause() {
		isPaused = true;
	}

	public void resume() {
		isPaused = false;
	}

	public void end() {
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	/**
	 * Down and cancel events reach no layer here, unlike cocos2d-android, which calls
	 * ccTouchesBegan and ccTouchesCancelled.
	 */
	public void onTouch(MotionEvent event) {
		for (CCNode node : nodes()) {
			if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
				if (event.getAction() == MotionEvent.ACTION_MOVE)
					((CCLayer) node).ccTouchesMoved(event);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					((CCLayer) node).ccTouchesEnded(event);
			}
		}
	}

	// the nodes reachable from the running scene, each once
	private LinkedHashSet<CCNode> nodes() {
		LinkedHashSet<CCNode> nodes = new LinkedHashSet<CCNode>();
		if (!scenes.isEmpty())
			collect(getRunningScene(), nodes);
		return nodes;
	}

	private static void collect(CCNode node, LinkedHashSet<CCNode> nodes) {
		if (nodes.add(node)) {
			for (CCNode child : node.getChildren())
				collect(child, nodes);
		}
	}
}
