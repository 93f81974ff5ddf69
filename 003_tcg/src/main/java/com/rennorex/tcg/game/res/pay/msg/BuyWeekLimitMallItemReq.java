/*
 * Handles a request to take a free item from the week-limited mall. The tid is validated through
 * the player's weekMall and any failure text goes back to the player. The WeekMallRow is then read
 * and items with a positive rmb are refused. Only afterPay runs under operation code 110_01.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.WeekMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 购买周限购商品 の 请求
 * 
 */
@MsgDef(codec = 1, a = 24, b = 101, from = 0, to = 2, title = "购买周限购商品 の 请求 ", hasContent = false, description = "购买免费商品")
@MsgInputData(type = BuyWeekLimitMallItemReq.Req.class)
public class BuyWeekLimitMallItemReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// This check runs with no operation code set; only the afterPay call below is wrapped.
		EcResult r = master.res.pay.weekMall.buyItemCheck(req.tid);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		WeekMallRow row = Game.config.pay.weekMall.get(req.tid);

		// For example, rmb 6 is refused with message 80036, while rmb 0 continues to afterPay.
		if (row.rmb > 0) {
			// 非免费商品
			Game.common.notice.message(master,
					LangUtil.tts(80036, "无法购买付费商品"));
			return;
		}

		// The code is cleared right after afterPay, so it covers that single call.
		master.cur.op.setOperation(110_01);
		master.res.pay.weekMall.afterPay(req.tid);
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "购买周限购商品 の 请求参数")
	public static class Req {

		@ApiField(note = "商品tid")
		public int tid;
	}

}
