/*
 * Outbound reply to a reforge, built one of two ways. The three-argument form fills the equipment,
 * hero id and slot and leaves result at Java's default of 0. The single-argument form sets only
 * the result code and leaves the other fields null or 0.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精炼装备重铸 返回
 */
@MsgDef(codec = 1, a = 12, b = 22, from = 2, to = 0, title = "精炼装备重铸 の 返回", hasContent = true)
public class EquipReforgeResp extends GameMsgOutput {

    public EquipReforgeResp(EquipPO equip, String heroIdHex, byte pos) {
        this.equip = equip;
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }

    /**
     * Per the result field's note, 0 means success and 1 means not enough items.
     */
    public EquipReforgeResp(int result) {
        this.result = result;
    }

    @ApiField(note = "装备信息", valueClass = EquipPO.class)
    public EquipPO equip;
    @ApiField(note = "英雄ID", description = "如果是英雄身上的装备还会有英雄id")
    public String heroIdHex;
    @ApiField(note = "部位ID", description = "如果是英雄身上的装备还会有部位id")
    public byte pos;
    @ApiField(note = "重铸结果", description = "0代表成功 1代表道具不足")
    public int result;

}
