/*
 * Shows a gun sprite at the bottom of the screen that turns to follow the player's finger and
 * fires a bullet when the touch lifts. Both touch handlers aim around the pivot (posX, posY). On
 * release, the handler creates a bullet sprite and sends it along the aim. It adds the bullet to
 * Game.game and Game.bulletsList, then updates the static bullets and totalBullets counters shown
 * in the label.
 */
package com.mob.slidingpuzzle;

import android.view.MotionEvent;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Bow extends CCLayer{

	float angle;
	/**
	 * Static, so every Bow shares one count, and each constructor resets it to 20.
	 */
	static Long bullets;
	static Long totalBullets;
	CCMoveTo moveBullet;
	float posX;
	float posY;
	CCSprite bow;
	CGSize bowSize;
	CCLabel bulletsLabel;
	CCSprite bullet;
	
	Bow(float x,float y)
	{
		
		posX=x;
		posY=y;
		
		bow=CCSprite.sprite("gun_2.png");
		bow.setScaleX(Define.SCALE_X); 
		bow.setScaleY(Define.SCALE_Y); 
		bow.setAnchorPoint(0.5f, 0);
		bow.setPosition(x,0);
		this.addChild(bow,2);
		
		bowSize=bow.getContentSize();
		
		bullet=CCSprite.sprite("Bullet1.png");
		
		this.setIsTouchEnabled(true);
		
		totalBullets=0l;
		bullets=20l;
		
		bulletsLabel=CCLabel.makeLabel("Bullets :: "+bullets, "Verdana", 30*Define.SCALE_X);
		bulletsLabel.setPosition(0,Define.SCREEN_HEIGHT);
		bulletsLabel.setAnchorPoint(0,1);
		addChild(bulletsLabel,3);
		
	}
	
	public boolean ccTouchesMoved(MotionEvent event) {
		
		CGPoint location=CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		// atan2 gives counter-clockwise radians from the +x axis, and 90 minus its degrees turns
		// that into a clockwise rotation from straight up: a touch level to the right of the pivot
		// gives 90, and one directly above gives 0.
		angle=(float)(Math.atan2((location.y-posY), (location.x-posX)));

		angle=90.0f-ccMacros.CC_RADIANS_TO_DEGREES(angle);
		bow.setRotation(angle);
		
		return super.ccTouchesMoved(event);
	}
	
	public boolean ccTouchesEnded(MotionEvent event)
	{
		
		CGPoint location=CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		
		angle=(float)(Math.atan2((location.y-posY), (location.x-posX)));

		angle=90.0f-ccMacros.CC_RADIANS_TO_DEGREES(angle);
		bow.setRotation(angle);	
		float height=Define.SCREEN_HEIGHT;
		// The flight distance is the screen height but never less than 1000. sin feeds x and cos
		// feeds y because the angle is measured from vertical, so angle 90 with height 1000
		// targets (posX + 1000, posY).
		if(Define.SCREEN_HEIGHT<1000)
		 height=1000;
		float x=(float)(posX+(height*Math.sin(ccMacros.CC_DEGREES_TO_RADIANS(angle))));
		float y=(float)(posY+(height*Math.cos(ccMacros.CC_DEGREES_TO_RADIANS(angle))));
		
		 moveBullet=CCMoveTo.action(1, CGPoint.ccp(x,y));
		 CCSprite newBullet=	CCSprite.sprite("Bullet1.png");
		 newBullet.setAnchorPoint(0.5f, 0);
		 newBullet.setScaleX(Define.SCALE_X); 
		 newBullet.setScaleY(Define.SCALE_Y); 
		 newBullet.setPosition(bow.getPosition());
		 newBullet.setRotation(angle);
		 Game.game.addChild(newBullet,-1);
		 newBullet.runAction(moveBullet);
		
		 Game.bulletsList.add(newBullet);
		
		 bullets--;
		 totalBullets++;
		 updateBullets(); 
		return super.ccTouchesEnded(event);
	}
	
	public void updateBullets()
	{
		
		bulletsLabel.setString("Bullets :: "+bullets);
	}
}
