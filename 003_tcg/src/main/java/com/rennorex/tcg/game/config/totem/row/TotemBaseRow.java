/*
 * Parses one totem base row into an id, a totem id and a camp.
 */
package com.rennorex.tcg.game.config.totem.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "图腾基础")
public class TotemBaseRow extends ERow {

    /**
     * 图腾ID
     */
    @ApiField(note = "图腾ID")
    public int tid;

    /**
     * 所属阵营
     */
    @ApiField(note = "所属阵营")
    public byte camp;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", -1);
        // tid reads the same ID column as id, so the two always hold equal values.
        this.tid = xr.getInteger("ID", -1);
        // camp is stored as a byte and falls back to -1.
        this.camp = xr.getByte("所属阵营", (byte) -1);
    }

    @Override
    public void decode() {

    }
}
