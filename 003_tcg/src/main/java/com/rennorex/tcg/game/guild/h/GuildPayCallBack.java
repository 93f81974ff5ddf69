/*
 * Handles the result of a payment for a guild item. On success it hands the buyer and shop item id
 * to the envelope part of the buyer's current guild; on failure it shows the result's error
 * message to the buyer.
 */
package com.rennorex.tcg.game.guild.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pay.PayCallback;
import com.rennorex.tcg.game.pay.PayDetail;

public class GuildPayCallBack extends PayCallback {
    @Override
    public void onSuccess(PayDetail order) {
        order.master.guild.getGuild().envelope.afterPay(order.master, order.shopItemId);
    }

    @Override
    public void onFail(PayDetail order, EcResult result) {
        Game.common.notice.message(order.master, result.getErrormsg());
    }
}
