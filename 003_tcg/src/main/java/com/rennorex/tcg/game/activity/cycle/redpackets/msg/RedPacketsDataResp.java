/*
 * Reply carrying a master's red packets state. The constructor puts the master's MyRedPacketsPO
 * into data, which is then serialized for the client.
 */
package com.rennorex.tcg.game.activity.cycle.redpackets.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.redpackets.po.MyRedPacketsPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@ToString
@MsgDef(codec = 1,
        a = 1046, b = 1,
        from = 2, to = 0, title = "红包雨数据 の 返回 ", hasContent = true)
public class RedPacketsDataResp extends GameMsgOutput {

    public RedPacketsDataResp(MasterPO master) {
        // The master's live record object is referenced here, not a snapshot.
        this.data = master.activity.cycle.redPackets;
    }

    @ApiField(note = "红包雨数据")
    public MyRedPacketsPO data;

}
