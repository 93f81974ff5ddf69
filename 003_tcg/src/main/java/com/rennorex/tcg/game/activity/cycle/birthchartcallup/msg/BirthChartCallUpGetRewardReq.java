/*
 * Handles a client request to claim a reward tied to the prayer count in the birth-chart call-up
 * activity. The body decodes to Req, which holds the reward id. getCallReward runs while
 * BIRTH_CHART_CALL_UP_REWARD is set as the current operation. That operation is cleared right
 * after the call, and the result's error message is sent to the player as a notice when the claim
 * fails.
 */
package com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg;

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

/**
 * 领取祈祷次数奖励
 *
 */
@MsgDef(codec = 1, a = 1020, b = 3, from = 0, to = 2, title = "领取祈祷次数奖励 の 请求", hasContent = false)
@MsgInputData(type = BirthChartCallUpGetRewardReq.Req.class)
public class BirthChartCallUpGetRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        BirthChartCallUpGetRewardReq.Req req = msg.jsonValue(BirthChartCallUpGetRewardReq.Req.class);
        master.cur.op.setOperation(GDOperation.BIRTH_CHART_CALL_UP_REWARD);
        EcResult res = master.activity.cycle.birthChartCallUp.getCallReward(req.tid);
        master.cur.op.clearOperation();
        // A successful claim sends nothing from this handler.
        if (!res.ok()) {
            Game.common.notice.message(master, res.getErrormsg());
        }
    }

    @ApiClass(note = "领取祈祷次数奖励 の 请求 ")
    public static class Req {

        @ApiField(note = "奖励id")
        public int tid;
    }
}
