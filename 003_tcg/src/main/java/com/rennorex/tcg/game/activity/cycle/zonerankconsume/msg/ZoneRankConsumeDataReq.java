/*
 * Handles the client's request for the zone consumption ranking. It parses a RankRange from the
 * message JSON and sends a ZoneRankConsumeDataResp for the requesting player straight away.
 */
package com.rennorex.tcg.game.activity.cycle.zonerankconsume.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 本服消耗排行榜
 */
@MsgDef(codec = 1, a = 1037, b = 2, from = 0, to = 2, title = "本服消耗排行榜 の 请求 ", hasContent = true)
@MsgInputData(type = RankRange.class)
public class ZoneRankConsumeDataReq extends GameMsgInput {

    @Override public void handle(Msg msg, MasterPO master) {
        RankRange rr = msg.jsonValue(RankRange.class);
        new ZoneRankConsumeDataResp(master, rr).sendNow(master);
    }
}
