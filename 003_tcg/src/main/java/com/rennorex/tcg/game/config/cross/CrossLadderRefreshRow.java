/*
 * Holds one battle-refresh entry: an inclusive rank range plus a decay scope and decay count, read
 * by column title after the base parse has run.
 */
package com.rennorex.tcg.game.config.cross;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CrossLadderRefreshRow extends ERow {

    @ApiField(note = "排名开始")
    public int rankBeg;
    @ApiField(note = "排名结束")
    public int rankEnd;
    @ApiField(note = "衰减范围")
    public int scope;
    @ApiField(note = "衰减次数")
    public int num;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Replaces the base id with the ID column, passing -1 as the fallback.
        this.id = xrw.getInteger("ID", -1);
        this.rankBeg = xrw.getInteger("排名开始", 1);
        this.rankEnd = xrw.getInteger("排名结束", 1);
        this.scope = xrw.getInteger("衰减范围", 1);
        // The decay count passes 5 as its fallback, while the ranks and decay scope pass 1.
        this.num = xrw.getInteger("衰减次数", 5);
    }

}
