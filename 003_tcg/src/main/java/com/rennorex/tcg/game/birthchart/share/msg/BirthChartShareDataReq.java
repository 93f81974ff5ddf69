/*
 * Handles a request for all share data. It reads nothing from the message body and answers at once
 * with a data reply built from the player's share bag holder.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 1, title = "兽魂数据の 请求", from = 0, to = 2, hasContent = true, description = "兽魂数据の ")
public class BirthChartShareDataReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		new BirthChartShareDataResp(master).sendNow(master);
	}

}
