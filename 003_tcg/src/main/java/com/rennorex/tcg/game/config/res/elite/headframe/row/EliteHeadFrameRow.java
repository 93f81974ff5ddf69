/*
 * Holds one level band of a head frame. parse reads the frame id, the inclusive start and end
 * levels and the raw upgrade cost text, and decode then turns that text into a MixRes.
 */
package com.rennorex.tcg.game.config.res.elite.headframe.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="精英头像框")
public class EliteHeadFrameRow extends ERow {

    @ApiField(note="头像框ID")
    public int headFreamId;

    @ApiField(note="开始等级")
    public int startLevel;

    @ApiField(note="结束等级")
    public int endLevel;

    /**
     * Kept private because only decode reads it, to build levelUpConsume.
     */
    @ApiField(note="升级消耗")
    private String levelUpCost;

    public MixRes levelUpConsume;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id= xr.getInteger("ID", 0);
        this.headFreamId = xr.getInteger("头像框ID", 0);
        this.startLevel = xr.getInteger("开始等级", 0);
        this.endLevel = xr.getInteger("结束等级", 0);
        this.levelUpCost = xr.getString("升级消耗");
    }

    @Override
    public void decode() {
        // Must run after parse, since it reads levelUpCost; until it runs, levelUpConsume stays
        // null.
        this.levelUpConsume = new MixRes(this.levelUpCost);
    }

}
