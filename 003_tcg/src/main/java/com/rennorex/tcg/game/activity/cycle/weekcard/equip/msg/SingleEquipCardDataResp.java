/*
 * Builds the outgoing update for one equipment week card. EquipCardPO.noticeUpdate wraps the
 * changed card in item and sends it after a claim, an activation or a day-span reset, without
 * resending the whole MyEquipCardPO.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.po.EquipCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1030,
        b = 3,
        from = 2,
        to = 0,
        title = "单张周卡数据 の 更新 ",
        hasContent = true
)
public class SingleEquipCardDataResp extends GameMsgOutput{

    @ApiField(note = "单张周卡数据")
    public EquipCardPO item;

    public SingleEquipCardDataResp(EquipCardPO item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "SingleEquipCardDataResp(" +
                "item=" + item +
                ")";
    }

}
