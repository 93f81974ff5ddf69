/*
 * Payment callback for the quick fight fund: on success the player's fund data applies the
 * purchase with no item id, and on failure the player sees the error message.
 */
package com.rennorex.tcg.game.res.pay.handler;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class QuickFightFundPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.res.pay.quickFightFund.afterPay();
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
