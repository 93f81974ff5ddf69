/*
 * Handles a request to take a free item from the weekend-limited mall, following the same check,
 * price and apply order as the week mall handler. The tid is validated through weekendMall, the
 * WeekendMallRow is read, and positive-rmb items are refused. Only afterPay runs under operation
 * code 110_11.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.WeekendMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 购买周末限购商品 の 请求
 *
 */
@MsgDef(codec = 1, a = 24, b = 171, from = 0, to = 2, title = "购买周末限购商品 の 请求 ", hasContent = false, description = "购买免费商品")
@MsgInputData(type = BuyWeekendLimitMallItemReq.Req.class)
public class BuyWeekendLimitMallItemReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// Validation runs before any config lookup and with no operation code set; a failure
		// returns its error text to the player.
		EcResult r = master.res.pay.weekendMall.buyItemCheck(req.tid);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		WeekendMallRow row = Game.config.pay.weekendMall.get(req.tid);

		// A positive rmb means a paid item and stops the request with message 80036; zero or below
		// passes.
		if (row.rmb > 0) {
			// 非免费商品
			Game.common.notice.message(master,
					LangUtil.tts(80036, "无法购买付费商品"));
			return;
		}

		// Code 110_11 is set only around afterPay and cleared right after it.
		master.cur.op.setOperation(110_11);
		master.res.pay.weekendMall.afterPay(req.tid);
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "购买周末限购商品 の 请求参数")
	public static class Req {

		@ApiField(note = "商品tid")
		public int tid;
	}

}
