/*
 * Handles the client's request to claim a tier's daily reward. The JSON body is read as Req, and
 * its tid is passed to the player's week card state; the outcome reaches the client through the
 * reward dialog and the tier push.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1010,
        b = 2,
        from = 0,
        to = 2,
        title = "领取图腾周卡奖励 の 请求",
        hasContent = false
)
@MsgInputData(type = GetTotemCardRewardReq.Req.class)
public class GetTotemCardRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.totemWeekCard.getDailyReward(req.tid);
    }

    @ApiClass(
            note = "领取图腾周卡奖励 の 请求"
    )
    public static class Req {

        /**
         * This is the tier id, matched against TotemWeekCardPO.tid.
         */
        @ApiField(
                note = "档位id",
                description = ""
        )
        public int tid;

    }

}
