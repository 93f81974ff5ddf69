/*
 * Handles a request to clear the cooldown on one share bag slot. Req is parsed from the JSON body,
 * and its bag id and position go to master.bcShareBag.cleanBoxCD. On success the client gets a
 * clean-CD reply echoing those two values, then a bag update for the same bag. On failure only the
 * error message is sent as a notice.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 9, title = "清cd 兽魂  共享の 请求", from = 0, to = 2, hasContent = true, description = "清cd 兽魂共享 请求の ")
@MsgInputData(type = BirthChartShareCleanCDReq.Req.class)
public class BirthChartShareCleanCDReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult ecResult = master.bcShareBag.cleanBoxCD(req.bagId, req.pos);
		if (ecResult.ok()) {
			new BirthChartShareCleanCDResp(req.bagId, req.pos).sendNow(master);
			new BirthChartShareBagUpdateResp(master.bcShareBag.birthChartBag.get(req.bagId)).sendNow(master);
		} else {
			Game.common.notice.message(master, ecResult.getErrormsg());
		}
	}

	public static class Req {

		/** 共享背包id*/
		@ApiField(note = "共享背包id", description = "共享背包id")
		public int bagId;
		/** 位置*/
		@ApiField(note = "位置", description = "位置")
		public int pos;
	}
}
