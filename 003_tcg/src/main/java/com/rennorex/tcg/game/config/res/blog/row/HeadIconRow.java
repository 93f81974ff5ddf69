/*
 * Holds a 头像 row's ID plus an unlock condition pair, type and value, each read with 0 as its
 * fallback. decode derives nothing.
 */
package com.rennorex.tcg.game.config.res.blog.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "头像")
public class HeadIconRow extends ERow {
    @ApiField(note = "条件类型")
    public byte type;
    @ApiField(note = "条件值")
    public int value;


    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.type = xr.getByte("条件类型", (byte) 0);
        this.value = xr.getInteger("条件值", 0);
    }

    @Override
    public void decode() {

    }
}
