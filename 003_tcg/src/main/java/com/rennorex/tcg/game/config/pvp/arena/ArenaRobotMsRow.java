/*
 * Holds one robot lead-character entry, with an instance ID read from its column and -1 as the
 * fallback.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArenaRobotMsRow extends ERow {

    @ApiField(note = "主角快照实例ID")
    public int instanceId;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("ID");
        this.instanceId = xrw.getInteger("主角快照实例ID", -1);
    }
}
