/*
 * Settles a finished ladder fight: handleResult picks the win or fail reward from ladder config,
 * grants it to the player, sends the challenge response and the fight-over notice, all under an
 * operation code that is cleared at the end.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.tcg.game.config.d.GDLadder;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.arena.ArenaFTC;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderChallengeResp;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LadderFTC extends FightTaskContext {
	private Logger logger = LoggerFactory.getLogger(ArenaFTC.class);
	
	public LadderFTC() {
		funcId = 91000;
	}
	
	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		master.cur.op.setOperation(21300);
		LadderChallengeResp resp = new LadderChallengeResp();
		// Only a winner value of 1 counts as a win; every other value takes the fail reward.
		resp.win = play.winner == 1;
		if(resp.win){
			resp.reward = GDLadder.FIGHT_WIN_REWARD.copy();
		}else{
			resp.reward = GDLadder.FIGHT_FAIL_REWARD.copy();
		}
		resp.reward.add(master, true, 21);
		resp.sendNow(master);
		noticeFightOver(master);

		master.cur.op.clearOperation();
	}

}
