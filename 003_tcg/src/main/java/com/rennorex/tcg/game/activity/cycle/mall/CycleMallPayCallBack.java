/*
 * Completes a paid cycle mall purchase. On success it records the purchase and grants the item's
 * reward through the player's cycle mall data. On failure it shows the result's error message to
 * the player.
 */
package com.rennorex.tcg.game.activity.cycle.mall;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

/**
 * 购买循环商城商品回调
 */
public class CycleMallPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.cycleMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult r) {
        Game.common.notice.message(order.master, r.getErrormsg());
    }

}
