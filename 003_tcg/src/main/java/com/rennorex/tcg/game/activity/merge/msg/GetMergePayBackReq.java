/*
 * Handles a claim for a merge payback reward. It reads the reward tid from the request JSON and
 * asks the player's merge payBack record to grant it. Only a failed result produces a message
 * here; this handler sends no success notice.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1102, b = 21, from = 0, to = 2, title = "领取合服回馈奖励 の 请求", hasContent = true)
@MsgInputData(type = GetMergePayBackReq.Req.class)
public class GetMergePayBackReq extends GameMsgInput {

    @Override public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.activity.merge.payBack.getReward(req.tid);

        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "领取合服回馈奖励 の 请求")
    public static class Req {

        /**
         * Identifies the payback reward to claim and is passed unchanged to payBack.getReward.
         */
        @ApiField(note = "奖励id")
        public int tid;
    }
}
