/*
 * Builds the puzzle's main menu layer and a nested high-score layer. The constructor opens the
 * shared score database and notes the lowest stored score when more than four exist. It then lays
 * out four menu items that slide in from the screen edges one after another. Each item calls back
 * into a method of this class by name. Starting a game replaces the scene, showing scores pushes a
 * HighScore layer that reads the same static database, exit stops the director and the activity,
 * and the sound toggle updates the static isSoundOn flag.
 */
package com.mob.slidingpuzzle;

import android.content.Context;
import android.database.Cursor;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MenuMain extends CCLayer {
	CCSprite background;
	/**
	 * Static, so the sound choice outlives each menu instance and the next menu opens its toggle
	 * on the matching image.
	 */
	static boolean isSoundOn = true;
	int selectedindex = 0; 
	Context context;
	CGSize winSize;
	/**
	 * Records whether the toggle's index 0 is the on image; it is fixed in the constructor so
	 * Sound can map a selected index back to on or off.
	 */
	private boolean isSoundOnFirst=false;
	
	
	/**
	 * Lowest stored score and its row id, read from the first row of the score-ordered cursor;
	 * both reset to 0 for each new menu and stay 0 when four or fewer scores exist.
	 */
	static int lowScore =0;
	static int rowId=0;
	/**
	 * Shared with HighScore, which reads through this static reference rather than creating its
	 * own helper.
	 */
	static StudentDB scoreDB;
	MenuMain(){
		MainActivity.currentState = Define.MAIN_MENU;
		lowScore = 0;
		rowId = 0;
		scoreDB = new StudentDB(CCDirector.theApp);
		scoreDB.openDatabase();
		Cursor res = scoreDB.getAllRecords();
		res.moveToFirst();
		// with more than four scores stored, remember the lowest one
		if(res.getCount()>4){
			res.moveToPosition(0);
			// Column 2 is score and column 0 is rowid, following the column order getAllRecords
			// requests; position 0 holds the smallest score because the query sorts ascending.
			lowScore = res.getInt(2);
			rowId = res.getInt(0);
		}
		this.setIsTouchEnabled(true);
		winSize = CCDirector.sharedDirector().displaySize();
		CCSprite backGround;
	 
	    // Add Background
		backGround = CCSprite.sprite("settings_page.jpg");
		backGround.setPosition(0,0);
		backGround.setAnchorPoint(0, 0);
		// Scaling each axis by screen size over texture size stretches the image to fill the
		// screen exactly, ignoring aspect ratio.
		backGround.setScaleX(Define.SCREEN_WIDTH/backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT/backGround.getContentSize().getHeight());
		addChild(backGround,-10);
	    // Create Menu
		float actionSpeed;
		CCSprite startSprite = CCSprite.sprite("start.png");
		// The string must name a public method of this class taking one Object, because the menu
		// item finds its callback by that name; renaming the method means changing this string
		// too.
		CCMenuItemSprite startItem = CCMenuItemImage.item(startSprite, startSprite, this, "Playlabel");
		startItem.setScaleX(winSize.width/480f);
		startItem.setScaleY(winSize.height/800f);
		actionSpeed = 1.0f;
		// Starts one full screen width left of its resting x of 0; after a 0.3 s delay, the
		// back-out eased move carries it in, overshooting slightly before it settles.
		startItem.setPosition(-winSize.width,0);
        CCMoveTo action1 = CCMoveTo.action(actionSpeed,CGPoint.ccp(0,0));
        CCFiniteTimeAction delay1 = CCDelayTime.action(0.3f);
		CCFiniteTimeAction action1Back = CCEaseBackOut.action(action1);
		startItem.runAction(CCSequence.actions(delay1,action1Back));
		
		float currY;
	    
	    CCSprite highScoreSprite = CCSprite.sprite("high score.png");
	    CCMenuItemSprite highScoreItem = CCMenuItemImage.item(highScoreSprite, highScoreSprite, this, "highScoreLabel");
		// Each following item sits one scaled item height plus 50 scaled units below the item
		// above it, measured in menu coordinates where the start item rests at y 0; with a
		// 100-unit height and SCALE_Y of 1, this gives -150.
		currY = startItem.getPosition().y-startItem.getContentSize().getHeight()*Define.SCALE_Y-50*Define.SCALE_Y;
	    highScoreItem.setPosition(-winSize.width, currY);
		highScoreItem.setScaleX(startItem.getScaleX());
		highScoreItem.setScaleY(startItem.getScaleY());
		actionSpeed = 1.0f;
		// Delays grow 0.3, 0.8, 1.2 and 1.6 s down the menu, so the items arrive one after
		// another.
		CCFiniteTimeAction delay2 = CCDelayTime.action(0.8f);
        CCMoveTo action2 = CCMoveTo.action(actionSpeed,CGPoint.ccp(0,highScoreItem.getPosition().y));
        
		CCFiniteTimeAction action2Back = CCEaseBackOut.action(action2);
		highScoreItem.runAction(CCSequence.actions(delay2,action2Back));
	    CCSprite soundOnSprite  = CCSprite.sprite("soundon.png");
	    CCSprite soundOffSprite  = CCSprite.sprite("soundoff.png");
	    soundOnSprite.setScaleX(Define.SCALE_X);
	    soundOnSprite.setScaleY(Define.SCALE_Y);
	    soundOffSprite.setScaleX(Define.SCALE_X);
	    soundOffSprite.setScaleY(Define.SCALE_Y);
	    
	    CCMenuItemToggle soundToggle;
	    CCMenuItem[] arrItems = new CCMenuItem[2];
	  
	    CCMenuItemSprite soundOnItem = CCMenuItemImage.item(soundOnSprite, soundOnSprite, this, "helplabel");
	    CCMenuItemSprite soundOffItem = CCMenuItemImage.item(soundOffSprite, soundOffSprite, this, "helplabel");
		currY = highScoreItem.getPosition().y-highScoreItem.getContentSize().getHeight()*Define.SCALE_Y-50*Define.SCALE_Y;
		soundOnItem.setPosition(winSize.width,currY);
	    
		
		// the toggle starts on the item matching the current sound state
		if(isSoundOn){
		    arrItems[0] = soundOnItem;
		    arrItems[1] = soundOffItem;
		    // Sound reads this flag to know that index 1 now means off.
		    isSoundOnFirst = true;
		    
		}
		else{
			 arrItems[1] = soundOnItem;
			 arrItems[0] = soundOffItem;
			 isSoundOnFirst = false;
		}
		// Each tap advances the toggle to its next item before Sound is called, so Sound sees the
		// new selected index.
		soundToggle = CCMenuItemToggle.item(this, "Sound", arrItems);
		// The sound and exit items start one screen width to the right and slide left to x 0.
		soundToggle.setPosition(winSize.width,currY);
	    soundToggle.setScaleX(Define.SCALE_X);
	    soundToggle.setScaleY(Define.SCALE_Y);
        CCMoveTo action3 = CCMoveTo.action(actionSpeed,CGPoint.ccp(0,highScoreItem.getPosition().y-highScoreItem.getContentSize().getHeight()*Define.SCALE_Y-50*Define.SCALE_Y));
		CCFiniteTimeAction delay3 = CCDelayTime.action(1.2f);
		CCFiniteTimeAction action3Back = CCEaseBackOut.action(action3);
		soundToggle.runAction(CCSequence.actions(delay3,action3Back));
	    
	    CCSprite exitSprite = CCSprite.sprite("exit.png");
	    CCMenuItemSprite exitItem = CCMenuItemImage.item(exitSprite, exitSprite, this, "exitLabel");
	    exitItem.setScaleX(startItem.getScaleX());
		exitItem.setScaleY(startItem.getScaleY());
	    
		// This gap is based on the start item's height, not the toggle's.
		currY = soundToggle.getPosition().y-startItem.getContentSize().getHeight()*Define.SCALE_Y-50*Define.SCALE_Y;
		exitItem.setPosition(winSize.width,currY);
		
		actionSpeed =1.0f;
		CCFiniteTimeAction delay4 = CCDelayTime.action(1.6f);
		CCMoveTo action4 = CCMoveTo.action(actionSpeed,CGPoint.ccp(0,exitItem.getPosition().y));
		CCFiniteTimeAction action4Back = CCEaseBackOut.action(action4);
		exitItem.runAction(CCSequence.actions(delay4,action4Back));
	    CCMenu menu = CCMenu.menu(startItem,exitItem,highScoreItem, soundToggle);
	 
	    // Positioning Menu
	    menu.setPosition(winSize.width / 2, winSize.height /2+winSize.height/4);
	 
	    // z : 0 
	    addChild(menu, 0);
	}
	
	
		public void exitLabel(Object paramO)
		{
		    
			// Stops the cocos2d director first, then finishes the Android activity that hosts it.
			CCDirector.sharedDirector().end();
			CCDirector.theApp.finish();
		}

		public void Playlabel(Object paramO)
		{
		    CCScene scene = CCScene.node();
		    scene.addChild(new Game());
		    // replaceScene discards the menu scene, whereas highScoreLabel pushes its scene so the
		    // menu stays underneath on the director's stack.
		    CCDirector.sharedDirector().replaceScene(scene);
			
		}

		/**
		 * Maps the toggle's new index to isSoundOn. When the on image was first, index 1 means off
		 * and index 0 means on; otherwise the mapping is reversed. For example, if sound was on
		 * when the menu was built, one tap moves the toggle to index 1 and isSoundOn becomes
		 * false.
		 */
		public void Sound(Object paramO)
		{
		    
			System.out.println("paramO = "+paramO);
			CCMenuItemToggle soundToggle = (CCMenuItemToggle)paramO;
			System.out.println("sound on off = "+soundToggle.selectedIndex());
			if(isSoundOnFirst){
				if(soundToggle.selectedIndex()==1){
					isSoundOn = false;
				}
				else if(soundToggle.selectedIndex()==0){
					isSoundOn = true;
				}
			}
			else{
				if(soundToggle.selectedIndex()==0){
					isSoundOn = false;
				}
				else if(soundToggle.selectedIndex()==1){
					isSoundOn = true;
				}
			}
		    
		}

		public void highScoreLabel(Object paramO)
		{
			System.out.println("hasfkj");
			CCScene scene = CCScene.node();
		    scene.addChild(new HighScore());
		    CCDirector.sharedDirector().pushScene(scene);
		}
		public void quitlabel(Object paramO)
		{
			CCScene.node();
		}
		/**
		 * Lists every stored score, highest first, under a title, using the same background as the
		 * menu.
		 */
		private class HighScore extends CCLayer{

		
		
		HighScore(){
			
			MainActivity.currentState = Define.GAME_HIGHSCORES;
			CCSprite backGround;
			backGround = CCSprite.sprite("settings_page.jpg");
			backGround.setPosition(0,0);
			backGround.setAnchorPoint(0, 0);
			backGround.setScaleX(Define.SCREEN_WIDTH/backGround.getContentSize().getWidth());
			backGround.setScaleY(Define.SCREEN_HEIGHT/backGround.getContentSize().getHeight());
			addChild(backGround,-10);
			
			// Goes through the menu's static helper, so a MenuMain must have been constructed
			// first or scoreDB is null.
			MenuMain.scoreDB.openDatabase();
			Cursor res = MenuMain.scoreDB.getAllRecords();

			int k=0;
			// For an empty table, last is -1 and the loop body never runs, leaving only the title.
			int last = res.getCount()-1;
			System.out.println("res = "+res.getCount());
			CCLabel label1 = CCLabel.makeLabel("High Scores", "Verdana", 50*Define.SCALE_Y);
			label1.setPosition(Define.SCREEN_WIDTH/2, 700*Define.SCALE_Y);
			addChild(label1);
			
			// records are sorted by ascending score, so list them from the last one
			for(int i = last; i>=0;i--) {

				res.moveToPosition(i);
				System.out.println(res.getInt(2));
				CCLabel label2 = CCLabel.makeLabel(""+res.getInt(2), "Verdana", 40*Define.SCALE_Y);

				// k counts the labels already placed, so rows step down 100 scaled units from 600;
				// three scores land at 600, 500 and 400 times SCALE_Y.
				label2.setPosition(Define.SCREEN_WIDTH/2, (600-k*100)*Define.SCALE_Y);
				addChild(label2);
				k++;
			}

	}
		}
	}
