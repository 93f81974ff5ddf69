/*
 * Server-to-client reply whose whole payload is the champion tournament timetable object, wrapped
 * as a GameMsgOutput.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.ChampionTimeTable;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 2,
        from = 2,
        to = 0,
        title = "冠军赛时刻表 の 返回",
        hasContent = true)
public class ChampionTimeTableResp extends GameMsgOutput {
    @ApiField(
            note = "冠军赛时刻表"
    )
    public ChampionTimeTable timeTable;

    /**
     * Stores the given timetable reference as is, so the reply shares the caller's timetable
     * object rather than holding a snapshot of it.
     */
    public ChampionTimeTableResp(ChampionTimeTable timeTable) {
        this.timeTable = timeTable;
    }
}
