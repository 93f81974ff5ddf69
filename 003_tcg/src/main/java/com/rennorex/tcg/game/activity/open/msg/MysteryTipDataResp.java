/*
 * Outgoing message that carries the player's mystery-tip activity data, read from the MasterPO
 * passed to the constructor.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.open.po.MyMysteryTipPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 11,
        from    = 2,
        to      = 0,
        title   = "锦囊之谜活动数据 の 返回",
        hasContent = true
)
@ToString
public class MysteryTipDataResp extends GameMsgOutput {

    @ApiField(note = "锦囊之谜活动数据")
    public MyMysteryTipPO mysteryTip;

    public MysteryTipDataResp(MasterPO master) {
        // This keeps the same MyMysteryTipPO object the player holds rather than a copy, so the
        // message reflects that object as it stands.
        this.mysteryTip = master.activity.open.mysteryTip;
    }
}
