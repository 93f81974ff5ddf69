/*
 * Handles the client request to take a birth chart off a hero's slot: the hero is looked up in the
 * player's collection, HeroPO's birthChart.off does the removal, and on success a
 * BirthChartOffResp echoes the hero id and slot back.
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

@MsgDef(codec = 1, a = 5, b = 103, from = 0, to = 2, title = "英雄脱兽魂の 请求", hasContent = true)
@MsgInputData(type = BirthChartOffReq.Req.class)
public class BirthChartOffReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		HeroPO hero = master.heros.getItem(req.heroIdHex);
		if (hero == null) {
			Game.common.notice.message(master, "英雄不存在");
			return;
		}
		EcResult r = hero.birthChart.off(req.pos);
		// Any failure from off is sent as the error text and the reply is skipped, so the client
		// gets BirthChartOffResp only on success.
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		new BirthChartOffResp(req.heroIdHex, req.pos).sendNow(master);
	}

	@ApiClass(note = "脱下兽魂 の 请求参数")
	public static class Req {
		@ApiField(note = "英雄ID", description = "要给哪一个英雄脱兽魂")
		public String heroIdHex;
		@ApiField(note = "部位ID", description = "要脱的部位")
		public byte pos;
	}

}
