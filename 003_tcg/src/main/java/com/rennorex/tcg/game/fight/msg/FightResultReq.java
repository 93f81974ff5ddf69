/*
 * Handles the client's request to settle a fight. The request passes the function id and the skip
 * flag to Game.fight.handleResultManually, which applies rewards and notices.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 7 处理战斗结果[包括发放奖励，通知结算等] の 请求
 */
@MsgDef(codec = 1, a = 0x04, b = 0x07,
		from = 0, to = 2, title = "处理战斗结果[包括发放奖励，通知结算等] の 请求", hasContent = true)
@MsgInputData(type = FightResultReq.Req.class)
public class FightResultReq extends GameMsgInput {
	@Override
	public void handle(final Msg msg, final MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		Game.fight.handleResultManually(master, req.funcId, req.skip);
	}

	/**
	 * 7 处理战斗结果[包括发放奖励，通知结算等] の 请求参数
	 */
	@ApiClass(note = "")
	public static class Req {

		@ApiField(note = "功能ID")
		public int funcId;
		
		/**
		 * Initialized to false, so without skip a request depends on the fight's timing check.
		 */
		@ApiField(note = "是否跳过")
		public boolean skip = false;
	}

}
