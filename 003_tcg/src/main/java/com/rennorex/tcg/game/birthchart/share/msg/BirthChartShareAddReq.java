/*
 * Handles a request to place a birth chart into a share slot. The JSON body becomes Req, whose id
 * and position go to master.bcShareBag.addBirthChartShare. On success an add reply is sent,
 * master.power.updatePower(1001) is called, and then a bag update follows for the bag id returned
 * as the result data. On failure only the error text reaches the player.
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

@MsgDef(codec = 1, a = 40, b = 3, title = "添加 兽魂  共享の 请求", from = 0, to = 2, hasContent = true, description = "兽魂数据の ")
@MsgInputData(type = BirthChartShareAddReq.Req.class)
public class BirthChartShareAddReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult ecResult = master.bcShareBag.addBirthChartShare(req.bcId, req.pos);
		if (ecResult.ok()) {
			new BirthChartShareAddResp((Integer)ecResult.getData(), req.bcId, req.pos).sendNow(master);
			master.power.updatePower(1001);
			// Req carries no bag id, so the bag to refresh is picked by the id in the result data.
			new BirthChartShareBagUpdateResp(master.bcShareBag.birthChartBag.get((Integer)ecResult.getData())).sendNow(master);
		} else {
			Game.common.notice.message(master, ecResult.getErrormsg());
		}
	}

	public static class Req {

		/** 穿戴兽魂id*/
		@ApiField(note = "穿戴兽魂id", description = "穿戴兽魂id", valueClass = String.class)
		public String bcId;
		/** 位置*/
		@ApiField(note = "位置", description = "位置", valueClass = String.class)
		public int pos;
	}
}
