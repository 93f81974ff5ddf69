/*
 * Carries the result of an equipment rubbing back to the client: either the resulting equipment
 * with its hero id and slot, or only a numeric result code.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精炼装备拓印 の 返回
 *
 */
@MsgDef(codec = 1, a = 12, b = 42, title = "精炼装备拓印 の 返回", hasContent = true, from = 2, to = 0)
public class EquipRubbingResp extends GameMsgOutput {
    /**
     * Success form. result keeps its default of 0, which the field note calls success.
     */
    public EquipRubbingResp(EquipPO equip, String heroIdHex, byte pos) {
        this.equip = equip;
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }

    /**
     * Failure form. equip and heroIdHex stay null and pos stays 0.
     */
    public EquipRubbingResp(int result) {
        this.result = result;
    }

    @ApiField(note = "装备信息", valueClass = EquipPO.class)
    public EquipPO equip;

    @ApiField(note = "英雄ID", description = "如果是英雄身上的装备还会有英雄id")
    public String heroIdHex;

    @ApiField(note = "部位ID", description = "如果是英雄身上的装备还会有部位id")
    public byte pos;

    @ApiField(note = "拓印结果", description = "0代表成功 1代表道具不足")
    public int result;
}
