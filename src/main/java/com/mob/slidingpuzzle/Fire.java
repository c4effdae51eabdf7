/*
 * Plays a one-shot blast animation at a given point and then removes its sprite. The constructor
 * cuts the 232x217 sheet into a caller-chosen grid of frames and runs them once. A callback named
 * removeBlast detaches the sprite when the frames finish. resetFish can instead send the sprite
 * from the right edge toward (100, 300).
 */
package com.mob.slidingpuzzle;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Fire extends CCLayer{

	CGPoint pos;
	Random rand;
	CCMoveTo move;
	ArrayList<CCSpriteFrame> displayAnimFrames=new ArrayList();
	CCSpriteSheet sheet;
	CCSpriteFrame frames;
	CCSprite animSprite;
	protected CCAnimation deathAnimation;
	protected CCAnimate deathAnimate;
	protected CCRepeatForever repeat;

	Fire(int fishrows, int fishcolumns, CGPoint pos)
	{

		this.pos=pos;
		rand=new Random();

		sheet=CCSpriteSheet.spriteSheet("fishblast.png");

		sheet.setContentSize(232,217);

		this.addChild(sheet);

		CGSize size;

		size=sheet.getContentSize();
		// Each frame is the sheet divided by the grid: for example, 1 row and 4 columns give
		// frames 58 wide and 217 high.
		animSprite=CCSprite.sprite(sheet.getTexture(),CGRect.make(0,0,size.width/fishcolumns,size.height/fishrows));
		sheet.addChild(animSprite, 1);


		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		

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


		deathAnimation=CCAnimation.animation("Death", 0.1f, displayAnimFrames);

		deathAnimate=	CCAnimate.action(1, deathAnimation,true);
		
		move=CCMoveTo.action(3, CGPoint.ccp(100,300));
		animSprite.setVisible(true);
		// CCCallFuncN looks up removeBlast by its name, so renaming that method breaks the
		// removal.
		animSprite.runAction(CCSequence.actions(deathAnimate, CCCallFuncN.action(this, "removeBlast")));
		addChild(animSprite,3);	

	}

	public void removeBlast(Object sender)
	{
		// Passing true also stops the sprite's running actions as it leaves its parent.
		animSprite.removeFromParentAndCleanup(true);
	}

	public void resetFish()
	{

		if(move.isDone())
		{
			float y=0;
			// Redraws until y is at least 100, so y lands in [100, 1000).
			while(y==0 || y<100)
				y=rand.nextFloat()*1000;
			animSprite.setPosition(Define.SCREEN_WIDTH,y);
			animSprite.runAction(move);
		}
	}


}
