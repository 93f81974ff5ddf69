/*
 * Handles a Tower leaderboard request. It decodes a RankRange from the message body and
 * immediately sends the requesting master a RankTowerResp built from it.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 97, b = 301, from = 0, to = 2, title = "玲珑塔的排行榜数据 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = RankRange.class)
public class RankTowerReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The range only limits which list entries are returned, and the requester's own rank and
        // entry are filled in regardless.
        RankRange rankRange = msg.jsonValue(RankRange.class);
        new RankTowerResp(master, rankRange).sendNow(master);
    }
}
