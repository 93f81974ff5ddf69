/*
 * Handles the client's request for the fight script of one function and replies immediately with a
 * FightPlayResp built from the master's current task.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 3 战斗剧本 の 请求
 */
@MsgDef(codec = 1, a = 0x04, b = 0x03,
		from = 0, to = 2, title = "战斗剧本 の 请求", hasContent = true)
@MsgInputData(type = FightPlayReq.Req.class)
public class FightPlayReq extends GameMsgInput {
	/**
	 * The reply's play stays null when there is no valid task, which is how the client learns it
	 * has left that fight.
	 */
	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		Req req = msg.jsonValue(Req.class);

		//战斗
		new FightPlayResp(master, req.funcId).sendNow(master);
	}

	/**
	 * 3 战斗剧本 の 请求参数
	 */
	@ApiClass(note = "")
	public static final class Req {
		@ApiField(note = "战斗对应的功能ID")
		public int funcId;
	}
}
