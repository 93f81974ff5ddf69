/*
 * Describes one fairy slot: its id, the artifact type it holds, and the star and hero level at
 * which it opens. decode derives nothing.
 */
package com.rennorex.tcg.game.config.item.fairy.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 仙器栏位
 *
 */
@ApiClass(note = "仙器栏位")
public class FairyPosRow extends ERow {

    @ApiField(note = "栏位ID")
    public byte pos;
    @ApiField(note = "仙器类型")
    public byte type;
    @ApiField(note = "开启星级")
    public int star;
    @ApiField(note = "开启英雄等级")
    public int level;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // id and pos read the same 栏位ID column. id is read with no default, and pos is read as a
        // byte that defaults to 0.
        id = xrw.getInteger("栏位ID");
        pos = xrw.getByte("栏位ID", (byte)0);
        type = xrw.getByte("仙器类型", (byte)0);
        star = xrw.getInteger("开启星级", 0);
        level = xrw.getInteger("开启英雄等级", 0);
    }

    @Override
    public void decode() {

    }
}
