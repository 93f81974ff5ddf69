/*
 * Handles a client request to replace a beast-soul chart with another template id. The JSON body
 * is parsed into Req and passed, with the acting master, to the birth-chart replace routine, and
 * the resulting EcResult is shown to that master as a notice.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 0x05, b = 0x83, from = 0, to = 2, title = "兽魂置换 の 请求", hasContent = true)
@MsgInputData(type = BirthChartReplaceReq.Req.class)
public class BirthChartReplaceReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult r = Game.res.birthChart.replace(master, req.birthChartIdHex, req.tid, req.heroIdHex, req.pos);
		Game.common.notice.message(master, r, true);
	}

	@ApiClass(note = "兽魂置换 の 请求参数")
	public static class Req {
		@ApiField(note = "需要置换的兽魂唯一ID", description = "必传")
		public String birthChartIdHex;
		@ApiField(note = "想要置换成的兽魂tid", description = "必传")
		public int tid;
		/**
		 * heroIdHex and pos are needed only when the chart is worn by a hero; for a chart in the
		 * bag they can be left unset.
		 */
		@ApiField(note = "英雄ID", description = "如果是英雄身上的兽魂则还需要传英雄id")
		public String heroIdHex;
		@ApiField(note = "部位ID", description = "如果是英雄身上的兽魂则还需要传部位id")
		public byte pos;
	}
}
