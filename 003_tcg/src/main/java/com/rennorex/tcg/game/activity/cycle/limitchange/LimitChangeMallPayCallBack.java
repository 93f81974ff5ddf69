/*
 * Routes payment results for the limit-change shop: success credits the paid item through the
 * player's shop data by the order's shop item id, and failure shows the error message to the
 * player.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class LimitChangeMallPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.limitChangeMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
