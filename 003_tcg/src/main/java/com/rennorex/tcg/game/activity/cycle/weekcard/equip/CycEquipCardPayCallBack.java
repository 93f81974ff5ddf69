/*
 * Handles payment results for equipment week cards. On success it activates the card through the
 * buyer's equipCard, passing the order's shopItemId as the card tid. On failure it shows the error
 * message to the buyer.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class CycEquipCardPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.equipCard.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult r) {
        Game.common.notice.message(order.master, r.getErrormsg());
    }
}
