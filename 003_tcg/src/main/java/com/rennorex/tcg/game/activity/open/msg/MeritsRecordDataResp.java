/*
 * Outgoing message that carries the player's merits-record activity data, taken from the MasterPO
 * passed to the constructor.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.open.po.MyMeritsRecordPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 21,
        from    = 2,
        to      = 0,
        title   = "功劳簿活动数据 の 返回",
        hasContent = true
)
@ToString
public class MeritsRecordDataResp extends GameMsgOutput {

    @ApiField(note = "功劳簿活动数据")
    public MyMeritsRecordPO mertis;

    public MeritsRecordDataResp(MasterPO master) {
        // This stores a reference to the player's own MyMeritsRecordPO, not a copy, so the message
        // holds that same object.
        this.mertis = master.activity.open.mertis;
    }
}
