/*
 * Handles a request to buy an item from the month-limited mall at no cost. It validates the tid
 * through the player's monthMall, reports any failure text to the player, then reads the
 * configured MonthMallRow and turns away items with a positive rmb price. Only items that pass
 * both checks reach afterPay. Each call into monthMall runs between setOperation(111_01) and
 * clearOperation, so the operation code is in force only while that call executes.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.MonthMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 购买月限购商品 の 请求
 * 
 */
@MsgDef(codec = 1, a = 24, b = 111, from = 0, to = 2, title = "购买月限购商品 の 请求  ", hasContent = false)
@MsgInputData(type = BuyMonthLimitMallItemReq.Req.class)
public class BuyMonthLimitMallItemReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		master.cur.op.setOperation(111_01);
		// buyItemCheck only validates; on failure its error message is sent below and the handler
		// returns before any config lookup.
		EcResult r = master.res.pay.monthMall.buyItemCheck(req.tid);
		master.cur.op.clearOperation();

		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		// Looked up only after buyItemCheck succeeds, so the tid has already been accepted by the
		// player's month mall.
		MonthMallRow row = Game.config.pay.monthMall.get(req.tid);

		// An rmb of 1 or more marks a paid item and ends the request with message 80036; an rmb of
		// 0 or below falls through to afterPay.
		if (row.rmb > 0) {
			// 非免费商品
			Game.common.notice.message(master,
					LangUtil.tts(80036, "无法购买付费商品"));
			return;
		}

		master.cur.op.setOperation(111_01);
		// Applies the purchase directly because this path only admits items whose rmb is not
		// positive.
		master.res.pay.monthMall.afterPay(req.tid);
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "购买月限购商品 の 请求参数")
	public static class Req {

		@ApiField(note = "商品tid")
		public int tid;
	}
}
