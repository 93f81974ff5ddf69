/*
 * Handles the body-less star chart data request by having the player's MyStarChartPO push its
 * current data through noticeUpdate.
 */
package com.rennorex.tcg.game.res.star.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 32, b = 1,
		from = 0, to = 2,
		title = "星宿图数据 の 请求", hasContent = false)
public class StarChartDataReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		master.res.star.noticeUpdate();
	}

}
