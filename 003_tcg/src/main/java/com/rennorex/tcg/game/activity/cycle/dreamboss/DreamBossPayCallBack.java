/*
 * Payment hook for dream-boss extra rewards: a successful order grants the bought reward to the
 * buyer's boss dungeon by shop item id, and a failed one shows the failure message to the buyer.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class DreamBossPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.dreamBoss.fb.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
