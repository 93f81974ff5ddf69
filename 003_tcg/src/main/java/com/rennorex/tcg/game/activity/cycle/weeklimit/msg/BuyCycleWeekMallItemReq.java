/*
 * Handles the client's request to buy a cycle-week-limit item without payment. The purchase must
 * pass buyItemCheck, items with a positive rmb price are refused, and afterPay then grants the
 * reward and counts the purchase.
 */
package com.rennorex.tcg.game.activity.cycle.weeklimit.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.row.CycleWeekLimitMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec=1, a=1022, b=2, from=0, to=2, title="环周限购购买商品 の 请求", hasContent = false)
@MsgInputData(type=BuyCycleWeekMallItemReq.Req.class)
public class BuyCycleWeekMallItemReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult r = master.activity.cycle.weekLimit.buyItemCheck(req.tid);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		
		CycleWeekLimitMallItemRow row = Game.config.cycleWeekLimitMall.mall.get(req.tid);
		// row is non-null here, because buyItemCheck already fails for a tid that has no config
		// row.
		if (row.rmb > 0) {
			Game.common.notice.message(master, LangUtil.tts(80707, "购买商品有误"));
			return;
		}
		
		// The operation code stays set while afterPay grants the reward and is cleared right after
		// it.
		master.cur.op.setOperation(21900);
		
		// 执行
		master.activity.cycle.weekLimit.afterPay(req.tid);
		
		master.cur.op.clearOperation();
	}

	@ApiClass(note="购买商品 の 请求参数")
	public static class Req {
		@ApiField(note="商品id", description="")
		public int tid;
	}
}
