/*
 * Handles an RTower leaderboard request. The body is decoded as RTowerRankRange, which is a
 * RankRange plus a type that selects which sub-ranking to read. The reply is an RankRTowerResp
 * built for the requesting master.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 97, b = 3001, from = 0, to = 2, title = "种族塔的排行榜数据请求", hasContent = true, codec = 1)
@MsgInputData(type = RankRTowerReq.RTowerRankRange.class)
public class RankRTowerReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // Decoding into the subclass rather than plain RankRange keeps the type field, which the
        // response needs to pick its handler.
        RTowerRankRange rankRange = msg.jsonValue(RTowerRankRange.class);
        new RankRTowerResp(master, rankRange).sendNow(master);
    }

    @ApiClass(note = "种族塔排行榜范围")
    public static class RTowerRankRange extends RankRange {
        @ApiField(note = "圣殿类型")
        public int type;
    }
}
