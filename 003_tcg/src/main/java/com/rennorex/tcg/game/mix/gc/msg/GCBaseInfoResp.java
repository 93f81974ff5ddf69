/*
 * Server reply that gives the client the tournament phase timetable and a flag that says whether
 * the data is ready; both values are set only through the constructor.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.gc.spo.GCPeriodTimetable;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 4,
    from = 2,
    to = 0,
    title = "基础数据 の 返回",
    hasContent = true
)
public class GCBaseInfoResp extends GameMsgOutput
{
    @ApiField(note = "阶段时间表")
    public GCPeriodTimetable timeTable;

    @ApiField(note = "数据是否准备好", description = "")
    public boolean ready;

    public GCBaseInfoResp(
        GCPeriodTimetable timeTable,
        boolean ready
    ) {
        this.timeTable = timeTable;
        this.ready = ready;
    }
}
