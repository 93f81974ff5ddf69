/*
 * Payment callback for limited-purchase items: on success it calls the player's afterPay with the
 * order's shop item id, and on failure it shows the result's error message to the player.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class CycleZoneLimitPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.zoneLimit.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }

}
