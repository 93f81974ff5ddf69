/*
 * Server push carrying the player's whole MyTotemWeekCardPO, including its list of tiers.
 * MyTotemWeekCardPO.noticeUpdate sends it.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.MyTotemWeekCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec = 1,
        a = 1010,
        b = 1,
        from = 2,
        to = 0,
        title = "图腾周卡数据の 返回 ",
        hasContent = true
)
@ToString
public class TotemWeekCardDataResp extends GameMsgOutput {

    @ApiField(
            note = "图腾周卡数据"
    )
    public MyTotemWeekCardPO totemWeekCard;

    /**
     * Reads the state from the given master, so the push reflects that player's data when it is
     * built.
     */
    public TotemWeekCardDataResp(MasterPO master) {
        this.totemWeekCard = master.activity.cycle.totemWeekCard;
    }
}
