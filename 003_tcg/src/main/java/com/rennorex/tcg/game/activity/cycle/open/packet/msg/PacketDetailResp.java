/*
 * Response carrying one packet's details as a PacketDetailPO. The no-arg constructor leaves packet
 * null; the other stores the given object by reference.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.open.packet.spo.PacketDetailPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1055, b = 12, title = "红包详情数据 の 返回 ", from = 2, to = 0, hasContent = false)
public class PacketDetailResp extends GameMsgOutput {

    @ApiField(note = "红包详情数据")
    public PacketDetailPO packet;

    public PacketDetailResp() {
    }

    public PacketDetailResp(PacketDetailPO packet) {
        this.packet = packet;
    }
}
