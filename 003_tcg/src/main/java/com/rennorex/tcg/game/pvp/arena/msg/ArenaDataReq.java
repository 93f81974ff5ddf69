/*
 * Answers a bodyless request by finding the master and sending back their arena data.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的演武场数据 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 1, from = 0, to = 2, title = "我的演武场数据 の 请求", hasContent = false)
public class ArenaDataReq extends GameMsgInput {

	/**
	 * This overrides the one-argument handle and fetches the master itself with getMaster.
	 */
	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);

		new ArenaDataResp(master).sendNow(master);
	}

}
