/*
 * Handles a client's claim of red packets for the current round. The operation is set to
 * RED_PACKETS_REWARD around the claim so the items granted are tagged with it. A failed claim is
 * shown to the player as a notice. A successful claim shows its own reward dialog inside
 * redPacketsReward.
 */
package com.rennorex.tcg.game.activity.cycle.redpackets.msg;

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

@MsgDef(codec = 1,
        a = 1046, b = 2,
        from = 0, to = 2, title = "红包雨领取奖励 の 请求 ", hasContent = true)
@MsgInputData(type = RedPacketsRewardReq.Req.class)
public class RedPacketsRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RedPacketsRewardReq.Req req = msg.jsonValue(RedPacketsRewardReq.Req.class);
        // Must come before redPacketsReward, because the reward is added while this operation is
        // current.
        master.cur.op.setOperation(GDOperation.RED_PACKETS_REWARD);
        EcResult r = master.activity.cycle.redPackets.redPacketsReward(req.num);
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
        }
        // Runs after both success and failure, so the operation does not leak into the master's
        // next action.
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "红包雨领取奖励 の 请求参数")
    public static final class Req {

        @ApiField(note = "红包数量")
        public int num;

    }

}
