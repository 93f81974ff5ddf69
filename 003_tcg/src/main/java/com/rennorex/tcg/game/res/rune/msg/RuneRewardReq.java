/*
 * Client request with no parsed body. The handler passes straight to the rune service's getReward
 * for this player.
 */
package com.rennorex.tcg.game.res.rune.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 12, b = 8, from = 0, to = 2, title = "获取符文锻造奖励 の 请求", hasContent = true)
public class RuneRewardReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Game.res.rune.getReward(master);
	}

	@Override
	public String toString() {
		return "RuneRewardReq()";
	}

}
