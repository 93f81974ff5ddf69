/*
 * Payment callback for the limited hero call mall: success passes the shop item id to
 * limitHeroCallMall.afterPay, and failure shows the result's error message.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class LimitHeroCallMallPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.limitHeroCallMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
