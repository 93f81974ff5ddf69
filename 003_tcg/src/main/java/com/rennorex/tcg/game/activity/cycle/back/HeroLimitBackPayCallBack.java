/*
 * Payment callback for the limited-time hero activity: a paid order passes its shop item id to the
 * player's limitBack state through afterPay, and a failed one shows the error message to the
 * player.
 */
package com.rennorex.tcg.game.activity.cycle.back;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class HeroLimitBackPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.limitBack.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
