/*
 * Handles a claim for a count-based reward tier by tid. It follows the call handler: tag the
 * operation, delegate to getReward, then clear the tag on every path.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(codec = 1, a = 1048, b = 4, from = 0, to = 2, title = "领取次数奖励 の 请求", hasContent = false)
@MsgInputData(type = FairyUpGetRewardReq.Req.class)
public class FairyUpGetRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req input = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.FAIRY_UP_REWARD, input.tid);
        EcResult r = master.activity.cycle.fairyUp.getReward(input.tid);
        if(r.ok()) {
            // On success, the whole fairy-up state is pushed immediately so the client sees the
            // claimed tier, and then participation is counted. A failure only produces a notice.
            new MyFairyUpDataResp(master).sendNow(master);
            SA.stat.participate.record(master, GDFunc.FAIRY_UP);
        } else {
            Game.common.notice.message(master, r, true);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "领取次数奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励档位tid")
        public int tid;
    }
}
