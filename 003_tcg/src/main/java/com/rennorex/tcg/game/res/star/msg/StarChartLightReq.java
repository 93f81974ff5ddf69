/*
 * Handles a request to light a star chart for one job. It reads the JSON body into Req and calls
 * MyStarChartPO.light with the job inside the START_CHART_LIGHT operation. On failure it sends the
 * result's error text to the player as a notice. Nothing else is sent here on success.
 */
package com.rennorex.tcg.game.res.star.msg;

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

@MsgDef(codec = 1, a = 32, b = 3,
		from = 0, to = 2,
		title = "星宿图点亮 の 请求 ", hasContent = false)
@MsgInputData(type = StarChartLightReq.Req.class)
public class StarChartLightReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		StarChartLightReq.Req req = msg.jsonValue(StarChartLightReq.Req.class);
		master.cur.op.setOperation(GDOperation.START_CHART_LIGHT);
		EcResult r = master.res.star.light(req.job);
		master.cur.op.clearOperation();
		// The operation is already cleared at this point, so the error notice is sent outside the
		// marked operation.
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
		}
	}

	@ApiClass(note = "星宿图点亮 の 请求参数")
	public static class Req {
		@ApiField(note = "职业", description = "")
		public byte job;
	}

}
