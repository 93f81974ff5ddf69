/*
 * Reads an idle resource-bag row, which holds the item id, a type and the number of idle minutes;
 * decode does nothing.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "挂机资源袋")
public class HangBagRow extends ERow {

    @ApiField(note = "物品ID")
    public int itemId;

    @ApiField(note = "类型")
    public int type;

    @ApiField(note = "挂机分钟数")
    public int hangMinute;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and itemId are both read from the same item-ID column, so they always hold the same
        // value.
        id = xr.getInteger("物品ID", 0);
        itemId = xr.getInteger("物品ID", 0);
        type = xr.getInteger("类型", 0);
        hangMinute = xr.getInteger("挂机分钟数", 0);
    }

    @Override
    public void decode() {
    }

    

}
