/*
 * Outbound message carrying the state of one card tier, sent by RuneCardPO.noticeUpdate after a
 * claim, a payment or a day reset. The client can then refresh a single entry without receiving
 * the whole list.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.po.RuneCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1015, b = 3, from = 2, to = 0, title = "单张周卡数据 の 更新 ", hasContent = true)
public class SingleRuneCardDataResp extends GameMsgOutput {

    @ApiField(note = "单张周卡数据")
    public RuneCardPO item;

    public SingleRuneCardDataResp(RuneCardPO item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "SingleRuneCardDataResp(item=" + item + ")";
    }
}
