/*
 * Holds one row pairing a mark count with a chance value for gaining a mark. parse reads three
 * columns, and decode has nothing to convert.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * <pre>
 * 描述：
 * 精炼合成印记概率
 * </pre>
 */
@ApiClass(note = "精炼合成印记概率")
public class EquipMarkChanceRow extends ERow {

    @ApiField(note = "印记数量")
    public int      markNum;
    @ApiField(note = "获得印记概率")
    public double   chance;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id          = xrw.getInteger("ID", 0);
        markNum     = xrw.getInteger("印记数量", 0);
        // A blank chance cell reads as 0.0.
        chance      = xrw.getDouble("获得印记概率", 0D);
    }

    @Override
    public void decode() {

    }

}
