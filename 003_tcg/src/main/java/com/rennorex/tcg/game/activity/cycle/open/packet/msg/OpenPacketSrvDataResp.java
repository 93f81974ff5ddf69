/*
 * Full server-wide packet data for the client: the paid packet count and the chat list, both taken
 * from OpenPacketSPO. The no-arg constructor leaves them at 0 and null.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.open.packet.spo.ChatInfo;
import com.rennorex.tcg.game.activity.cycle.open.packet.spo.OpenPacketSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 1055, b = 4, title = "开服红包全局数据 の 返回 ", from = 2, to = 0, hasContent = false)
public class OpenPacketSrvDataResp extends GameMsgOutput {

    @ApiField(note = "付费红包数量")
    public int packetNum;

    @ApiField(note = "聊天信息", valueClass = ChatInfo.class)
    public List<ChatInfo> infos;

    public OpenPacketSrvDataResp() {
    }

    public OpenPacketSrvDataResp(OpenPacketSPO status) {
        packetNum = status.packetNum;
        // Assigns the very list object the status holds.
        infos = status.infos;
    }
}
