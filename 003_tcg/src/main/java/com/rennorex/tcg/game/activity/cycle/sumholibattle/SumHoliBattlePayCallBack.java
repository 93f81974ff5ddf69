/*
 * Handles the pay outcome for this activity. Success calls afterPay with the order's shopItemId,
 * used there as the activity id; failure shows the result's error message to the payer.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class SumHoliBattlePayCallBack extends PayCallback {

	@Override
	public void onSuccess(PayDetail order) {
		order.master.activity.cycle.sumHoliBattle.afterPay(order.shopItemId);
	}

	@Override
	public void onFail(PayDetail order, EcResult result) {
		Game.common.notice.message(order.master, result.getErrormsg());
	}

}
