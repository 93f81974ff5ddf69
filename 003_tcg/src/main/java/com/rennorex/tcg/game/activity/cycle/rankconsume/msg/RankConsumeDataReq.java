/*
 * Handles a client request for the cross-server consumption ranking. It decodes a RankRange from
 * the message JSON, builds the reply from that range and the requesting master, and sends it right
 * away.
 */
package com.rennorex.tcg.game.activity.cycle.rankconsume.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,
		a = 1034, b = 2,
		from = 0, to = 2, title = "跨服消耗排行榜 の 请求 ", hasContent = true)
@MsgInputData(type = RankRange.class)
public class RankConsumeDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange req = msg.jsonValue(RankRange.class);
        new RankConsumeDataResp(master, req).sendNow(master);
    }
}
