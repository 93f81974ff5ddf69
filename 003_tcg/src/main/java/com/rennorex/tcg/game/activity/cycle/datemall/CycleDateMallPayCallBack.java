/*
 * Handles payment results for the cycle date mall. A successful order records one unit of
 * order.shopItemId through the player's afterPay(int), which also takes any m1 cost and grants the
 * reward. A failed order only shows the result's error message to the player.
 */
package com.rennorex.tcg.game.activity.cycle.datemall;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class CycleDateMallPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.cycleDateMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
