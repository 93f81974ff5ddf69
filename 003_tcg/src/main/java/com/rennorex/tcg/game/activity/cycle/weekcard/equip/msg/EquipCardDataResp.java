/*
 * Builds the outgoing message that carries a player's full equipment week card state. The
 * constructor stores the master's own MyEquipCardPO in equipCard, and MyEquipCardPO.noticeUpdate
 * builds this message and sends it at once.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.po.MyEquipCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1030,
        b = 1,
        from = 2,
        to = 0,
        title = "装备周卡数据 の 返回 ",
        hasContent = true
)
public class EquipCardDataResp extends GameMsgOutput{

    @ApiField(note = "装备周卡数据")
    public MyEquipCardPO equipCard;

    public EquipCardDataResp(MasterPO master) {
        this.equipCard = master.activity.cycle.equipCard;
    }

    @Override
    public String toString() {
        return "EquipCardDataResp(" +
                "equipCard=" + equipCard +
                ")";
    }

}
