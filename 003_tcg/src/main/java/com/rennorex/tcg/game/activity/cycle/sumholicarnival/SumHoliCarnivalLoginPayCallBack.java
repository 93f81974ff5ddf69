/*
 * Payment callback for the sumHoliCarnival purchase: success passes the paid item on, failure
 * shows the error text to the buyer.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class SumHoliCarnivalLoginPayCallBack extends PayCallback {

    @Override
    public void onSuccess(PayDetail order) {
        // The paid shop item id is handed to afterPay on the buyer's own record.
        order.master.activity.cycle.sumHoliCarnival.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }

}
