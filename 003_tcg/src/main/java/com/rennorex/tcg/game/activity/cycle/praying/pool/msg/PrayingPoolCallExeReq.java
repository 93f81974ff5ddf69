/*
 * Handles a client request to run a wishing-pool summon with a chosen call type and reports the
 * outcome to the player.
 */
package com.rennorex.tcg.game.activity.cycle.praying.pool.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1039, b = 5, from = 0, to = 2, title = "英雄祈愿池召唤执行 の 请求 ", hasContent = false)
@MsgInputData(type = PrayingPoolCallExeReq.Req.class)
public class PrayingPoolCallExeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
	    Req req = msg.jsonValue(Req.class);

	    // 操作记录
	    master.cur.op.setOperation(GDOperation.PRAYING_POOL_CALL);

	    // The summon runs between setting and clearing the recorded operation, so any changes made
	    // inside callExe happen while PRAYING_POOL_CALL is the current operation.
	    EcResult r = master.activity.cycle.prayingPool.callExe(req.callType);

	    // 操作清除
	    master.cur.op.clearOperation();

	    // 结果消息通知
	    Game.common.notice.message(master, r, true);
	}

	@ApiClass(note = "英雄祈愿池召唤执行 の 请求")
	public static class Req{

		/**
		 * Passed unchanged to callExe, which decides the accepted values.
		 */
		@ApiField(note = "召唤方式", description = "")
	    public int callType;
	}

}
