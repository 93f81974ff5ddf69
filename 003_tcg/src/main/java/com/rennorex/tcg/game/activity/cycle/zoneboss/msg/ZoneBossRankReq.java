/*
 * Handles a request for the boss damage ranking. It reads the requested range from the JSON body
 * and replies with that slice plus the player's own entry.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 13, from = 0, to = 2, hasContent = true, title = "全服Boss伤害排行榜 の 请求 ")
@MsgInputData(type = RankRange.class)
public class ZoneBossRankReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange range = msg.jsonValue(RankRange.class);
        new ZoneBossRankResp(master, range).sendNow(master);
    }
}
