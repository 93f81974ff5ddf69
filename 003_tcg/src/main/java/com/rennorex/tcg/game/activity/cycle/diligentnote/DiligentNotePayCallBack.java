/*
 * Routes diligent-note payment results. On success, the bought shop item id goes to the player's
 * diligent-note afterPay. On failure, the result's error message is shown to that player.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class DiligentNotePayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.activity.cycle.diligentNote.afterPay(order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
