/*
 * Binds the robot side pool sheet name to ArenaRobotSideRow, returning a new row on each buildRow
 * call.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.tcg.game.config.ESheet;

public class ArenaRobotSideSheet extends ESheet<ArenaRobotSideRow> {
    @Override
    public String getSheetName() {
        return "竞技场机器人一方库";
    }

    @Override
    protected ArenaRobotSideRow buildRow() {
        return new ArenaRobotSideRow();
    }
}
