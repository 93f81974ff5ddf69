/*
 * Handles the client request to put a birth chart on a hero's slot: after the hero is found,
 * HeroPO's birthChart.on places the chart, and on success the reply carries the hero id, the slot
 * and the chart now in that slot.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 101, from = 0, to = 2, title = "英雄穿兽魂の 请求", hasContent = true)
@MsgInputData(type = BirthChartOnReq.Req.class)
public class BirthChartOnReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		HeroPO hero = master.heros.getItem(req.heroIdHex);
		if (hero == null) {
			Game.common.notice.message(master, "英雄不存在");
			return;
		}
		EcResult r = hero.birthChart.on(req.birthChartIdHex, req.pos);
		
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		BirthChartOnResp resp = new BirthChartOnResp();
		resp.heroIdHex = req.heroIdHex;
		// The chart is read back from the hero's slot map after on succeeds, so the reply shows
		// what is now stored at pos rather than echoing the requested id.
		resp.birthChart = master.heros.getItem(req.heroIdHex).birthChart.map.get(req.pos);
		resp.pos = req.pos;
		resp.sendNow(master);
	}

	@ApiClass(note = "英雄穿兽魂 の 请求参数")
	public static class Req {
		@ApiField(note = "英雄ID", description = "要给哪一个英雄穿兽魂")
		public String heroIdHex;
		@ApiField(note = "兽魂ID", description = "要穿的兽魂")
		public String birthChartIdHex;
		@ApiField(note = "部位", description = "要穿的部位")
		public byte pos;
	}

}
