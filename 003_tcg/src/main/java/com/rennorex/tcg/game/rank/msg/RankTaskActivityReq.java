/*
 * Handles a request for a task-competition activity leaderboard. The body is decoded as an
 * ActivityRankRange, and the reply is a RankTaskActivityResp sent at once to the requesting
 * master.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.ActivityRankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 97, b = 801, from = 0, to = 2, title = "任务比拼活动排行榜数据 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = ActivityRankRange.class)
public class RankTaskActivityReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // ActivityRankRange carries the funcId that the response uses to choose which activity's
        // ranking to read.
        ActivityRankRange rankRange = msg.jsonValue(ActivityRankRange.class);
        new RankTaskActivityResp(master, rankRange).sendNow(master);
    }
}
