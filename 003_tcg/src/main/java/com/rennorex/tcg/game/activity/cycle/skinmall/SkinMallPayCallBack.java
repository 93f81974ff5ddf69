/*
 * Routes the payment result for a skin shop item: success hands the bought item id to the player's
 * afterPay, failure shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.skinmall;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class SkinMallPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.skinMall.afterPay( order.shopItemId );
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
