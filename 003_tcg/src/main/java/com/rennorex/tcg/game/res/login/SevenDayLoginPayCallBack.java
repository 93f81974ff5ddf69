/*
 * Routes payment results for the seven-day login extra reward back to the paying player: success
 * grants the purchase, failure shows the result's error message.
 */
package com.rennorex.tcg.game.res.login;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class SevenDayLoginPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        // The order's shop item id is passed as the day number, so afterPay looks up that day's
        // reward row with it.
        order.master.res.sevenDayLogin.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master,result.getErrormsg());
    }
}
