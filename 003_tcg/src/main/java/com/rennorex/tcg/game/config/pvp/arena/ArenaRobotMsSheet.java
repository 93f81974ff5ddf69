/*
 * Binds the robot lead-character pool sheet name to ArenaRobotMsRow, returning a new row on each
 * buildRow call.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.tcg.game.config.ESheet;

public class ArenaRobotMsSheet extends ESheet<ArenaRobotMsRow> {
    @Override
    public String getSheetName() {
        return "竞技场机器人主角库";
    }

    @Override
    protected ArenaRobotMsRow buildRow() {
        return new ArenaRobotMsRow();
    }
}
