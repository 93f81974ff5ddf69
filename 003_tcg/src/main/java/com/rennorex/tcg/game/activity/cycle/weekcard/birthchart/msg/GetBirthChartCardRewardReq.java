/*
 * Handles the client request to claim a daily birth-chart week card reward. The JSON body is
 * parsed into Req, and its tid is passed to the player's birthchartWeekCard.getDailyReward. If the
 * claim fails, its error text is shown to the player as a notice.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1009,
        b = 2,
        from = 0,
        to = 2,
        title = "领取兽魂周卡奖励 の 请求",
        hasContent = false
)
@MsgInputData(type = GetBirthChartCardRewardReq.Req.class)
public class GetBirthChartCardRewardReq extends GameMsgInput{

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Operation 12902 is set just before the claim and cleared just after it. Work done inside
        // getDailyReward therefore runs under that code, and handling that comes later does not
        // inherit it.
        master.cur.op.setOperation(12902);
        EcResult r = master.activity.cycle.birthchartWeekCard.getDailyReward(req.tid);
        master.cur.op.clearOperation();
        if (!r.ok()){
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "领取兽魂周卡奖励 の 请求")
    public static class Req{
        @ApiField(note = "档位id", description = "")
        public int tid;
    }
}
