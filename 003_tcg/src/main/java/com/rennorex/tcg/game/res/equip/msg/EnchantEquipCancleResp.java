/*
 * Outbound reply to an enchant cancel. It carries the equipment, the hero id and the slot; per the
 * field notes, the hero id and slot apply when the equipment is on a hero. The constructor copies
 * its three arguments straight into the public fields.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 装备附魔放弃 返回
 */
@MsgDef(codec = 1, a = 12, b = 106, from = 2, to = 0, title = "装备附魔放弃 の 返回", hasContent = true)
public class EnchantEquipCancleResp extends GameMsgOutput {

    public EnchantEquipCancleResp(EquipPO equip, String heroIdHex, byte pos) {
        this.equip = equip;
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }

    @ApiField(note = "装备信息", valueClass = EquipPO.class)
    public EquipPO equip;
    @ApiField(note = "英雄ID", description = "如果是英雄身上的装备还会有英雄id")
    public String heroIdHex;
    @ApiField(note = "部位ID", description = "如果是英雄身上的装备还会有部位id")
    public byte pos;

}
