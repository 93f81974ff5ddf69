/*
 * Handles a claim for a merge target reward. It parses the reward tid, sets the operation marker,
 * asks the player's merge target record to grant that reward and then clears the marker. Only a
 * failed result is reported to the player as a message.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1102, b = 11, from = 0, to = 2, title = "领取合服目标奖励 の 请求", hasContent = true)
@MsgInputData(type = GetMergeTargetRewardReq.Req.class)
public class GetMergeTargetRewardReq extends GameMsgInput {

    @Override public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The marker is set before getReward, so the current operation is recorded while the
        // reward is granted.
        master.cur.op.setOperation(GDOperation.MEERGE_TARGET_REWARD);
        EcResult r = master.activity.merge.target.getReward(req.tid);
        master.cur.op.clearOperation();

        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "领取合服回馈奖励 の 请求")
    public static class Req {

        /**
         * Target reward id, passed unchanged to target.getReward.
         */
        @ApiField(note = "奖励id")
        public int tid;
    }
}
