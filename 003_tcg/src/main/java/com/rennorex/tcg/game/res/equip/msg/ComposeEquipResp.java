/*
 * Outbound reply to a compose request that carries a single EquipPO. The constructor only stores
 * the reference it is given.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精炼装备合成 返回
 */
@MsgDef(codec = 1, a = 12, b = 32, from = 2, to = 0, title = "精炼装备合成 の 返回", hasContent = true)
public class ComposeEquipResp extends GameMsgOutput {

    public ComposeEquipResp(EquipPO equip) {
        this.equip = equip;
    }

    @ApiField(note = "装备信息", valueClass = EquipPO.class)
    public EquipPO equip;

}
