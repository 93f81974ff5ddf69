/*
 * Payment callback for lucky-bag purchases. On success the paid shop item id is routed to the
 * buyer's LuckyBagPO.afterPay. On failure the buyer is shown the error message.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

/**
 * 天降福袋充值回调
 */
public class LuckyBagPayCallBack extends PayCallback {

	/**
	 * 支付成功
	 */
	@Override
	public void onSuccess(PayDetail order) {
		// shopItemId is used as the lucky-bag reward tid.
		order.master.activity.cycle.luckyBag.afterPay(order.shopItemId);
	}

	@Override
	public void onFail(PayDetail order, EcResult result) {
		// Only a notice is sent, and no lucky-bag state changes.
		Game.common.notice.message(order.master, result.getErrormsg());
	}
}
