/*
 * Handles payment results for the totem week card. On success, the order's shopItemId is used as
 * the tier id and that tier is activated for the buyer. On failure, the error message is shown to
 * the player.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

/**
 * 图腾周卡充值回调
 */
public class TotemWeekCardPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.totemWeekCard.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
