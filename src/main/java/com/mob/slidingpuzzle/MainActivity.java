/*
 * Hosts the game: the activity puts a cocos2d GL surface inside its layout, loads a banner ad and
 * an interstitial ad, and on start fills the screen metrics in Define before running the main menu
 * scene. The static currentState, set by the scenes, decides what the back button does. The static
 * sound ids, GUN_SHOT and ROCK_SHOT, are the ones Game plays.
 */
package com.mob.slidingpuzzle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class MainActivity extends Activity {
	private CCGLSurfaceView mGLSurfaceView;
	/**
	 * Static handle to the running activity, read by the Game constructor.
	 */
	static MainActivity instance;
	private static final boolean IS_DEBUG = false;
	static int currentState;
	static int GUN_SHOT;
	static int ROCK_SHOT;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	private boolean interstitialCanceled = false; 
	static {
			System.loadLibrary("gdx");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		currentState =Define.MAIN_MENU;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mGLSurfaceView = new CCGLSurfaceView(this);
		// The layout is inflated first so layout_main exists when the GL surface is added to it
		// below.
		setContentView(R.layout.main);
		
		AdView ad=findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		ad.loadAd(adRequest);
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Shows the interstitial as soon as it finishes loading unless interstitialCanceled is
		// set. A failed load is ignored.
		interstitial.setAdListener( new AdListener()	 {
				public void onAdLoaded() {
				if (!interstitialCanceled)	
			      interstitial.show();
			 }
				@Override
				public void onAdFailedToLoad(int arg0) {
				}
				});
			interstitial.loadAd(adRequest);
		FrameLayout layout=findViewById(R.id.layout_main);
		System.out.println("layout = " + layout + ":: surface = "+mGLSurfaceView);
			layout.addView(mGLSurfaceView);
	}

	@Override
	protected void onStart() {
		Log.d("start", "s");
		super.onStart();
		// When Game.yes is set, the flag is cleared and the scene setup is skipped this time.
		if (Game.yes) {
			Game.yes=false;
		} else {
			loadResources();
			CCDirector.sharedDirector().attachInView(mGLSurfaceView);
			CGSize size = CCDirector.sharedDirector().winSize();
			Define.SCREEN_WIDTH = size.getWidth();
			Define.SCREEN_HEIGHT = size.getHeight();
			// Scale factors are relative to a 480x800 layout; a 720x1280 screen gives SCALE_X 1.5
			// and SCALE_Y 1.6.
			Define.SCALE_X = Define.SCREEN_WIDTH/480;
			Define.SCALE_Y = Define.SCREEN_HEIGHT/800;
			
			System.out.println("height= "+Define.SCREEN_HEIGHT+"width = "+Define.SCREEN_WIDTH);
			CCScene scene = CCScene.node();
			scene.addChild(new MenuMain());
			CCDirector.sharedDirector().runWithScene(scene);
		}

	}

	@Override
	public void onResume() {
		Log.d("resume", "resume");
		super.onResume();
		CCDirector.sharedDirector().resume();
		SoundEngine.sharedEngine().resumeSound();
	}

	@Override
	protected void onPause() {
		Log.d("pause", "pause");
		CCDirector.sharedDirector().pause();
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		Log.d("back\t", "back");
		CCScene scene = CCScene.node();
		// In main menu, back exits. In play, it pushes a pause scene over the game so the game can
		// be resumed. In pause, it replaces everything with the menu. In high scores, it pops back
		// to the menu and requests an interstitial. Any other state closes the score database and
		// exits.
		switch (currentState) {
		case Define.MAIN_MENU:
			super.onBackPressed();
			break;
		case Define.GAME_PLAY:
			scene.addChild(new PauseGame());
			CCDirector.sharedDirector().pushScene(scene);
			break;
		case Define.GAME_PAUSE:
			scene.addChild(new MenuMain());
			CCDirector.sharedDirector().replaceScene(scene);
			break;
		case Define.GAME_HIGHSCORES:
			currentState = Define.MAIN_MENU;
			CCDirector.sharedDirector().popScene();
			interstitial.loadAd(adRequest);
			if (!interstitialCanceled) {
				interstitial.show();
			}
			break;

		default:
			MenuMain.scoreDB.closeDatabase();
				super.onBackPressed();
			break;
		}

	}
	/**
	 * Stores the raw sound ids that the game's hit effects pass to the sound engine; it runs in
	 * onStart before any scene plays a sound.
	 */
	private void loadResources() {
		GUN_SHOT =R.raw.gun_gunshot;
		ROCK_SHOT =R.raw.rock_sound;
	}
	  static void exitGame() {
		CCDirector.sharedDirector().end();

	}
	  public static void myadds()
	    {
		  
	    }

	  @Override
	protected void onDestroy() {
		Game.yes=false;
		super.onDestroy();
	}

}
