/*
 * Handles a client request to claim a call-count reward of the limited hero call activity. The
 * JSON body becomes a Req, and its tid is passed to the player's activity state, which does the
 * claim.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1017, b = 5, from = 0, to = 2, title = "兑换召唤次数奖励", hasContent = false)
@MsgInputData(type = GetLimitHeroCallRewardReq.Req.class)
public class GetLimitHeroCallRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The LIMIT_CALL_BOX operation is set only around the claim and is cleared right after it.
        master.cur.op.setOperation(GDOperation.LIMIT_CALL_BOX);
        master.activity.cycle.limitHeroCall.getCallReward(req.tid);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "兑换召唤次数奖励 の 请求")
    static public class Req {
        @ApiField(note = "奖励id", description = "")
        public int tid;
    }
}
