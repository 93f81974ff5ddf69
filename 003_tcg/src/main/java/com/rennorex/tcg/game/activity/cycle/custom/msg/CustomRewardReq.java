/*
 * Handles a player's request to claim a custom reward. It decodes the goods tid and the chosen
 * reward ids from the message body, then passes them to the player's custom-goods activity, which
 * checks and grants the reward.
 */
package com.rennorex.tcg.game.activity.cycle.custom.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 1019, b = 2, from = 0, to = 2, title = " 定制奖励 の 请求", hasContent = false)
@MsgInputData(type = CustomRewardReq.Req.class)
public class CustomRewardReq extends GameMsgInput {
    
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.activity.cycle.customGood.customReward(req.tid, req.customTids);
        // Only a failure produces output here, as a notice carrying the error text. A success
        // sends nothing from this handler.
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }
    
    @ApiClass(note = "兑换奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "商品id", description = "")
        public int        tid;
        @ApiField(note = "定制的奖励id", valueClass = Integer.class)
        public List<Integer> customTids;
    }
    
}
