/*
 * Incoming request that runs a limited change on one hero. handle reads the hero instance id from
 * the JSON body into Req and passes it, together with the player, to the player's limited-change
 * record, which does the work.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1023, b = 1, from = 0, to = 2, title = "限时置换执行 の 请求", hasContent = false)
@MsgInputData(type = LimitChangeExeReq.Req.class)
public class LimitChangeExeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		// Req.id is the hero instance id, and it is passed on unchanged.
		Req r = msg.jsonValue(Req.class);
		master.activity.cycle.limitChange.limitChangeExe(master,r.id);
	}

	@Override
	public String toString() {
		return "LimitChangeExeReq()";
	}

	@ApiClass(note = "限时重置执行 の 请求参数")
	public static class Req {
		@ApiField(note = "英雄id",description = "需要重置英雄的实例id")
		public String id;
	}

}
