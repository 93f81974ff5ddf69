/*
 * Routes daily-limit payment results. On success, the bought shop item id goes to the player's
 * afterPay. On failure, the result's error message is shown to the player.
 */
package com.rennorex.tcg.game.activity.cycle.daylimit;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class DailyLimitPayCallBack extends PayCallback {
	@Override
	public void onSuccess(PayDetail order) {
		order.master.activity.cycle.dailyLimit.afterPay(order.shopItemId);
	}

	@Override
	public void onFail(PayDetail order, EcResult result) {
		Game.common.notice.message(order.master, result.getErrormsg());
	}
}
