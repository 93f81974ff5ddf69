/*
 * Holds the reward amounts of three boxes for one adventure level; every value comes from parse,
 * and decode derives nothing.
 */
package com.rennorex.tcg.game.config.res.gold.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="金币商店奖励")
public class GoldMallRewardRow extends ERow {

    @ApiField(note="冒险等级")
    public int level;

    @ApiField(note="宝箱1奖励")
    public long box1;

    @ApiField(note="宝箱2奖励")
    public long box2;

    @ApiField(note="宝箱3奖励")
    public long box3;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and level come from the same level column, so a row's id is its level. An empty cell
        // gives -1 for both, and an empty box cell gives 0.
        this.id = xr.getInteger("冒险等级", -1);
        this.level = xr.getInteger("冒险等级", -1);
        this.box1 = xr.getLong("宝箱1奖励", 0L);
        this.box2 = xr.getLong("宝箱2奖励", 0L);
        this.box3 = xr.getLong("宝箱3奖励", 0L);
    }

    @Override
    public void decode() {

    }

}
