/*
 * Fight context for a country-war challenge, built in CWManager.challenge with the target city and
 * whether that was its last slot. When the fight ends, handleResult clears the player's fighting
 * flag and picks the win or loss reward from the city's config row. It grants that reward, sends
 * the outcome to the client, tells the cross server the fight is over, and saves the play record.
 */
package com.rennorex.tcg.game.mix.cw;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.city.CwChallengeResp;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryWarFTC extends FightTaskContext {
	private static Logger logger = LoggerFactory.getLogger(CountryWarFTC.class);
	/**
	 * Used to look up the city's config row for the reward.
	 */
	@ApiField(note = "进攻的城池")
	private int city;
	/**
	 * When true, a win also shows the capture notice.
	 */
	@ApiField(note="是否是最后一个坑位")
	private boolean isLastPt;

	public CountryWarFTC(int city, boolean isLastPt) {
		this.funcId = GDFunc.COUNTRY_WAR;
		this.city = city;
		this.isLastPt = isLastPt;
	}

	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		master.mix.cw.fighting = false;
		CwChallengeResp resp = new CwChallengeResp();
		// winner 1 counts as the attacker's win, the same rule challenge uses.
		boolean win = play.winner == 1;
		resp.win = win;
		CwCityRow row = Game.config.countryWar.city.get(city);
		MixRes reward;
		if (win) {
			reward = row.winRwd.copy();
			if (isLastPt) {
				Game.common.notice.message(master, "占领成功");
			}
		} else {
			reward = row.loseRwd.copy();
		}
		// The reward is granted under the challenge-reward operation before it is echoed in the
		// response.
		new MixResAdder().setRes(reward).setOperation(GDOperation.CW_CHALLENGE_RWD).exe(master);
		
		resp.reward = reward;
		resp.send(master);
		//通知跨服战斗结束
		noticeFightOver(master);
		// The finished play is saved to the shared cross-server store after the cross server has
		// been notified.
		Game.db.cross.sharePlay.save(play);
	}

}
