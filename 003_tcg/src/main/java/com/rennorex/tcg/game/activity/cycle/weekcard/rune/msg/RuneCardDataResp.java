/*
 * Outbound message that carries the player's whole rune week card state, sent by
 * MyRuneCardPO.noticeUpdate after the activity changes. The constructor stores a reference to the
 * player's live data object, not a copy.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.po.MyRuneCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1015, b = 1, from = 2, to = 0, title = "符文周卡数据 の 返回 ", hasContent = true)
public class RuneCardDataResp extends GameMsgOutput {

    @ApiField(note = "符文周卡数据")
    public MyRuneCardPO runeCard;

    public RuneCardDataResp(MasterPO master) {
        this.runeCard = master.activity.cycle.runeCard;
    }

    @Override
    public String toString() {
        return "RuneCardDataResp(runeCard=" + this.runeCard + ")";
    }

}
