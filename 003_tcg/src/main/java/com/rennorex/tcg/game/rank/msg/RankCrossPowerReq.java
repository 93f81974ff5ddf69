/*
 * Answers a cross-server power leaderboard request by reading the message content as a RankRange
 * and sending back a RankCrossPowerResp built for the requesting master.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨服战力排行榜数据 ： 请求
 */
@MsgDef(codec = 1, a = 97, b = 2001, from = 0, to = 2, title = "跨服战力排行榜数据 の 请求", hasContent = true)
@MsgInputData(type = RankRange.class)
public class RankCrossPowerReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange range = msg.jsonValue(RankRange.class);
        // Building and sending happen in one step, so the handler keeps no state between messages.
        new RankCrossPowerResp(master, range).sendNow(master);
    }
}
