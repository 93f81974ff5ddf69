/*
 * Client request for the champion tournament's current period; it has no body, and per its
 * description there is data only on match days.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 3,
        from = 0,
        to = 2,
        title = "冠军赛当前阶段信息 の 请求",
        hasContent = false,
        description = "只有比赛当天才有数据"
)
public class CurrentPeriodReq extends GameMsgInput {

    @Override
    public void handle(Msg requestMsg, MasterPO master) {
        // No reply is built here; the master is passed to the shared timetable's noticeUpdate, so
        // any reply comes from that call.
        Game.pvp.champion.status.timeTable.noticeUpdate(master);
    }
}
