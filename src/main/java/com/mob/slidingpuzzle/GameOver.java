/*
 * Shows the game-over screen: labels stacked downward list fish hit, bullets and score, read from
 * the static Game.score and Bow.totalBullets. The final score is written into the high-score
 * database kept by MenuMain. Touching RETRY replaces the scene with a fresh Game.
 */
package com.mob.slidingpuzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class GameOver extends CCLayer{
	CCLabel retryLabel;

	GameOver(){
		CCSprite backGround = CCSprite.sprite("settings_page.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		backGround.setScaleX(Define.SCREEN_WIDTH / backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT / backGround.getContentSize().getHeight());
		addChild(backGround, -10);
		// Labels step down from 500*SCALE_Y; with SCALE_Y 1 they sit at 500, 400, 350 and 300, and
		// RETRY sits at 200.
		float height = 500*Define.SCALE_Y;
		
		CCLabel gameOver = CCLabel.makeLabel("Game Over", "Verdana", 50*Define.SCALE_X);
		gameOver.setColor(ccColor3B.ccORANGE);
		gameOver.setPosition(Define.SCREEN_WIDTH / 2, height);
		addChild(gameOver);
		height -= 100*Define.SCALE_Y;
		
		CCLabel finalScore = CCLabel.makeLabel("Fishes :: "+Game.score / 100, "Verdana", 30*Define.SCALE_X);
		finalScore.setColor(ccColor3B.ccYELLOW);
		finalScore.setPosition(Define.SCREEN_WIDTH / 2, height);
		addChild(finalScore);
		height -= 50*Define.SCALE_Y;
		
		CCLabel finalBullets = CCLabel.makeLabel("Bullets :: "+Bow.totalBullets, "Verdana", 30*Define.SCALE_X);
		finalBullets.setColor(ccColor3B.ccYELLOW);
		finalBullets.setPosition(Define.SCREEN_WIDTH / 2, height);
		addChild(finalBullets);
		height -= 50*Define.SCALE_Y;
		
		CCLabel tscores = CCLabel.makeLabel("Score :: "+Game.score, "Verdana", 30*Define.SCALE_X);
		tscores.setColor(ccColor3B.ccYELLOW);
		tscores.setPosition(Define.SCREEN_WIDTH / 2, height);
		addChild(tscores);
		height -= 100*Define.SCALE_Y;
		retryLabel = CCLabel.makeLabel("RETRY", "Verdana", 50*Define.SCALE_X);
		retryLabel.setColor(ccColor3B.ccYELLOW);
		retryLabel.setPosition(Define.SCREEN_WIDTH / 2, height);
		addChild(retryLabel);
		setIsTouchEnabled(true);
		
		SharedPreferences prefs = CCDirector.sharedDirector().getActivity()
				.getSharedPreferences("SCORE", Context.MODE_PRIVATE);
		prefs.edit();
		MenuMain.lowScore = 0;
		MenuMain.rowId = 0;
		MenuMain.scoreDB.openDatabase();
		Cursor res = MenuMain.scoreDB.getAllRecords();
		// Only when the cursor holds more than 4 rows are the first row's column 2 and column 0
		// read into lowScore and rowId. With 4 or fewer rows, both stay 0.
		if (res.moveToFirst() && res.getCount() > 4) {
			MenuMain.lowScore = res.getInt(2);
			MenuMain.rowId = res.getInt(0);
		}
		res.close();
		// A score of 0 is never stored. A lowScore of 0 inserts a new row. Otherwise the row rowId
		// is overwritten only when the score beats it: with five rows and a first-row score of
		// 300, a score of 500 replaces it.
		if (Game.score != 0) {
			if (MenuMain.lowScore == 0) {
				MenuMain.scoreDB.openDatabase();
			      MenuMain.scoreDB.insertValues("player", Game.score);
			      MenuMain.scoreDB.closeDatabase();

			} else if (Game.score > MenuMain.lowScore) {
				  MenuMain.scoreDB.openDatabase();
                  MenuMain.scoreDB.updateRecord(MenuMain.rowId+"","player", Game.score +"");
                  MenuMain.scoreDB.closeDatabase();
			}
		}
		System.out.println("scpe = "+Game.score+" :: ss = "+MenuMain.lowScore);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// convertToGL turns view coordinates, which have y growing downward, into the
		// bottom-left-origin space the label bounds use.
		CGPoint touch =CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		if(retryLabel.getBoundingBox().contains(touch.x, touch.y)) {
			CCScene gameScene = CCScene.node();
			gameScene.addChild(new Game());
			CCDirector.sharedDirector().replaceScene(gameScene);
		}
		
		return super.ccTouchesEnded(event);
	}

}
