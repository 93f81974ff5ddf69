/*
 * Maps one spreadsheet row to an item and the head frame it activates; parse fills every field and
 * decode has nothing to derive.
 */
package com.rennorex.tcg.game.config.res.elite.headframe.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="精英头像框激活道具")
public class EliteHeadFrameActiveRow extends ERow {

    @ApiField(note="物品ID")
    public int itemId;

    @ApiField(note="头像框ID")
    public int headFreamId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and itemId come from the same item column, so a row's id equals its item id; a
        // missing cell yields 0 for both.
        this.id = xr.getInteger("物品ID", 0);
        this.itemId = xr.getInteger("物品ID", 0);
        this.headFreamId = xr.getInteger("头像框ID", 0);
    }

    @Override
    public void decode() {
    }

}
