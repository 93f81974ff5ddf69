/*
 * Answers a ranking request at once. It reads the body as a RankRange, builds an
 * OpenPacketRankResp for the requesting master and sends it with sendNow, with no EcResult or
 * notice step.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1055, b = 21, title = "红包排行榜数据 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = RankRange.class)
public class OpenPacketRankReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange range = msg.jsonValue(RankRange.class);
        new OpenPacketRankResp(master, range).sendNow(master);
    }
}
