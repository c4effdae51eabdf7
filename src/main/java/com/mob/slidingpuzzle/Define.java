/*
 * Static holders for screen size, per-axis scale factors and numeric screen-state identifiers
 * shared by the game's layers.
 */
package com.mob.slidingpuzzle;

public class Define {

	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	
	public static final int MAIN_MENU=1;
	public static final int GAME_PLAY=2;
	public static final int GAME_PAUSE=3;
	public static final int GAME_HIGHSCORES=4;
	
	
	public static float SCALE_X;
	public static float SCALE_Y;
}
