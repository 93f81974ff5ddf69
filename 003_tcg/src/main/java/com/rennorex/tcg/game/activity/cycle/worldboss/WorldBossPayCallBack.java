/*
 * Payment callback for the world boss mall: a successful order passes its shopItemId to the
 * player's worldBoss.mall.afterPay, and a failed one shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class WorldBossPayCallBack extends PayCallback {
	@Override
	public void onSuccess(PayDetail order) {
		order.master.activity.cycle.worldBoss.mall.afterPay(order.shopItemId);
	}

	@Override
	public void onFail(PayDetail order, EcResult result) {
		Game.common.notice.message(order.master, result.getErrormsg());
	}

}
