/*
 * Handles the client request to advance a birth chart to a higher grade: the parsed Req, including
 * the list of charts to spend, goes to Game.res.birthChart.birthChartGradeUp, and the returned
 * EcResult is reported through the notice service.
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

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 5, b = 151, from = 0, to = 2, title = "兽魂进阶 の 请求", hasContent = true)
@MsgInputData(type = BirthChartGradeUpReq.Req.class)
public class BirthChartGradeUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// Operation 1409 is set only around the grade-up call and cleared before the result
		// notice.
		master.cur.op.setOperation(1409);
		EcResult r = Game.res.birthChart.birthChartGradeUp(master, req.birthChartIdHex, req.heroIdHex, req.pos,req.costTids);
		master.cur.op.clearOperation();
		Game.common.notice.message(master, r,true);
	}

	@ApiClass(note = "兽魂进阶 の 请求参数")
	public static class Req {
		@ApiField(note = "兽魂唯一ID", description = "必传")
		public String birthChartIdHex;
		@ApiField(note = "英雄ID", description = "如果是英雄身上的兽魂则还需要传英雄id")
		public String heroIdHex;
		@ApiField(note = "部位ID", description = "如果是英雄身上的兽魂则还需要传部位id")
		public byte pos;
		/**
		 * Starts as an empty list, so a Req that never sets it holds an empty list rather than
		 * null.
		 */
		@ApiField(note = "进阶需要消耗的兽魂唯一id", valueClass = String.class, description = "")
		public List<String> costTids = new ArrayList<>();
	}
	
	
}
