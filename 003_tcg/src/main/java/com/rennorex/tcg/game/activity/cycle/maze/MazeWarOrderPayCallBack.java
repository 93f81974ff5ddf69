/*
 * Payment callback for the advanced war order: success passes the order's shop item id to afterPay
 * as the activity id, and failure shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.maze;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

/**
 * 迷宫战令付费回调
 *
 */
public class MazeWarOrderPayCallBack extends PayCallback {

	@Override
	public void onSuccess(PayDetail order) {
		order.master.activity.cycle.mazeWarOrder.afterPay(order.shopItemId);
	}

	@Override
	public void onFail(PayDetail order, EcResult result) {
		Game.common.notice.message(order.master, result.getErrormsg());
	}
}
