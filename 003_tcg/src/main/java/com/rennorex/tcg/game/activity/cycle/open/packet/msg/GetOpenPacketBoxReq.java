/*
 * Handles a request to claim a box reward. The boxId from the JSON body is passed to the
 * requesting master's own openPacket data, and the returned EcResult is reported through the
 * notice service.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1055, b = 31, title = "领取宝箱奖励 の 请求 ", from = 0, to = 2, hasContent = false)
@MsgInputData(type = GetOpenPacketBoxReq.Req.class)
public class GetOpenPacketBoxReq extends GameMsgInput {

    @ApiClass(note = "领取宝箱奖励 の 请求参数")
    public static class Req {

        @ApiField(note = "宝箱")
        public int boxId;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Unlike drawing a packet, this is called on the player's own data rather than on the
        // shared server status.
        EcResult result = master.activity.cycle.openPacket.getBoxReward(req.boxId);
        Game.common.notice.message(master, result, true);
    }
}
