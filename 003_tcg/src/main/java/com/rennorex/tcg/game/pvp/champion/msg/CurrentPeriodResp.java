/*
 * Reply describing where the champion tournament currently stands: the round number, the period
 * code and the time the current period ends. All three are read from a ChampionTimeTable.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.ChampionTimeTable;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 4,
        from = 2,
        to = 0,
        title = "冠军赛当前阶段信息 の 返回",
        hasContent = true)
public class CurrentPeriodResp extends GameMsgOutput {

    @ApiField(note = "当前的回合数")
    @MongoMark
    public int round;

    @ApiField(note = "当前的阶段", description = "参考GDChampion中的Period定义")
    @MongoMark
    public byte period;

    @ApiField(note = "下次检测时间", description = "就是当前阶段结束的时间")
    @MongoMark
    public long checkTime;

    /**
     * The three primitive fields are copied at construction, so later changes to the timetable do
     * not alter a reply that is already built; a null timetable throws here.
     */
    public CurrentPeriodResp(ChampionTimeTable timeTable) {
        this.round = timeTable.round;
        this.period = timeTable.period;
        this.checkTime = timeTable.checkTime;
    }
}
