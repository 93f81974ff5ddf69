/*
 * Handles a client request to claim the daily reward of one rune week card. The JSON body is read
 * into Req, and its tid is handed to the player's card data, which runs every check and sends the
 * update.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1015, b = 2, from = 0, to = 2, title = "领取周卡奖励 の 请求", hasContent = false)
@MsgInputData(type = GetRuneCardRewardReq.Req.class)
public class GetRuneCardRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.runeCard.getDailyReward(req.tid);

    }

    @ApiClass(note = "领取图腾周卡奖励 の 请求")
    public static class Req {

        /**
         * An id that has no card in the current activity's group fails with the card-not-found
         * message.
         */
        @ApiField(note = "档位id", description = "")
        public int tid;
    }

}
