/*
 * Keeps one fish sprite swimming back and forth at a fixed height between x = 200 and SCREEN_WIDTH
 * - 100 (both scaled), with a looping swim animation. The constructor starts the leftward leg and
 * schedules tick every frame. Once the current leg's CCMoveTo is done, tick flips the sprite and
 * starts the opposite leg, and isLeft records which leg is active. Its type-to-sheet mapping
 * differs from Fish: here 3 is the gold sheet and 4 the red round one.
 */
package com.mob.slidingpuzzle;

import java.util.ArrayList;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class FishAnimation extends CCLayer{

	CGPoint pos;

	CCSpriteFrame frames;
	CCSprite animSprite;
	protected CCAnimation swimAnimation;
	protected CCAnimate swimAnimate;
	protected CCRepeatForever repeat;
	CCMoveTo moveRight;
	CCMoveTo moveLeft;
	/**
	 * True while the leftward leg runs; it guards each branch of tick so that a finished leg
	 * starts the next leg only once.
	 */
	boolean isLeft=true;

	private UpdateCallback update=new UpdateCallback() {
		// Called by the scheduler with the seconds since the last frame.
		public void update(float d) {
			tick(d);
		}
	};
	FishAnimation(CGPoint pos,int type)
	{
		this.pos=pos;

		ArrayList<CCSpriteFrame> displayAnimFrames=new ArrayList();

		CGSize size;

		int fishcolumns=15,fishrows=1;

		moveRight=CCMoveTo.action(5, CGPoint.ccp(Define.SCREEN_WIDTH-(100*Define.SCALE_X),pos.y));

		moveLeft=CCMoveTo.action(5, CGPoint.ccp(200*Define.SCALE_X,pos.y));

		CCSpriteSheet sheet;
		
		switch (type) {
		case 1:
			sheet=CCSpriteSheet.spriteSheet("red_round_game.png");

			sheet.setContentSize(998,50);
			fishcolumns=15;
			break;
			
		case 2:
			sheet=CCSpriteSheet.spriteSheet("flat_fish_green -game.png");

			sheet.setContentSize(720,60);
			fishcolumns=12;
			break;
		case 3:
			sheet=CCSpriteSheet.spriteSheet("gold_fish_gold.png");

			sheet.setContentSize(2043,60);
			fishcolumns=20;
			break;

		case 4:
			sheet=CCSpriteSheet.spriteSheet("red_round_game.png");

			sheet.setContentSize(998,50);
			fishcolumns=15;
			break;

		default:
			sheet=CCSpriteSheet.spriteSheet("blue_round_game.png");

			sheet.setContentSize(998,50);
			fishcolumns=15;
			break;
		}

		size=sheet.getContentSize();
		animSprite=CCSprite.sprite(sheet.getTexture(),CGRect.make(0,0,size.width/fishcolumns,size.height/fishrows));
		sheet.addChild(animSprite, 1);

		animSprite.setAnchorPoint(1,0.5f); 
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		animSprite.setScaleX(Define.SCALE_X); 
		animSprite.setScaleY(Define.SCALE_Y); 
		// Types 2 to 4 start flipped, but after the first leg tick sets the flip from direction
		// alone: flipped going right, unflipped going left.
		if(type==2 || type==3 || type==4  )
			animSprite.setFlipX(true);
		for(int r=0;r< fishrows; ++r)
		{
			for(int c=0;c< fishcolumns; ++c)
			{
				frames=CCSpriteFrame.frame(sheet.getTexture(), CGRect.make(c*size.width/fishcolumns,
						r*size.height/fishrows,
						size.width/fishcolumns,
						size.height/fishrows), CGPoint.ccp(0,0));

				displayAnimFrames.add(frames);
			}
		}


		swimAnimation=CCAnimation.animation("Death", 1f, displayAnimFrames);

		swimAnimate=	CCAnimate.action(2, swimAnimation,true);
		repeat=CCRepeatForever.action(swimAnimate);
		animSprite.runAction(repeat);
		animSprite.runAction(moveLeft);
		animSprite.setVisible(true);
		animSprite.runAction(swimAnimate);
		addChild(animSprite,3);	
		this.schedule(update);
	}

	public void tick(float d)
	{
		if(moveLeft.isDone() && isLeft)
		{
			animSprite.setFlipX(true);
			// The same two CCMoveTo objects are rerun on every leg, each time heading for the same
			// end point from wherever the sprite is.
			animSprite.runAction(moveRight);
			isLeft=false;
		}
		if(moveRight.isDone() && !isLeft)
		{isLeft=true;
		animSprite.setFlipX(false);
		animSprite.runAction(moveLeft);
		}
	}

}
