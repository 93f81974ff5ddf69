/*
 * Routes the payment result for a seven-day login item: success hands the bought item id to the
 * player's afterPay, failure shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.sevenday;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class CycleSevenDayLoginPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.sevenDayLogin.afterPay( order.shopItemId );
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
