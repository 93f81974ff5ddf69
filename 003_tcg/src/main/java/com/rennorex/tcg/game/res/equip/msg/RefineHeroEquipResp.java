/*
 * Sends the refined equipment back to the client with the hero id and slot it belongs to.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精炼英雄穿戴装备 の 返回
 *
 */
@MsgDef(codec = 1, a = 12, b = 12, title = "精炼英雄穿戴装备 の 返回", hasContent = true, from = 2, to = 0)
public class RefineHeroEquipResp extends GameMsgOutput {
    @ApiField(note = "英雄唯一ID", description = "")
    public String heroIdHex;

    @ApiField(note = "装备位置", description = "")
    public byte pos;

    @ApiField(note = "精练后的装备", description = "")
    public EquipPO equip;

    /**
     * The constructor stores all three arguments as given and checks none of them, so a null equip
     * is passed on unchanged.
     */
    public RefineHeroEquipResp(String heroIdHex, byte pos, EquipPO equip) {
        this.heroIdHex = heroIdHex;
        this.pos = pos;
        this.equip = equip;
    }

    @Override
    public String toString() {
        return "RefineHeroEquipResp(heroIdHex=" + heroIdHex + ", pos=" + pos + ", equip=" + equip + ")";
    }
}
