/*
 * Payment callback for the elite-call shop. A successful order passes its shopItemId to the
 * ordering player's eliteCallMall.afterPay, and a failed one shows the result's error message to
 * that player.
 */
package com.rennorex.tcg.game.activity.cycle.call;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class EliteCallMallPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.eliteCallMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
