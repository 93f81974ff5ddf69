/*
 * Sheet definition for the robot table: it only names the sheet and supplies an empty
 * CrossPvpRobotRow for each row to be filled.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.row.CrossPvpRobotRow;

@ApiClass(note = "跨服演武场机器人库")
public class CrossPvpRobotSheet extends ESheet<CrossPvpRobotRow>
{

    @Override
    public String getSheetName()
    {
        return "跨服演武场机器人库";
    }

    @Override
    protected CrossPvpRobotRow buildRow()
    {
        return new CrossPvpRobotRow();
    }
}
