/*
 * Holds a refreshed opponent's lineups, keyed by integer, and score, taken from a
 * CrossPvpOpponent.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Map;

@ApiClass(note = "刷新的对手data")
public class CrossPvpOppoData {
	@ApiField(note = "PlaySide", keyClass = Integer.class, valueClass = PlaySide.class)
	public Map<Integer,PlaySide> owner;
	@ApiField(note = "score")
	public int score;
	
	public CrossPvpOppoData() {
	}
	
	public CrossPvpOppoData( CrossPvpOpponent co ) {
		// owner refers to the same map object as co.sides; no copy is made.
		this.owner = co.sides;
		this.score = co.score;
	}
	
}
