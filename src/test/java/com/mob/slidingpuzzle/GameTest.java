/*
 * Plays the game in Robolectric as a user would on a 480 by 800 screen. Touches go to the game's
 * view in top-down pixels, and time passes by idling the main looper, on which the director's
 * frames and scene changes run. start seeds the score database and builds a fresh MainActivity at
 * the main menu, so a test can call it again for another round. layer() tells which screen is up,
 * and game state is read through static fields such as Game.game and Game.score.
 */
package com.mob.slidingpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * A 480 by 800 screen at scale 1, as startShowsTheMainMenu checks; every tap coordinate below
 * assumes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/**
	 * Receives the touches: the last child of layout_main, which is the CCGLSurfaceView.
	 */
	private View gameView;
	private ShadowSoundPool sounds;

	@Before
	public void setUp() throws Exception {
		// isSoundOn is static and theSoundItemTurnsHitSoundsOffAndOn leaves it off, so each test
		// turns sound on again.
		MenuMain.isSoundOn = true;
		// The shared SoundEngine keeps its SoundPool in the private field pool; the playbacks left
		// by earlier tests are cleared below.
		Field pool = SoundEngine.class.getDeclaredField("pool");
		pool.setAccessible(true);
		sounds = shadowOf((SoundPool) pool.get(SoundEngine.sharedEngine()));
		sounds.clearPlayed();
	}

	// starts the app with these scores stored, and lets the menu settle
	private void start(int... scores) {
		StudentDB db = new StudentDB(RuntimeEnvironment.getApplication());
		db.openDatabase();
		// Old rows go first, so only the given scores are stored.
		db.deleteAllRecords();
		for (int score : scores)
			db.insertValues("player", score);
		db.closeDatabase();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		FrameLayout layout = activity.findViewById(R.id.layout_main);
		gameView = layout.getChildAt(layout.getChildCount() - 1);
		pass(3);
	}

	private void pass(double seconds) {
		// Advances the main looper's clock and runs what falls due meanwhile, such as the
		// director's 16 ms frames; 0.02 s becomes 20 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		// 20 ms is more than one 16 ms frame, so a scene change the touch asks for is applied
		// before the next check.
		pass(0.02);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void back() {
		activity.onBackPressed();
		pass(0.02);
	}

	private CCNode layer() {
		// The running scene's first child, such as the MenuMain, Game, PauseGame or GameOver
		// layer.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	private static List<String> labels(CCNode node) {
		List<String> labels = new ArrayList<String>();
		for (CCNode child : node.getChildren())
			if (child instanceof CCLabel)
				labels.add(((CCLabel) child).getString());
		return labels;
	}

	private void play() {
		// (240, 200) is the play item; the menu taps in these tests sit 110 px apart, down to exit
		// at 530.
		tap(240, 200);
		assertTrue(layer() instanceof Game);
	}

	// stops every fish out of the bullets' way
	private void hideFishes() {
		for (Fish fish : Game.game.fishes) {
			// Stopped so it can't swim back into the shots; x -2000 is far left of the 480 px
			// screen.
			fish.animSprite.stopAction(fish.move);
			fish.animSprite.setPosition(-2000, 100);
		}
	}

	/**
	 * The aim in view pixels, (400, 700) bottom-up; from the gun at (240, 60), seen in
	 * dragAimsTheGunAndLiftingShoots, a shot here crosses y 700 at x 400.
	 */
	private static final float AIM_X = 400;
	private static final float AIM_Y = 100;

	// puts the first fish, with this type, in the way of a shot at AIM, and shoots it
	private Fish hit(int type) {
		hideFishes();
		Fish fish = Game.game.fishes.get(0);
		// The game reads the tag as the fish type: type 1 scores 100 and type 4 gives five
		// bullets.
		fish.animSprite.setTag(type);
		// Node coordinates are bottom-up, so the fish sits 30 px right of where the shot crosses y
		// 700.
		fish.animSprite.setPosition(430, 700);
		tap(AIM_X, AIM_Y);
		pass(1);
		hideFishes();
		return fish;
	}

	private void shootUntilGameOver() {
		hideFishes();
		// A full load takes 21 taps to end a game, 20 shots and one more; the cap of 30 ends the
		// loop if bullets were gained.
		for (int i = 0; i < 30 && layer() instanceof Game; i++)
			tap(AIM_X, AIM_Y);
	}

	private static List<Integer> stored() {
		MenuMain.scoreDB.openDatabase();
		Cursor records = MenuMain.scoreDB.getAllRecords();
		List<Integer> scores = new ArrayList<Integer>();
		while (records.moveToNext())
			scores.add(records.getInt(2));
		records.close();
		return scores;
	}

	@Test
	public void startShowsTheMainMenu() {
		start();
		assertTrue(gameView instanceof CCGLSurfaceView);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.raw.gun_gunshot, MainActivity.GUN_SHOT);
		assertEquals(R.raw.rock_sound, MainActivity.ROCK_SHOT);
		assertEquals(480, Define.SCREEN_WIDTH, 0);
		assertEquals(800, Define.SCREEN_HEIGHT, 0);
		assertEquals(1, Define.SCALE_X, 0);
		assertEquals(1, Define.SCALE_Y, 0);
		assertTrue(layer() instanceof MenuMain);
		assertEquals(Define.MAIN_MENU, MainActivity.currentState);
	}

	@Test
	public void menuItemsSlideInAndTheLowestOfFiveScoresIsRemembered() {
		start(500, 300, 100, 400, 200);
		assertEquals(100, MenuMain.lowScore);
		assertEquals(3, MenuMain.rowId);
		CCNode menu = layer().getChildren().get(1);
		assertEquals(4, menu.getChildren().size());
		for (CCNode item : menu.getChildren())
			assertEquals(0, item.getPosition().x, 0.01);
	}

	@Test
	public void startPlaysAGame() {
		start();
		play();
		assertEquals(Define.GAME_PLAY, MainActivity.currentState);
		assertTrue(labels(Game.game).contains("Score :: 0"));
		assertTrue(labels(Game.game.bow).contains("Bullets :: 20"));
		assertEquals(1, Game.game.fishes.size());
		CGPoint fish = Game.game.fishes.get(0).animSprite.getPosition();
		CGPoint rock = Game.game.rocks.get(0).rockSprite.getPosition();
		pass(1);
		assertNotEquals(fish.x, Game.game.fishes.get(0).animSprite.getPosition().x, 1);
		assertTrue(Game.game.rocks.get(0).rockSprite.getPosition().x < rock.x - 10);
		int bubbles = 0;
		for (CCNode child : Game.game.getChildren())
			if (child instanceof Bubbles)
				bubbles++;
		assertEquals(2, bubbles);
	}

	@Test
	public void dragAimsTheGunAndLiftingShoots() {
		start();
		play();
		hideFishes();
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		// Touch (100, 300) is (100, 500) bottom-up; from the gun at (240, 60), atan2(440, -140) is
		// about 107.65 degrees, so the bow turns to about -17.65.
		float angle = 90 - ccMacros.CC_RADIANS_TO_DEGREES((float) Math.atan2(500 - 60, 100 - 240));
		assertEquals(angle, Game.game.bow.bow.getRotation(), 0.01);
		touch(MotionEvent.ACTION_UP, 100, 300);
		assertEquals("Bullets :: 19", Game.game.bow.bulletsLabel.getString());
		assertEquals(1, (long) Bow.totalBullets);
		CCNode bullet = Game.bulletsList.get(0);
		pass(1.5);
		double radians = Math.toRadians(angle);
		// The bullet ends 1000 units from the gun along that angle, near (-63, 1013), and has
		// arrived within 1.5 s.
		assertEquals(240 + 1000 * Math.sin(radians), bullet.getPosition().x, 0.01);
		assertEquals(60 + 1000 * Math.cos(radians), bullet.getPosition().y, 0.01);
	}

	@Test
	public void hittingAFishScoresAndAGoldFishGivesBullets() {
		start();
		play();
		Fish fish = hit(1);
		assertEquals(100, Game.score);
		assertEquals("Score :: 100", Game.game.scoreLabel.getString());
		assertEquals("+100", Game.game.scoreHit.getString());
		assertFalse(Game.game.getChildren().contains(fish.animSprite));
		assertFalse(Game.game.fishes.contains(fish));
		assertTrue(sounds.wasResourcePlayed(R.raw.gun_gunshot));

		hit(4);
		// The gold fish adds no score: 20 bullets, less two shots, plus five gives 23.
		assertEquals(100, Game.score);
		assertEquals("+5Bs", Game.game.scoreHit.getString());
		assertEquals("Bullets :: 23", Game.game.bow.bulletsLabel.getString());
	}

	private static boolean blasting() {
		boolean blast = false;
		for (CCNode child : Game.game.getChildren())
			blast |= child instanceof CCSprite && !(child instanceof CCLabel) && ((CCSprite) child).getTexture().name.equals("fishblast.png");
		return blast;
	}

	@Test
	public void hittingTheRockBlastsTheBullet() {
		start();
		play();
		hideFishes();
		// (240, 400) shoots straight up from the gun at x 240; with the fish hidden, the rock is
		// what it meets.
		tap(240, 400);
		CCNode bullet = Game.bulletsList.get(0);
		pass(0.6);
		assertFalse(Game.game.getChildren().contains(bullet));
		assertTrue(Game.bulletsList.isEmpty());
		assertTrue(blasting());
		assertTrue(sounds.wasResourcePlayed(R.raw.rock_sound));
		pass(1.5);
		assertFalse(blasting());
	}

	@Test
	public void aClearedWaveBringsOneFishMoreAndFishesAndRockComeBack() {
		start();
		play();
		// Clearing the first wave of one fish brings a wave of two; clearing that brings a wave of
		// three.
		hit(1);
		assertEquals(2, Game.game.fishes.size());
		hit(1);
		hit(1);
		assertEquals(3, Game.game.fishes.size());

		Fish fish = Game.game.fishes.get(0);
		// Restarted so the fish swims off; within 10 s the game gives it a new move action.
		fish.animSprite.runAction(fish.move);
		Object move = fish.move;
		Rock rock = Game.game.rocks.get(0);
		Object rockMove = rock.rockMove;
		pass(10);
		assertNotSame(move, fish.move);
		tap(AIM_X, AIM_Y);
		assertNotSame(rockMove, rock.rockMove);
		assertTrue(rock.rockSprite.getPosition().x > Define.SCREEN_WIDTH);
	}

	@Test
	public void firingPastTheLastBulletEndsTheGameAndStoresTheScore() {
		// Four stored scores, fewer than five, so this game's 100 is added without replacing any.
		start(300, 400, 500, 600);
		play();
		hit(1);
		hideFishes();
		for (int i = 0; i < 19; i++)
			tap(AIM_X, AIM_Y);
		assertEquals("Bullets :: 0", Game.game.bow.bulletsLabel.getString());
		assertTrue(layer() instanceof Game);
		tap(AIM_X, AIM_Y);
		assertTrue(layer() instanceof GameOver);
		// Bullets :: 21 counts the shots: one in hit, 19 more, and the dry tap that ended the
		// game.
		assertEquals(Arrays.asList("Game Over", "Fishes :: 1", "Bullets :: 21", "Score :: 100", "RETRY"), labels(layer()));
		assertEquals(Arrays.asList(100, 300, 400, 500, 600), stored());

		// The retry label's y is bottom-up, so 800 minus it gives the view pixel to tap.
		tap(240, 800 - ((GameOver) layer()).retryLabel.getPosition().y);
		assertTrue(layer() instanceof Game);
		assertEquals("Bullets :: 20", Game.game.bow.bulletsLabel.getString());
		hit(1);
		hit(1);
		shootUntilGameOver();
		// 200 beats 100, the lowest of five stored, and takes its place.
		assertEquals(Arrays.asList(200, 300, 400, 500, 600), stored());
	}

	@Test
	public void fiveKeptScoresLetOnlyAHigherScoreReplaceTheLowest() {
		// With five kept, 100 replaces 50 here but not 150 below.
		start(50, 200, 300, 400, 500);
		play();
		hit(1);
		shootUntilGameOver();
		assertEquals(Arrays.asList(100, 200, 300, 400, 500), stored());

		start(150, 200, 300, 400, 500);
		play();
		hit(1);
		shootUntilGameOver();
		assertEquals(Arrays.asList(150, 200, 300, 400, 500), stored());

		// This game scores 0 and is not stored, even with only one score kept.
		start(300);
		play();
		shootUntilGameOver();
		assertEquals(Arrays.asList(300), stored());
	}

	@Test
	public void highScoresShowHighestFirstAndBackReturnsToTheMenu() {
		start(300, 100, 200);
		tap(240, 310);
		assertEquals(Define.GAME_HIGHSCORES, MainActivity.currentState);
		assertEquals(Arrays.asList("High Scores", "300", "200", "100"), labels(layer()));
		back();
		assertTrue(layer() instanceof MenuMain);
		assertEquals(Define.MAIN_MENU, MainActivity.currentState);
	}

	@Test
	public void backPausesTheGameAndResumeGoesOn() {
		start();
		play();
		Game game = Game.game;
		CCSprite fish = game.fishes.get(0).animSprite;
		back();
		assertTrue(layer() instanceof PauseGame);
		assertEquals(Define.GAME_PAUSE, MainActivity.currentState);
		assertTrue(labels(layer()).contains("PAUSED"));
		CGPoint stood = fish.getPosition();
		// Child 3 of the pause layer is a FishAnimation that keeps swimming while the game stands
		// still.
		FishAnimation swimmer = (FishAnimation) layer().getChildren().get(3);
		CGPoint swam = swimmer.animSprite.getPosition();
		pass(1);
		assertEquals(stood.x, fish.getPosition().x, 0);
		assertNotEquals(swam.x, swimmer.animSprite.getPosition().x, 1);

		// (240, 450) is the resume item; the same Game layer comes back, not a new one.
		tap(240, 450);
		assertSame(game, layer());
		assertEquals(Define.GAME_PLAY, MainActivity.currentState);
		pass(0.5);
		assertNotEquals(stood.x, fish.getPosition().x, 1);

		// Back in the game pauses it; back on the pause screen goes to the menu.
		back();
		back();
		assertTrue(layer() instanceof MenuMain);
		assertEquals(Define.MAIN_MENU, MainActivity.currentState);
	}

	@Test
	public void theSoundItemTurnsHitSoundsOffAndOn() {
		start();
		tap(240, 420);
		assertFalse(MenuMain.isSoundOn);
		tap(240, 420);
		assertTrue(MenuMain.isSoundOn);
		// The third tap leaves sound off for the game that follows.
		tap(240, 420);
		play();
		hit(1);
		assertEquals(100, Game.score);
		assertTrue(sounds.getResourcePlaybacks(R.raw.gun_gunshot).isEmpty());
	}

	@Test
	public void exitAndBackOnTheMenuFinish() {
		start();
		tap(240, 530);
		assertTrue(activity.isFinishing());

		start();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theGameStandsStillWhileTheAppIsPaused() {
		start();
		play();
		CCSprite fish = Game.game.fishes.get(0).animSprite;
		// While the activity is paused the fish must not move at all.
		controller.pause();
		CGPoint stood = fish.getPosition();
		pass(1);
		assertEquals(stood.x, fish.getPosition().x, 0);
		controller.resume();
		pass(0.5);
		assertNotEquals(stood.x, fish.getPosition().x, 1);
	}
}
