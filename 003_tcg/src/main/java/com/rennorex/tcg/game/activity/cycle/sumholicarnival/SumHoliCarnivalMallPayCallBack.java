/*
 * Payment callback for the sumHoliCarnivalMall store: success credits the purchase, failure shows
 * the result's error text to the buyer.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class SumHoliCarnivalMallPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        // afterPay grants the sale row's reward and adds one to that item's purchase count.
        order.master.activity.cycle.sumHoliCarnivalMall.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }

}
