/*
 * Payment callback for the cycle-week-limit shop: on success it passes the order's shopItemId to
 * the player's afterPay, and on failure it shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.weeklimit;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class CycleWeekLimitPayCallBack extends PayCallback {
	@Override
	public void onSuccess(PayDetail order) {
		order.master.activity.cycle.weekLimit.afterPay(order.shopItemId);
	}

	@Override
	public void onFail(PayDetail order, EcResult result) {
		Game.common.notice.message(order.master, result.getErrormsg());
	}
}
