/*
 * Handles the one-click sell request. It calls bathSell while the birth chart operation mark is
 * set, then clears the mark.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 12,
	from = 0, to = 2,
	title = "一键出售杂物 の 请求",
	hasContent = false)
public class BirthChartCallSellReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		master.cur.op.setOperation(GDOperation.BIRTH_CHART_CALL);
		EcResult r = master.res.birthChartCall.bathSell();
		master.cur.op.clearOperation();
		// Only failures are reported, as the error text; a successful sale sends nothing from this
		// handler.
		if(!r.ok()){
			Game.common.notice.message(master, r.getErrormsg());
		}
	}

}
