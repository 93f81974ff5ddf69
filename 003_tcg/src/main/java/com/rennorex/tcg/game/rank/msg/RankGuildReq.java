/*
 * Answers a local guild leaderboard request by reading the message content as a RankRange and
 * sending back a RankGuildResp built for the requesting master.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 97, b = 701, from = 0, to = 2, title = "本服公会排行榜 の 请求", hasContent = true)
@MsgInputData(type = RankRange.class)
public class RankGuildReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange range = msg.jsonValue(RankRange.class);
        // The handler keeps no state, and each message builds a fresh reply.
        new RankGuildResp(master, range).sendNow(master);
    }
}
