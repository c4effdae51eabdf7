/*
 * Plays an endlessly looping water-bubble animation at a given point, cutting its frames from one
 * 17-column strip image and spreading them over a 2-second cycle.
 */
package com.mob.slidingpuzzle;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Bubbles extends CCLayer{

	CCSprite animSprite;
	protected CCAnimation bubbleAnimation;
	protected CCAnimate bubbleAnimate;

	Bubbles(CGPoint pos)
	{
		ArrayList<CCSpriteFrame> displayAnimFrames=new ArrayList();
		CGSize size;
		int columns=17;
		int rows=1;
		CCSpriteSheet sheet=CCSpriteSheet.spriteSheet("water_bubbles_strip.png");

		// The strip size is set by hand so each frame is 2329/17 = 137 wide and the full 695 high,
		// and the sprite first shows the leftmost frame.
		sheet.setContentSize(2329,695);

		size=sheet.getContentSize();
		animSprite=CCSprite.sprite(sheet.getTexture(),CGRect.make(0,0,size.width/columns,size.height/rows));
		sheet.addChild(animSprite, 1);
		
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		animSprite.setScaleX(Define.SCALE_X); 
		animSprite.setScaleY(Define.SCALE_Y); 

		// Frames are collected row by row, left to right, which sets their playback order.
		for(int r=0;r< rows; ++r)
		{
			for(int c=0;c< columns; ++c)
			{
				CCSpriteFrame frames=CCSpriteFrame.frame(sheet.getTexture(), CGRect.make(c*size.width/columns,
						r*size.height/rows,
						size.width/columns,
						size.height/rows), CGPoint.ccp(0,0));

				displayAnimFrames.add(frames);
			}
		}


		bubbleAnimation=CCAnimation.animation("Death", 1f, displayAnimFrames);

		// The true flag restores the original frame when a cycle ends, and CCRepeatForever then
		// restarts the cycle so it never stops.
		bubbleAnimate=	CCAnimate.action(2, bubbleAnimation,true);
		CCRepeatForever repeat=CCRepeatForever.action(bubbleAnimate);
		animSprite.runAction(repeat);



		animSprite.setVisible(true);
		animSprite.runAction(bubbleAnimate);
		addChild(animSprite,3);
	}

}
