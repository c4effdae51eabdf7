/*
 * Moves a stone sprite from its start point left to x -100, over a duration scaled by SCALE_X.
 * When polled after that move ends, it restarts the stone from past the right edge at a random
 * height.
 */
package com.mob.slidingpuzzle;

import java.util.Random;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Rock extends CCLayer {

	CCSprite rockSprite;
	CCMoveTo rockMove;
	Random rand = new Random();
	Rock(CGPoint startingPos,int type){
		rockMove = CCMoveTo.action(10.0f*Define.SCALE_X, CGPoint.ccp(-100,startingPos.y));
		rockSprite = CCSprite.sprite("stone_"+type+".png");
		rockSprite.setScaleX(Define.SCALE_X);
		rockSprite.setScaleY(Define.SCALE_Y);
		rockSprite.setPosition(startingPos);
		addChild(rockSprite,3);
		rockSprite.runAction(rockMove);
		
	}
	
	/**
	 * Nothing else restarts the rock, so this must be called repeatedly; it acts only once the
	 * current move reports done.
	 */
	public void updateRock(){
		// once the rock has left the screen, send it again from the right at a new height
		if(rockMove.isDone()==true){
			rand.nextInt(5);
			// Draws a value from 0 up to under 1000 and redraws until it lies between 200 scaled
			// units and the screen height; with SCALE_Y of 1, a draw of 0.1 gives 100, which is
			// below the floor and is drawn again.
			float yVal = rand.nextFloat()*1000;
			while(yVal<200*Define.SCALE_Y ||yVal>Define.SCREEN_HEIGHT)
					yVal = rand.nextFloat()*1000;
			
			rockSprite.setPosition(Define.SCREEN_WIDTH+100, yVal);
			rockMove = CCMoveTo.action(10.0f*Define.SCALE_X, CGPoint.ccp(-100,yVal));
			rockSprite.runAction(rockMove);
			
		}
	}
	
}
