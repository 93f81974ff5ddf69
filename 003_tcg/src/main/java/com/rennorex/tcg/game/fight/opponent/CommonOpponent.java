/*
 * Wraps a fight side as an arena opponent with zero points and power read from the side; uid()
 * uses the side's master id, or a counter-based "co-" id when no side is set.
 */
package com.rennorex.tcg.game.fight.opponent;

import com.rennorex.tcg.play.part.FightSide;

public class CommonOpponent implements Opponent {
	private static int uidCounter=0;
	
	private int uid=++uidCounter;
	
	public FightSide side;

	@Override
	public int getPoints() {
		return 0;
	}

	@Override
	public long getPower() {
		return side.ps.ms.power;
	}

	@Override
	public String uid() {
		if(null==side) {
			return "co-"+uid;
		}
		return side.ps.ms._idHex;
	}
	
	public CommonOpponent copy() {
		CommonOpponent cp=new CommonOpponent();
		// The copy keeps the same uid, so copies still match excludeUid and excludeUids filters by
		// uid.
		cp.uid=this.uid;
		cp.side=this.side.copy();
		return cp;
	}	
}
