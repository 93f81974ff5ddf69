/*
 * Holds one row that gives a maximum equipment count for a star level and a refine flag, limited
 * to the VIP range from vipMin to vipMax. parse reads every value as a plain number or a boolean,
 * so decode is empty.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * <pre>
 * 描述：
 * 装备数量修正
 * </pre>
 */
@ApiClass(note = "装备数量修正")
public class EquipNumFixRow extends ERow {

    @ApiField(note = "星级")
    public int      star;
    @ApiField(note = "是否精炼")
    public boolean  isRefine;
    @ApiField(note = "最大装备数量")
    public int      maxNum;
    @ApiField(note = "VIP等级下限")
    public int      vipMin;
    @ApiField(note = "VIP等级上限")
    public int      vipMax;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id      = xrw.getInteger("ID", 0);
        star    = xrw.getInteger("星级", 0);
        // A blank cell reads as false, so such a row counts as not refined.
        isRefine= xrw.getBoolean("是否精炼", false);
        maxNum  = xrw.getInteger("最大装备数量", 0);
        vipMin  = xrw.getInteger("VIP等级下限", 0);
        vipMax  = xrw.getInteger("VIP等级上限", 0);
    }

    @Override
    public void decode() {
    }

}
