/*
 * Routes payment results for the second seven-day login activity. Success passes the shop item id
 * to the player's record as the reward item id, and failure shows the result's error message to
 * the player.
 */
package com.rennorex.tcg.game.res.logintwo;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class SevenDayLoginTwoPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.res.sevenDayLoginTwo.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
