/*
 * Response that carries the requesting master's own openPacket data; the constructor assigns a
 * reference to the master's object.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.open.packet.po.MyOpenPacketPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1055, b = 2, title = "我的开服红包数据 の 返回", from = 2, to = 0, hasContent = false)
public class MyOpenPacketDataResp extends GameMsgOutput {

    @ApiField(note = "我的开服红包数据")
    public MyOpenPacketPO openPacket;

    public MyOpenPacketDataResp(MasterPO master) {
        openPacket = master.activity.cycle.openPacket;
    }
}
