/*
 * Outgoing message that carries the player's wonderland-roaming activity data, taken from the
 * MasterPO passed to the constructor.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.open.po.MyRoamWonderlandPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 31,
        from    = 2,
        to      = 0,
        title   = "云游仙境活动数据 の 返回",
        hasContent = true
)
@ToString
public class RoamWonderlandDataResp extends GameMsgOutput {

    @ApiField(note = "云游仙境活动数据")
    public MyRoamWonderlandPO roam;

    public RoamWonderlandDataResp(MasterPO master) {
        // This assigns the player's MyRoamWonderlandPO by reference, so the message and the player
        // share one object instead of holding a copy.
        this.roam = master.activity.open.roam;
    }
}
