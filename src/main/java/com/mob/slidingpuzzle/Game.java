/*
 * Runs one round of a cocos2d shooting game on a layer: the constructor builds the score label, a
 * background stretched to the screen, the bow, the first fish wave, one rock and two bubble
 * emitters, then schedules a per-frame callback that calls tick. Each frame, tick tests every
 * bullet in the static bulletsList against the rocks and every fish, plays hit effects, awards
 * points or bullets, and removes what was hit. When no fish are left it spawns a wave one fish
 * larger. Score, bulletsList, bulletX and game are static, so they outlive this layer and can be
 * reached without an instance; GameOver reads score.
 */
package com.mob.slidingpuzzle;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class Game extends CCLayer{
	private final MainActivity gameActivity;
	private boolean levelCompleted;
	int fishCount;
	Random rand;
	ArrayList<Rock> rocks;
	ArrayList<Fish> fishes;
	static ArrayList<CCSprite> bulletsList;
	private boolean showAds =true;
	static float bulletX;
	ArrayList<Fish> toRemoveFishes;
	CCSprite backGround;
	CCLabel scoreLabel;
	static int score ;
	Bow bow;
	static Game game;
	CCSprite animSprite;
	CCLabel scoreHit;
	protected CCAnimate deathAnimate;
	protected CCAnimation deathAnimation;
	ArrayList<CCSpriteFrame> displayAnimFrames = new ArrayList<CCSpriteFrame>();
	CCSpriteSheet blastSheet;
	CCMoveTo scoreHitMove;
	static boolean yes =false;
	private boolean ads =true;
	
	/**
	 * Resets the static score to 0 because a new Game is built for each retry and the old value
	 * would otherwise carry over. Setting currentState to GAME_PLAY makes the back button push the
	 * pause scene.
	 */
	Game() {
		yes=false;
		ads=false;
		gameActivity = MainActivity.instance;
		MainActivity.currentState=Define.GAME_PLAY;
		game=this;
		
		levelCompleted = false;
		fishCount = 1;
		score=0;
		scoreHit=CCLabel.makeLabel("+10", "Verdana", 20);
		scoreHit.setColor(ccColor3B.ccRED);
		
		rocks = new ArrayList<Rock>();
		fishes = new ArrayList<Fish>();
		bulletsList = new ArrayList<CCSprite>();
		toRemoveFishes =new ArrayList<Fish>();
		rand = new Random();
		
		// An anchor of (1,1) placed at (width, height) pins the label's top-right corner to the
		// screen's top-right corner.
		scoreLabel=CCLabel.makeLabel("Score :: "+score, "Verdana", 30*Define.SCALE_X);
		scoreLabel.setPosition(Define.SCREEN_WIDTH,Define.SCREEN_HEIGHT);
		scoreLabel.setAnchorPoint(1, 1);
		addChild(scoreLabel,3);
		backGround = CCSprite.sprite("new_bg.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		// Stretches the image to the exact screen size; for example, a 960-pixel-wide image on a
		// 480-wide screen gets scale 0.5.
		backGround.setScaleX(Define.SCREEN_WIDTH / backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT / backGround.getContentSize().getHeight());
		addChild(backGround, -10);
		
		schedule(update);

		// The bow must exist before createFish, which calls bow.updateBullets first.
		bow = new Bow(Define.SCREEN_WIDTH / 2, 60);
		addChild(bow);
		createFish();
		createRocks();
		addChild(new Bubbles(CGPoint.ccp(Define.SCREEN_WIDTH/4, Define.SCREEN_HEIGHT/2)));
		addChild(new Bubbles(CGPoint.ccp(Define.SCREEN_WIDTH/4*3, Define.SCREEN_HEIGHT/2)));
	}

	private UpdateCallback update = new UpdateCallback() {

		public void update(float d) {
			tick(d);
			
			if(showAds){
				switch (score) {
				case 200:
					break;
				case 1000:
					break;
				case 3000:
					break;
				case 5000:
					break;
				case 10000:
					break;

				default:
					break;
				}
			}
		}
	};

	public void tick(float d) {
		// Game over triggers only once the count drops below zero, not at zero. The rest of tick
		// still runs for this frame.
		if (Bow.bullets < 0) {
			CCScene gameOver = CCScene.node();
			gameOver.addChild(new GameOver());
			CCDirector.sharedDirector().replaceScene(gameOver);
		}
		// The whole bullet list is scanned once per fish. Bullets are only marked during the scan
		// and then dropped after each fish, because removing them while iterating would break the
		// loop; later fish in the same frame no longer see them.
		for (Fish f : fishes) {
			f.resetFish();
			
			CCSprite fishSprite = f.animSprite;
			
			ArrayList<CCSprite> toRemoveBullets = new ArrayList<CCSprite>();
			for (CCSprite bullet : bulletsList) {
				for(Rock r:rocks){
					r.updateRock();
					// Builds the rock's box from its position minus half its size, which centres
					// the box on the sprite's position.
					CGRect rockRect = CGRect.make(r.rockSprite.getPosition().x - (r.rockSprite.getContentSize().width / 2), 
							r.rockSprite.getPosition().y - (r.rockSprite.getContentSize().height / 2), r.rockSprite.getContentSize().width, r.rockSprite.getContentSize().height);

					CGRect bulletRect = CGRect.make(
							bullet.getPosition().x - (bullet.getContentSize().width * 1),
							bullet.getPosition().y - (bullet.getContentSize().height * 1),
							bullet.getContentSize().width,bullet.getContentSize().height);
					// A bullet that hits a rock shows a fire animation, leaves the scene and is
					// queued for removal from bulletsList, with a rock sound if sound is on.
					if (CGRect.intersects(rockRect, bulletRect)) {
						Fire fire = new Fire(5, 4, bullet.getPosition());
						addChild(fire.animSprite);
						toRemoveBullets.add(bullet);
						removeChild(bullet, true);
						if (MenuMain.isSoundOn) {
							SoundEngine.sharedEngine().realesSound(MainActivity.GUN_SHOT);
							SoundEngine.sharedEngine().playEffect(CCDirector.theApp, MainActivity.ROCK_SHOT);
						}
					}
				}
				
				if (CGRect.intersects(fishSprite.getBoundingBox(),bullet.getBoundingBox())) {
					
					if (MenuMain.isSoundOn) {
						SoundEngine.sharedEngine().playEffect(CCDirector.theApp, MainActivity.GUN_SHOT);
					}
					Fire fire = new Fire(5, 4, bullet.getPosition());
					Log.d("devtag", "fish fire"+fishSprite.getPosition());
					// Records the x of the bullet that last hit a fish in the static bulletX.
					bulletX =bullet.getPosition().x;
					addChild(fire.animSprite);
					f.isDied=true;
					// The score popup rises from the hit point to 100 above the top of the screen
					// over 2 seconds.
					scoreHitMove=CCMoveTo.action(2, CGPoint.ccp(bullet.getPosition().x,Define.SCREEN_HEIGHT+100));
					 scoreHit.setPosition(bullet.getPosition());
					 // tag 4 marks the bonus fish that gives bullets instead of points
					 if (fishSprite.getTag() == 4) {
						 scoreHit.setString("+5Bs");
						 Bow.bullets +=5;
						 bow.updateBullets();
					} else {
						scoreHit.setString("+100");
						// Each ordinary fish adds 100, so GameOver can divide the score by 100 to
						// count fish; for example, 700 means 7 fish.
						score +=100;
						ads=false;
						 scoreLabel.setString("Score :: "+score);
					}
					 scoreHit.runAction(scoreHitMove);
					 addChild(scoreHit);
					// The fish is queued rather than removed, since fishes is being iterated; it
					// leaves the list after the outer loop.
					toRemoveFishes.add(f);
					removeChild(f.animSprite, true);
					removeChild(bullet, true);
					
					toRemoveBullets.add(bullet);
					bow.updateBullets();
				}
			
				CGPoint bulletPos = bullet.getPosition();
				// Bullets outside the screen rectangle are dropped from the list.
				if (bulletPos.x <0 || bulletPos.y < 0 || bulletPos.x > Define.SCREEN_WIDTH || bulletPos.y > Define.SCREEN_HEIGHT) {
					toRemoveBullets.add(bullet);

				}
			}
			bulletsList.removeAll(toRemoveBullets);
			toRemoveBullets.clear();
		}
		fishes.removeAll(toRemoveFishes);

		// When a wave is cleared the next one is larger: a cleared wave of 2 fish raises fishCount
		// to 3 and spawns 3.
		if (fishes.size() == 0) {
			levelCompleted = true;
			fishCount++;
			createFish();

		}
	}
	
	/**
	 * Adds animSprite at z-order 3; any exception from addChild is printed and swallowed.
	 */
	public void fishBlast(CGPoint pos) {
		System.out.println("animsprite = "+animSprite);
		try {
			addChild(animSprite, 3);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Empties both fish lists, then spawns fishCount fish at random off-screen starting points.
	 */
	public void createFish() {
		 bow.updateBullets();
		 fishes.clear();
		 toRemoveFishes.clear();
		 float fishX;
		 float fishY;
		 boolean isGoldfishOut=false;
		for (int i = 0; i < fishCount; i++) {
			do {
				// Redraws until y falls within the band from 200*SCALE_Y to
				// SCREEN_HEIGHT-100*SCALE_Y; with SCALE_Y 1 and height 800, that band is 200 to
				// 700.
				fishY = rand.nextFloat() * 1000;
			} while (fishY < (200*Define.SCALE_Y)||fishY>Define.SCREEN_HEIGHT-(100*Define.SCALE_Y));
			int type;
			// only one gold fish (type 4) per wave
			if(isGoldfishOut){
				type =  rand.nextInt(4);
			}else{
				type =  rand.nextInt(5);

			}
			fishX = rand.nextFloat() * 1000;
			// Types 0 and 1 start to the right at 600*SCALE_X plus up to 1000, past the
			// 480*SCALE_X screen width; types 2 to 4 start at negative x, left of the screen. With
			// SCALE_X 1, a right-side fish starts between x 600 and 1600.
			switch (type) {
			case 1:
				fishX = (600*Define.SCALE_X) + fishX;
				break;
			case 2:
				fishX = 0 - fishX;
				break;
			case 3:
				fishX = 0 - fishX;
				break;
			case 0:
				fishX = (600*Define.SCALE_X)+fishX;
				break;
			case 4:
				isGoldfishOut=true;
				fishX = 0 - fishX;
				break;
			default:
				fishX = (600*Define.SCALE_X)+fishX;
				break;
			}
			if(Bow.bullets==5){
				Fish fish = new Fish(1, 15, CGPoint.ccp(fishX, fishY), 4);	
				
			}
			Fish fish = new Fish(1, 15, CGPoint.ccp(fishX, fishY), type);
			
			
			addChild(fish.animSprite);
			
			fishes.add(fish);
			
		}

	}
	
	
	/**
	 * Places a single rock at the screen centre with z-order 2 and records it for the collision
	 * checks.
	 */
	public void createRocks(){
		Rock r = new Rock(CGPoint.ccp(Define.SCREEN_WIDTH / 2, Define.SCREEN_HEIGHT / 2), 4);
		
		addChild(r,2);
		rocks.add(r);
	}

}
