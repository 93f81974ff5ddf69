/*
 * Outgoing message that carries the player's seven-day activity data, taken straight from the
 * MasterPO passed to the constructor.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.open.po.MySevenDayExperiencePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 1,
        from    = 2,
        to      = 0,
        title   = "七日历练活动数据 の 返回",
        hasContent = true
)
@ToString
public class SevenDayExperienceDataResp extends GameMsgOutput {

    @ApiField(note = "七日历练活动数据")
    public MySevenDayExperiencePO sevenDay;

    public SevenDayExperienceDataResp(MasterPO master) {
        // This holds the player's own MySevenDayExperiencePO by reference rather than a copy, so
        // the message shows that object's state at the time it is read.
        this.sevenDay = master.activity.open.sevenDay;
    }
}
