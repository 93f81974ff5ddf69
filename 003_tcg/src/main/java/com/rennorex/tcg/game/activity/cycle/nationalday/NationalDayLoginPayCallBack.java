/*
 * Payment callback for the login activity's paid extras: success passes the paid shop item id to
 * the payer's login data, failure shows the result's error message to the payer.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class NationalDayLoginPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.nationalDayLogin.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master,result.getErrormsg());
    }
}
