/*
 * Handles a Totemple leaderboard request. It decodes a RankRange from the body and sends a
 * RankTotempleResp back to the sender.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 97, b = 401, from = 0, to = 2, title = "图腾圣殿的排行榜数据 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = RankRange.class)
public class RankTotempleReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        // This handler overrides the single-argument handle, so it resolves the master itself
        // through getMaster before building the reply.
        MasterPO master = getMaster(msg);
        RankRange rankRange = msg.jsonValue(RankRange.class);
        new RankTotempleResp(master, rankRange).sendNow(master);
    }
}
