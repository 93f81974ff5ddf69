/*
 * Handles a client request for the power leaderboard. The message body is parsed as a RankRange,
 * and the reply is a RankPowerResp built for the requesting master.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 97, b = 601, from = 0, to = 2, title = "战力的排行榜数据 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = RankRange.class)
public class RankPowerReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange rankRange = msg.jsonValue(RankRange.class);
        // The response fills all its fields in its constructor, so it reflects the ranking at the
        // moment of the request before sendNow delivers it to the same master.
        new RankPowerResp(master, rankRange).sendNow(master);
    }
}
