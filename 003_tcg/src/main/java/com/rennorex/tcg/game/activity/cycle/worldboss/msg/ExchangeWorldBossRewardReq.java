/*
 * Handles a client request to exchange a world boss reward by reading the goods id from the JSON
 * body and passing it to the exchange data's buyItem; a failed result is sent back to the player
 * as a notice carrying its error text.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 11, from = 0, to = 2, hasContent = false,
    title = "兑换奖励 の 请求"
)
@MsgInputData(type = ExchangeWorldBossRewardReq.Req.class)
public class ExchangeWorldBossRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Every check and the item grant happen inside buyItem, so this handler only reports
        // failure; on success the exchange data pushes its own update.
        EcResult r = master.activity.cycle.worldBoss.exchange.buyItem(req.tid);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "兑换奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "商品ID", description = "")
        public int tid;
    }
}
