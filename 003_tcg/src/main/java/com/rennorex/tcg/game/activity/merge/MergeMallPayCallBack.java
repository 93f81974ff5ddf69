/*
 * Payment callback for the merge mall. A successful order hands its shop item id to the player's
 * merge mall afterPay, and a failed order shows its error message to the player.
 */
package com.rennorex.tcg.game.activity.merge;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class MergeMallPayCallBack extends PayCallback {

    @Override public void onSuccess(PayDetail order) {
        order.master.activity.merge.mall.afterPay(order.shopItemId);
    }

    @Override public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
