/*
 * Routes battle-pass payment results to the paying player: success unlocks the advanced track
 * through afterPay, passing the order's shopItemId as the activity id, and failure shows the
 * result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.war;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class WarOrderPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.warOrder.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
