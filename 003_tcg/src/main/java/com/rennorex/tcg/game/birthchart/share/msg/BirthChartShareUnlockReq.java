/*
 * Handles a request to unlock one share bag slot by passing the parsed bag id and position to
 * master.bcShareBag.unLuckBox. If the call succeeds, an unlock reply echoing both values is sent
 * before a bag update with that bag's new state. If it fails, the player only sees the error
 * message. Unlike the add and delete handlers, this one does not call updatePower.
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

@MsgDef(codec = 1, a = 40, b = 7, title = "解锁 兽魂  共享の 请求", from = 0, to = 2, hasContent = true, description = "解锁兽魂共享 请求の ")
@MsgInputData(type = BirthChartShareUnlockReq.Req.class)
public class BirthChartShareUnlockReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult ecResult = master.bcShareBag.unLuckBox(req.bagId, req.pos);
		if (ecResult.ok()) {
			new BirthChartShareUnlockResp(req.bagId, req.pos).sendNow(master);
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
