/*
 * Handles payment results for the rune week card. A paid order activates the card whose tier id
 * equals the order's shop item id, while a failed order shows its error message to the player.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class CycRuneCardPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        // 更新周卡激活信息
        order.master.activity.cycle.runeCard.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        // The failure text comes straight from the EcResult the payment flow passes in.
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
