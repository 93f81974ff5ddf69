/*
 * Holds one robot side entry: a battle-side instance ID with fallback -1 and a starting points
 * value with fallback 0, both read after the base parse.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArenaRobotSideRow extends ERow {

    @ApiField(note = "战斗一方实例ID")
    public int instanceId;

    @ApiField(note = "初始积分")
    public int points;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("ID");
        this.instanceId = xrw.getInteger("战斗一方实例ID", -1);
        this.points = xrw.getInteger("初始积分", 0);
    }
}
