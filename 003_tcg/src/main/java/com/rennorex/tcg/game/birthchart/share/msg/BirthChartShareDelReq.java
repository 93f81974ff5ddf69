/*
 * Handles a request to remove a birth chart from a share bag slot, passing Req's bag id and
 * position to master.bcShareBag.delBirthChartShare. On success the client gets a delete reply with
 * the removed chart's id, taken from the result data as a String. Then
 * master.power.updatePower(1001) is called and the bag's new state is sent. On failure only the
 * error notice goes out.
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

@MsgDef(codec = 1, a = 40, b = 5, title = "移除 兽魂  共享の 请求", from = 0, to = 2, hasContent = true, description = "移除兽魂共享 请求の ")
@MsgInputData(type = BirthChartShareDelReq.Req.class)
public class BirthChartShareDelReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult ecResult = master.bcShareBag.delBirthChartShare(req.bagId, req.bcPos);
		if (ecResult.ok()) {
			new BirthChartShareDelResp(req.bagId, req.bcPos, (String) ecResult.getData()).sendNow(master);
			master.power.updatePower(1001);
			new BirthChartShareBagUpdateResp(master.bcShareBag.birthChartBag.get(req.bagId)).sendNow(master);
		} else {
			Game.common.notice.message(master, ecResult.getErrormsg());
		}
	}

	public static class Req {
		/** 共享背包id*/
		@ApiField(note = "共享背包id", description = "共享背包id")
		public int bagId;
		/** 共享兽魂位置*/
		@ApiField(note = "共享兽魂位置", description = "共享兽魂位置", valueClass = String.class)
		public int bcPos;
	}
}
