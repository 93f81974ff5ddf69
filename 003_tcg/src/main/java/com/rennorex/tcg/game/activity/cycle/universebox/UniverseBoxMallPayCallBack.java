/*
 * Pay hooks for the box shop: success credits the order's shopItemId through the player's mall
 * afterPay, and failure shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.universebox;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class UniverseBoxMallPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.universeBoxMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
