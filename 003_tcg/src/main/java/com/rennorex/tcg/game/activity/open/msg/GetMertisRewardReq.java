/*
 * Handler for a merits-record reward claim. It decodes the JSON body into Req and asks the
 * player's merits-record data to grant the reward for req.level, bracketing the call with
 * GDOperation.A_RECORD_OF_MERITS_REWARD.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgInputData(
        type = GetMertisRewardReq.Req.class
)
@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 22,
        from    = 0,
        to      = 2,
        title   = " 获取功劳簿活动奖励 の 请求",
        hasContent = false
)
public class GetMertisRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is set before getReward and cleared once getReward returns, so the reward
        // work runs under this operation and later work does not inherit it.
        master.cur.op.setOperation(GDOperation.A_RECORD_OF_MERITS_REWARD);
        master.activity.open.mertis.getReward(req.level);
        master.cur.op.clearOperation();
    }

    @ApiClass(
            note = "获取功劳簿活动奖励 の 请求参数"
    )
    public static class Req {
        @ApiField(note = "等级", description = "")
        public int level;
    }
}
