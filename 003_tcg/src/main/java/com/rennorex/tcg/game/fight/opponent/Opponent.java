package com.rennorex.tcg.game.fight.opponent;

/**
 * Exposes the arena points, total power and unique id that opponent searches sort and filter by.
 */
public interface Opponent {
	/**竞技场积分 */
	int getPoints();
	/**总战力 */
	long getPower();
	/**敌人的唯一标识 */
	String uid();
}
