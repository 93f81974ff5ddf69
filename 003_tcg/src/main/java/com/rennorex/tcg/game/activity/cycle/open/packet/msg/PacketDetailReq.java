/*
 * Handles a request for one packet's details. The idHex from the JSON body and the requesting
 * master go to the shared status's watchPacket, and the EcResult is reported through the notice
 * service.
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

@MsgDef(codec = 1, a = 1055, b = 11, title = "红包详情数据 の 请求 ", from = 0, to = 2, hasContent = false)
@MsgInputData(type = PacketDetailReq.Req.class)
public class PacketDetailReq extends GameMsgInput {

    @ApiClass(note = "红包详情数据 の 请求参数")
    public static class Req {

        @ApiField(note = "红包唯一id")
        public String idHex;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // As with drawing, viewing details reads the shared server status, not per-player data.
        EcResult result = Game.activity.openPacket.status.watchPacket(master, req.idHex);
        Game.common.notice.message(master, result, true);
    }
}
