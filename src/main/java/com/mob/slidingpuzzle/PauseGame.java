/*
 * Shows a pause screen with a yellow title, a resume button and a fish animation, and returns to
 * the previous scene when a touch ends on the resume image.
 */
package com.mob.slidingpuzzle;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class PauseGame extends CCLayer {

	CCSprite resumeSprite;
	CCSprite fishSprite;
	
	PauseGame(){
		MainActivity.currentState = Define.GAME_PAUSE;
		
		//add background img
		CCSprite backGround = CCSprite.sprite("settings_page.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		backGround.setScaleX(Define.SCREEN_WIDTH
				/ backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT
				/ backGround.getContentSize().getHeight());
		addChild(backGround, -10);
		
		// The title sits at 500 scaled units and the resume button 150 scaled units below it.
		float posY = 500f*Define.SCALE_Y;
		CCLabel label1 = CCLabel.makeLabel("PAUSED", "Verdana", 50);
		label1.setColor(ccColor3B.ccYELLOW);
		label1.setPosition(Define.SCREEN_WIDTH/2, posY);
		addChild(label1);
		
		posY -= 150f*Define.SCALE_Y;
		resumeSprite = CCSprite.sprite("resume.png");
		resumeSprite.setPosition(Define.SCREEN_WIDTH/2, posY);
		resumeSprite.setScaleX(Define.SCALE_X);
		resumeSprite.setScaleY(Define.SCALE_Y);
		addChild(resumeSprite);
		
		//add fish to screen
		addChild(new FishAnimation(CGPoint.ccp(Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2),1) );
		this.setIsTouchEnabled(true);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event){
		// convertToGL turns Android's top-left-origin touch point into cocos2d's bottom-left
		// coordinates, so the point can be tested against the sprite's bounding box.
		CGPoint touchP = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(
				event.getX(), event.getY()));
		// resume menu
		if (resumeSprite.getBoundingBox().contains(touchP.x,
				touchP.y)) {
			// go back to game screen scene
			MainActivity.currentState = Define.GAME_PLAY;
			// popScene returns to the scene beneath this one on the director's stack, so this
			// layer's scene must have been pushed, not replaced, for the game to resume.
			CCDirector.sharedDirector().popScene();
		}
		
		return super.ccTouchesEnded(event);
	}
}
