/*
 * Handles the client request to claim today's equipment week card reward. The JSON body is parsed
 * into Req, and its tid goes to the player's MyEquipCardPO.getDailyReward. That method checks the
 * activity, then the card, then the card's own state before granting anything.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1030,
        b = 2,
        from = 0,
        to = 2,
        title = "领取周卡奖励 の 请求",
        hasContent = false
)
@MsgInputData(type = GetEquipCardRewardReq.Req.class)
public class GetEquipCardRewardReq extends GameMsgInput{

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.equipCard.getDailyReward(req.tid);
    }

    @ApiClass(note = "领取装备周卡奖励 の 请求")
    public static class Req{
        @ApiField(note = "档位id", description = "")
        public int tid;
    }
}
