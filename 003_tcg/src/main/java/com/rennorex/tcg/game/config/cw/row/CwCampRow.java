/*
 * Holds one camp entry: its camp id, the city serving as its home base and whether it is neutral.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战阵营")
public class CwCampRow extends ERow {

    @ApiField(note = "阵营ID")
    public int camp;
    @ApiField(note = "大本营城池")
    public int baseCampCity;
    @ApiField(note = "是否中立")
    public boolean neutral;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and camp both read the camp ID column, so the row is keyed by camp id.
        this.id = xr.getInteger("阵营ID", 0);
        this.camp = xr.getInteger("阵营ID", 0);
        this.baseCampCity = xr.getInteger("大本营城池", 0);
        // neutral is false unless the cell says otherwise.
        this.neutral = xr.getBoolean("是否中立", false);
    }

    @Override
    public void decode() {
    }

}
