/*
 * Reads one temple room, keyed by 房间ID, with one damage coefficient for each of five camps.
 */
package com.rennorex.tcg.game.config.farm.totemple;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * Damage coefficients of each camp in one temple room; 1.0 changes nothing.
 */
@ApiClass(note = "图腾圣殿房间")
public class TotempleRoomRow extends ERow {

    @ApiField(note = "阵营1系数")
    public double coeffC1;
    @ApiField(note = "阵营2系数")
    public double coeffC2;
    @ApiField(note = "阵营3系数")
    public double coeffC3;
    @ApiField(note = "阵营4系数")
    public double coeffC4;
    @ApiField(note = "阵营5系数")
    public double coeffC5;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("房间ID", 0);
        // The fallback is 1.0 rather than 0, so a blank camp column does not wipe out that camp's
        // damage.
        this.coeffC1 = xrw.getDouble("阵营1系数", 1.0);
        this.coeffC2 = xrw.getDouble("阵营2系数", 1.0);
        this.coeffC3 = xrw.getDouble("阵营3系数", 1.0);
        this.coeffC4 = xrw.getDouble("阵营4系数", 1.0);
        this.coeffC5 = xrw.getDouble("阵营5系数", 1.0);
    }
}
