/*
 * Animates one fish that swims across the screen, with its type picking the sprite sheet, frame
 * count and direction. Type 1 and unknown types swim right to left and end at x = 0. Types 2 to 4
 * swim left to right, flipped, to 150 scaled units past the right edge. The constructor starts a
 * looping swim animation and a 9-second move. When that move has finished or isDied is set,
 * resetFish respawns the fish off-screen at a random height with a fresh move.
 */
package com.mob.slidingpuzzle;

import java.util.ArrayList;
import java.util.Random;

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

public class Fish extends CCLayer{

	CGPoint pos;

	int type;

	ArrayList<CCSpriteFrame> displayAnimFrames=new ArrayList();
	CCSprite animSprite;
	protected CCAnimation swimAnimation;
	protected CCAnimate swimAnimate;
	protected CCRepeatForever repeat;
	CCMoveTo move;
	Random rand;
	/**
	 * When true, resetFish respawns the fish even if its current move is still running, and
	 * resetFish clears it.
	 */
	boolean isDied;
	final float velocity=50;
	CCSpriteSheet sheet;
	float moveTime;
	CCSpriteFrame frames;

	Fish(int fishrows, int fishcolumns, CGPoint pos,int type)
	{
		this.type=type;
		this.pos=pos;
		rand=new Random();
		isDied=false;


		CGSize size;
		moveTime=9;
		switch (type) {
		case 1:

			sheet=CCSpriteSheet.spriteSheet("red_round_game.png");
			sheet.setContentSize(998,50);
			// The switch overrides the caller's fishcolumns, so only fishrows is taken from the
			// argument.
			fishcolumns=15;
			move=CCMoveTo.action(moveTime, CGPoint.ccp(0,pos.y));
			break;
		case 2:

			sheet=CCSpriteSheet.spriteSheet("flat_fish_green -game.png");
			sheet.setContentSize(720,60);
			fishcolumns=12;
			move=CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+(Define.SCALE_X*150),pos.y));
			break;
			
		case 3:

			sheet=CCSpriteSheet.spriteSheet("red_round_game.png");
			sheet.setContentSize(998,50);
			fishcolumns=15;
			move=CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+(Define.SCALE_X*150),pos.y));
			break;
			
		case 4:
			sheet=CCSpriteSheet.spriteSheet("gold_fish_gold.png");
			sheet.setContentSize(2043,60);
			fishcolumns=20;
			move=CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+(Define.SCALE_X*150),pos.y));
			break;

		default:
			sheet=CCSpriteSheet.spriteSheet("blue_round_game.png");
			sheet.setContentSize(998,50);
			fishcolumns=15;
			move=CCMoveTo.action(moveTime, CGPoint.ccp(0,pos.y));
			break;
		}

		this.addChild(sheet);

		size=sheet.getContentSize();
		animSprite=CCSprite.sprite(sheet.getTexture(),CGRect.make(0,0,size.width/fishcolumns,size.height/fishrows));
		sheet.addChild(animSprite, 1);

		// With the anchor at the right edge, reaching x = 0 takes the whole sprite off the left
		// side. The frame widths here (998/15 about 66, 720/12 = 60, 2043/20 about 102) are all
		// under 150, so the rightward target also clears the screen.
		animSprite.setAnchorPoint(1,0.5f); 
		animSprite.setTag(type);
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		animSprite.setScaleX(Define.SCALE_X); 
		animSprite.setScaleY(Define.SCALE_Y);

		if(type==2 || type==3 || type==4 )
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
		animSprite.runAction(move);
		animSprite.setVisible(true);
		animSprite.runAction(swimAnimate);
		addChild(animSprite,3);	

	}

	public void resetFish()
	{

		if(move.isDone() || isDied==true)
		{
			isDied=false;
			float y=rand.nextFloat()*1000;
			float x=rand.nextFloat()*1000;
				// Redraws y until it lies in [100, SCREEN_HEIGHT - 100], for example [100, 700] on
				// an 800-high screen. Because draws stay under 1000, the loop ends only if
				// SCREEN_HEIGHT is above 200.
				while(y<100 || y>Define.SCREEN_HEIGHT-100)
				y=rand.nextFloat()*1000;
			// Stopping the old move before replacing it keeps two moves from steering the sprite
			// at once.
			animSprite.stopAction(move);
			switch (type) {
			case 1:
				animSprite.setPosition(Define.SCREEN_WIDTH+x,y);
				move=CCMoveTo.action(moveTime, CGPoint.ccp(0,y));
				break;
				
			
			case 2:
				// x starts the fish up to 1000 units beyond the edge, which staggers when
				// respawned fish come into view.
				animSprite.setPosition(-x,y);
				move=CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+(Define.SCALE_X*150),y));
				break;
				
			case 3:
				animSprite.setPosition(-x,y);
				move=CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+(Define.SCALE_X*150),y));
				break;
				
			case 4:
				animSprite.setPosition(-x,y);
				move=CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+(Define.SCALE_X*150),y));
				break;

			default:
				animSprite.setPosition(Define.SCREEN_WIDTH+x,y);
				move=CCMoveTo.action(moveTime, CGPoint.ccp(0,y));
				break;
			}

			animSprite.runAction(move);
		}
	}


}
